/*
 * Lets the user pick one position name from a list filled from the position_name string array, and
 * hands the choice back to the caller as an activity result. Every exit sets result code 0 with a
 * boolean "save" extra. A tap sets it to true and puts the chosen name under "position"; the
 * navigation back button and the system back key set it to false.
 */
package com.miterel.magazine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.miterel.magazine.R;
import com.miterel.magazine.adapter.PositionListAdapter;
import com.miterel.magazine.basic.BasicActivity;

import java.util.ArrayList;
import java.util.List;

public class PositionListActivity extends BasicActivity {
	private ListView positionListView;
	private PositionListAdapter mAdapter;
	private List<String> proList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
	}

	@Override
	protected void initComp() {
		super.initComp();
		navigationBar.display();
		navigationBar.setTitle("选择岗位");
		positionListView = (ListView) findViewById(R.id.standard_list);
		mAdapter = new PositionListAdapter(this);
	}

	@Override
	protected void initData() {
		super.initData();
		proList = new ArrayList<String>();

		// Names keep the array's order; an empty array gives an empty list.
		String[] posName = getResources().getStringArray(R.array.position_name);
		for (int i = 0; i < posName.length; i++) {
			proList.add(posName[i]);
		}

		mAdapter.setData(proList);
		positionListView.setAdapter(mAdapter);

		positionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String selectPro = mAdapter.getItem(position);
				Intent data = new Intent();
				data.putExtra("save", true);
				data.putExtra("position", selectPro);
				// Code 0 is also used for cancels, so callers must read "save" to tell a pick from
				// a cancel.
				setResult(0, data);
				finish();
			}
		});
	}

	@Override
	protected void initListener() {
		navigationBar.rl_bar_right_left.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.rl_bar_leftBack:
			Intent data = new Intent();
			data.putExtra("save", false);
			setResult(0, data);
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Replaces the default back handling so that a cancel still returns an explicit save=false
		// result.
		Intent data = new Intent();
		data.putExtra("save", false);
		setResult(0, data);
		finish();
	}
}
