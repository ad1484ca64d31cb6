/*
 * Shows the resource's bank names in a one-column list and returns the tapped name to the caller
 * as the activity result. Picking and backing out both finish with result code 0, so the caller
 * can tell them apart only by the "save" flag.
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

import java.util.Arrays;

/**
 * Lets the user pick one bank name from R.array.bank_name and returns it under "bank", with
 * "save" true; back returns "save" false.
 */
public class BankListActivity extends BasicActivity {
	private ListView bankListView;
	private PositionListAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
	}

	@Override
	protected void initComp() {
		super.initComp();
		navigationBar.display();
		navigationBar.setTitle("选择银行");
		bankListView = (ListView) findViewById(R.id.standard_list);
		mAdapter = new PositionListAdapter(this);
	}

	@Override
	protected void initData() {
		super.initData();
		// The names are read from the resource each time the screen is built, and setData replaces
		// any earlier list.
		mAdapter.setData(Arrays.asList(getResources().getStringArray(R.array.bank_name)));
		bankListView.setAdapter(mAdapter);
		bankListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent data = new Intent();
				data.putExtra("save", true);
				// Rows are in the same order as R.array.bank_name, so getItem returns exactly the
				// tapped name.
				data.putExtra("bank", mAdapter.getItem(position));
				setResult(0, data);
				finish();
			}
		});
	}

	@Override
	public void onClick(View view) {
		// Sends the bar's back button through onBackPressed so that it also returns "save" false;
		// the base onClick would finish with no result data.
		if (view.getId() == R.id.rl_bar_leftBack) {
			onBackPressed();
		}
	}

	@Override
	public void onBackPressed() {
		Intent data = new Intent();
		data.putExtra("save", false);
		setResult(0, data);
		finish();
	}
}
