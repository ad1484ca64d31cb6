/*
 * Lists the surveys the logged-in user started and reloads them from the server each time the
 * screen resumes, so returning from the create screen or a details screen shows fresh data.
 * getAllProject sends the stored user name, parses the JSON reply into a list and binds it to the
 * list view. Tapping a row opens ProjectDetailsActivity with that Survey, and the add button in
 * the bar opens CreateProjectActivity.
 */
package com.miterel.magazine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.miterel.magazine.R;
import com.miterel.magazine.adapter.ProjectListAdapter;
import com.miterel.magazine.basic.BasicActivity;
import com.miterel.magazine.entity.StaticString;
import com.miterel.magazine.entity.Survey;
import com.miterel.magazine.http.SurveryRequest;
import com.miterel.magazine.http.basic.RequestCallback;
import com.miterel.magazine.utils.SharedPrefenceUtil;

import java.util.List;

/**
 * 我发起的项目列表
 * 
 */
public class ProjectListActivity extends BasicActivity {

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
		navigationBar.displayRightRightButton();
		navigationBar.img_right_right.setImageDrawable(getResources()
				.getDrawable(R.drawable.action_add_more));

		projectListView = (ListView) findViewById(R.id.standard_list);
		mAdapter = new ProjectListAdapter(this);
		// The listener is attached before any data exists. It reads rows from mAdapter, which gets
		// its data only after the first request succeeds.
		projectListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Survey survey = mAdapter.getItem(position);
				Intent data = new Intent(ProjectListActivity.this,
						ProjectDetailsActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("survery", survey);
				data.putExtras(bundle);
				startActivity(data);
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loading here rather than in initData means every return to this screen issues a new
		// request.
		getAllProject();
	}

	@Override
	protected void initListener() {
		navigationBar.rl_bar_right_right.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.rl_bar_right_right:
			Intent intent = new Intent(ProjectListActivity.this,
					CreateProjectActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	public void getAllProject() {

		SurveryRequest request = new SurveryRequest();
		String userName = getUserName();

		request.getAllProject(userName, new RequestCallback() {

			@Override
			public void onSuccess(String data) {
				Gson g = new Gson();
				// The anonymous TypeToken subclass keeps the element type Survey, which a plain
				// List.class would lose to erasure.
				List<Survey> list = g.fromJson(data,
						new TypeToken<List<Survey>>() {
						}.getType());

				mAdapter.setData(list);
				// Setting the adapter again after new data rebinds the list view to the fresh
				// rows.
				projectListView.setAdapter(mAdapter);
			}

			@Override
			public void onFailure(String errorCode, String errorMsg, String data) {
				Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public String getUserName() {
		return SharedPrefenceUtil.getStringFromShares(
				getApplicationContext(), StaticString.UserFile,
				StaticString.UserName).trim();
	}
}
