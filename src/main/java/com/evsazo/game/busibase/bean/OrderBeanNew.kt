/*
 * Declares three top-level Int constants with the values 1, 2 and 3.
 */
package com.evsazo.game.busibase.bean

const val SINGLE = 1

const val GROUP = 2

const val RECOMMEND = 3
