package com.miterel.magazine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miterel.magazine.entity.ProvinceSelector;

import java.util.List;

/**
 * 省份列表的Adapter: one province name a row.
 */
public class ProvinceListAdapter extends BaseAdapter {

	private Context context;
	private List<ProvinceSelector> data;

	public ProvinceListAdapter(Context context) {
		this.context = context;
	}

	public void setData(List<ProvinceSelector> data) {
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
		((TextView) convertView).setText(data.get(pos).getprovinceName());
		return convertView;
	}
}
