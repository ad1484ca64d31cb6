/*
 * Lets a user fill in a survey of three course ratings, five teacher ratings, two service ratings
 * and three free-text notes, then submits it together with contact details received from the
 * launching screen. Each rating row opens a five-choice sheet that writes the shown score into a
 * TextView's text and a doubled value into its tag. Submission sends the tags, not the text.
 * initComp binds the views, initData loads the intent extras and default tags, and initListener
 * wires the clicks, so initComp must run before the other two because they call methods on the
 * bound views. A successful reply is parsed with Gson and handed to ProjectResultShowActivity, and
 * this screen then finishes.
 */
package com.miterel.magazine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.miterel.magazine.R;
import com.miterel.magazine.basic.BasicActivity;
import com.miterel.magazine.entity.ShowResult;
import com.miterel.magazine.entity.SurverAllResult;
import com.miterel.magazine.entity.SurveryCodeResponse;
import com.miterel.magazine.http.SurveryRequest;
import com.miterel.magazine.http.basic.RequestCallback;
import com.miterel.magazine.utils.GetSendRightUtil;
import com.miterel.magazine.widget.ActionSheetDialog;
import com.miterel.magazine.widget.ActionSheetDialog.OnSheetItemClickListener;
import com.miterel.magazine.widget.ActionSheetDialog.SheetItemColor;
import com.miterel.magazine.widget.AlertDialog;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Acts as its own click listener for the navigation bar's right text and for every rating row, and
 * onClick dispatches on the view id.
 */
