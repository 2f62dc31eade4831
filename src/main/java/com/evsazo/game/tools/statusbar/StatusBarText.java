/*
 * Maps two status bar text modes to a black-text flag, and parses a mode name with a fallback to
 * light.
 */
package com.evsazo.game.tools.statusbar;

public enum StatusBarText {

    light(false),
    dark(true);

    boolean isBlackTextColor;

    StatusBarText(boolean isBlackTextColor) {
        this.isBlackTextColor = isBlackTextColor;
    }

    public boolean isBlackTextColor() {
        return isBlackTextColor;
    }

    /**
     * A null name yields light; a name matching no constant makes Enum.valueOf throw
     * IllegalArgumentException.
     */
    public static StatusBarText valueOfWithDefault(String text) {
        StatusBarText result = text == null ? null : StatusBarText.valueOf(text);
        return result == null ? StatusBarText.light : result;
    }
}
