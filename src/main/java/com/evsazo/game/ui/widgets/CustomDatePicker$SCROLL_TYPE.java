/*
 * Two scroll targets, hour and minute, carrying the fixed codes 1 and 2.
 */
package com.evsazo.game.ui.widgets;

public enum CustomDatePicker$SCROLL_TYPE {
	HOUR(1), MINUTE(2);

	public int value;

	private CustomDatePicker$SCROLL_TYPE(int value) {
		this.value = value;
	}
}
