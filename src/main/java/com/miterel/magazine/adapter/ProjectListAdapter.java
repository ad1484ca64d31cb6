package com.miterel.magazine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miterel.magazine.entity.Survey;

import java.util.List;

/**
 * 项目列表的Adapter: course name, then bank, branch and dates.
 */
public class ProjectListAdapter extends BaseAdapter {

	private Context context;
	private List<Survey> data;

	public ProjectListAdapter(Context context) {
		this.context = context;
	}

	public void setData(List<Survey> data) {
		this.data = data;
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
		Survey survey = (Survey) getItem(pos);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		((TextView) convertView.findViewById(android.R.id.text1)).setText(survey.getSurveyName());
		((TextView) convertView.findViewById(android.R.id.text2)).setText(survey.getSurveyBank() + " "
				+ survey.getSurveyBrabch() + " " + survey.getStartDate() + "~" + survey.getEndDate());
		return convertView;
	}
}
