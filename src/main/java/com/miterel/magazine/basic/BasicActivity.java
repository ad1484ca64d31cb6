/*
 * Every subclass calls setContentView from onCreate, and that call builds the bar and then runs
 * the three init hooks. navigationBar is null until then, and subclasses may use it in any hook.
 */
package com.miterel.magazine.basic;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.miterel.magazine.R;
import com.miterel.magazine.widget.NavigationBar;

/**
 * Base screen: setContentView puts the navigation bar above the layout, then runs initComp,
 * initData and initListener in that order. The bar's back button, attached here, closes the screen.
 */
public class BasicActivity extends FragmentActivity implements View.OnClickListener {
	protected NavigationBar navigationBar;

	@Override
	public void setContentView(int layoutResID) {
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		ViewStub barStub = new ViewStub(this);
		// The stub comes first in the vertical root, so the bar sits above the inflated layout.
		root.addView(barStub, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		getLayoutInflater().inflate(layoutResID, root, true);
		super.setContentView(root);
		// Created after super.setContentView has attached the stub, and before the hooks that use
		// navigationBar.
		navigationBar = new NavigationBar(this, barStub);
		navigationBar.rl_bar_left.setOnClickListener(this);
		initComp();
		initData();
		initListener();
	}

	protected void initComp() {
	}

	protected void initData() {
	}

	protected void initListener() {
	}

	public Activity getActivity() {
		return this;
	}

	@Override
	public void onClick(View v) {
		// Subclasses that override onClick call super to keep this; BankListActivity replaces it
		// instead.
		if (v.getId() == R.id.rl_bar_leftBack) {
			finish();
		}
	}
}
