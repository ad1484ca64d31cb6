/*
 * Keeps an activity and reads its display height in pixels afresh on every call.
 */
package com.miterel.magazine.widget.time;

import android.app.Activity;

/**
 * The screen size of an activity's display, in pixels.
 */
public class ScreenInfo {
	private Activity activity;

	public ScreenInfo(Activity activity) {
		this.activity = activity;
	}

	public int getHeight() {
		return activity.getResources().getDisplayMetrics().heightPixels;
	}
}
