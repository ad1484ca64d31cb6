/*
 * Pages through images. The page count comes from a prepared list of TouchImageView. Each page
 * loads the entry at the same index in data into its view with Picasso, showing a placeholder
 * while the image loads.
 */
package com.miterel.magazine.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.miterel.magazine.R;
import com.miterel.magazine.widget.TouchImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Picasso图片列表适配器
 */
public class SurveryPicPagerAdapter extends PagerAdapter {
	private List<String> data;
	private ArrayList<TouchImageView> Views;
	private Context mcontext;
	
	public SurveryPicPagerAdapter(Context mcontext, ArrayList<TouchImageView> Views,List<String> data) {
		super();
		this.mcontext = mcontext;
		this.Views = Views;
		this.data=data;
	}
	/**
	 * This constructor leaves the context and data unset, while instantiateItem uses both; the
	 * three-argument constructor supplies them.
	 */
	public SurveryPicPagerAdapter(ArrayList<TouchImageView> Views) {
		this.Views = Views;
	}

	@Override
	public int getCount() {
		return Views != null ? Views.size() : 0;
	}
	@Override
	public boolean isViewFromObject(View view, Object obj) {
		// The identity test works because instantiateItem returns the page view itself as the key.
		return view == obj;
	}
	/**
	 * 销毁页面
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(Views.get(position));
	}
	@Override
	public Object instantiateItem(View container, int position) {
		// data needs at least as many entries as Views. The view is taken from the list rather
		// than created, and destroyItem removes that same view.
		Picasso.with(mcontext).load(data.get(position)).placeholder(R.drawable.loading_02).into(Views.get(position));
		((ViewPager) container).addView(Views.get(position), 0);
		return Views.get(position);
		}
}
