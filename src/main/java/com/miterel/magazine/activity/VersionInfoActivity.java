/*
 * Shows the app's version on an about screen. initComp sets the navigation title from a string
 * resource and writes the version from DeviceInfoUtil into a text view after a label. The class
 * registers no listeners of its own.
 */
package com.miterel.magazine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.miterel.magazine.R;
import com.miterel.magazine.basic.BasicActivity;
import com.miterel.magazine.utils.DeviceInfoUtil;

public class VersionInfoActivity extends BasicActivity {
	private TextView versionTextView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_version_info_mian);
	}
	@Override
	protected void initComp() {
		super.initComp();
		navigationBar.display();
		navigationBar.setTitle(R.string.activity_version_title);
		versionTextView=(TextView) findViewById(R.id.version_about_us);
		// The version is read once here and is not refreshed while the screen stays open.
		versionTextView.setText("当前版本：" + DeviceInfoUtil.getAppVersion());
	}
	@Override
	protected void initListener() {
		super.initListener();
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		v.getId();
	}
}
