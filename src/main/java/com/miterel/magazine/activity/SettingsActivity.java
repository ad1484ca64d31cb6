/*
 * A menu whose rows each start one other screen on top of this one. This screen stays open
 * underneath, so going back from any of them returns here.
 */
package com.miterel.magazine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.miterel.magazine.R;
import com.miterel.magazine.basic.BasicActivity;

/**
 * Settings, from the main screen's right button: one entry for each screen that nothing else
 * opens.
 */
public class SettingsActivity extends BasicActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings_main);
	}

	@Override
	protected void initComp() {
		super.initComp();
		navigationBar.display();
		navigationBar.setTitle("设置");
	}

	@Override
	protected void initListener() {
		super.initListener();
		// Each row id registered here also needs a case in the switch in onClick; an id with no
		// case falls to default and does nothing.
		findViewById(R.id.settings_login).setOnClickListener(this);
		findViewById(R.id.settings_register).setOnClickListener(this);
		findViewById(R.id.settings_my_project).setOnClickListener(this);
		findViewById(R.id.settings_survery_code).setOnClickListener(this);
		findViewById(R.id.settings_result_code).setOnClickListener(this);
		findViewById(R.id.settings_version).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// super runs first, so the bar's back button still closes this screen; none of the screens
		// started below receives extras.
		switch (v.getId()) {
		case R.id.settings_login:
			startActivity(new Intent(this, LoginActivity.class));
			break;
		case R.id.settings_register:
			startActivity(new Intent(this, RegisterCodeActivity.class));
			break;
		case R.id.settings_my_project:
			startActivity(new Intent(this, ProjectListActivity.class));
			break;
		case R.id.settings_survery_code:
			startActivity(new Intent(this, DistributeProjectActivity.class));
			break;
		case R.id.settings_result_code:
			startActivity(new Intent(this, DisShowProjectActivity.class));
			break;
		case R.id.settings_version:
			startActivity(new Intent(this, VersionInfoActivity.class));
			break;
		default:
			break;
		}
	}
}
