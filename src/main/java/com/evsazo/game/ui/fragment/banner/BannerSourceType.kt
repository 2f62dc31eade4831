/*
 * Maps each banner source to the integer code held in type.
 */
package com.evsazo.game.ui.fragment.banner

enum class BannerSourceType(val type :Int) {
    NEWS(1), COMMUNITY(2), GAME(3), MINE(4),GL(5),SY(9)
}
