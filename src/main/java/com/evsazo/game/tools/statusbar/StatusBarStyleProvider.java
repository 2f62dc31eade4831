/*
 * Declares one method through which an implementer supplies a StatusBarStyle.
 */
package com.evsazo.game.tools.statusbar;

/**
 * 状态栏样式
 */
public interface StatusBarStyleProvider {
    StatusBarStyle getStyle();
}
