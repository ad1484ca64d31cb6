/*
 * Keeps an index into its adapter, shows that item as its text, and turns vertical drags into
 * index steps of one line height each. Every change of index, by drag or by code, notifies the
 * changing listeners with the old and the new index.
 */
package com.miterel.magazine.widget.time;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the current item of its WheelAdapter. Dragging down by one item's height steps back one
 * item, dragging up steps forward; each step tells the changing listeners.
 */
public class WheelView extends TextView {
	private WheelAdapter adapter;
	private int currentItem;
	private float lastY;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
	}

	/**
	 * Must run before any setCurrentItem, which reads the adapter; it re-clamps the current index
	 * to the new range, so index 30 becomes 27 when a 28-item adapter replaces a 31-item one.
	 */
	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		setEms(adapter.getMaximumLength());
		setCurrentItem(currentItem);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** Moves to index, kept inside the adapter's items. */
	public void setCurrentItem(int index) {
		index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
		int old = currentItem;
		currentItem = index;
		setText(adapter.getItem(index));
		if (old != index) {
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, index);
			}
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float step = getLineHeight();
		float y = event.getY();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			lastY = y;
		}
		// lastY advances only by whole steps, so a leftover under one step carries over to the
		// next move: with a 40 px line, a 100 px drag down steps back twice and keeps 20 px.
		for (; y - lastY >= step; lastY += step) {
			setCurrentItem(currentItem - 1);
		}
		for (; lastY - y >= step; lastY -= step) {
			setCurrentItem(currentItem + 1);
		}
		return true;
	}
}
