/*
 * Shows a home screen with two tabs, all magazines and free magazines, whose fragments share the
 * main_content container, and a settings button in the navigation bar. onCreate sets the layout
 * and starts the Baidu push service, initComp finds the tab views and any fragments the manager
 * restored, initListener routes tab and settings clicks to onClick, and initData opens tab 0.
 * setTabSelection keeps the tab styling, the two fragment fields and the visible fragment in step.
 */
package com.miterel.magazine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.baidu.android.pushservice.PushSettings;
import com.miterel.magazine.R;
import com.miterel.magazine.basic.BasicActivity;
import com.miterel.magazine.fragment.AllMagizeFragment;
import com.miterel.magazine.fragment.FreeMagizeFragment;

public class MainActivity extends BasicActivity {

	private LinearLayout allMagizTab;
	private LinearLayout freeMagizTab;

	private ImageView allMagizImage;
	private ImageView freeMagizImage;
	private TextView allMagizTitle;
	private TextView freeMagizTitle;

	private AllMagizeFragment allMagizeFragment;
	private FreeMagizeFragment freeMagizeFragment;

	private FragmentManager fragmentManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Both push calls get the application context rather than this activity.
		PushSettings.enableDebugMode(getApplicationContext(), true);
		PushManager.startWork(getApplicationContext(),
				0,
				"YOUR_BAIDU_PUSH_API_KEY");
	}

	@Override
	protected void initComp() {
		super.initComp();
		allMagizTab = (LinearLayout) findViewById(R.id.main_all_magiz_layout);
		freeMagizTab = (LinearLayout) findViewById(R.id.main_free_magiz_layout);

		allMagizTitle = (TextView) findViewById(R.id.main_all_magiz_title);
		allMagizImage = (ImageView) findViewById(R.id.main_all_magiz_image);
		freeMagizTitle = (TextView) findViewById(R.id.main_free_magiz_title);
		freeMagizImage = (ImageView) findViewById(R.id.main_free_magiz_image);

		// The tags looked up here must match those used in setTabSelection; otherwise restored
		// fragments are not found, the fields stay null, and a second copy of each fragment is
		// added while the restored one stays visible.
		fragmentManager = getSupportFragmentManager();
		// After a recreation the manager has restored the tabs' fragments; use those again.
		allMagizeFragment = (AllMagizeFragment) fragmentManager.findFragmentByTag("all");
		freeMagizeFragment = (FreeMagizeFragment) fragmentManager.findFragmentByTag("free");

		navigationBar.display();
		navigationBar.setTitle(R.string.main_title);
		navigationBar.hiddenLeftButton();
		navigationBar.hiddenRightText();
		navigationBar.displayRightRightButton();
		navigationBar.setRightRightImg(R.drawable.mian_setting);
	}

	@Override
	protected void initListener() {
		super.initListener();
		allMagizTab.setOnClickListener(this);
		freeMagizTab.setOnClickListener(this);

		navigationBar.rl_bar_right_right.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		super.initData();

		setTabSelection(0);

	}

	@Override
	public void onClick(View v) {
		// Only the two tab layouts and the settings image are handled; other ids fall through.
		switch (v.getId()) {

		case R.id.main_all_magiz_layout:
			setTabSelection(0);
			break;

		case R.id.main_free_magiz_layout:
			setTabSelection(1);
			break;

		case R.id.rl_bar_right_right:
			Intent settingsIntent = new Intent(MainActivity.this,
					SettingsActivity.class);
			startActivity(settingsIntent);
			break;
		default:
			break;
		}
	}

	/**
	 * 根据传入的索引来设置选中的tab页。
	 * 
	 * @param index
	 *            每个tab页对应的下标。0表示全部杂志，1表示免费杂志。
	 */
	@SuppressLint("NewApi")
	private void setTabSelection(int index) {
		// Example: with the all tab open, setTabSelection(1) resets both tabs and hides the all
		// fragment. It then adds a FreeMagizeFragment tagged "free" on the first call and only
		// shows it on later calls. An index other than 0 or 1 leaves no tab highlighted and every
		// fragment hidden.
		clearSelection();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideFragments(transaction);
		switch (index) {
		case 0:
			allMagizImage.setImageResource(R.drawable.selected_line);
			allMagizTitle.setTextColor(Color.BLUE);
			if (allMagizeFragment == null) {
				allMagizeFragment = new AllMagizeFragment();
				// The field is set before adding, so the next selection of this tab takes the show
				// branch.
				transaction.add(R.id.main_content, allMagizeFragment, "all");
			} else {
				transaction.show(allMagizeFragment);
			}
			break;

		case 1:
			freeMagizImage.setImageResource(R.drawable.selected_line);
			freeMagizTitle.setTextColor(Color.BLUE);
			if (freeMagizeFragment == null) {
				freeMagizeFragment = new FreeMagizeFragment();
				transaction.add(R.id.main_content, freeMagizeFragment, "free");
			} else {
				transaction.show(freeMagizeFragment);
			}
			break;

		default:
			break;
		}
		// The hide, add and show steps take effect together at this commit.
		transaction.commit();
	}

	/**
	 * 清除掉所有的选中状态。
	 */
	private void clearSelection() {
		allMagizImage.setImageResource(R.drawable.unselected_line);
		allMagizTitle.setTextColor(Color.BLACK);

		freeMagizImage.setImageResource(R.drawable.unselected_line);
		freeMagizTitle.setTextColor(Color.BLACK);

	}

	/**
	 * 将所有的Fragment都置为隐藏状态。
	 * 
	 * @param transaction
	 *            用于对Fragment执行操作的事务
	 */
	@SuppressLint("NewApi")
	private void hideFragments(FragmentTransaction transaction) {
		// A null field means that tab was never opened, so there is nothing to hide.
		if (allMagizeFragment != null) {
			transaction.hide(allMagizeFragment);
		}
		if (freeMagizeFragment != null) {
			transaction.hide(freeMagizeFragment);
		}
	}
}
