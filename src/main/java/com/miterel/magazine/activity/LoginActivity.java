/*
 * Sends the trimmed account and password, with the device model, to the login call and reads the
 * reply text. The exact text "false" means wrong credentials, and any other successful reply
 * counts as logged in. A failed request only shows a dialog and saves nothing, so the earlier
 * login state stays.
 */
package com.miterel.magazine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.miterel.magazine.R;
import com.miterel.magazine.basic.BasicActivity;
import com.miterel.magazine.entity.StaticString;
import com.miterel.magazine.http.LoginRequest;
import com.miterel.magazine.http.basic.RequestCallback;
import com.miterel.magazine.utils.DeviceInfoUtil;
import com.miterel.magazine.utils.SharedPrefenceUtil;
import com.miterel.magazine.widget.AlertDialog;

/**
 * Logs in with account and password. On success the login state the other screens read is saved
 * (UserLogin 1, UserName the account) and the screen closes.
 */
public class LoginActivity extends BasicActivity {
	private EditText accountEdit, passEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_main);
	}

	@Override
	protected void initComp() {
		super.initComp();
		navigationBar.display();
		navigationBar.setTitle("登录");
		accountEdit = (EditText) findViewById(R.id.login_account_edit);
		passEdit = (EditText) findViewById(R.id.login_pass_edit);
	}

	@Override
	protected void initListener() {
		super.initListener();
		findViewById(R.id.login_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.login_submit) {
			// Declared final because the callback saves it as UserName once the reply arrives.
			final String account = accountEdit.getText().toString().trim();
			// The password is trimmed too, so leading or trailing spaces never reach the server.
			String pass = passEdit.getText().toString().trim();
			if (TextUtils.isEmpty(account) || TextUtils.isEmpty(pass)) {
				showNotice("账号和密码不能为空!");
				return;
			}
			new LoginRequest().login(account, pass, DeviceInfoUtil.getModel(), new RequestCallback() {
				@Override
				public void onSuccess(String json) {
					// Only this exact text counts as a rejection; an empty or any other reply is
					// treated as success.
					if ("false".equals(json)) {
						showNotice("账号或密码错误!");
					} else {
						SharedPrefenceUtil.savaIntToShares(getApplicationContext(), StaticString.UserFile, StaticString.UserLogin, 1);
						// This saved UserName is the account that MagazineSelectorActivity and
						// AddProjecPictureNewActivity send.
						SharedPrefenceUtil.savaStringToShares(getApplicationContext(), StaticString.UserFile, StaticString.UserName, account);
						finish();
					}
				}

				@Override
				public void onFailure(String errCode, String errMsg, String data) {
					showNotice("登录失败，稍后再试!");
				}
			});
		}
	}

	private void showNotice(String msg) {
		// The dialog is cancelable and its button does nothing, so it only informs and the user
		// stays on the form.
		new AlertDialog(this).builder().setTitle("温馨提示").setMsg(msg).setCancelable(true)
				.setNegativeButton("确定", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				}).show();
	}
}
