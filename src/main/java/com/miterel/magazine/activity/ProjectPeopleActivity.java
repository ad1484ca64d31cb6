/*
 * Shows participation for one survey. Its name, bank, branch and total come from the Survey passed
 * under "survery", while the current count is fetched from the server. setCurrent runs once when
 * data is set up and again on each tap of the refresh button in the bar, reusing the surveyId
 * saved from that Survey.
 */
package com.miterel.magazine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.miterel.magazine.R;
import com.miterel.magazine.basic.BasicActivity;
import com.miterel.magazine.entity.Survey;
import com.miterel.magazine.http.SurveryRequest;
import com.miterel.magazine.http.basic.RequestCallback;

/**
 * 课程参与人数Activity
 * 
 */
public class ProjectPeopleActivity extends BasicActivity {

	private Survey survey;

	private int surveyId;

	private TextView couserText;
	private TextView bankText, branchText;
	private TextView currentText, totalText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_project_people_main);
	}

	@Override
	protected void initComp() {
		super.initComp();
		navigationBar.display();
		navigationBar.setTitle("参加人数情况");
		navigationBar.displayRightRightButton();
		navigationBar.img_right_right.setImageDrawable(getResources()
				.getDrawable(R.drawable.icon_refresh));
		couserText = (TextView) findViewById(R.id.sum_people_course_title);
		bankText = (TextView) findViewById(R.id.sum_people_bank_value);
		branchText = (TextView) findViewById(R.id.sum_people_branch_value);
		currentText = (TextView) findViewById(R.id.sum_people_current_value);
		totalText = (TextView) findViewById(R.id.sum_people_total_value);

	}

	@Override
	protected void initData() {
		super.initData();

		// The "survery" extra is required here; surveyId is kept in a field so later refreshes can
		// reuse it.
		survey = (Survey) getIntent().getSerializableExtra("survery");
		surveyId = survey.getSurveyId();

		String course = survey.getSurveyName();
		String bank = survey.getSurveyBank();
		String branch = survey.getSurveyBrabch();
		int total = survey.getSumPeople();

		couserText.setText(course);
		bankText.setText(bank);
		branchText.setText(branch);
		// Appending a string turns the count into text; TextView.setText(int) would instead look
		// up a string resource with that id.
		totalText.setText(total + " ");

		setCurrent();
	}

	public void setCurrent() {
		SurveryRequest request = new SurveryRequest();
		request.getProjectSum(surveyId, new RequestCallback() {

			@Override
			public void onSuccess(String data) {
				// The reply body is shown as is, with no parsing, as the current count.
				currentText.setText(data);

			}

			@Override
			public void onFailure(String errorCode, String errorMsg, String data) {
				Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	protected void initListener() {
		super.initListener();
		navigationBar.rl_bar_right_right.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.rl_bar_right_right:
			setCurrent();
			break;

		default:
			break;
		}
	}
}
