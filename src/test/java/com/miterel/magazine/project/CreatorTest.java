/*
 * Drives the project screens as a logged-in creator. It covers the project list, the creation form
 * with its pickers and date wheels, the details screen with its field edits, the refusal of edits
 * on another account's project, and the participant count screen. Each test registers a fresh
 * account and writes the login flag and name straight into shared preferences, so screens act as
 * that user without a login. Projects are created and read back through SurveryRequest. Each
 * screen is built from the intent the previous screen started, and picker and editor results are
 * handed back with receiveResult. notice(), press() and pick() idle the main looper, so listeners
 * have run before the next check.
 */
package com.miterel.magazine.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.miterel.magazine.R;
import com.miterel.magazine.TestServer;
import com.miterel.magazine.activity.BankListActivity;
import com.miterel.magazine.activity.CreateProjectActivity;
import com.miterel.magazine.activity.CreateSuccessActivity;
import com.miterel.magazine.activity.PositionListActivity;
import com.miterel.magazine.activity.ProjectDetailsActivity;
import com.miterel.magazine.activity.ProjectListActivity;
import com.miterel.magazine.activity.ProjectPeopleActivity;
import com.miterel.magazine.activity.ProvinceListActivity;
import com.miterel.magazine.activity.UpdateBranchActivity;
import com.miterel.magazine.activity.UpdateCourseActivity;
import com.miterel.magazine.activity.UpdateSUMActivity;
import com.miterel.magazine.activity.UpdateTeacherActivity;
import com.miterel.magazine.entity.StaticString;
import com.miterel.magazine.entity.SurveryResponse;
import com.miterel.magazine.entity.Survey;
import com.miterel.magazine.http.RegisterRequest;
import com.miterel.magazine.http.SurveryRequest;
import com.miterel.magazine.http.basic.RequestCallback;
import com.miterel.magazine.utils.DateNumberUtil;
import com.miterel.magazine.utils.SharedPrefenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;

/** A creator's projects, creating one, its details and edits, its participant count. */
@RunWith(RobolectricTestRunner.class)
public class CreatorTest {
    /**
     * The phone number registered and logged in as the current test's user.
     */
    private String account;

    @Before
    public void logIn() throws Exception {
        TestServer.start();
        account = register();
        // The same keys a successful login writes in AccountTest: flag 1 and the account name.
        SharedPrefenceUtil.savaIntToShares(RuntimeEnvironment.getApplication(), StaticString.UserFile, StaticString.UserLogin, 1);
        SharedPrefenceUtil.savaStringToShares(RuntimeEnvironment.getApplication(), StaticString.UserFile, StaticString.UserName, account);
    }

