/*
 * Finishes registration by sending the phone from the previous step with the trimmed password,
 * nickname and device model. The reply text picks the outcome: "true" is success, "exist" means
 * the account already exists, and anything else, like a request failure, is a general failure.
 * Only success closes the screen, and only once its dialog is confirmed.
 */
package com.miterel.magazine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.miterel.magazine.R;
import com.miterel.magazine.basic.BasicActivity;
import com.miterel.magazine.http.RegisterRequest;
import com.miterel.magazine.http.basic.RequestCallback;
import com.miterel.magazine.utils.DeviceInfoUtil;
import com.miterel.magazine.widget.AlertDialog;

/**
 * Second register step: the phone number checked by RegisterCodeActivity ("phone") gets a password
 * and a nickname.
 */
public class RegisterPassActivity extends BasicActivity {
	private EditText passEdit, nickEdit;
	private String phoneNumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_pass_main);
	}

	@Override
	protected void initComp() {
		super.initComp();
		navigationBar.display();
		navigationBar.setTitle("注册新用户");
		// Read once when the screen is built; the phone cannot be changed here.
		phoneNumber = getIntent().getStringExtra("phone");
		passEdit = (EditText) findViewById(R.id.register_pass_edit);
		nickEdit = (EditText) findViewById(R.id.register_nick_edit);
	}

	@Override
	protected void initListener() {
		super.initListener();
		findViewById(R.id.register_pass_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.register_pass_submit) {
			String pass = passEdit.getText().toString().trim();
			String nick = nickEdit.getText().toString().trim();
			// Both are checked after trimming, so a field of only spaces counts as empty.
			if (TextUtils.isEmpty(pass) || TextUtils.isEmpty(nick)) {
				Toast.makeText(getActivity(), "密码和昵称不能为空!", Toast.LENGTH_SHORT).show();
				return;
			}
			new RegisterRequest().register(phoneNumber, pass, nick, DeviceInfoUtil.getModel(), new RequestCallback() {
				@Override
				public void onSuccess(String data) {
					if ("true".equals(data)) {
						showNotice("注册成功!", true);
					} else if ("exist".equals(data)) {
						showNotice("账号已存在!", false);
					} else {
						showNotice("注册失败,稍后再试!", false);
					}
				}

				@Override
				public void onFailure(String errCode, String errMsg, String data) {
					showNotice("注册失败,稍后再试!", false);
				}
			});
		}
	}

	private void showNotice(String msg, final boolean close) {
		// A success dialog cannot be cancelled, so the screen closes only through its button;
		// other dialogs can be dismissed and leave the form for another try.
		new AlertDialog(this).builder().setTitle("温馨提示").setMsg(msg).setCancelable(!close)
				.setNegativeButton("确定", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (close) {
							finish();
						}
					}
				}).show();
	}
}
