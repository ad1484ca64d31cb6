/*
 * Fills a grid of free or bought magazines from a BookInfo list. Each cell shows the cover, the
 * name, and either a price or a free label. setList stores the list and creates the inflater, so
 * it must run before views are requested. Unlike the full grid, this adapter sets no click
 * actions.
 */
package com.miterel.magazine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miterel.magazine.R;
import com.miterel.magazine.entity.BookInfo;
import com.miterel.magazine.utils.SetBookConverUtils;

import java.util.List;

/**
 * 免费杂志的Grid适配器
 */
public class FreeGridAdapter extends BaseAdapter {

	private Context context;

	public FreeGridAdapter(Context context) {
		this.context = context; 
	}

	/**
	 * Null until setList is called; getCount reads it directly.
	 */
	private List<BookInfo> list = null;

	private LayoutInflater mInflater;

	public void setList(List<BookInfo> list) {
		this.list = list;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final BookInfo gridInfo = (BookInfo) getItem(position);
		final int status = gridInfo.getIsCharge();
		String converPath = gridInfo.getConverPath();
		String bookName = gridInfo.getBookName();
		String bookTag = gridInfo.getBookTag();
		final double pices = gridInfo.getBookPrices();
		// The price is formatted to one decimal, so 3.0 gives '¥3.0'; it is shown only for status
		// 1.
		final String result = "¥" + String.format("%.1f", pices);
		if (convertView == null)
			convertView = mInflater.inflate(R.layout.free_mag_gd_item, null);
		ImageView cover_image = (ImageView) convertView
				.findViewById(R.id.free_cover_image);
		TextView price_title = (TextView) convertView
			.findViewById(R.id.free_price_title);
		TextView mag_time_date = (TextView) convertView
				.findViewById(R.id.free_mag_time_date);
 		SetBookConverUtils.setConver(context, cover_image,bookTag,converPath);
		mag_time_date.setText(bookName);
		// Status 1 shows the price and status 2 shows the free label. Any other status leaves
		// whatever text the recycled cell already had.
		if (status == 1) {
			price_title.setText(result);
		} else if (status == 2) {// 免费
			price_title.setText(R.string.fragment_all_free);
		}
		return convertView;
	}
}