public class AddProjecSurveryActivity extends BasicActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must contain every id looked up in initComp, because findViewById returns
		// null for a missing id and the later setTag or setOnClickListener calls would then throw.
		setContentView(R.layout.activity_add_survery_main);
	}

	/**
	 * Free-text notes. In submitToServer an empty note is sent as a single space.
	 */
	private EditText noteEdit01;
	private EditText noteEdit02;
	private EditText noteEdit03;
	
	/**
	 * Clickable rating rows. A tap on one opens the score sheet for the matching TextView below.
	 */
	private View courseView01;
	private View courseView02;
	private View courseView03;

	private View teacherView01;
	private View teacherView02;
	private View teacherView03;
	private View teacherView04;
	private View teacherView05;
	
	private View serviceView01;
	private View serviceView02;
	
	/**
	 * Each rating TextView shows the chosen score as text, such as "4分", and carries the submitted
	 * value as its tag, which is twice that score, so "4分" is sent as "8".
	 */
	private TextView courseText01;
	private TextView courseText02;
	private TextView courseText03;
	
	private TextView teacherText01;
	private TextView teacherText02;
	private TextView teacherText03;
	private TextView teacherText04;
	private TextView teacherText05;
	
	private TextView serverText01;
	private TextView serverText02;
	
	/**
	 * Survey id taken from the SurveryCodeResponse extra and sent unchanged with the answers.
	 */
	private int surveryId;
	
	/**
	 * Contact details copied from the launching intent. getStringExtra gives null for an extra
	 * that was not supplied, and these values are passed on to the request as they are.
	 */
	String name;
	String phone;
	String emial;
	String zhiwu;
	String branch;
	String part;
	String addr;
	
	/**
	 * Kept as a field after initDefaultTag reads it, though only its survey id is used in this
	 * class.
	 */
	private SurveryCodeResponse codeResponse;
	@Override
	protected void initComp() {
		super.initComp();
		
		// The navigation bar's right-hand text acts as the submit button, and its container
		// rl_bar_right_text is the click target registered in initListener.
		navigationBar.display();
		navigationBar.setTitle("填写调查问卷");
		navigationBar.displayRightText();
		navigationBar.tv_rightText.setText("提交");
		
		// All lookups here must come before initDefaultTag and initListener, which dereference
		// these fields without null checks.
		noteEdit01 = (EditText)findViewById(R.id.add_survery_note_01_edit);
		noteEdit02 = (EditText)findViewById(R.id.add_survery_note_02_edit);
		noteEdit03 = (EditText)findViewById(R.id.add_survery_note_03_edit);
		
		courseView01 = findViewById(R.id.add_survery_course_01_layout);
		courseView02 = findViewById(R.id.add_survery_course_02_layout);
		courseView03 = findViewById(R.id.add_survery_course_03_layout);
		
		teacherView01 = findViewById(R.id.add_survery_tearcher_01_layout);
		teacherView02 = findViewById(R.id.add_survery_tearcher_02_layout);
		teacherView03 = findViewById(R.id.add_survery_tearcher_03_layout);
		teacherView04 = findViewById(R.id.add_survery_tearcher_04_layout);
		teacherView05 = findViewById(R.id.add_survery_tearcher_05_layout);
		
		serviceView01 = findViewById(R.id.add_survery_service_01_layout);
		serviceView02 = findViewById(R.id.add_survery_service_02_layout);
		
		courseText01 = (TextView)findViewById(R.id.add_survery_course_01_value);
		courseText02 = (TextView)findViewById(R.id.add_survery_course_02_value);
		courseText03 = (TextView)findViewById(R.id.add_survery_course_03_value);
		

		teacherText01 = (TextView)findViewById(R.id.add_survery_tearcher_01_value);
		teacherText02 = (TextView)findViewById(R.id.add_survery_tearcher_02_value);
		teacherText03 = (TextView)findViewById(R.id.add_survery_tearcher_03_value);
		teacherText04 = (TextView)findViewById(R.id.add_survery_tearcher_04_value);
		teacherText05 = (TextView)findViewById(R.id.add_survery_tearcher_05_value);
		
		serverText01 = (TextView)findViewById(R.id.add_survery_service_01_value);
		serverText02 = (TextView)findViewById(R.id.add_survery_service_02_value);
	}

	@Override
	protected void initData() {
		// initDefaultTag runs after the base class's initData, so the intent extras and tags are
		// set up only once the views have been bound.
		super.initData();
		initDefaultTag();
		
	}

	// 1-5 course: 10,8,6,4,2	// teacher: 10,8,6,4,2		// service: 10,8,6,4,2
	public void initDefaultTag(){
		
		Intent intent = getIntent();
		// The launching intent must carry a SurveryCodeResponse under the key "survery", because
		// the cast and the getSurvey() call assume it is present.
		codeResponse = (SurveryCodeResponse)intent.getSerializableExtra("survery");
		surveryId = codeResponse.getSurvey().getSurveyId();
		
		name = intent.getStringExtra("name");
		phone = intent.getStringExtra("phone");
		emial = intent.getStringExtra("email");
		zhiwu = intent.getStringExtra("zhiwu");
		branch = intent.getStringExtra("branch");
		part = intent.getStringExtra("part");
		addr = intent.getStringExtra("addr");
		
		
		// Every tag starts at "10", the value for 5分, so a row that is never tapped submits 10 as
		// long as its text is non-empty. The text itself is not set here; it keeps whatever the
		// view starts with.
		courseText01.setTag("10");
		courseText02.setTag("10");
		courseText03.setTag("10");
		
		teacherText01.setTag("10");
		teacherText02.setTag("10");
		teacherText03.setTag("10");
		teacherText04.setTag("10");
		teacherText05.setTag("10");
		
		serverText01.setTag("10");
		serverText02.setTag("10");
	}
	
	@Override
	protected void initListener() {
		// The same listener, this activity, serves all eleven click targets: the submit text,
		// three course rows, five teacher rows and two service rows.
		navigationBar.rl_bar_right_text.setOnClickListener(this);
		courseView01.setOnClickListener(this);
		courseView02.setOnClickListener(this);
		courseView03.setOnClickListener(this);

		teacherView01.setOnClickListener(this);
		teacherView02.setOnClickListener(this);
		teacherView03.setOnClickListener(this);
		teacherView04.setOnClickListener(this);
		teacherView05.setOnClickListener(this);
		
		serviceView01.setOnClickListener(this);
		serviceView02.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The base class handles the click first. The switch then reacts only to this screen's ids
		// and ignores any other id in the default branch.
		super.onClick(v);
		
		switch (v.getId()) {
		
		case R.id.add_survery_course_01_layout: // 课程
			// setCancelable(false) and setCanceledOnTouchOutside(false) stop back presses and
			// outside touches from closing the sheet. Items run from 5分 down to 1分, and each one
			// writes both the text and the tag of courseText01 so that the two stay in step.
			new ActionSheetDialog(this).builder().setCancelable(false)
					.setCanceledOnTouchOutside(false)
					.addSheetItem("5分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									courseText01.setText("5分");
									// Only the tag reaches the server. The text only matters to
									// the blank check in submitToServer.
									courseText01.setTag("10");
								}
							})
					.addSheetItem("4分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									courseText01.setText("4分");
									courseText01.setTag("8");
								}
							})
					.addSheetItem("3分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									courseText01.setText("3分");
									courseText01.setTag("6");
								}
							})
					.addSheetItem("2分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									courseText01.setText("2分");
									// Example: picking 2分 leaves courseText01 showing "2分" with
									// tag "4", and "4" is the course01 value sent on submit.
									courseText01.setTag("4");
								}
							})
					.addSheetItem("1分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									courseText01.setText("1分");
									courseText01.setTag("2");
								}
							}).show();
			break;
		// Same five-item sheet as course 01, but bound to courseText02.
		case R.id.add_survery_course_02_layout: // 课程
			new ActionSheetDialog(this).builder().setCancelable(false)
					.setCanceledOnTouchOutside(false)
					.addSheetItem("5分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									courseText02.setText("5分");
									courseText02.setTag("10");
								}
							})
					.addSheetItem("4分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									courseText02.setText("4分");
									courseText02.setTag("8");
								}
							})
					.addSheetItem("3分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									courseText02.setText("3分");
									courseText02.setTag("6");
								}
							})
					.addSheetItem("2分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									courseText02.setText("2分");
									courseText02.setTag("4");
								}
							})
					.addSheetItem("1分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									courseText02.setText("1分");
									courseText02.setTag("2");
								}
							}).show();
			break;
		// Same five-item sheet, bound to courseText03.
		case R.id.add_survery_course_03_layout: // 课程
			new ActionSheetDialog(this).builder().setCancelable(false)
					.setCanceledOnTouchOutside(false)
					.addSheetItem("5分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									courseText03.setText("5分");
									courseText03.setTag("10");
								}
							})
					.addSheetItem("4分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									courseText03.setText("4分");
									courseText03.setTag("8");
								}
							})
					.addSheetItem("3分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									courseText03.setText("3分");
									courseText03.setTag("6");
								}
							})
					.addSheetItem("2分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									courseText03.setText("2分");
									courseText03.setTag("4");
								}
							})
					.addSheetItem("1分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									courseText03.setText("1分");
									courseText03.setTag("2");
								}
							}).show();
			break;
		// Teacher rows use the same score-to-tag doubling as the course rows, each writing only to
		// its own teacherText field.
		case R.id.add_survery_tearcher_01_layout:
			new ActionSheetDialog(this).builder().setCancelable(false)
					.setCanceledOnTouchOutside(false)
					.addSheetItem("5分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									teacherText01.setText("5分");
									teacherText01.setTag("10");
								}
							})
					.addSheetItem("4分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									teacherText01.setText("4分");
									teacherText01.setTag("8");
								}
							})
					.addSheetItem("3分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									teacherText01.setText("3分");
									teacherText01.setTag("6");
								}
							})
					.addSheetItem("2分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									teacherText01.setText("2分");
									teacherText01.setTag("4");
								}
							})
					.addSheetItem("1分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									teacherText01.setText("1分");
									teacherText01.setTag("2");
								}
							}).show();
			break;
		case R.id.add_survery_tearcher_02_layout:
			new ActionSheetDialog(this).builder().setCancelable(false)
					.setCanceledOnTouchOutside(false)
					.addSheetItem("5分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									teacherText02.setText("5分");
									teacherText02.setTag("10");
								}
							})
					.addSheetItem("4分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									teacherText02.setText("4分");
									teacherText02.setTag("8");
								}
							})
					.addSheetItem("3分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									teacherText02.setText("3分");
									teacherText02.setTag("6");
								}
							})
					.addSheetItem("2分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									teacherText02.setText("2分");
									teacherText02.setTag("4");
								}
							})
					.addSheetItem("1分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									teacherText02.setText("1分");
									teacherText02.setTag("2");
								}
							}).show();
			break;
		case R.id.add_survery_tearcher_03_layout:
			new ActionSheetDialog(this).builder().setCancelable(false)
					.setCanceledOnTouchOutside(false)
					.addSheetItem("5分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									teacherText03.setText("5分");
									teacherText03.setTag("10");
								}
							})
					.addSheetItem("4分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									teacherText03.setText("4分");
									teacherText03.setTag("8");
								}
							})
					.addSheetItem("3分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									teacherText03.setText("3分");
									teacherText03.setTag("6");
								}
							})
					.addSheetItem("2分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									teacherText03.setText("2分");
									teacherText03.setTag("4");
								}
							})
					.addSheetItem("1分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									teacherText03.setText("1分");
									teacherText03.setTag("2");
								}
							}).show();
			break;
		case R.id.add_survery_tearcher_04_layout:
			new ActionSheetDialog(this).builder().setCancelable(false)
					.setCanceledOnTouchOutside(false)
					.addSheetItem("5分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									teacherText04.setText("5分");
									teacherText04.setTag("10");
								}
							})
					.addSheetItem("4分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									teacherText04.setText("4分");
									teacherText04.setTag("8");
								}
							})
					.addSheetItem("3分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									teacherText04.setText("3分");
									teacherText04.setTag("6");
								}
							})
					.addSheetItem("2分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									teacherText04.setText("2分");
									teacherText04.setTag("4");
								}
							})
					.addSheetItem("1分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									teacherText04.setText("1分");
									teacherText04.setTag("2");
								}
							}).show();
			break;
		case R.id.add_survery_tearcher_05_layout:
			new ActionSheetDialog(this).builder().setCancelable(false)
					.setCanceledOnTouchOutside(false)
					.addSheetItem("5分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									teacherText05.setText("5分");
									teacherText05.setTag("10");
								}
							})
					.addSheetItem("4分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									teacherText05.setText("4分");
									teacherText05.setTag("8");
								}
							})
					.addSheetItem("3分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									teacherText05.setText("3分");
									teacherText05.setTag("6");
								}
							})
					.addSheetItem("2分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									teacherText05.setText("2分");
									teacherText05.setTag("4");
								}
							})
					.addSheetItem("1分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									teacherText05.setText("1分");
									teacherText05.setTag("2");
								}
							}).show();
			break;
		// Service rows follow the same mapping. The serverText fields hold the two service
		// ratings.
		case R.id.add_survery_service_01_layout:
			new ActionSheetDialog(this).builder().setCancelable(false)
					.setCanceledOnTouchOutside(false)
					.addSheetItem("5分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									serverText01.setText("5分");
									serverText01.setTag("10");
								}
							})
					.addSheetItem("4分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									serverText01.setText("4分");
									serverText01.setTag("8");
								}
							})
					.addSheetItem("3分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									serverText01.setText("3分");
									serverText01.setTag("6");
								}
							})
					.addSheetItem("2分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									serverText01.setText("2分");
									serverText01.setTag("4");
								}
							})
					.addSheetItem("1分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									serverText01.setText("1分");
									serverText01.setTag("2");
								}
							}).show();
			break;
		case R.id.add_survery_service_02_layout:
			new ActionSheetDialog(this).builder().setCancelable(false)
					.setCanceledOnTouchOutside(false)
					.addSheetItem("5分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									serverText02.setText("5分");
									serverText02.setTag("10");
								}
							})
					.addSheetItem("4分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									serverText02.setText("4分");
									serverText02.setTag("8");
								}
							})
					.addSheetItem("3分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									serverText02.setText("3分");
									serverText02.setTag("6");
								}
							})
					.addSheetItem("2分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									serverText02.setText("2分");
									serverText02.setTag("4");
								}
							})
					.addSheetItem("1分", SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									serverText02.setText("1分");
									serverText02.setTag("2");
								}
							}).show();
			break;
		// Tapping the navigation bar's right text starts the check and submission, and nothing is
		// sent until submitToServer passes its blank check.
		case R.id.rl_bar_right_text://submit add  survery
			submitToServer();
			break;
		default:
			break;
		}
		
	}
	
	
	private void submitToServer(){
		
		// The current year and month, formatted as yyyy-MM in the device's default time zone, are
		// the only input to the two GetSendRightUtil values sent with the request.
		Timestamp times = new Timestamp(System.currentTimeMillis()); 
		DateFormat d =  new   SimpleDateFormat( "yyyy-MM"); 
		String tempTime = d.format(times); 
		
		String right01 = GetSendRightUtil.sendRight01(tempTime);
		String right02 = GetSendRightUtil.sendRight02(tempTime);
		// The device argument is a constant string of two spaces.
		String device = "  ";
		
		
		// An empty trimmed note is sent as a single space rather than an empty string. Notes 02
		// and 03 follow the same rule.
		String note01 = noteEdit01.getText().toString().trim();
		if(note01 == null || "".equals(note01)){
			note01 = " ";
		}
		String note02 = noteEdit02.getText().toString().trim();
		if(note02 == null || "".equals(note02)){
			note02 = " ";
		}
		String note03 = noteEdit03.getText().toString().trim();
		if(note03 == null || "".equals(note03)){
			note03 = " ";
		}
		
		// The texts are read only for the blank check below, and the values sent are the tags.
		// initDefaultTag has given every rating a tag, so getTag() has a value to convert here.
		String course01Text = courseText01.getText().toString().trim();
		String course01Value = courseText01.getTag().toString().trim();
		String course02Text = courseText02.getText().toString().trim();
		String course02Value = courseText02.getTag().toString().trim();
		String course03Text = courseText03.getText().toString().trim();
		String course03Value = courseText03.getTag().toString().trim();
		
		String teacher01Text = teacherText01.getText().toString().trim();
		String teacher01Value = teacherText01.getTag().toString().trim();
		String teacher02Text = teacherText02.getText().toString().trim();
		String teacher02Value = teacherText02.getTag().toString().trim();
		String teacher03Text = teacherText03.getText().toString().trim();
		String teacher03Value = teacherText03.getTag().toString().trim();
		String teacher04Text = teacherText04.getText().toString().trim();
		String teacher04Value = teacherText04.getTag().toString().trim();
		String teacher05Text = teacherText05.getText().toString().trim();
		String teacher05Value = teacherText05.getTag().toString().trim();
		
		String server01Text = serverText01.getText().toString().trim();
		String server01Value = serverText01.getTag().toString().trim();
		String server02Text = serverText02.getText().toString().trim();
		String server02Value = serverText02.getTag().toString().trim();
		
		// Submission stops with a toast if any rating's shown text is blank. Every sheet choice
		// writes a non-empty score, so a blank here can only come from the text a view started
		// with and never changed.
		if("".equals(course01Text) || "".equals(course02Text) || "".equals(course03Text) || "".equals(teacher01Text) || "".equals(teacher02Text)|| "".equals(teacher03Text)
				|| "".equals(teacher04Text)|| "".equals(teacher05Text)|| "".equals(server01Text)|| "".equals(server02Text) ){
			
			Toast.makeText(this, "问卷内容不能为空!", Toast.LENGTH_SHORT).show();
			return;
		}
		
		
		
		// The arguments follow addSurvery's parameter order. Nearly all of them are Strings, so
		// swapping two would send an answer under the wrong question with no compile error.
		addSurvery(phone, name, device, surveryId, right01, right02, course01Value, course02Value, course03Value, teacher01Value, teacher02Value, teacher03Value, teacher04Value,
				teacher05Value, server01Value, server02Value, note01,note02,note03);
		
		
	}
	
    /**
     * phone and name here shadow the fields of the same name, while zhiwu, emial, branch, part and
     * addr are read straight from the fields. The values go to SurveryRequest.addProjectSurvery in
     * a fixed positional order, and the callback decides what the user sees next.
     */
    public void addSurvery(String phone, String name ,String device, int surveryId ,String right01, String right02 , String course01, String course02, String course03, String teacher01
    		, String teacher02, String teacher03, String teacher04, String teacher05, String server01, String server02,String note01,String note02,String note03){
    	final SurveryRequest request = new SurveryRequest();
    	
     	// The argument order must match addProjectSurvery's signature exactly, with the five field
     	// values between name and device and the three notes last, just before the callback.
     	request.addProjectSurvery(phone,name,zhiwu,emial,branch,part,addr,device,surveryId,right01,right02,course01,course02,course03,teacher01,teacher02,
     			teacher03,teacher04,teacher05,server01,server02,note01,note02,note03,new RequestCallback() {
			
			@Override
			public void onSuccess(String msg) {
				
				// The literal reply "false" is treated as a rejected submission, and any other
				// reply is parsed as JSON.
				if("false".equals(msg)){
					// The dialog's only button has an empty handler and finish() is not called, so
					// the user stays on this screen with the answers unchanged and can submit
					// again.
					new AlertDialog(AddProjecSurveryActivity.this).builder()
							.setMsg("提交失败，请稍后再试!").setCancelable(false)
							.setNegativeButton("确定", new OnClickListener() {
								
								@Override
								public void onClick(View v) {
								}
							}).show();
					
				}else{
					Gson gson = new Gson();
					// The reply is turned into a ShowResult, and its getAllResult() value is what
					// the result screen receives.
					ShowResult response = gson.fromJson(msg, ShowResult.class);
					// Declared final so that the button's anonymous listener can capture it.
					final SurverAllResult allResult = response.getAllResult();
					new AlertDialog(AddProjecSurveryActivity.this).builder()
							.setMsg("提交成功!").setCancelable(false)
							.setNegativeButton("查看结果", new OnClickListener() {
								
								@Override
								public void onClick(View v) {
									Intent intent = new Intent(AddProjecSurveryActivity.this,ProjectResultShowActivity.class);
									Bundle bundle = new Bundle();
									// ProjectResultShowActivity receives the result under the key
									// "surveryResult". The key must match what that screen reads.
									bundle.putSerializable("surveryResult", allResult);
									intent.putExtras(bundle);
									// The result screen is started before finish(), so going back
									// from it does not return to this form that has already been
									// submitted.
									startActivity(intent);
									
									finish();
								}
							}).show();
				}
				
			}
			
			@Override
			public void onFailure(String errorCode, String errorMsg, String msg) {
				// Only errorMsg is shown. errorCode and msg are not used, and the screen keeps its
				// answers for another attempt.
				Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
			}
		});
    }

}
