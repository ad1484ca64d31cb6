/*
 * Lets the user pick a province from a list and returns the choice to the calling screen. The list
 * is built by pairing two resource arrays, ids and names, by index. A tap sends back the province
 * name with "save" true. The back button and the left bar button both send "save" false. Every
 * path uses result code 0, so the caller tells a choice from a cancel only by the "save" extra.
 */
package com.miterel.magazine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.miterel.magazine.R;
import com.miterel.magazine.adapter.ProvinceListAdapter;
import com.miterel.magazine.basic.BasicActivity;
import com.miterel.magazine.entity.ProvinceSelector;

import java.util.ArrayList;
import java.util.List;

public class ProvinceListActivity extends BasicActivity{

	private ListView provinceListView;
	private ProvinceListAdapter mAdapter;
	private List<ProvinceSelector> proList;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
	}
	@Override
	protected void initComp() {
		super.initComp();
		navigationBar.display();
		navigationBar.setTitle("选择省份");
		
		provinceListView = (ListView) findViewById(R.id.standard_list);
		mAdapter = new ProvinceListAdapter(this);
	}
	@Override
	protected void initData() {
		super.initData();
		proList = new ArrayList<ProvinceSelector>();
		
		int[] proId = getResources().getIntArray(R.array.province_id);
		String[] proName = getResources().getStringArray(R.array.province_name);
		// The loop is bounded by the names array, so province_id must have at least as many
		// entries, or proId[i] throws.
		for(int i=0;i<proName.length;i++){
			proList.add(new ProvinceSelector(proId[i],proName[i]));
		}
		mAdapter.setData(proList);
		provinceListView.setAdapter(mAdapter);
		provinceListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				ProvinceSelector selector = mAdapter.getItem(position);
	            String selectPro = selector.getprovinceName();
	            Intent data = new Intent();
	            data.putExtra("save", true);
				data.putExtra("province",selectPro);
				// Result code 0 is shared with the cancel paths; "save" true together with
				// "province" is what marks a real selection.
				setResult(0, data);
				finish();
			}
		});
	}
	@Override
	protected void initListener() {
		navigationBar.rl_bar_right_left.setOnClickListener(this);;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
        case R.id.rl_bar_leftBack:
            Intent data = new Intent();
            data.putExtra("save", false);
			setResult(0, data);
			finish();
			break;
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
