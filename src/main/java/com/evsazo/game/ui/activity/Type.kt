/*
 * Platform filter choices, each carrying an integer id; ALL uses 0.
 */
package com.evsazo.game.ui.activity

enum class Type(val id: Int) {
    PHONE(10001),
    PC(10002),
    ALL(0)
}
