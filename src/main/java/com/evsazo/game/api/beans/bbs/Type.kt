/*
 * Pairs a type id with its non-null name as an immutable value.
 */
package com.evsazo.game.api.beans.bbs

data class Type(val typeid: Int, val typename: String)
