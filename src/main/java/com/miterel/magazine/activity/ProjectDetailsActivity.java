/*
 * Shows one survey project's details and lets the account that created it change single fields.
 * The Survey in the intent under "survery" supplies the id and the creator account, and initData
 * then fetches the current project and its assistant picture note to fill the labels. Each
 * editable row checks the stored user name against the creator, then either opens an editor screen
 * for a result or shows a date wheel dialog. onActivityResult sends an update only when the
 * returned value differs from the old one. Each update sends the user name, survey id and new
 * value, and changes the label only after the server replies "true" and the user taps the success
 * dialog's button.
 */
package com.miterel.magazine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.miterel.magazine.R;
import com.miterel.magazine.basic.BasicActivity;
import com.miterel.magazine.entity.BankSelector;
import com.miterel.magazine.entity.ProvinceSelector;
import com.miterel.magazine.entity.StaticString;
import com.miterel.magazine.entity.SurveryPicture;
import com.miterel.magazine.entity.Survey;
import com.miterel.magazine.http.SurveryRequest;
import com.miterel.magazine.http.basic.RequestCallback;
import com.miterel.magazine.utils.DateNumberUtil;
import com.miterel.magazine.utils.SharedPrefenceUtil;
import com.miterel.magazine.widget.AlertDialog;
import com.miterel.magazine.widget.time.JudgeDate;
import com.miterel.magazine.widget.time.ScreenInfo;
import com.miterel.magazine.widget.time.WheelMain;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Serves as the click listener for every clickable row and for the navigation bar's right text,
 * because initListener passes this to each setOnClickListener call and onClick overrides the
 * parent's handler.
 */
public class ProjectDetailsActivity extends BasicActivity {
    /**
     * Each editable row has a clickable layout and a value label. onClick dispatches on the layout
     * id, and the labels hold the values that later comparisons and the date wheel read back.
     */
    private View bankLayout;
    private TextView bankText;
    private View branchLayout;
    private TextView branchText;
    private View positionLayout;
    private TextView positionText;
    private View provinceLayout;
    private TextView provinceText;
    private View teacherLayout;
    private TextView teacherText;
    private View courseLayout;
    private TextView courseText;
    private View startTimeLayout;
    private TextView startText;
    private View endTimeLayout;
    private TextView endText;
    private TextView innerCodeText;
    private TextView outCodeText;
    private TextView sumPeopleText;
    private TextView picNoteText;
    private View sumLayout;
    /**
     * Taken from the intent's survey in initData. Every fetch and update request is keyed by this
     * id.
     */
    private int surveyId;
    private Survey survey;

    /**
     * Request codes passed to startActivityForResult. onActivityResult switches on them to decide
     * which extras to read, so each value must stay distinct from the others.
     */
    private static final int SELECT_BANK_REQUEST_CODE = 1;
    private static final int SELECT_PROVINCE_REQUEST_CODE = 2;
    private static final int SELECT_POSITION_REQUEST_CODE = 3;
    private static final int SELECT_BRANCH_REQUEST_CODE = 4;
    private static final int SELECT_TEACHER_REQUEST_CODE = 5;
    private static final int SELECT_COURSE_REQUEST_CODE = 6;
    private static final int SELECT_COURSE_SUM_REQUEST_CODE=7;

    private List<BankSelector> bankList;
    private List<ProvinceSelector> proList;
    /**
     * Account that created the survey. Each edit handler calls equals on it, so it must be
     * non-null by the time a row is clicked.
     */
    private String addUser;

    /**
     * Rebuilt on each showSelectTimeView call. The confirm handler reads the time from the
     * instance built for the dialog that is currently open.
     */
    WheelMain wheelMain;
    /**
     * Uses the same pattern string as the JudgeDate check in showSelectTimeView, so a label that
     * passes that check is parsed with this format.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:ss");
    /**
     * Nothing here sets it to true, so the wheel takes the year, month and day branch and no hour
     * or minute is offered.
     */
    private boolean hasTime = false;

