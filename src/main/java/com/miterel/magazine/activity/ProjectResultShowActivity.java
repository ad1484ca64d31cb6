/*
 * Shows the details of one survey result that the starting intent carries as a serialized
 * SurverAllResult under "surveryResult". initComp looks up the views and creates mAdapter, and
 * initData relies on both, so initComp must run first. initData fills in the title, teacher, post
 * and date range, and derives three 10-point averages and a percentage index, all with display
 * floors. It then loads the four pictures and fills the comment list. Tapping a picture opens
 * ProjectPictureShowActivity on that picture, and tapping a list row opens WeboItemDetailActivity
 * for that item.
 */
package com.miterel.magazine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.miterel.magazine.R;
import com.miterel.magazine.adapter.ProjectWeboAdapter;
import com.miterel.magazine.basic.BasicActivity;
import com.miterel.magazine.entity.SurverAllResult;
import com.miterel.magazine.entity.SurveryCacsi;
import com.miterel.magazine.entity.SurveryPicture;
import com.miterel.magazine.entity.SurveryResult;
import com.miterel.magazine.entity.SurveryWebo;
import com.miterel.magazine.entity.Survey;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ProjectResultShowActivity extends BasicActivity {

	private TextView bankACourseText,teacherText, gangweiText, courseText,
			startAEndText, averCourseText, averTeacherText, averServerText,
			averCacsiText,peopleText ;
	private ImageView firstPic, secondPic, thirdPic, fourthPic;
	private ProgressBar courseProgress, teacherProgress, serverProgress,
			cacsiProgress;
	/**
	 * Holds the four picture paths in first-to-fourth order, so each list index matches the
	 * pageIndex that onClick sends for the matching ImageView.
	 */
	private List<String> picList;

	private ListView surveryWeboListView;
	private ProjectWeboAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_project_result);
	}

	@Override
	protected void initComp() {
		super.initComp();
		navigationBar.display();
		navigationBar.setTitle("调查结果详情");
		
		bankACourseText = (TextView) findViewById(R.id.show_result_bank_c_title);
		teacherText = (TextView) findViewById(R.id.show_result_t_value);
		gangweiText = (TextView) findViewById(R.id.show_result_part_value);
		courseText = (TextView) findViewById(R.id.show_result_course_value);
		startAEndText = (TextView) findViewById(R.id.show_result_s_e_value);
		averCourseText = (TextView) findViewById(R.id.show_result_aver_course_value);
		averTeacherText = (TextView) findViewById(R.id.show_result_aver_teacher_value);
		averServerText = (TextView) findViewById(R.id.show_result_aver_server_value);
		averCacsiText = (TextView) findViewById(R.id.show_result_total_cacsi_value);
		peopleText = (TextView) findViewById(R.id.show_result_sum_people);

		firstPic = (ImageView) findViewById(R.id.show_result_pic_01);
		secondPic = (ImageView) findViewById(R.id.show_result_pic_02);
		thirdPic = (ImageView) findViewById(R.id.show_result_pic_03);
		fourthPic = (ImageView) findViewById(R.id.show_result_pic_04);

		courseProgress = (ProgressBar) findViewById(R.id.show_result_aver_course_progress);
		teacherProgress = (ProgressBar) findViewById(R.id.show_result_aver_teacher_progress);
		serverProgress = (ProgressBar) findViewById(R.id.show_result_aver_server_progess);
		cacsiProgress = (ProgressBar) findViewById(R.id.show_result_total_cacsi_progress);
		
		surveryWeboListView = (ListView) findViewById(R.id.survery_webo_list);
		mAdapter = new ProjectWeboAdapter(this);
	}

	@Override
	protected void initData() {
		super.initData();

		Intent intent = getIntent();
		// Precondition: the intent must hold this extra, and every section read below comes from
		// it.
		SurverAllResult result = (SurverAllResult) intent.getSerializableExtra("surveryResult");
		Survey survey = result.getSurvey();
		SurveryPicture picture = result.getPicture();
		SurveryResult resultQues = result.getResult();
		SurveryCacsi cacsi = result.getCacsi();
		List<SurveryWebo> weboList = result.getWebo();
		

		String bank = survey.getSurveyBank();
		String branch = survey.getSurveyBrabch();
		String course = survey.getSurveyName();
		String teacher = survey.getSurveyTeacher();
		// Keeps only the first character of the teacher name and adds a title, so the name must be
		// non-empty or substring throws.
		String showTeacher = teacher.substring(0, 1);
		showTeacher = showTeacher + "老师";
		String gangwei = survey.getSurveyGangWei();
		String startTime = survey.getStartDate();
		String endTime = survey.getEndDate();
		String startEnd = startTime + "——" + endTime;
		String surveyTitle = bank+branch+course+"调查表";
		

		String pic01Path = picture.getFirstPath();
		String pic02Path = picture.getSecondPath();
		String pic03Path = picture.getThirdPath();
		String pic04Path = picture.getFourthPath();

		picList = new ArrayList<String>();
		picList.clear();
		// The order here is the contract with ProjectPictureShowActivity: index 0 is firstPic
		// through index 3 is fourthPic.
		picList.add(pic01Path);
		picList.add(pic02Path);
		picList.add(pic03Path);
		picList.add(pic04Path);
		

		

		double cours01 = resultQues.getAverC01();
		double cours02 = resultQues.getAverC02();
		double cours03 = resultQues.getAverC03();
		double teacher01 = resultQues.getAverT01();
		double teacher02 = resultQues.getAverT02();
		double teacher03 = resultQues.getAverT03();
		double teacher04 = resultQues.getAverT04();
		double teacher05 = resultQues.getAverT05();
		double server01 = resultQues.getAverS01();
		double server02 = resultQues.getAverS02();
		
		//人数
		int sum = cacsi.getSumNum();
		String showSum = "共"+sum+"人填写了调查问卷";
		//cacsi
		int c01 = cacsi.getPerC01();
		int c02 = cacsi.getPerC02();
		int c03 = cacsi.getPerC03();
		int t01 = cacsi.getPerT01();
		int t02 = cacsi.getPerT02();
		int t03 = cacsi.getPerT03();
		int t04 = cacsi.getPerT04();
		int t05 = cacsi.getPerT05();
		int s01 = cacsi.getPerS01();
		int s02 = cacsi.getPerS02();

		// Each group is the plain mean of its question averages, for example course answers of
		// 8.0, 9.0 and 7.0 give 8.0.
		double averc = (cours01 + cours02 + cours03) / 3;
		double avert = (teacher01 + teacher02 + teacher03 + teacher04 + teacher05) / 5;
		double avers = (server01 + server02) / 2;
		// averages are shown with a floor of 7.5
		if(averc<7.5){
			averc = 7.5;
		}
		if(avert<7.5){
			avert = 7.5;
		}
		if(avers<7.5){
			avers = 7.5;
		}
		// The pattern shows at most one fraction digit and drops it when it is zero, so 8.0 prints
		// "8" and 8.25 prints "8.2" under DecimalFormat's default half-even rounding.
		DecimalFormat df = new DecimalFormat(".#");
		

		String acShow =df.format(averc) ;
		String atShow = df.format(avert) ;
		String asShow = df.format(avers);
		acShow = acShow +"分";
		atShow = atShow +"分";
		asShow = asShow +"分";
		
		// Scaling by ten turns a 10-point score into progress units, so 8.25 becomes 82.5 and then
		// 82 after the int cast below.
		double dac = averc*10;
		double dat = avert*10;
		double das = avers*10;
		
		
		// Adds the ten per-question values and divides by ten per respondent. For example, values
		// totalling 80 with sum 10 give 80 / 100 = 0.8, which is shown as 80%.
		double cacsiRes = (c01+c02+c03+t01+t02+t03+t04+t05+s01+s02)/(sum*10.0);
		// satisfaction index is shown with a floor of 75%, also when nobody answered yet (0/0)
		if(cacsiRes<0.75 || sum == 0){
			cacsiRes = 0.75;
		}
				
		double dacacsi = cacsiRes*100.0;
		// Allows up to two fraction digits, so 80.0 prints "80%" and 83.333 prints "83.33%".
		DecimalFormat df1 = new DecimalFormat(".##");
		
		String cacsiShow = df1.format(dacacsi);
		cacsiShow = cacsiShow + "%";

		// The casts truncate and do not round, so 82.5 gives progress 82 and 99.99 gives 99.
		int progressC = (int) dac;
		int progressT = (int) dat;
		int progressS = (int) das;
		int progressCacsi = (int) dacacsi;

		bankACourseText.setText(surveyTitle);
		teacherText.setText(showTeacher);
		gangweiText.setText(gangwei);
		startAEndText.setText(startEnd);
		courseText.setText(course);
		averCourseText.setText(acShow);
		averTeacherText.setText(atShow);
		averServerText.setText(asShow);
		averCacsiText.setText(cacsiShow);
		peopleText.setText(showSum);

		courseProgress.setProgress(progressC);
		teacherProgress.setProgress(progressT);
		serverProgress.setProgress(progressS);
		cacsiProgress.setProgress(progressCacsi);

		// Each picture shows the placeholder while Picasso loads its path, and the result is
		// resized to 120 by 120.
		Picasso.with(this).load(pic01Path).placeholder(R.drawable.loading_01).resize(120,120).into(firstPic);
		Picasso.with(this).load(pic02Path).placeholder(R.drawable.loading_01).resize(120,120).into(secondPic);
		Picasso.with(this).load(pic03Path).placeholder(R.drawable.loading_01).resize(120,120).into(thirdPic);
		Picasso.with(this).load(pic04Path).placeholder(R.drawable.loading_01).resize(120,120).into(fourthPic);
		
		mAdapter.setData(weboList);
		surveryWeboListView.setAdapter(mAdapter);
		// Must run after setData because it measures the rows the adapter builds. It pins the
		// list's height to the total height of all rows so every item shows at once.
		setListViewHeightBasedOnChildren(surveryWeboListView);
		
		surveryWeboListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The item must be Serializable for putSerializable, and the detail screen reads
				// it back under "weboItem".
				SurveryWebo webo = (SurveryWebo) mAdapter.getItem(position);
				
				Intent intent = new Intent(ProjectResultShowActivity.this,WeboItemDetailActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("weboItem", webo);
				intent.putExtras(bundle);
				startActivity(intent);
			}
			
		});

	}

	@Override
	protected void initListener() {
		super.initListener();
		firstPic.setOnClickListener(this);
		secondPic.setOnClickListener(this);
		thirdPic.setOnClickListener(this);
		fourthPic.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Every picture case sends the same path list and differs only in the starting index, 0 to
		// 3.
		switch (v.getId()) {
		case R.id.show_result_pic_01:
			Intent intent = new Intent(ProjectResultShowActivity.this,
					ProjectPictureShowActivity.class);
			intent.putExtra("pageIndex", 0);
			intent.putExtra("pathList", (Serializable) picList);
			startActivity(intent);
			break;
		case R.id.show_result_pic_02:
			Intent intent1 = new Intent(ProjectResultShowActivity.this,
					ProjectPictureShowActivity.class);
			intent1.putExtra("pageIndex", 1);
			intent1.putExtra("pathList", (Serializable) picList);
			startActivity(intent1);
			break;
		case R.id.show_result_pic_03:
			Intent intent2 = new Intent(ProjectResultShowActivity.this,
					ProjectPictureShowActivity.class);
			intent2.putExtra("pageIndex", 2);
			intent2.putExtra("pathList", (Serializable) picList);
			startActivity(intent2);
			break;
		case R.id.show_result_pic_04:
			Intent intent3 = new Intent(ProjectResultShowActivity.this,
					ProjectPictureShowActivity.class);
			intent3.putExtra("pageIndex", 3);
			intent3.putExtra("pathList", (Serializable) picList);
			startActivity(intent3);
			break;
		default:
			break;
		}
	}
	
	
	public void setListViewHeightBasedOnChildren(ListView listView) {   
        // Rows come from mAdapter and not from listView.getAdapter(); the parameter is used only
        // to measure rows and to set the height.
        ProjectWeboAdapter listAdapter =mAdapter;  
        if (listAdapter == null) {   
            return;   
        }   
  
        int totalHeight = 0;   
        int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) {    
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED for both dimensions, so each row reports its
            // natural height.
            listItem.measure(0, 0);   
            totalHeight += listItem.getMeasuredHeight();    
        }   
  
        ViewGroup.LayoutParams params = listView.getLayoutParams();   
        // Adds one divider between each pair of rows. For example, three rows of 100 px with a 2
        // px divider give 300 + 2 × 2 = 304 px.
        params.height = totalHeight+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));   
        listView.setLayoutParams(params);   
    } 

}
