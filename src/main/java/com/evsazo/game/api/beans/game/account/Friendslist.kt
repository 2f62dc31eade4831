/*
 * Holds the friends property, a list of Friend entries.
 */
package com.evsazo.game.api.beans.game.account

data class Friendslist(val friends: List<Friend>)