    /**
     * Only sets the content view. initComp looks up views by ids in this layout, so the layout
     * must be set before those lookups run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail_main);
    }

    /**
     * Shows the navigation bar with a title and a right-side text that opens the participant list,
     * then binds every row layout and value label. initListener and the request callbacks all use
     * these fields, so the fields must be bound before either of them runs.
     */
    @Override
    protected void initComp() {
        super.initComp();
        navigationBar.display();
        navigationBar.setTitle("项目详情");
        navigationBar.displayRightText();
        navigationBar.tv_rightText.setText("人数");
        //详情界面
        bankLayout = findViewById(R.id.project_p_bank_layout);
        bankText = (TextView) findViewById(R.id.project_p_bank_value);

        branchLayout = findViewById(R.id.project_p_branch_layout);
        branchText = (TextView) findViewById(R.id.project_p_branch_value);

        positionLayout = findViewById(R.id.project_p_gangwei_layout);
        positionText = (TextView) findViewById(R.id.project_p_gangwei_value);

        provinceLayout = findViewById(R.id.project_p_province_layout);
        provinceText = (TextView) findViewById(R.id.project_p_province_value);

        teacherLayout = findViewById(R.id.project_p_teacher_layout);
        teacherText = (TextView) findViewById(R.id.project_p_teacher_value);

        courseLayout = findViewById(R.id.project_p_cours_layout);
        courseText = (TextView) findViewById(R.id.project_p_course_value);

        startTimeLayout = findViewById(R.id.project_p_start_date_layout);
        startText = (TextView) findViewById(R.id.project_p_start_date_value);

        endTimeLayout = findViewById(R.id.project_p_end_date_layout);
        endText = (TextView) findViewById(R.id.project_p_end_date_value);

        innerCodeText = (TextView) findViewById(R.id.project_p_inner_value);

        outCodeText = (TextView) findViewById(R.id.project_p_out_value);

        sumPeopleText = (TextView) findViewById(R.id.project_p_course_num_value);

        picNoteText = (TextView) findViewById(R.id.show_picture_note_edit);
        sumLayout =  findViewById(R.id.project_p_cours_num_layout);

    }

    /**
     * Reads the Survey serialized under "survery", the same key the people screen intent uses, and
     * keeps its id and creator. A missing extra fails at getSurveyId. The two requests that follow
     * fill separate labels, so neither depends on the other's result.
     */
    @Override
    protected void initData() {
        super.initData();
        survey = (Survey) getIntent().getSerializableExtra("survery");
        surveyId = survey.getSurveyId();
        addUser = survey.getAddUserAccount();
        getDetailData(surveyId);
        getDetailNote(surveyId);
    }

