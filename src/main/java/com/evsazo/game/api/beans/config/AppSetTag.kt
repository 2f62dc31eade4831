/*
 * Immutable record of five color strings, each paired with an integer field whose name ends in
 * trans.
 */
package com.evsazo.game.api.beans.config

data class AppSetTag(
    val imgcolor: String,
    val imgtrans: Int,
    val searchcolor: String,
    val searchimgcolor: String,
    val searchimgtrans: Int,
    val searchtrans: Int,
    val searchwordcolor: String,
    val searchwordtrans: Int,
    val wordcolor: String,
    val wordtrans: Int
)
