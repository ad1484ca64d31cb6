/*
 * Lists ProvinceSelector items, one per row, showing getprovinceName instead of the object's
 * toString.
 */
package com.miterel.magazine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.miterel.magazine.entity.ProvinceSelector;

import java.util.List;

/**
 * 省份列表的Adapter: one province name a row.
 */
public class ProvinceListAdapter extends ArrayAdapter<ProvinceSelector> {

	public ProvinceListAdapter(Context context) {
		super(context, android.R.layout.simple_list_item_1);
	}

	public void setData(List<ProvinceSelector> data) {
		clear();
		addAll(data);
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		// The cast holds because simple_list_item_1 is a single TextView; the text the base class
		// set is then replaced with the name.
		TextView view = (TextView) super.getView(pos, convertView, parent);
		view.setText(getItem(pos).getprovinceName());
		return view;
	}
}
