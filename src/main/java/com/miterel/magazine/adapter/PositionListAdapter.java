/*
 * A plain one-line list of strings, built on ArrayAdapter.
 */
package com.miterel.magazine.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * 名称列表的Adapter: one name a row (positions, and the bank names of BankListActivity).
 */
public class PositionListAdapter extends ArrayAdapter<String> {

	public PositionListAdapter(Context context) {
		super(context, android.R.layout.simple_list_item_1);
	}

	/**
	 * Replaces the whole content, so calling it twice does not append duplicates.
	 */
	public void setData(List<String> data) {
		clear();
		addAll(data);
	}
}
