/*
 * Shows each survey in the system's two-line row: its name on the first line, and its bank, branch
 * and date range on the second.
 */
package com.miterel.magazine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.miterel.magazine.entity.Survey;

import java.util.List;

/**
 * 项目列表的Adapter: course name, then bank, branch and dates.
 */
public class ProjectListAdapter extends ArrayAdapter<Survey> {

	public ProjectListAdapter(Context context) {
		// text1 is named as the text field so the base class can bind the row; getView then
		// overwrites both lines.
		super(context, android.R.layout.simple_list_item_2, android.R.id.text1);
	}

	public void setData(List<Survey> data) {
		clear();
		addAll(data);
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		View view = super.getView(pos, convertView, parent);
		// Both lines are rewritten on every call, so a recycled row never keeps old text; the
		// second line joins its parts with spaces and puts a tilde between the two dates.
		Survey survey = getItem(pos);
		((TextView) view.findViewById(android.R.id.text1)).setText(survey.getSurveyName());
		((TextView) view.findViewById(android.R.id.text2)).setText(survey.getSurveyBank() + " "
				+ survey.getSurveyBrabch() + " " + survey.getStartDate() + "~" + survey.getEndDate());
		return view;
	}
}
