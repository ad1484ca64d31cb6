/*
 * Shows the two codes returned when a project has been created. The SurveryResponse comes in the
 * intent extra "surveryresponse" that CreateProjectActivity puts there, and its inner code and out
 * code fill two labels. The bar's back button and the system back key both just finish the screen.
 */
package com.miterel.magazine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.miterel.magazine.R;
import com.miterel.magazine.basic.BasicActivity;
import com.miterel.magazine.entity.SurveryResponse;

public class CreateSuccessActivity extends BasicActivity{

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_success_main);
	}
	
	@Override
	protected void initComp() {
		super.initComp();
		navigationBar.display();
		navigationBar.setTitle("项目创建成功");
		
		SurveryResponse response = (SurveryResponse) getIntent().getSerializableExtra("surveryresponse");
		TextView innerText = (TextView) findViewById(R.id.create_succ_inner_value);
		TextView outText = (TextView) findViewById(R.id.create_succ_outcode_value);
		
		// The screen must be started with that extra; without it response is null and these
		// getters throw.
		String inner = response.getInnerCode();
		String outCode = response.getOutCode();
		
		innerText.setText(inner);
		outText.setText(outCode);
	}
	
	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.rl_bar_leftBack:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		finish();
	}
	
}
