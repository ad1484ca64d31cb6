/*
 * Edits a course head-count. The 'oldSum' extra is trimmed and pre-filled into a numeric field.
 * Save finishes with save=true plus 'oldSum' and the trimmed 'newSum', both as strings, and back
 * finishes with save=false alone.
 */
package com.miterel.magazine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.miterel.magazine.R;
import com.miterel.magazine.basic.BasicActivity;

public class UpdateSUMActivity extends BasicActivity {
	private EditText sumEditText;
	private String oldSum;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_value);
	}
	@Override
	protected void initComp() {
		super.initComp();
		navigationBar.display();
		navigationBar.setTitle("更改课程人数");
		navigationBar.displayRightText();
		navigationBar.tv_rightText.setText("保存");
		sumEditText=(EditText) findViewById(R.id.edit_value);
		//限制只能输入数字
		sumEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
		Intent intent=getIntent();
		// The old value is trimmed here, so the value handed back under 'oldSum' is the trimmed
		// text: ' 30 ' returns as '30'. The other edit screens return their extra exactly as
		// received.
		oldSum=intent.getStringExtra("oldSum").trim();
		if (!"".equals(oldSum)&&oldSum!=null) {
			sumEditText.setText(oldSum);
			sumEditText.setSelection(oldSum.length());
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
				String newProjectSum=sumEditText.getText().toString().trim();
				intent.putExtra("save", true);
				intent.putExtra("oldSum", oldSum);
				// The count is sent as text, not a number. TYPE_CLASS_NUMBER limits entry to
				// digits, but an empty field still arrives as an empty string.
				intent.putExtra("newSum", newProjectSum);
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