    @Test
    public void listShowsTheAccountsProjectsAndOpensThem() throws Exception {
        Survey survey = addProject(account, "理财课");
        // The other account's project is there so that a single row proves the list only shows
        // this account's projects.
        addProject(register(), "别人的课");
        ProjectListActivity list = Robolectric.buildActivity(ProjectListActivity.class).setup().get();
        ListView view = list.findViewById(R.id.standard_list);
        // The adapter is set only when the server's list arrives.
        TestServer.waitUntil(() -> view.getAdapter() != null);
        assertEquals(1, view.getAdapter().getCount());
        assertEquals("理财课", rowText(view, 0));

        // A row click opens details with the Survey under the "survery" extra; the matching id
        // shows it is the clicked project.
        view.performItemClick(null, 0, 0);
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(ProjectDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(survey.getSurveyId(), ((Survey) details.getSerializableExtra("survery")).getSurveyId());
        list.findViewById(R.id.rl_bar_right_right).performClick();
        assertEquals(CreateProjectActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void createdProjectShowsItsCodesAndJoinsTheList() throws Exception {
        CreateProjectActivity form = Robolectric.buildActivity(CreateProjectActivity.class).setup().get();
        // The last argument is the picker's list position. The returned label is read from the
        // picker's result intent.
        assertEquals("中国银行", pick(form, R.id.create_p_bank_layout, BankListActivity.class, 2));
        assertEquals("客户经理", pick(form, R.id.create_p_gangwei_layout, PositionListActivity.class, 2));
        assertEquals("上海", pick(form, R.id.create_p_province_layout, ProvinceListActivity.class, 8));
        text(form, R.id.create_p_branch_edit, "浦东支行");
        text(form, R.id.create_p_teacher_edit, "李老师");
        text(form, R.id.create_p_course_edit, "服务礼仪");
        text(form, R.id.create_p_num_course_edit, "25");
        // The expected end date is today plus one year, matching a one-row drag of the year wheel.
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 1);
        form.findViewById(R.id.create_p_end_date_layout).performClick();
        drag(dialog().findViewById(R.id.year), 1);
        press(DialogInterface.BUTTON_POSITIVE);
        String end = new SimpleDateFormat("yyyy-MM-dd").format(nextYear.getTime());
        assertEquals(end, label(form, R.id.create_p_end_date_value));

        // The first submit runs offline and leaves the form open with the network toast. The same
        // click succeeds once the client is restored.
        assertEquals("网络请求错误", TestServer.offlineToast(() -> form.findViewById(R.id.rl_bar_right_text).performClick()));
        assertFalse(form.isFinishing());
        form.findViewById(R.id.rl_bar_right_text).performClick();
        // After the notice is closed, the form has started the codes screen and is finishing.
        assertEquals("创建成功!", notice());
        Intent success = shadowOf(form).getNextStartedActivity();
        assertTrue(form.isFinishing());
        Activity codes = Robolectric.buildActivity(CreateSuccessActivity.class, success).setup().get();
        // The fresh account owns only this project, so it is at index 0.
        Survey saved = projects(account).get(0);
        assertEquals(saved.getInnerCode(), label(codes, R.id.create_succ_inner_value));
        assertEquals(saved.getOutCode(), label(codes, R.id.create_succ_outcode_value));
        // The outer code is four characters long.
        assertEquals(4, saved.getOutCode().length());
        // All saved fields are joined into one string, so a mismatch shows every field at once,
        // including the count 25 and the chosen end date.
        assertEquals("中国银行 浦东支行 客户经理 上海 李老师 服务礼仪 25 " + end, saved.getSurveyBank() + " "
                + saved.getSurveyBrabch() + " " + saved.getSurveyGangWei() + " " + saved.getSurveyProvince() + " "
                + saved.getSurveyTeacher() + " " + saved.getSurveyName() + " " + saved.getSumPeople() + " " + saved.getEndDate());

        ListView list = Robolectric.buildActivity(ProjectListActivity.class).setup().get().findViewById(R.id.standard_list);
        TestServer.waitUntil(() -> list.getAdapter() != null);
        assertEquals("服务礼仪", rowText(list, 0));
    }

    @Test
    public void eachEmptyFieldGetsItsOwnNoticeInFormOrder() throws Exception {
        CreateProjectActivity form = Robolectric.buildActivity(CreateProjectActivity.class).setup().get();
        ((TextView) form.findViewById(R.id.create_p_start_date_value)).setText("");
        ((TextView) form.findViewById(R.id.create_p_end_date_value)).setText("");
        // Pairs of expected toast and field, in the order the form checks them. Filling each field
        // with "8" uncovers the next notice.
        Object[][] steps = {
                {"银行不能为空", R.id.create_p_bank_value}, {"分行不能为空", R.id.create_p_branch_edit},
                {"岗位不能为空", R.id.create_p_gangwei_value}, {"省份不能为空", R.id.create_p_province_value},
                {"讲师名字不能为空", R.id.create_p_teacher_edit}, {"课程名字不能为空", R.id.create_p_course_edit},
                {"开始时间不能为空", R.id.create_p_start_date_value}, {"结束时间不能为空", R.id.create_p_end_date_value},
                {"参加人数不能为空", R.id.create_p_num_course_edit}};
        for (Object[] step : steps) {
            form.findViewById(R.id.rl_bar_right_text).performClick();
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
            ((TextView) form.findViewById((Integer) step[1])).setText("8");
        }
        // Reset so that the null check below proves a successful submit shows only the notice and
        // no toast.
        ShadowToast.reset();
        form.findViewById(R.id.rl_bar_right_text).performClick();
        assertEquals("创建成功!", notice());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailsShowTheServersCopyAndTheAssistantsNote() throws Exception {
        Survey survey = addProject(account, "理财课");
        Survey plain = addProject(account, "无评价");
        // These edits go straight to the server, so details must show the server's copy rather
        // than the Survey passed in the intent.
        answer(cb -> new SurveryRequest().updateBank(account, survey.getSurveyId(), "交通银行", cb));
        answer(cb -> new SurveryRequest().addProjectPic(account, survey.getSurveyId(), "场地很好", "", "", "", "", cb));
        Activity details = details(survey);
        assertEquals("交通银行", label(details, R.id.project_p_bank_value));
        assertEquals("场地很好", label(details, R.id.show_picture_note_edit));
        // The count label gets a "人" suffix: 30 becomes "30人".
        assertEquals(survey.getInnerCode() + survey.getOutCode() + "30人", label(details, R.id.project_p_inner_value)
                + label(details, R.id.project_p_out_value) + label(details, R.id.project_p_course_num_value));
        // A project with no note shows the placeholder "暂无助理评价".
        assertEquals("暂无助理评价", label(details(plain), R.id.show_picture_note_edit));
    }

    @Test
    public void ownerChangesEveryFieldAndEachShowsAfterTheNotice() throws Exception {
        Survey survey = addProject(account, "理财课");
        Activity details = details(survey);
        // Each picked value sends its update and shows a notice, which notice() closes before the
        // next row.
        assertEquals("招商银行", pick(details, R.id.project_p_bank_layout, BankListActivity.class, 6));
        assertEquals("修改银行成功!", notice());
        assertEquals("理财经理", pick(details, R.id.project_p_gangwei_layout, PositionListActivity.class, 3));
        assertEquals("修改岗位成功!", notice());
        assertEquals("广东", pick(details, R.id.project_p_province_layout, ProvinceListActivity.class, 18));
        assertEquals("修改省份成功!", notice());
        edit(details, R.id.project_p_branch_layout, UpdateBranchActivity.class, "南山支行");
        assertEquals("修改支行名称成功!", notice());
        edit(details, R.id.project_p_teacher_layout, UpdateTeacherActivity.class, "赵老师");
        assertEquals("修改讲师姓名成功!", notice());
        edit(details, R.id.project_p_cours_layout, UpdateCourseActivity.class, "沟通技巧");
        assertEquals("修改课程成功!", notice());
        edit(details, R.id.project_p_cours_num_layout, UpdateSUMActivity.class, "40");
        assertEquals("修改人数成功!", notice());
        // Back to the count that the project was opened with.
        edit(details, R.id.project_p_cours_num_layout, UpdateSUMActivity.class, "30");
        assertEquals("修改人数成功!", notice());
        // The start-date dialog is confirmed without moving the wheels, so the date becomes today.
        details.findViewById(R.id.project_p_start_date_layout).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("修改开始时间成功!", notice());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        String shown = "招商银行 南山支行 理财经理 广东 赵老师 沟通技巧 30人 " + today;
        assertEquals(shown, detailLabels(details));
        // A newly opened details screen shows the same labels, so every edit reached the server.
        assertEquals(shown, detailLabels(details(survey)));
    }

    @Test
    public void anotherAccountIsRefusedEveryEdit() throws Exception {
        // The project belongs to another freshly registered account, not to the logged-in one.
        Survey survey = addProject(register(), "理财课");
        Activity details = details(survey);
        int[] rows = {R.id.project_p_bank_layout, R.id.project_p_branch_layout, R.id.project_p_gangwei_layout,
                R.id.project_p_province_layout, R.id.project_p_teacher_layout, R.id.project_p_cours_layout,
                R.id.project_p_cours_num_layout, R.id.project_p_start_date_layout, R.id.project_p_end_date_layout};
        for (int row : rows) {
            details.findViewById(row).performClick();
            assertEquals("您没有权限修改内容!", notice());
            // A refused row starts no picker or editor.
            assertNull(shadowOf(details).getNextStartedActivityForResult());
        }
        // The count screen stays open to non-owners.
        details.findViewById(R.id.rl_bar_right_text).performClick();
        assertEquals(ProjectPeopleActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void countScreenShowsTheAnswersSoFarAndRefreshes() throws Exception {
        Survey survey = addProject(account, "理财课");
        Activity details = details(survey);
        details.findViewById(R.id.rl_bar_right_text).performClick();
        Activity people = Robolectric.buildActivity(ProjectPeopleActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        // The screen starts at 0 answers; addProject set the total to 30.
        TestServer.waitUntil(() -> "0".equals(label(people, R.id.sum_people_current_value)));
        assertEquals("理财课 中国银行 北京分行 30", label(people, R.id.sum_people_course_title) + " "
                + label(people, R.id.sum_people_bank_value) + " " + label(people, R.id.sum_people_branch_value) + " "
                + label(people, R.id.sum_people_total_value).trim());
        // Submits one participant answer to the project straight through the server.
        answer(cb -> new SurveryRequest().addProjectSurvery("13000000000", "张三", "柜员", "a@b.c", "北京分行", "零售",
                "北京", "device", survey.getSurveyId(), "m_17_01", "m_17_02", "9", "9", "9", "9", "9", "9", "9", "9",
                "9", "9", "", "", "", cb));
        // The refresh button reloads the count, which must reach 1.
        people.findViewById(R.id.rl_bar_right_right).performClick();
        TestServer.waitUntil(() -> "1".equals(label(people, R.id.sum_people_current_value)));
    }

    @Test
    public void pickerResults() throws Exception {
        // The back arrow of each picker cancels: save false, and the label stays empty.
        CreateProjectActivity form = Robolectric.buildActivity(CreateProjectActivity.class).setup().get();
        Object[][] pickers = {{R.id.create_p_bank_layout, R.id.create_p_bank_value},
                {R.id.create_p_gangwei_layout, R.id.create_p_gangwei_value},
                {R.id.create_p_province_layout, R.id.create_p_province_value}};
        for (Object[] picker : pickers) {
            form.findViewById((Integer) picker[0]).performClick();
            ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
            // The picker class is looked up from the started intent, because the loop handles
            // three different pickers.
            Activity list = Robolectric.buildActivity(Class.forName(started.intent.getComponent().getClassName())
                    .asSubclass(Activity.class), started.intent).setup().get();
            list.findViewById(R.id.rl_bar_leftBack).performClick();
            assertTrue(list.isFinishing());
            Intent result = shadowOf(list).getResultIntent();
            // The default is true, so the check fails whether the extra is missing or says save.
            assertEquals(false, result.getBooleanExtra("save", true));
            shadowOf(form).receiveResult(started.intent, shadowOf(list).getResultCode(), result);
            assertEquals("", label(form, (Integer) picker[1]));
        }

        // The day wheel follows the month: the 31st moved to February becomes its last day.
        form.findViewById(R.id.create_p_start_date_layout).performClick();
        Calendar february = Calendar.getInstance();
        // Dragging the day wheel 40 rows pushes it to the month's last day before the month
        // changes.
        drag(dialog().findViewById(R.id.day), 40);
        // Calendar.MONTH counts from 0 and February is 1. In October (9), for example, the drag is
        // -8, moving eight rows down.
        drag(dialog().findViewById(R.id.month), 1 - february.get(Calendar.MONTH));
        // The day is set to 1 before the month changes, so a date like the 31st cannot roll into
        // March. The last line then picks February's last day, 28 or 29.
        february.set(Calendar.DATE, 1);
        february.set(Calendar.MONTH, Calendar.FEBRUARY);
        february.set(Calendar.DATE, february.getActualMaximum(Calendar.DATE));
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(february.getTime()), label(form, R.id.create_p_start_date_value));
        // myDateFormat leaves a date already in yyyy-MM-dd unchanged.
        assertEquals("2017-03-05", new DateNumberUtil().myDateFormat("2017-03-05"));

        // Picking the value already shown sends no change.
        Activity details = details(addProject(account, "理财课"));
        // Position 2 gives "中国银行", the bank addProject already used.
        pick(details, R.id.project_p_bank_layout, BankListActivity.class, 2);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
        // No notice showing means no change was sent.
        assertTrue(last == null || !last.isShowing());
    }

    // ---- helpers ----

    private static String register() throws Exception {
        // "13" plus a number from 100000000 to 999999999, always eleven digits.
        String phone = "13" + (100000000 + new Random().nextInt(900000000));
        assertEquals("true", answer(cb -> new RegisterRequest().register(phone, "123456", "nick", "device", cb)));
        return phone;
    }

    private static Survey addProject(String owner, String course) throws Exception {
        // The server answers only with the inner code, so the full Survey with its id is found by
        // that code in the owner's list.
        String data = answer(cb -> new SurveryRequest().addNewProject(owner, "中国银行", "北京分行", "柜员", "北京",
                "王老师", course, "30", "2024-05-01", "2024-05-02", cb));
        String inner = new Gson().fromJson(data, SurveryResponse.class).getInnerCode();
        for (Survey survey : projects(owner)) {
            if (survey.getInnerCode().equals(inner)) {
                return survey;
            }
        }
        // The server's answer goes into the error when no project matches.
        throw new AssertionError(data);
    }

    private static List<Survey> projects(String owner) throws Exception {
        return new Gson().fromJson(answer(cb -> new SurveryRequest().getAllProject(owner, cb)),
                new TypeToken<List<Survey>>() {}.getType());
    }

    private static String answer(Consumer<RequestCallback> request) throws Exception {
        String[] got = new String[1];
        request.accept(new RequestCallback() {
            public void onSuccess(String json) {
                got[0] = json;
            }

            public void onFailure(String errCode, String errMsg, String data) {
                // Here the failure carries errMsg, so a mismatch shows the server's reason.
                got[0] = "failure " + errMsg;
            }
        });
        TestServer.waitUntil(() -> got[0] != null);
        return got[0];
    }

    /** Opens the details of a project and waits for the server's copy and the note. */
    private static Activity details(Survey survey) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailsActivity.class);
        intent.putExtra("survery", survey);
        Activity details = Robolectric.buildActivity(ProjectDetailsActivity.class, intent).setup().get();
        // The inner code and the note come from separate answers, so the wait needs both labels to
        // be filled.
        TestServer.waitUntil(() -> !label(details, R.id.project_p_inner_value).isEmpty()
                && !label(details, R.id.show_picture_note_edit).isEmpty());
        return details;
    }

    private static String detailLabels(Activity details) {
        int[] ids = {R.id.project_p_bank_value, R.id.project_p_branch_value, R.id.project_p_gangwei_value,
                R.id.project_p_province_value, R.id.project_p_teacher_value, R.id.project_p_course_value,
                R.id.project_p_course_num_value, R.id.project_p_start_date_value};
        StringBuilder text = new StringBuilder();
        for (int id : ids) {
            // Labels are joined with single spaces, with none before the first.
            text.append(text.length() == 0 ? "" : " ").append(label(details, id));
        }
        return text.toString();
    }

    /** Taps a picker row, taps item in the picker and hands its result back; returns the label. */
    private static String pick(Activity screen, int row, Class<? extends Activity> picker, int item) {
        screen.findViewById(row).performClick();
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(picker.getName(), started.intent.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(picker, started.intent).setup().get();
        ((ListView) list.findViewById(R.id.standard_list)).performItemClick(null, item, item);
        assertTrue(list.isFinishing());
        // The picker's result is delivered by hand to the screen that started it.
        shadowOf(screen).receiveResult(started.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // Idled so that any request and notice triggered by the result have started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent result = shadowOf(list).getResultIntent();
        // The result key depends on which picker ran.
        return result.getStringExtra(picker == BankListActivity.class ? "bank"
                : picker == PositionListActivity.class ? "position" : "province");
    }

    /** Taps a row whose editor screen opens, types value there and saves. */
    private static void edit(Activity screen, int row, Class<? extends Activity> editor, String value) {
        screen.findViewById(row).performClick();
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(editor.getName(), started.intent.getComponent().getClassName());
        Activity edit = Robolectric.buildActivity(editor, started.intent).setup().get();
        ((EditText) edit.findViewById(R.id.edit_value)).setText(value);
        edit.findViewById(R.id.rl_bar_right_text).performClick();
        // No idle here; the caller's notice() pumps the looper while waiting.
        shadowOf(screen).receiveResult(started.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    /** Waits for a notice, presses its button and returns its message. */
    private static String notice() throws Exception {
        // isShowing is required too, so a dialog that an earlier notice() already closed is not
        // taken again.
        TestServer.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = dialog();
        String message = shadowOf(dialog).getMessage().toString();
        press(DialogInterface.BUTTON_NEGATIVE);
        return message;
    }

    /** Presses a button of the latest dialog; its listener runs from the main looper. */
    private static void press(int button) {
        // The button listener runs from the main looper, hence the idle after the click.
        dialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Drags a wheel up by items rows (down when negative). */
    private static void drag(View wheel, int items) {
        // The offset is negative rows times line height, with a 1% margin so the drag cannot stop
        // short. For example, a 40 px line and 2 rows give -80.8.
        float y = -items * ((TextView) wheel).getLineHeight() * 1.01f;
        // DOWN at 0, MOVE to y and UP at y make a single drag gesture.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, y, 0));
    }

    private static void text(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    private static String label(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String rowText(ListView list, int position) {
        // A fresh row view is built from the adapter, and its standard text1 label is read.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(android.R.id.text1)).getText().toString();
    }
}
