/*
 * A screen for entering a result code that reuses the bind-key layout. Submitting sends the
 * trimmed code through SurveryRequest.distributeShowFromCode, and Gson parses the reply into a
 * ShowResult whose type selects the next step. "notexist" shows a dialog that only closes so the
 * code can be re-entered. "list" opens ProjectAllListActivity with the survey list in the extra
 * "listResult". "showone" opens ProjectResultShowActivity with a SurverAllResult in the extra
 * "surveryResult". This screen stays open under either result screen, so going back returns to
 * code entry.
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
import com.miterel.magazine.entity.ShowResult;
import com.miterel.magazine.entity.SurverAllResult;
import com.miterel.magazine.entity.Survey;
import com.miterel.magazine.http.SurveryRequest;
import com.miterel.magazine.http.basic.RequestCallback;
import com.miterel.magazine.widget.AlertDialog;

import java.io.Serializable;
import java.util.List;

public class DisShowProjectActivity extends BasicActivity {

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
		// The hint states the expected format of the code; before sending, the code only checks
		// that the trimmed input is not empty.
		codeEditText.setHint("4位字母或数字组成,不区分大小写。");
		navigationBar.display();
		navigationBar.setTitle("输入结果验证码");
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
			// Trimming happens first, so a code made only of spaces gets the empty-code toast and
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
		request.distributeShowFromCode(code, new RequestCallback() {

			@Override
			public void onSuccess(String data) {

				Gson gson = new Gson();
				// The type string drives all branching; a type other than the three checked below
				// shows nothing.
				ShowResult sresult = gson.fromJson(data, ShowResult.class);
				String type = sresult.getType();

				if ("notexist".equals(type)) {
					new AlertDialog(DisShowProjectActivity.this).builder().setMsg("验证码不正确")
							.setCancelable(false).setNegativeButton("重新输入", new View.OnClickListener() {
								@Override
								public void onClick(View arg0) {

								}
							}).show();
				} else if ("list".equals(type)) {
					// Final so the listener can capture it; putExtra needs a Serializable, so the
					// list's runtime type must be serializable, which holds for the ArrayList Gson
					// builds.
					final  List<Survey> surveyList = sresult.getSurList();

					new AlertDialog(DisShowProjectActivity.this).builder().setMsg("验证成功")
							.setCancelable(false).setNegativeButton("确定", new View.OnClickListener() {
								@Override
								public void onClick(View arg0) {
									Intent intent = new Intent(DisShowProjectActivity.this,
											ProjectAllListActivity.class);
									intent.putExtra("listResult", (Serializable)surveyList);
									// No finish here, so returning from the list lands back on
									// this code screen.
									startActivity(intent);
								}
							}).show();
				} else if ("showone".equals(type)) {
					
					// Kept final for the listener, which sends this result on to the detail
					// screen.
					final SurverAllResult allResult = sresult.getAllResult();
					new AlertDialog(DisShowProjectActivity.this).builder().setMsg("验证成功")
							.setCancelable(false).setNegativeButton("确定", new View.OnClickListener() {
								@Override
								public void onClick(View arg0) {
									Intent intent = new Intent(DisShowProjectActivity.this,
											ProjectResultShowActivity.class);
									Bundle bundle = new Bundle();
									bundle.putSerializable("surveryResult", allResult);
									intent.putExtras(bundle);
									startActivity(intent);
								}
							}).show();
				}
			}

			@Override
			public void onFailure(String errorCode, String errorMsg, String data) {
				// On request failure only the callback's error message is shown; the typed code
				// stays for another try.
				Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
