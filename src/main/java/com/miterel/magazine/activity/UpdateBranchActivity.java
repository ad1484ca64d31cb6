/*
 * Edits one branch value. The 'oldBranch' extra pre-fills a single text field. The save item
 * finishes with save=true, the old value and the trimmed new one under 'oldBranch' and
 * 'newBranch'. Back finishes with save=false alone.
 */
package com.miterel.magazine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.miterel.magazine.R;
import com.miterel.magazine.basic.BasicActivity;

public class UpdateBranchActivity extends BasicActivity {
	private EditText branchEditText;
	private String oldBranch;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_value);
	}
	@Override
	protected void initComp() {
		super.initComp();
		navigationBar.display();
		navigationBar.setTitle("更改分行");
		navigationBar.displayRightText();
		navigationBar.tv_rightText.setText("保存");
		branchEditText=(EditText) findViewById(R.id.edit_value);
		Intent intent=getIntent();
		oldBranch=intent.getStringExtra("oldBranch");
		// Only a non-empty value is pre-filled, and the cursor goes after its last character, so
		// 'abc' gives selection 3.
		if (!"".equals(oldBranch)&&oldBranch!=null) {
			branchEditText.setText(oldBranch);
			branchEditText.setSelection(oldBranch.length());
		}
	}
	@Override
	protected void initListener() {
		super.initListener();
		navigationBar.rl_bar_right_text.setOnClickListener(this);
		navigationBar.rl_bar_left.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_bar_leftBack:
			 Intent intent0=new Intent();
			 intent0.putExtra("save", false);
			 setResult(0, intent0);
			 finish();
				break;
			case R.id.rl_bar_right_text:
				Intent intent=new Intent();
				String newProjectBranch=branchEditText.getText().toString().trim();
				intent.putExtra("save", true);
				intent.putExtra("oldBranch", oldBranch);
				intent.putExtra("newBranch", newProjectBranch);
				// The result code is 0 on every path, which is the value of
				// Activity.RESULT_CANCELED, so callers must read the 'save' extra to tell a save
				// from a cancel.
				setResult(0, intent);
				finish();
				break;
			
			default:
				break;
		}
	}
	@Override
	public void onBackPressed() {
		Intent intent=new Intent();
		intent.putExtra("save", false);
		setResult(0, intent);
		finish();
	}
}
