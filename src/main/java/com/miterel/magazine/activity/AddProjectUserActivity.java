/*
 * Collects a participant's details and passes them on to the next step, trimmed but otherwise
 * unchanged. Only name and phone are checked; the other fields may be empty strings. The "survery"
 * extra this screen received is passed on as is, and this screen closes once the next one starts.
 */
package com.miterel.magazine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.miterel.magazine.R;
import com.miterel.magazine.basic.BasicActivity;

/**
 * The participant's details for an outer code. Name and phone are required; the phone is the
 * account that is gifted the magazine issues. The next step is AddProjecSurveryActivity, which
 * gets "survery" and each detail under its own key.
 */
public class AddProjectUserActivity extends BasicActivity {

	/**
	 * All seven fields are read only when the bar's right button is pressed; zhiwu, email, branch,
	 * part and addr are optional.
	 */
	private EditText nameEdit, phoneEdit, zhiwuEdit, emailEdit, branchEdit, partEdit, addrEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_project_user_main);
	}

	@Override
	protected void initComp() {
		super.initComp();
		navigationBar.display();
		navigationBar.setTitle("填写个人信息");
		navigationBar.displayRightText();
		navigationBar.tv_rightText.setText("下一步");
		nameEdit = (EditText) findViewById(R.id.add_user_name_edit);
		phoneEdit = (EditText) findViewById(R.id.add_user_phone_edit);
		zhiwuEdit = (EditText) findViewById(R.id.add_user_zhiwu_edit);
		emailEdit = (EditText) findViewById(R.id.add_user_email_edit);
		branchEdit = (EditText) findViewById(R.id.add_user_branch_edit);
		partEdit = (EditText) findViewById(R.id.add_user_part_edit);
		addrEdit = (EditText) findViewById(R.id.add_user_addr_edit);
	}

	@Override
	protected void initListener() {
		super.initListener();
		navigationBar.rl_bar_right_text.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.rl_bar_right_text) {
			String name = nameEdit.getText().toString().trim();
			String phone = phoneEdit.getText().toString().trim();
			// The check runs after trimming, so a field holding only spaces counts as empty.
			if ("".equals(name) || "".equals(phone)) {
				Toast.makeText(this, "姓名和手机号不能为空!", Toast.LENGTH_SHORT).show();
				return;
			}
			Intent intent = new Intent(this, AddProjecSurveryActivity.class);
			// Forwarded without being read here; if the extra is missing, the next screen gets
			// null.
			intent.putExtra("survery", getIntent().getSerializableExtra("survery"));
			intent.putExtra("name", name);
			intent.putExtra("phone", phone);
			intent.putExtra("zhiwu", zhiwuEdit.getText().toString().trim());
			intent.putExtra("email", emailEdit.getText().toString().trim());
			intent.putExtra("branch", branchEdit.getText().toString().trim());
			intent.putExtra("part", partEdit.getText().toString().trim());
			intent.putExtra("addr", addrEdit.getText().toString().trim());
			startActivity(intent);
			// Closing here takes this screen off the back stack, so leaving the next step returns
			// to whatever opened this one.
			finish();
		}
	}
}
