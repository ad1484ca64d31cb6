/*
 * Shows a list of surveys handed in by the launching screen. On a tap it fetches that survey's
 * result and opens ProjectResultShowActivity with it. The list comes only from the "listResult"
 * intent extra, so this screen makes no request until an item is tapped. The request callback
 * parses the JSON reply with Gson and branches on its type field.
 */
package com.miterel.magazine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.miterel.magazine.R;
import com.miterel.magazine.adapter.ProjectListAdapter;
import com.miterel.magazine.basic.BasicActivity;
import com.miterel.magazine.entity.ShowResult;
import com.miterel.magazine.entity.StaticString;
import com.miterel.magazine.entity.SurverAllResult;
import com.miterel.magazine.entity.Survey;
import com.miterel.magazine.http.SurveryRequest;
import com.miterel.magazine.http.basic.RequestCallback;
import com.miterel.magazine.utils.SharedPrefenceUtil;
import com.miterel.magazine.widget.AlertDialog;

import java.util.List;

/**
 * 项目列表，点击查看项目结果
 * 
 */
public class ProjectAllListActivity extends BasicActivity {

	private ListView projectListView;
	private ProjectListAdapter mAdapter;
	private List<Survey> proList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);

	}

	@Override
	protected void initComp() {
		super.initComp();
		navigationBar.display();
		navigationBar.setTitle("全部项目");
		projectListView = (ListView) findViewById(R.id.standard_list);
		mAdapter = new ProjectListAdapter(this);
	}

	@Override
	protected void initData() {
		super.initData();
		// Only the List type is checked by this cast; elements that are not Survey would fail
		// later, when an item is read as a Survey.
		proList = (List<Survey>) getIntent().getSerializableExtra("listResult");

		mAdapter.setData(proList);
		projectListView.setAdapter(mAdapter);

		projectListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Survey survey = mAdapter.getItem(position);
				getIntentResult(survey);
			}
		});
	}

	/**
	 * Fetches the result of the tapped survey by its id. On "notexist" an error dialog is shown.
	 * On "showone" ProjectResultShowActivity opens with the result under "surveryResult". Any
	 * other type leaves this screen unchanged, and a failure shows its message.
	 */
	public void getIntentResult(Survey survey) {
		int surId = survey.getSurveyId();

		SurveryRequest request = new SurveryRequest();
		request.distributeShowFromId(surId, new RequestCallback() {

			@Override
			public void onSuccess(String data) {
				Gson gson = new Gson();
				// The whole reply body is parsed as a ShowResult, and its type field selects the
				// branch below.
				ShowResult results = gson.fromJson(data, ShowResult.class);

				String type = results.getType();
				// Comparing from the literal keeps a null type from throwing; such a reply then
				// matches neither branch.
				if ("notexist".equals(type)) {
					new AlertDialog(ProjectAllListActivity.this)
							.builder()
							.setMsg("请求失败,稍后再试!")
							.setCancelable(false)
							.setNegativeButton("确定",
									new android.view.View.OnClickListener() {

										@Override
										public void onClick(View v) {
										}
									}).show();
				} else if ("showone".equals(type)) {
					SurverAllResult allResult = results.getAllResult();
					Intent intent = new Intent(ProjectAllListActivity.this,
							ProjectResultShowActivity.class);
					Bundle bundle = new Bundle();
					// The result travels to the opened screen as a Serializable under the key
					// "surveryResult".
					bundle.putSerializable("surveryResult", allResult);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}

			@Override
			public void onFailure(String errorCode, String errorMsg, String data) {
				// The errorMsg from the callback is shown as a short toast, and the list stays as
				// it is.
				Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Reads the saved user name from the user preferences file and strips surrounding whitespace.
	 */
	public String getUserName() {
		return SharedPrefenceUtil.getStringFromShares(
				getApplicationContext(), StaticString.UserFile,
				StaticString.UserName).trim();
	}
}
