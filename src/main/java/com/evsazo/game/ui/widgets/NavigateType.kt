package com.evsazo.game.ui.widgets

/** The bottom tabs of the main screen. */
enum class NavigateType(val desc: String) {
    HOME("home"),
    Chat("chat"),
    FULI("fuli"),
    GAME("game"),
    ME("me"),
}
