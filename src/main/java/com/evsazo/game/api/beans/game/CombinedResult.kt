/*
 * Bundles four separately typed values into one immutable, comparable result object.
 */
package com.evsazo.game.api.beans.game

data class CombinedResult<T1, T2, T3, T4>(val newData: T1, val scData: T2, val gameTypeData: T3, val gameWallData: T4)
