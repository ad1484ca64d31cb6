/*
 * A form screen that collects the bank, branch, position, province, teacher, course, start and end
 * dates and attendee count for a new project, then sends them to the server. Bank, position and
 * province come back from separate picker activities through startActivityForResult and
 * onActivityResult, told apart by three request codes. Dates come from a wheel dialog built in
 * showSelectTimeView. initData and initListener use views that initComp looks up, so initComp must
 * run first. The submit text on the navigation bar checks every field, calls submitProject, and
 * the reply's flag picks between opening CreateSuccessActivity, a retry message, or closing the
 * screen.
 */
package com.miterel.magazine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.miterel.magazine.R;
import com.miterel.magazine.basic.BasicActivity;
import com.miterel.magazine.entity.BankSelector;
import com.miterel.magazine.entity.ProvinceSelector;
import com.miterel.magazine.entity.StaticString;
import com.miterel.magazine.entity.SurveryResponse;
import com.miterel.magazine.http.SurveryRequest;
import com.miterel.magazine.http.basic.RequestCallback;
import com.miterel.magazine.utils.DateNumberUtil;
import com.miterel.magazine.utils.SharedPrefenceUtil;
import com.miterel.magazine.widget.AlertDialog;
import com.miterel.magazine.widget.time.JudgeDate;
import com.miterel.magazine.widget.time.ScreenInfo;
import com.miterel.magazine.widget.time.WheelMain;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class CreateProjectActivity extends BasicActivity {

	private View bankLayout;
	private TextView bankText;

	private EditText branchText;

	private View positionLayout;
	private TextView positionText;

	private View provinceLayout;
	private TextView provinceText;
	private EditText teacherText;

	private TextView courseText;

	private View startTimeLayout;
	private TextView startText;

	private View endTimeLayout;
	private TextView endText;

	private EditText sumPeopleEdit;

	/**
	 * Request codes tell onActivityResult which picker replied, so the three values must stay
	 * distinct.
	 */
	private static final int SELECT_BANK_REQUEST_CODE = 1;
	private static final int SELECT_PROVINCE_REQUEST_CODE = 2;
	private static final int SELECT_POSITION_REQUEST_CODE = 3;
	private List<BankSelector> bankList;
	private List<ProvinceSelector> proList;

	/**
	 * Rebuilt on every showSelectTimeView call; the dialog's confirm handler reads this field, so
	 * it always sees the most recently built picker.
	 */
	WheelMain wheelMain;
	/**
	 * Shared by the JudgeDate check and the parse in showSelectTimeView; initData formats with its
	 * own local date-only pattern instead.
	 */
	DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:ss");

	/**
	 * Chooses which initDateTimePicker overload runs: with hour and minute when true, date only
	 * when false.
	 */
	private boolean hasTime = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_project_main);
	}

	@Override
	protected void initComp() {
		super.initComp();
		navigationBar.display();
		navigationBar.setTitle("创建新项目");
		navigationBar.displayRightText();
		navigationBar.tv_rightText.setText("提交");

		bankLayout = findViewById(R.id.create_p_bank_layout);
		bankText = (TextView) findViewById(R.id.create_p_bank_value);

		branchText = (EditText) findViewById(R.id.create_p_branch_edit);

		positionLayout = findViewById(R.id.create_p_gangwei_layout);
		positionText = (TextView) findViewById(R.id.create_p_gangwei_value);

		provinceLayout = findViewById(R.id.create_p_province_layout);
		provinceText = (TextView) findViewById(R.id.create_p_province_value);

		teacherText = (EditText) findViewById(R.id.create_p_teacher_edit);

		courseText = (EditText) findViewById(R.id.create_p_course_edit);

		startTimeLayout = findViewById(R.id.create_p_start_date_layout);
		startText = (TextView) findViewById(R.id.create_p_start_date_value);

		endTimeLayout = findViewById(R.id.create_p_end_date_layout);
		endText = (TextView) findViewById(R.id.create_p_end_date_value);

		sumPeopleEdit = (EditText) findViewById(R.id.create_p_num_course_edit);
	}

	@Override
	protected void initData() {
		super.initData();

		// Both date fields start at today's date as yyyy-MM-dd, so the start and end checks in
		// onClick pass unless the text is later cleared.
		Timestamp times = new Timestamp(System.currentTimeMillis());
		// This local format shadows the dateFormat field for this method only.
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String tempTime = dateFormat.format(times);
		startText.setText(tempTime);
		endText.setText(tempTime);
	}

	@Override
	protected void initListener() {
		super.initListener();
		// Every click goes to this activity's onClick; the text inputs get no listener because
		// they are only read at submit time.
		navigationBar.rl_bar_right_text.setOnClickListener(this);
		bankLayout.setOnClickListener(this);
		provinceLayout.setOnClickListener(this);
		positionLayout.setOnClickListener(this);
		startTimeLayout.setOnClickListener(this);
		endTimeLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.create_p_bank_layout:
			// Each picker is started for a result; its reply comes back through onActivityResult
			// with the matching request code.
			Intent bankIntent = new Intent(CreateProjectActivity.this, BankListActivity.class);
			startActivityForResult(bankIntent, SELECT_BANK_REQUEST_CODE);
			break;
		case R.id.create_p_gangwei_layout:
			Intent posIntent = new Intent(CreateProjectActivity.this, PositionListActivity.class);
			startActivityForResult(posIntent, SELECT_POSITION_REQUEST_CODE);
			break;
		case R.id.create_p_province_layout:
			Intent provinceIntent = new Intent(CreateProjectActivity.this, ProvinceListActivity.class);
			startActivityForResult(provinceIntent, SELECT_PROVINCE_REQUEST_CODE);
			break;
		case R.id.create_p_start_date_layout:
			showSelectTimeView("start");
			break;
		case R.id.create_p_end_date_layout:
			showSelectTimeView("end");
			break;
		case R.id.rl_bar_right_text:
			// All values are trimmed, so input made only of spaces counts as empty in the checks
			// below.
			String bank = bankText.getText().toString().trim();
			String branch = branchText.getText().toString().trim();
			String gangwei = positionText.getText().toString().trim();
			String province = provinceText.getText().toString().trim();
			String teacher = teacherText.getText().toString().trim();
			String courseName = courseText.getText().toString().trim();
			String start = startText.getText().toString().trim();
			String end = endText.getText().toString().trim();
			String sumPeople = sumPeopleEdit.getText().toString().trim();
			// The account is not a form field; it comes from the user name stored in shared
			// preferences.
			String userAccount = getUserName();

			// Checks run in form order and stop at the first empty field, showing only that
			// field's toast; with branch and teacher both empty, only the branch message appears.
			if (!"".equals(bank)) {
				if (!"".equals(branch)) {
					if (!"".equals(gangwei)) {
						if (!"".equals(province)) {
							if (!"".equals(teacher)) {
								if (!"".equals(courseName)) {
									if (!"".equals(start)) {
										if (!"".equals(end)) {
											if (!"".equals(sumPeople)) {
												// The count goes before start and end, matching the
												// parameter order of submitProject.
												submitProject(userAccount, bank, branch, gangwei,
														province, teacher, courseName, sumPeople,
														start, end);
											} else {
												Toast.makeText(CreateProjectActivity.this, "参加人数不能为空", Toast.LENGTH_SHORT)
														.show();
											}
										} else {
											Toast.makeText(CreateProjectActivity.this, "结束时间不能为空", Toast.LENGTH_SHORT).show();
										}
									} else {
										Toast.makeText(CreateProjectActivity.this, "开始时间不能为空", Toast.LENGTH_SHORT).show();
									}
								} else {
									Toast.makeText(CreateProjectActivity.this, "课程名字不能为空", Toast.LENGTH_SHORT).show();
								}
							} else {
								Toast.makeText(CreateProjectActivity.this, "讲师名字不能为空", Toast.LENGTH_SHORT).show();
							}
						} else {
							Toast.makeText(CreateProjectActivity.this, "省份不能为空", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(CreateProjectActivity.this, "岗位不能为空", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(CreateProjectActivity.this, "分行不能为空", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(CreateProjectActivity.this, "银行不能为空", Toast.LENGTH_SHORT).show();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Hands the fields to SurveryRequest.addNewProject and handles the JSON reply in the callback
	 * by parsing it with Gson and branching on its flag string.
	 */
	public void submitProject(String userAccount, String bank, String branch, String gangwei,
			String province, String teacher, String courseName, String sum, String start, String end) {
		SurveryRequest request = new SurveryRequest();
		request.addNewProject(userAccount, bank, branch, gangwei, province, teacher, courseName,
				sum, start, end, new RequestCallback() {

					@Override
					public void onSuccess(String data) {
						Gson gson = new Gson();
						// Declared final so the success dialog's click listener can pass this
						// parsed response on to the next screen.
						final SurveryResponse response = gson.fromJson(data, SurveryResponse.class);
						String flg = response.getFlag();

						// The flag is compared as text against "true", "false" and "notexist"; any
						// other value, including null, matches no branch and shows nothing.
						if ("true".equals(flg)) {
							new AlertDialog(CreateProjectActivity.this).builder().setMsg("创建成功!")
									.setCancelable(false)
									.setNegativeButton("确定", new View.OnClickListener() {
										@Override
										public void onClick(View arg0) {
											Intent intent = new Intent(CreateProjectActivity.this,
													CreateSuccessActivity.class);
											Bundle bu = new Bundle();
											// The key "surveryresponse" must match the one
											// CreateSuccessActivity reads.
											bu.putSerializable("surveryresponse", response);
											intent.putExtras(bu);
											startActivity(intent);

											// Finishing removes the filled form from the back
											// stack, so leaving the success screen does not return
											// to it.
											finish();
										}
									}).show();

						} else if ("false".equals(flg)) {
							// On "false" the dialog only closes, leaving the form filled in so the
							// user can submit again.
							new AlertDialog(CreateProjectActivity.this).builder().setMsg("提交失败，稍后再试!")
									.setCancelable(false).setNegativeButton("确定", new View.OnClickListener() {
										@Override
										public void onClick(View arg0) {
										}
									}).show();
						}else if("notexist".equals(flg)){
							new AlertDialog(CreateProjectActivity.this).builder()
									.setMsg("你没有权限创建项目!").setCancelable(false)
									.setNegativeButton("确定", new View.OnClickListener() {
										@Override
										public void onClick(View arg0) {
											// Without permission to create projects, confirming
											// the dialog closes the form.
											finish();
										}
									}).show();
							
						}
					}

					@Override
					public void onFailure(String errorCode, String errorMsg, String data) {
						// Transport or server failures show only the error message the callback
						// was given.
						Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Each picker returns a "save" flag; the label changes only when it is true, so a reply
		// with save false keeps the previous choice. Values arrive under the extras "bank",
		// "province" and "position".
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case SELECT_BANK_REQUEST_CODE:
			boolean isSaveBank = data.getBooleanExtra("save", false);
			if (isSaveBank) {
				String bankNme = data.getStringExtra("bank");
				bankText.setText(bankNme);
			}
			break;
		case SELECT_PROVINCE_REQUEST_CODE:
			boolean isSavePeovince = data.getBooleanExtra("save", false);
			if (isSavePeovince) {
				String province = data.getStringExtra("province");
				provinceText.setText(province);
			}
			break;
		case SELECT_POSITION_REQUEST_CODE:
			boolean isSavePos = data.getBooleanExtra("save", false);
			if (isSavePos) {
				String pos = data.getStringExtra("position");
				positionText.setText(pos);
			}
			break;

		}
	}

	/**
	 * The tag "start" or "end" decides which label seeds the wheels and which one receives the
	 * picked date; any other tag leaves time as a single space and writes nothing back.
	 */
	public void showSelectTimeView(final String tag) {
		View timepickerview = LayoutInflater.from(CreateProjectActivity.this).inflate(
				R.layout.timepicker, null);
		ScreenInfo screenInfo = new ScreenInfo(CreateProjectActivity.this);
		wheelMain = new WheelMain(timepickerview, hasTime);
		// The wheel widget is given the screen height taken from ScreenInfo.
		wheelMain.screenheight = screenInfo.getHeight();
		String time = " ";
		if (tag.equals("start")) {
			time = startText.getText().toString();
		} else if (tag.equals("end")) {
			time = endText.getText().toString();
		}

		Calendar calendar = Calendar.getInstance();
		// The label text is parsed only when JudgeDate.isDate accepts it for this pattern;
		// otherwise the calendar keeps the current moment and the wheels open on now.
		if (JudgeDate.isDate(time, "yyyy-MM-dd hh:ss")) {
			try {
				calendar.setTime(dateFormat.parse(time));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based (January is 0) and is passed to the picker as is.
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DATE);
		// HOUR_OF_DAY is the 24-hour value, 0 to 23.
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int min = calendar.get(Calendar.MINUTE);

		if (hasTime) {
			wheelMain.initDateTimePicker(year, month, day, hour, min);
		} else {
			wheelMain.initDateTimePicker(year, month, day);
		}
		new android.app.AlertDialog.Builder(CreateProjectActivity.this).setTitle("选择时间")
				.setView(timepickerview)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The wheel's raw time text is turned into the shown date by
						// DateNumberUtil.myDateFormat before it is written to a label.
						String tempDate = wheelMain.getTime();
						DateNumberUtil dateNumberUtil = new DateNumberUtil();
						String pickedDate = dateNumberUtil.myDateFormat(tempDate);

						if (tag.equals("start")) {
							startText.setText(pickedDate);
						} else if (tag.equals("end")) {
							endText.setText(pickedDate);
						}
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					}
				}).show();

	}

	/**
	 * Reads the stored user name from the user preferences file and trims surrounding spaces;
	 * submitProject sends it as the account.
	 */
	public String getUserName() {
		return SharedPrefenceUtil.getStringFromShares(getApplicationContext(),
				StaticString.UserFile, StaticString.UserName).trim();
	}
}
