/*
 * Maps a wheel index to a number as an offset from minValue; the range includes both ends.
 */
package com.miterel.magazine.widget.time;

/**
 * The numbers from minValue to maxValue as wheel items.
 */
public class NumericWheelAdapter implements WheelAdapter {
	private int minValue;
	private int maxValue;

	public NumericWheelAdapter(int minValue, int maxValue) {
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	@Override
	public int getItemsCount() {
		// The count includes both ends: 1 to 31 gives 31 items.
		return maxValue - minValue + 1;
	}

	@Override
	public String getItem(int index) {
		return String.valueOf(minValue + index);
	}

	@Override
	public int getMaximumLength() {
		// The widest label in characters, used for the wheel's width: 1990 to 2100 gives 4, and a
		// minus sign counts too.
		return Math.max(String.valueOf(maxValue).length(), String.valueOf(minValue).length());
	}
}
