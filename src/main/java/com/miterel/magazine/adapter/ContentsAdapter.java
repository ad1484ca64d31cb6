/*
 * Lists a magazine's table of contents. Each BookCatalog row shows its start page and its name,
 * read from a list given through setData.
 */
package com.miterel.magazine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miterel.magazine.R;
import com.miterel.magazine.entity.BookCatalog;

import java.util.List;

/**
 * 目录列表的Adapter
 */
public class ContentsAdapter extends BaseAdapter {


	/**
	 * Use this constructor, because getView inflates rows through the stored context and the
	 * no-argument constructor does not set it.
	 */
	public ContentsAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Must be set through setData before the list is shown, since getCount reads it directly.
	 */
	private List<BookCatalog> data;

	private Context context;

	public ContentsAdapter() {
		super();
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
		BookCatalog catalog = (BookCatalog) getItem(pos);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.mag_content_item, null);
		}
		TextView pageTextView = (TextView) convertView.findViewById(R.id.content_page_num);
		TextView contentTextView = (TextView) convertView.findViewById(R.id.content_name_title);
		int page=catalog.getPageFrom();
		String cataName=catalog.getCatalogName();
		// The page number is turned into text first, because setText with an int would be taken as
		// a string resource id; page 12 shows '12'.
		pageTextView.setText(String.valueOf(page));
		contentTextView.setText(cataName);
		return convertView;
	}

	public List<BookCatalog> getData() {
		return data;
	}

	public void setData(List<BookCatalog> data) {
		this.data = data;
	}

}
