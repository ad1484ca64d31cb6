/*
 * Finds five WheelViews in the given view, gives each a number range and a start position, and
 * ties year and month to the day range through one listener. Index and value differ by a fixed
 * offset on each wheel: year index 0 is START_YEAR, month index 0 is January, day index 0 is day
 * 1. screenheight must be set before initDateTimePicker, or the text keeps its default size.
 */
package com.miterel.magazine.widget.time;

import android.util.TypedValue;
import android.view.View;

import com.miterel.magazine.R;

import java.util.Calendar;

/**
 * Drives the wheels of R.layout.timepicker: year, month and day, plus hour and minute when
 * hasTime. The day wheel follows the chosen year and month.
 */
public class WheelMain {
	private static final int START_YEAR = 1990, END_YEAR = 2100;

	private View view;
	private WheelView wv_year, wv_month, wv_day, wv_hours, wv_mins;
	private boolean hasTime;
	public int screenheight;

	public WheelMain(View view, boolean hasTime) {
		this.view = view;
		this.hasTime = hasTime;
	}

	/** month is zero-based, as Calendar gives it. */
	public void initDateTimePicker(int year, int month, int day) {
		initDateTimePicker(year, month, day, 0, 0);
	}

	public void initDateTimePicker(int year, int month, int day, int hour, int minute) {
		// For example, 2017 becomes index 27; years outside 1990 to 2100 are clamped to the ends
		// by setCurrentItem.
		wv_year = wheel(R.id.year, new NumericWheelAdapter(START_YEAR, END_YEAR), year - START_YEAR);
		wv_month = wheel(R.id.month, new NumericWheelAdapter(1, 12), month);
		wv_day = wheel(R.id.day, new NumericWheelAdapter(1, 31), 0);
		OnWheelChangedListener dayRange = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				Calendar calendar = Calendar.getInstance();
				// Day 1 is set so that getActualMaximum reads the chosen month even when today is
				// the 31st and the chosen month is shorter; setAdapter then clamps the current
				// day, so 31 becomes 28 for February 2017.
				calendar.set(START_YEAR + wv_year.getCurrentItem(), wv_month.getCurrentItem(), 1);
				wv_day.setAdapter(new NumericWheelAdapter(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
			}
		};
		wv_year.addChangingListener(dayRange);
		wv_month.addChangingListener(dayRange);
		// Applies the day range once for the start month before day is set, so day 31 in a 30-day
		// month is clamped to 30.
		dayRange.onChanged(wv_month, month, month);
		wv_day.setCurrentItem(day - 1);
		wv_hours = wheel(R.id.hour, new NumericWheelAdapter(0, 23), hour);
		wv_mins = wheel(R.id.min, new NumericWheelAdapter(0, 59), minute);
		wv_hours.setVisibility(hasTime ? View.VISIBLE : View.GONE);
		wv_mins.setVisibility(hasTime ? View.VISIBLE : View.GONE);
	}

	private WheelView wheel(int id, WheelAdapter adapter, int item) {
		WheelView wheel = (WheelView) view.findViewById(id);
		wheel.setAdapter(adapter);
		wheel.setCurrentItem(item);
		if (screenheight > 0) {
			// For example, a screenheight of 1920 gives text of 1920 / 30 = 64 px.
			wheel.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenheight / 30);
		}
		return wheel;
	}

	/** The picked date as year-month-day without zero padding, e.g. 2017-3-5; then " hour:minute" when hasTime. */
	public String getTime() {
		String date = (START_YEAR + wv_year.getCurrentItem()) + "-" + (wv_month.getCurrentItem() + 1) + "-"
				+ (wv_day.getCurrentItem() + 1);
		return hasTime ? date + " " + wv_hours.getCurrentItem() + ":" + wv_mins.getCurrentItem() : date;
	}
}
