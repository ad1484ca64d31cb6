/*
 * A screen for entering a questionnaire code that reuses the bind-key layout. Submitting sends the
 * trimmed code through SurveryRequest.distributeProject, and Gson parses the reply into a
 * SurveryCodeResponse whose type selects where to go. "inner" opens AddProjecPictureNewActivity
 * and "out" opens AddProjectUserActivity, both with the whole response in the extra "survery", and
 * both close this screen. "notexist" shows a dialog that only closes so the code can be
 * re-entered.
 */
package com.miterel.magazine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.miterel.magazine.R;
import com.miterel.magazine.basic.BasicActivity;
import com.miterel.magazine.entity.SurveryCodeResponse;
import com.miterel.magazine.http.SurveryRequest;
import com.miterel.magazine.http.basic.RequestCallback;
import com.miterel.magazine.widget.AlertDialog;

public class DistributeProjectActivity extends BasicActivity {

	private EditText codeEditText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_key_main);
	}

	@Override
	protected void initComp() {
		super.initComp();
		codeEditText = (EditText) findViewById(R.id.edit_value);
		codeEditText.setHint("4位字母或数字组成,不区分大小写。");
		navigationBar.display();
		navigationBar.setTitle("输入问卷验证码");
		navigationBar.displayRightText();
		navigationBar.setRightText(R.string.activity_bind_key_sbmit);
	}

	@Override
	protected void initListener() {
		super.initListener();
		navigationBar.rl_bar_right_text.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.rl_bar_right_text:

			String key = codeEditText.getText().toString().trim();
			// The code is trimmed first, so an entry of only spaces gets the empty-code toast and
			// sends no request.
			if (!"".equals(key) && key != null) {
				
				distributeProject(key);
			}else{
				Toast.makeText(getApplicationContext(), "验证码不能为空!", Toast.LENGTH_SHORT).show();
			}

			break;
		default:
			break;
		}
	}

	public void distributeProject(String code) {
		SurveryRequest request = new SurveryRequest();
		request.distributeProject(code, new RequestCallback() {

			@Override
			public void onSuccess(String data) {

				Gson gson = new Gson();
				// Final so the dialog listeners can pass the parsed response on to the next
				// screen.
				final SurveryCodeResponse codeResponse = gson.fromJson(data,
						SurveryCodeResponse.class);
				String type = codeResponse.getType();

				// The type is compared as text; any value other than "inner", "out" or "notexist"
				// shows nothing.
				if ("inner".equals(type)) {
					new AlertDialog(DistributeProjectActivity.this).builder().setMsg("验证成功")
							.setCancelable(false).setNegativeButton("确定", new View.OnClickListener() {
								@Override
								public void onClick(View arg0) {
									Intent intent = new Intent(DistributeProjectActivity.this,
											AddProjecPictureNewActivity.class);
									Bundle bundle = new Bundle();
									bundle.putSerializable("survery", codeResponse);
									intent.putExtras(bundle);
									startActivity(intent);
									// Finishing after the start means going back from the next
									// screen skips the code entry.
									finish();

								}
							}).show();
				} else if ("out".equals(type)) {
					new AlertDialog(DistributeProjectActivity.this).builder().setMsg("验证成功")
							.setCancelable(false).setNegativeButton("确定", new View.OnClickListener() {

								@Override
								public void onClick(View arg0) {
									Intent intent = new Intent(DistributeProjectActivity.this,
											AddProjectUserActivity.class);
									Bundle bundle = new Bundle();
									bundle.putSerializable("survery", codeResponse);
									intent.putExtras(bundle);
									startActivity(intent);
									finish();
								}
							}).show();

				} else if ("notexist".equals(type)) {

					// After an invalid code the screen stays open and keeps the typed text for
					// correction.
					new AlertDialog(DistributeProjectActivity.this).builder()
							.setMsg("验证码不正确!").setCancelable(false)
							.setNegativeButton("重新输入", new View.OnClickListener() {
								@Override
								public void onClick(View arg0) {

								}
							}).show();
				}

			}

			@Override
			public void onFailure(String errorCode, String errorMsg, String data) {
				// On request failure only the callback's error message is shown.
				Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
