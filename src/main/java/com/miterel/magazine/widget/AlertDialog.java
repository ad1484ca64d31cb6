/*
 * Thin chainable wrapper around the platform AlertDialog.Builder: builder() must run first, each
 * setter forwards to that builder, and show() creates and shows the dialog. Button listeners take
 * a View, so click() adapts them to the dialog's own callback.
 */
package com.miterel.magazine.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Notice dialog with a title, a message and up to two buttons. A button runs its listener with
 * the button's view and closes the dialog.
 */
public class AlertDialog {
	private final Context context;
	private android.app.AlertDialog.Builder builder;

	public AlertDialog(Context context) {
		this.context = context;
	}

	public AlertDialog builder() {
		builder = new android.app.AlertDialog.Builder(context);
		return this;
	}

	public AlertDialog setTitle(String title) {
		builder.setTitle(title);
		return this;
	}

	public AlertDialog setTitle(int titleId) {
		builder.setTitle(titleId);
		return this;
	}

	public AlertDialog setMsg(String msg) {
		builder.setMessage(msg);
		return this;
	}

	public AlertDialog setMsg(int msgId) {
		builder.setMessage(msgId);
		return this;
	}

	public AlertDialog setCancelable(boolean cancel) {
		builder.setCancelable(cancel);
		return this;
	}

	public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
		builder.setPositiveButton(text, click(listener));
		return this;
	}

	public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
		builder.setNegativeButton(text, click(listener));
		return this;
	}

	public void show() {
		builder.show();
	}

	/**
	 * Adapts a View listener to the dialog callback by passing the clicked button, found from
	 * which (BUTTON_POSITIVE or BUTTON_NEGATIVE), so one listener type serves both buttons; with a
	 * null listener the click only closes the dialog.
	 */
	private DialogInterface.OnClickListener click(final View.OnClickListener listener) {
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (listener != null) {
					listener.onClick(((android.app.AlertDialog) dialog).getButton(which));
				}
			}
		};
	}
}
