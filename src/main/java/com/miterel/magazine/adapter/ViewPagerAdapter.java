/*
 * Turns magazine pages into their image paths and passes those, with the views, to
 * SurveryPicPagerAdapter.
 */
package com.miterel.magazine.adapter;

import android.content.Context;

import com.miterel.magazine.entity.BookContent;
import com.miterel.magazine.widget.TouchImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 杂志页面的Pager适配器: one TouchImageView a page, showing that page's image.
 */
public class ViewPagerAdapter extends SurveryPicPagerAdapter {

	public ViewPagerAdapter(Context mcontext, ArrayList<TouchImageView> Views, List<BookContent> data) {
		super(mcontext, Views, pagePaths(data));
	}

	/**
	 * Static because it runs before the super constructor; it keeps page order, so path i belongs
	 * to page i of data.
	 */
	private static List<String> pagePaths(List<BookContent> data) {
		List<String> paths = new ArrayList<String>();
		for (BookContent page : data) {
			paths.add(page.getPagePath());
		}
		return paths;
	}
}
