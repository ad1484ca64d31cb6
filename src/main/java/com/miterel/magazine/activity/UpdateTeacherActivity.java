/*
 * Edits a lecturer's name. The 'oldTeacher' extra pre-fills the shared edit_value field. Save
 * finishes with save=true plus 'oldTeacher' and the trimmed 'newTeacher', and both back paths
 * finish with save=false alone.
 */
package com.miterel.magazine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.miterel.magazine.R;
import com.miterel.magazine.basic.BasicActivity;

public class UpdateTeacherActivity extends BasicActivity {
	private EditText teacherEditText;
	private String oldTeacher;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_value);
	}
	@Override
	protected void initComp() {
		super.initComp();
		navigationBar.display();
		navigationBar.setTitle("更改讲师姓名");
		navigationBar.displayRightText();
		navigationBar.tv_rightText.setText("保存");
		// edit_value comes from the layout set in onCreate, so this lookup relies on initComp
		// running after setContentView.
		teacherEditText=(EditText) findViewById(R.id.edit_value);
		Intent intent=getIntent();
		oldTeacher=intent.getStringExtra("oldTeacher");
		// The null check comes before setSelection, which needs the length of a non-null string.
		if (!"".equals(oldTeacher)&&oldTeacher!=null) {
			teacherEditText.setText(oldTeacher);
			teacherEditText.setSelection(oldTeacher.length());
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
				String newProjectTeacher=teacherEditText.getText().toString().trim();
				intent.putExtra("save", true);
				intent.putExtra("oldTeacher", oldTeacher);
				intent.putExtra("newTeacher", newProjectTeacher);
				setResult(0, intent);
				finish();
				break;
			
			default:
				break;
		}
	}
	@Override
	public void onBackPressed() {
		// This intent carries only save=false, so a caller that reads 'newTeacher' after a cancel
		// gets null from getStringExtra.
		Intent intent=new Intent();
		intent.putExtra("save", false);
		setResult(0, intent);
		finish();
	}
}
