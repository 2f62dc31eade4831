/*
 * Wraps the list of Data items found under the key data.
 */
package com.evsazo.game.api.beans.shop

data class QuestionBean(val data: List<Data>)