    /**
     * 获取图片的评论
     * @param surveyId
     */
    public void getDetailNote(int surveyId){
        SurveryRequest requset = new SurveryRequest();
        requset.getProjectNote(surveyId, new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                // The server replies with the literal "nodata" when no note exists. In that case
                // the label shows a fixed placeholder and no parsing happens.
                if ("nodata".equals(data)){
                    picNoteText.setText("暂无助理评价");
                }else {
                    // Any other reply is parsed as JSON for a SurveryPicture, and only its picture
                    // note is shown.
                    Gson gson = new Gson();
                    SurveryPicture pic = gson.fromJson(data,SurveryPicture.class);
                    String picNote = pic.getPictureNote();
                    picNoteText.setText(picNote);
                }

            }

            // On failure the note keeps whatever text the layout gave it, and the error is shown.
            @Override
            public void onFailure(String errorCode, String errorMsg, String data) {
                Toast.makeText(ProjectDetailsActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the current project by id and copies its fields into the labels. A "nodata" reply
     * means the project does not exist. The user then gets a non-cancelable dialog whose only
     * button finishes the activity, so they cannot stay on an empty details screen.
     */
    public void getDetailData(int surveyId) {
        SurveryRequest requset = new SurveryRequest();
        requset.getOneProject(surveyId, new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                if ("nodata".equals(data)) {
                    new AlertDialog(ProjectDetailsActivity.this).builder().setMsg("该项目不存在!").setCancelable(false)
                            .setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    finish();
                                }
                            }).show();
                } else {
                    Gson gson = new Gson();
                    // latestSurvey fills the labels only; the survey field keeps the intent's
                    // copy, which the successful edits below update, and the participant count
                    // edit and the people screen both read from that copy.
                    Survey latestSurvey = gson.fromJson(data, Survey.class);
                    String bank = latestSurvey.getSurveyBank();
                    String branch = latestSurvey.getSurveyBrabch();
                    String gangwei = latestSurvey.getSurveyGangWei();
                    String province = latestSurvey.getSurveyProvince();
                    String teach = latestSurvey.getSurveyTeacher();
                    String course = latestSurvey.getSurveyName();
                    String startDate = latestSurvey.getStartDate();
                    String endDate = latestSurvey.getEndDate();
                    String inner = latestSurvey.getInnerCode();
                    String out = latestSurvey.getOutCode();
                    int sum = latestSurvey.getSumPeople();

                    bankText.setText(bank);
                    branchText.setText(branch);
                    positionText.setText(gangwei);
                    provinceText.setText(province);
                    teacherText.setText(teach);
                    courseText.setText(course);
                    startText.setText(startDate);
                    endText.setText(endDate);
                    innerCodeText.setText(inner);
                    outCodeText.setText(out);
                    // The count is shown with the unit character appended, so 30 displays as
                    // "30人". The count editor reads the survey object rather than this label.
                    sumPeopleText.setText(sum+"人");
                }

            }

            // On failure every label keeps its layout default, and the error is shown.
            @Override
            public void onFailure(String errorCode, String errorMsg, String data) {
                Toast.makeText(ProjectDetailsActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Registers this activity for ten views: eight field rows, the count row and the navigation
     * bar's right text. The inner and outer code labels are not registered, so they are
     * display-only.
     */
    @Override
    protected void initListener() {
        super.initListener();
        bankLayout.setOnClickListener(this);
        provinceLayout.setOnClickListener(this);
        positionLayout.setOnClickListener(this);
        startTimeLayout.setOnClickListener(this);
        endTimeLayout.setOnClickListener(this);
        branchLayout.setOnClickListener(this);
        teacherLayout.setOnClickListener(this);
        courseLayout.setOnClickListener(this);
        navigationBar.rl_bar_right_text.setOnClickListener(this);
        sumLayout.setOnClickListener(this);
    }

    /**
     * Dispatches on the clicked view's id. Every editing row first compares the creator account
     * with the stored user name. An exact, case-sensitive match proceeds; otherwise a
     * non-cancelable dialog, whose button does nothing, reports missing permission. The right bar
     * text skips this check, so any user can open the participant list.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.project_p_bank_layout:
                if (addUser.equals(getUserName())){
                    // The bank picker gets no current value. On return, the result is compared
                    // against the bank label's text.
                    Intent bankIntent = new Intent(this, BankListActivity.class);
                    startActivityForResult(bankIntent, ProjectDetailsActivity.SELECT_BANK_REQUEST_CODE);
                }else {
                    new AlertDialog(ProjectDetailsActivity.this).builder().setMsg("您没有权限修改内容!").setCancelable(false)
                            .setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }).show();
                }
                break;
            case R.id.project_p_branch_layout:
                if (addUser.equals(getUserName())){
                    Intent branchIntent = new Intent(this, UpdateBranchActivity.class);
                    // The label's current text goes out as "oldBranch". onActivityResult later
                    // reads "oldBranch" back from the result intent, not from the label, to decide
                    // whether anything changed.
                    branchIntent.putExtra("oldBranch", branchText.getText().toString().trim());
                    startActivityForResult(branchIntent, ProjectDetailsActivity.SELECT_BRANCH_REQUEST_CODE);
                }else {
                    new AlertDialog(ProjectDetailsActivity.this).builder().setMsg("您没有权限修改内容!").setCancelable(false)
                            .setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }).show();
                }
                break;
            case R.id.project_p_gangwei_layout:
                if (addUser.equals(getUserName())){
                    Intent posIntent = new Intent(this, PositionListActivity.class);
                    startActivityForResult(posIntent, ProjectDetailsActivity.SELECT_POSITION_REQUEST_CODE);
                }else {
                    new AlertDialog(ProjectDetailsActivity.this).builder().setMsg("您没有权限修改内容!").setCancelable(false)
                            .setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }).show();
                }
                break;
            case R.id.project_p_province_layout:
                if (addUser.equals(getUserName())){
                    Intent provinceIntent = new Intent(this, ProvinceListActivity.class);
                    startActivityForResult(provinceIntent, ProjectDetailsActivity.SELECT_PROVINCE_REQUEST_CODE);
                }else {
                    new AlertDialog(ProjectDetailsActivity.this).builder().setMsg("您没有权限修改内容!").setCancelable(false)
                            .setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }).show();
                }
                break;
            case R.id.project_p_teacher_layout:
                if (addUser.equals(getUserName())){
                    Intent teacherIntent = new Intent(this, UpdateTeacherActivity.class);
                    // Same pattern as the branch row: the current teacher text is sent as
                    // "oldTeacher" and read back from the result for the comparison.
                    teacherIntent.putExtra("oldTeacher", teacherText.getText().toString().trim());
                    startActivityForResult(teacherIntent, ProjectDetailsActivity.SELECT_TEACHER_REQUEST_CODE);
                }else {
                    new AlertDialog(ProjectDetailsActivity.this).builder().setMsg("您没有权限修改内容!").setCancelable(false)
                            .setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }).show();
                }
                break;
            case R.id.project_p_cours_layout:
                if (addUser.equals(getUserName())){
                    Intent courseIntent = new Intent(this, UpdateCourseActivity.class);
                    // The current course text is sent as "oldCourse", and onActivityResult
                    // compares the returned "oldCourse" with "newCourse".
                    courseIntent.putExtra("oldCourse", courseText.getText().toString().trim());
                    startActivityForResult(courseIntent, ProjectDetailsActivity.SELECT_COURSE_REQUEST_CODE);
                }else {
                    new AlertDialog(ProjectDetailsActivity.this).builder().setMsg("您没有权限修改内容!").setCancelable(false)
                            .setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }).show();
                }
                break;
                case R.id.project_p_cours_num_layout:
                if (addUser.equals(getUserName())){
                    Intent courseSumIntent = new Intent(this, UpdateSUMActivity.class);
                    // The count is sent as a string, so 30 becomes "30". It comes from the
                    // intent's survey, which each successful edit keeps in step with the label.
                    courseSumIntent.putExtra("oldSum", survey.getSumPeople()+"");
                    startActivityForResult(courseSumIntent, ProjectDetailsActivity.SELECT_COURSE_SUM_REQUEST_CODE);
                }else {
                    new AlertDialog(ProjectDetailsActivity.this).builder().setMsg("您没有权限修改内容!").setCancelable(false)
                            .setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }).show();
                }
                break;

            // Date rows open no other screen. They show the wheel dialog tagged "start" or "end",
            // and the tag decides which label seeds the wheel and which update is sent.
            case R.id.project_p_start_date_layout:
                if (addUser.equals(getUserName())){
                    showSelectTimeView("start");
                }else {
                    new AlertDialog(ProjectDetailsActivity.this).builder().setMsg("您没有权限修改内容!").setCancelable(false)
                            .setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }).show();
                }
                break;
            case R.id.project_p_end_date_layout:
                if (addUser.equals(getUserName())){
                    showSelectTimeView("end");
                }else {
                    new AlertDialog(ProjectDetailsActivity.this).builder().setMsg("您没有权限修改内容!").setCancelable(false)
                            .setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }).show();
                }
                break;

            case R.id.rl_bar_right_text:
                // Sends the intent's survey object on. It carries edits applied to bank, branch,
                // course name and count. Position, province and date edits change only the labels.
                Intent sumIntent = new Intent(this, ProjectPeopleActivity.class);
                Bundle bu = new Bundle();
                bu.putSerializable("survery", survey);
                sumIntent.putExtras(bu);
                startActivity(sumIntent);
                break;
        }
    }

    /**
     * For each request code, the code acts only when the result carries "save" as true. It then
     * compares the old and new values and sends an update only if they differ, so picking the
     * current value again sends no request. resultCode is not checked; the null check and the save
     * flag decide. Bank, province and position compare against the trimmed label text. Branch,
     * teacher, course and count compare against the "old..." extra returned by the editor.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the picker screens may close without returning a result
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case ProjectDetailsActivity.SELECT_BANK_REQUEST_CODE:
                // A result without "save" defaults to false and is treated as no change.
                boolean isSaveBank = data.getBooleanExtra("save", false);
                if (isSaveBank) {
                    String oldBank = bankText.getText().toString().trim();
                    String bankNme = data.getStringExtra("bank");
                    // For example, if the label reads "A" and the pick is "A", nothing is sent; a
                    // pick of "B" calls updateBankName("B").
                    if (!oldBank.equals(bankNme)) {
                        updateBankName(bankNme);
                    }
                }
                break;
            case ProjectDetailsActivity.SELECT_PROVINCE_REQUEST_CODE:
                boolean isSaveProvince = data.getBooleanExtra("save", false);
                if (isSaveProvince) {
                    String oldProvince = provinceText.getText().toString().trim();
                    String province = data.getStringExtra("province");
                    if (!oldProvince.equals(province)) {
                        updateProvinceName(province);
                    }
                }
                break;
            case ProjectDetailsActivity.SELECT_POSITION_REQUEST_CODE:
                boolean isSavePos = data.getBooleanExtra("save", false);
                if (isSavePos) {
                    String pos = data.getStringExtra("position");
                    String oldPos = positionText.getText().toString().trim();
                    if (!oldPos.equals(pos)) {
                        updatePosition(pos);
                    }
                }
                break;
            case ProjectDetailsActivity.SELECT_BRANCH_REQUEST_CODE:
                boolean isSaveBranch = data.getBooleanExtra("save", false);
                if (isSaveBranch) {
                    // The editor's result must carry "oldBranch", because equals is called on it
                    // and a missing extra would throw a NullPointerException.
                    String oldBranch = data.getStringExtra("oldBranch");
                    String branchNme = data.getStringExtra("newBranch");
                    if (!oldBranch.equals(branchNme)) {
                        updateBranchName(branchNme);
                    }
                }
                break;
            case ProjectDetailsActivity.SELECT_TEACHER_REQUEST_CODE:
                boolean isSaveTeacher = data.getBooleanExtra("save", false);
                if (isSaveTeacher) {
                    // As with branch, the result must echo "oldTeacher" for the comparison to run.
                    String oldTeacher = data.getStringExtra("oldTeacher");
                    String teacher = data.getStringExtra("newTeacher");
                    if (!oldTeacher.equals(teacher)) {
                        updateTeacherName(teacher);
                    }
                }
                break;
            case ProjectDetailsActivity.SELECT_COURSE_REQUEST_CODE:
                boolean isSaveCourse = data.getBooleanExtra("save", false);
                if (isSaveCourse) {
                    // The result must echo "oldCourse", since equals is called on that value.
                    String oldCourse = data.getStringExtra("oldCourse");
                    String course = data.getStringExtra("newCourse");
                    if (!oldCourse.equals(course)) {
                        updateCourseName(course);
                    }
                }
                break;
            case ProjectDetailsActivity.SELECT_COURSE_SUM_REQUEST_CODE:
                boolean isSaveCourseSum = data.getBooleanExtra("save", false);
                if (isSaveCourseSum) {
                    // Both counts are strings. oldSum is what the click handler sent, for example
                    // "30". A reply of "30" skips the request, while "31" calls
                    // updateCourseSum("31"). The comparison is textual, so "030" counts as
                    // different from "30".
                    String oldSum = data.getStringExtra("oldSum");
                    String newSum = data.getStringExtra("newSum");
                    if (!oldSum.equals(newSum)) {
                        updateCourseSum(newSum);
                    }
                }
                break;
        }
    }

    /**
     * The server signals success with the literal string "true". The label is updated inside the
     * success dialog's button handler, so it changes only when the user taps 确定. Any other reply
     * shows a retry message, and a transport failure shows its message, leaving the label as it was.
     */
    public void updateBankName(final String bankNme) {
        SurveryRequest request = new SurveryRequest();
        request.updateBank(getUserName(), surveyId, bankNme, new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                if ("true".equals(data)) {
                    new AlertDialog(ProjectDetailsActivity.this).builder().setMsg("修改银行成功!").setCancelable(false)
                            .setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    bankText.setText(bankNme);
                                    // Keeps the intent's survey in step, so a later launch of the
                                    // people screen carries the new bank.
                                    survey.setSurveyBank(bankNme);
                                }
                            }).show();
                } else {
                    new AlertDialog(ProjectDetailsActivity.this).builder().setMsg("提交失败，稍后再试!").setCancelable(false)
                            .setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }).show();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, String data) {
                Toast.makeText(ProjectDetailsActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same reply handling as updateBankName. On "true", both the branch label and the survey's
     * branch field change once the success button is tapped. Any other reply, or a transport
     * failure, leaves both unchanged.
     */
    private void updateBranchName(final String branchNme) {
        SurveryRequest request = new SurveryRequest();
        request.updateBranch(getUserName(), surveyId, branchNme, new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                if ("true".equals(data)) {
                    new AlertDialog(ProjectDetailsActivity.this).builder().setMsg("修改支行名称成功!").setCancelable(false)
                            .setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    branchText.setText(branchNme);
                                    survey.setSurveyBrabch(branchNme);
                                }
                            }).show();
                } else {
                    new AlertDialog(ProjectDetailsActivity.this).builder().setMsg("提交失败，稍后再试!").setCancelable(false)
                            .setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }).show();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, String data) {
                Toast.makeText(ProjectDetailsActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same reply handling as updateBankName, but on success only the position label changes; the
     * survey object keeps its previous position value.
     */
    public void updatePosition(final String pos) {
        SurveryRequest request = new SurveryRequest();
        request.updateGangwei(getUserName(), surveyId, pos, new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                if ("true".equals(data)) {
                    new AlertDialog(ProjectDetailsActivity.this).builder().setMsg("修改岗位成功!").setCancelable(false)
                            .setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    positionText.setText(pos);
                                }
                            }).show();
                } else {
                    new AlertDialog(ProjectDetailsActivity.this).builder().setMsg("提交失败，稍后再试!").setCancelable(false)
                            .setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }).show();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, String data) {
                Toast.makeText(ProjectDetailsActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same reply handling as updateBankName. On success only the province label changes, and the
     * next comparison in onActivityResult reads that label.
     */
    public void updateProvinceName(final String province) {
        SurveryRequest request = new SurveryRequest();
        request.updateProvince(getUserName(), surveyId, province, new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                if ("true".equals(data)) {
                    new AlertDialog(ProjectDetailsActivity.this).builder().setMsg("修改省份成功!").setCancelable(false)
                            .setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    provinceText.setText(province);
                                }
                            }).show();
                } else {
                    new AlertDialog(ProjectDetailsActivity.this).builder().setMsg("提交失败，稍后再试!").setCancelable(false)
                            .setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }).show();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, String data) {
                Toast.makeText(ProjectDetailsActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same reply handling as updateBankName. On success only the teacher label changes. The next
     * teacher edit sends that label text as "oldTeacher".
     */
    public void updateTeacherName(final String teacher) {
        SurveryRequest request = new SurveryRequest();
        request.updateTeacher(getUserName(), surveyId, teacher, new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                if ("true".equals(data)) {
                    new AlertDialog(ProjectDetailsActivity.this).builder().setMsg("修改讲师姓名成功!").setCancelable(false)
                            .setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    teacherText.setText(teacher);
                                }
                            }).show();

                } else {
                    new AlertDialog(ProjectDetailsActivity.this).builder().setMsg("提交失败，稍后再试!").setCancelable(false)
                            .setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }).show();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, String data) {
                Toast.makeText(ProjectDetailsActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same reply handling as updateBankName. On success the course label and the survey's name
     * both change, so the next course edit and the people screen see the new name.
     */
    public void updateCourseName(final String course) {
        SurveryRequest request = new SurveryRequest();
        request.updateCourse(getUserName(), surveyId, course, new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                if ("true".equals(data)) {
                    new AlertDialog(ProjectDetailsActivity.this).builder().setMsg("修改课程成功!").setCancelable(false)
                            .setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    courseText.setText(course);
                                    survey.setSurveyName(course);
                                }
                            }).show();

                } else {
                    new AlertDialog(ProjectDetailsActivity.this).builder().setMsg("提交失败，稍后再试!").setCancelable(false)
                            .setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }).show();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, String data) {
                Toast.makeText(ProjectDetailsActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the count as text. On success the label shows the text with the unit appended. The
     * survey count is then set through Integer.parseInt, so "30" becomes 30. The label is set
     * before parsing, so text that is not a valid int changes the label and then throws
     * NumberFormatException inside the button handler.
     */
    public void updateCourseSum(final String sum) {
        SurveryRequest request = new SurveryRequest();
        request.updateCourseSum(getUserName(), surveyId, sum, new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                if ("true".equals(data)) {
                    new AlertDialog(ProjectDetailsActivity.this).builder().setMsg("修改人数成功!").setCancelable(false)
                            .setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    sumPeopleText.setText(sum+"人");
                                    survey.setSumPeople(Integer.parseInt(sum));
                                }
                            }).show();

                } else {
                    new AlertDialog(ProjectDetailsActivity.this).builder().setMsg("提交失败，稍后再试!").setCancelable(false)
                            .setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }).show();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, String data) {
                Toast.makeText(ProjectDetailsActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Receives the date already formatted in showSelectTimeView. On success only the end label
     * changes, and the next opening of the end picker reads that label to seed the wheel.
     */
    public void updateEndDate(final String NewendDate) {
        SurveryRequest request = new SurveryRequest();
        request.updateEnd(getUserName(),surveyId, NewendDate, new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                if ("true".equals(data)) {
                    new AlertDialog(ProjectDetailsActivity.this).builder().setMsg("修改结束成功!").setCancelable(false)
                            .setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    endText.setText(NewendDate);
                                }
                            }).show();
                } else {
                    new AlertDialog(ProjectDetailsActivity.this).builder().setMsg("提交失败，稍后再试!").setCancelable(false)
                            .setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }).show();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, String data) {
                Toast.makeText(ProjectDetailsActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Mirrors updateEndDate for the start label. The new text is shown only after the success
     * button is tapped, and it becomes the seed for the next start picker.
     */
    public void updateStartDate(final String NewStartDate) {
        SurveryRequest request = new SurveryRequest();
        request.updateStart(getUserName(), surveyId, NewStartDate, new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                if ("true".equals(data)) {
                    new AlertDialog(ProjectDetailsActivity.this).builder().setMsg("修改开始时间成功!").setCancelable(false)
                            .setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startText.setText(NewStartDate);
                                }
                            }).show();
                } else {
                    new AlertDialog(ProjectDetailsActivity.this).builder().setMsg("提交失败，稍后再试!").setCancelable(false)
                            .setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }).show();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, String data) {
                Toast.makeText(ProjectDetailsActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Builds a fresh date wheel inside a platform dialog. The wheel is seeded from the start or
     * end label, chosen by tag, and the screen height is given to the wheel before it is
     * initialized. Confirm formats the wheel's text and sends the matching update; cancel closes
     * the dialog and sends nothing.
     */
    public void showSelectTimeView(final String tag) {
        LayoutInflater inflater = LayoutInflater.from(this);
        final View timepickerview = inflater.inflate(R.layout.timepicker, null);
        ScreenInfo screenInfo = new ScreenInfo(this);
        wheelMain = new WheelMain(timepickerview, hasTime);
        wheelMain.screenheight = screenInfo.getHeight();
        // For a tag that is neither "start" nor "end", no label is read, and confirm sends no
        // update.
        String time = " ";
        if (tag.equals("start")) {
            time = startText.getText().toString();
        } else if (tag.equals("end")) {
            time = endText.getText().toString();
        }
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // A label that fails the format check leaves the calendar at the current time. A
        // ParseException after a passing check is only logged, and it also leaves the calendar at
        // the current time.
        if (JudgeDate.isDate(time, "yyyy-MM-dd hh:ss")) {
            try {
                calendar.setTime(dateFormat.parse(time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        int year = calendar.get(java.util.Calendar.YEAR);
        // Calendar months are zero-based, so January is 0. The value is passed to the wheel
        // unchanged.
        int month = calendar.get(java.util.Calendar.MONTH);
        int day = calendar.get(java.util.Calendar.DATE);
        // Hour and minute are read here but used only in the hasTime branch.
        int hour = calendar.get(java.util.Calendar.HOUR_OF_DAY);
        int min = calendar.get(java.util.Calendar.MINUTE);
        if (hasTime) {
            wheelMain.initDateTimePicker(year, month, day, hour, min);
        } else {
            wheelMain.initDateTimePicker(year, month, day);
        }
        // Uses the fully qualified platform dialog class because the imported widget AlertDialog
        // already takes the simple name in this file.
        new android.app.AlertDialog.Builder(this)
                .setTitle("选择时间").setView(timepickerview)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The picker's text is reformatted by DateNumberUtil before sending.
                        String tempDate = wheelMain.getTime();
                        DateNumberUtil dateNumberUtil = new DateNumberUtil();
                        String pickedDate = dateNumberUtil.myDateFormat(tempDate);
                        // tag was captured when the dialog was built, so confirm updates the field
                        // whose row was clicked.
                        if (tag.equals("start")) {
                            updateStartDate(pickedDate);
                        } else if (tag.equals("end")) {
                            updateEndDate(pickedDate);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();

    }


    /**
     * Reads the stored user name from the shared-preferences file and key named in StaticString,
     * trimmed of surrounding spaces. It is read again on each call, so every permission check and
     * update request uses the value stored at that moment.
     */
    public String getUserName() {
        return SharedPrefenceUtil.getStringFromShares(getApplicationContext(), StaticString.UserFile, StaticString.UserName).trim();
    }
}
