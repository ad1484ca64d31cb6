/*
 * The process-wide application object, which records itself and prepares the HTTP engine.
 */
package com.miterel.magazine.basic;

import android.app.Application;

import com.pridador.android.http.OkHttpEngine;

/**
 * The application: keeps itself for getInstance and sets up the HTTP engine before any request.
 */
public class BasicApplication extends Application {
	/**
	 * Null until onCreate has run.
	 */
	private static BasicApplication instance;

	public static BasicApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// Runs once when the process starts, before any screen can send a request.
		OkHttpEngine.initializeWithDefaults(this, false);
	}
}
