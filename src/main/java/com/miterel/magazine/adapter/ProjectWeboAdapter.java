/*
 * Lists microblog entries for a project. Each SurveryWebo row shows its text and its display time,
 * from a list supplied through setData.
 */
package com.miterel.magazine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miterel.magazine.R;
import com.miterel.magazine.entity.SurveryWebo;

import java.util.List;

/**
 * 项目微博适配器
 */
public class ProjectWeboAdapter extends BaseAdapter {

	/**
	 * getView inflates rows through this context, so this constructor is the one to use when the
	 * list is displayed.
	 */
	public ProjectWeboAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Must be set through setData before display, since getCount reads it directly. The adapter
	 * keeps the caller's list itself, not a copy.
	 */
	private List<SurveryWebo> data;

	private Context context;

	public ProjectWeboAdapter() {
		super();
	}
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int pos) {
		return data.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		SurveryWebo webo = (SurveryWebo) getItem(pos);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_survery_webo_list_item, null);
		}
		TextView weboText = (TextView) convertView.findViewById(R.id.survery_result_webo_text);
		TextView timeText = (TextView) convertView.findViewById(R.id.survery_result_webo_time);
		String wbdetail=webo.getWbText();
		// The time is shown exactly as the entity returns it, with no formatting here.
		String time=webo.getDisTime();
		weboText.setText(wbdetail);
		timeText.setText(time);
		return convertView;
	}

	public List<SurveryWebo> getData() {
		return data;
	}

	public void setData(List<SurveryWebo> data) {
		this.data = data;
	}
}
