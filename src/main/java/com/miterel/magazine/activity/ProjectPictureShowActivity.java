/*
 * Pages through pictures whose paths arrive in the "pathList" extra. It opens at the "pageIndex"
 * page, or 0 if that extra is missing, and shows a "current/total" counter. initViews builds one
 * TouchImageView per path and passes both lists to SurveryPicPagerAdapter. This activity listens
 * for page changes only to update the counter.
 */
package com.miterel.magazine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.miterel.magazine.R;
import com.miterel.magazine.adapter.SurveryPicPagerAdapter;
import com.miterel.magazine.basic.BasicActivity;
import com.miterel.magazine.widget.TouchImageView;

import java.util.ArrayList;
import java.util.List;

public class ProjectPictureShowActivity extends BasicActivity implements
		ViewPager.OnPageChangeListener {

	private int page = 0;

	private TextView pageText;
	private List<String> pathList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_project_pic_main);
	}

	@Override
	protected void initComp() {
		super.initComp();

		navigationBar.display();
		navigationBar.setTitle("项目现场详情");

		Intent intent = getIntent();

		// The starting page is used as given and is not checked against the number of paths.
		page = intent.getIntExtra("pageIndex", 0);

		pathList = (List<String>) intent.getSerializableExtra("pathList");

		pageText = (TextView) findViewById(R.id.pic_page_text);

		initViews();
	}

	private void initViews() {

		// The views list and the paths list have the same length, one view for each path.
		ArrayList<TouchImageView> views = new ArrayList<TouchImageView>(
				pathList.size());

		// 这里根据自己拿到的图片数量加载
		for (int i = 0; i < pathList.size(); i++) {
			TouchImageView bookImage = new TouchImageView(this);
			views.add(bookImage);
		}

		ViewPager mViewPager = (ViewPager) findViewById(R.id.pic_viewPager);
		SurveryPicPagerAdapter mAdapter = new SurveryPicPagerAdapter(
				getApplicationContext(), views, pathList);
		mViewPager.setAdapter(mAdapter);

		// 设置监听
		mViewPager.setOnPageChangeListener(this);
		mViewPager.setCurrentItem(page);
		// A fresh pager reports no selection for page 0, so the counter is set here too.
		onPageSelected(page);

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Positions count from 0, so the third of five pictures shows as "3/5".
		pageText.setText(position + 1 + "/" + pathList.size());
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
