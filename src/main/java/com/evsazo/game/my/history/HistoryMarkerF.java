/*
 * Declares a final class with no fields, methods or explicit constructors.
 */
package com.evsazo.game.my.history;

public final class HistoryMarkerF {
}
