/*
 * Builds a choice list on the platform AlertDialog: items and their listeners collect in two
 * parallel lists, and show() turns them into the dialog. Calls must go builder(), then the setters
 * and addSheetItem, then show(), because every use of the builder fails until builder() has
 * created it.
 */
package com.miterel.magazine.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet of choices with a cancel button. Picking an item runs its listener with the item's
 * index and closes the sheet.
 */
public class ActionSheetDialog {
	private final Context context;
	private android.app.AlertDialog.Builder builder;
	private boolean canceledOnTouchOutside = true;
	private final List<CharSequence> items = new ArrayList<CharSequence>();
	private final List<OnSheetItemClickListener> listeners = new ArrayList<OnSheetItemClickListener>();

	public ActionSheetDialog(Context context) {
		this.context = context;
	}

	/**
	 * Creates the platform builder with the cancel button; that button has a null listener, so it
	 * only closes the sheet.
	 */
	public ActionSheetDialog builder() {
		builder = new android.app.AlertDialog.Builder(context);
		builder.setNegativeButton("取消", null);
		return this;
	}

	public ActionSheetDialog setCancelable(boolean cancel) {
		builder.setCancelable(cancel);
		return this;
	}

	/**
	 * The flag is kept in a field and applied in show(), because the platform builder has no such
	 * setter and the flag belongs to the created dialog.
	 */
	public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
		canceledOnTouchOutside = cancel;
		return this;
	}

	/**
	 * The item and its listener go in at the same index, so the position of a click finds its
	 * listener; a null listener is allowed, and that item then only closes the sheet.
	 */
	public ActionSheetDialog addSheetItem(String text, SheetItemColor color, OnSheetItemClickListener listener) {
		SpannableString item = new SpannableString(text);
		item.setSpan(new ForegroundColorSpan(Color.parseColor(color.color)), 0, text.length(), 0);
		items.add(item);
		listeners.add(listener);
		return this;
	}

	public void show() {
		builder.setItems(items.toArray(new CharSequence[items.size()]), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (listeners.get(which) != null) {
					listeners.get(which).onClick(which);
				}
			}
		});
		android.app.AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
		dialog.show();
	}

	public interface OnSheetItemClickListener {
		void onClick(int which);
	}

	public enum SheetItemColor {
		Blue("#037BFF");

		private final String color;

		SheetItemColor(String color) {
			this.color = color;
		}
	}
}
