/*
 * A single registry shared by the whole process, created when the class loads.
 */
package com.miterel.magazine.basic;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the screens that register themselves, newest last.
 */
public class AppManager {
	private static final AppManager instance = new AppManager();
	private final Stack<Activity> activityStack = new Stack<Activity>();

	public static AppManager getAppManager() {
		return instance;
	}

	public void addActivity(Activity activity) {
		// Adds at the top; nothing here ever removes an entry.
		activityStack.add(activity);
	}
}
