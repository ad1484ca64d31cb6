package com.miterel.magazine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 名称列表的Adapter: one name a row (positions, and the bank names of BankListActivity).
 */
public class PositionListAdapter extends BaseAdapter {

	private Context context;
	private List<String> data;

	public PositionListAdapter(Context context) {
		this.context = context;
	}

	public void setData(List<String> data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int pos) {
		return data.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView).setText(data.get(pos));
		return convertView;
	}
}
