package com.miterel.magazine.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.miterel.magazine.R;
import com.miterel.magazine.entity.BookContent;
import com.miterel.magazine.widget.TouchImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 杂志页面的Pager适配器: one TouchImageView a page, showing that page's image.
 */
public class ViewPagerAdapter extends PagerAdapter {
	private List<BookContent> data;
	private ArrayList<TouchImageView> Views;
	private Context mcontext;

	public ViewPagerAdapter(Context mcontext, ArrayList<TouchImageView> Views, List<BookContent> data) {
		super();
		this.mcontext = mcontext;
		this.Views = Views;
		this.data = data;
	}

	@Override
	public int getCount() {
		return Views != null ? Views.size() : 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(Views.get(position));
	}

	@Override
	public Object instantiateItem(View container, int position) {
		Picasso.with(mcontext).load(data.get(position).getPagePath()).placeholder(R.drawable.loading_02).into(Views.get(position));
		((ViewPager) container).addView(Views.get(position), 0);
		return Views.get(position);
	}
}
