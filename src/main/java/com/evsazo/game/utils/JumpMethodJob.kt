/*
 * Passes the JSON string unchanged to JumpUtils.jump, with no parsing or checks.
 */
package com.evsazo.game.utils

fun jumpMethodJob(json: String) {
    JumpUtils.jump(json)
}
