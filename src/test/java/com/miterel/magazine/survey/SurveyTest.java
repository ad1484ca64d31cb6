/*
 * Robolectric tests of the survey project flow, run against TestServer through the app's real
 * request classes and screens. Helpers register a fresh random account and create a project for
 * it; the project's outer and inner codes then decide where the code-entry screens lead. The outer
 * code takes a participant through a details screen to a ten-row rating form. The inner code, for
 * a logged-in user, opens picture upload, and in the result entry screen shows the result.
 * Requests are asynchronous, so call and dialogAfter block on TestServer.waitUntil until a
 * callback arrives or a dialog appears, and press idles the main looper so the button's posted
 * work has run.
 */
package com.miterel.magazine.survey;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.miterel.magazine.R;
import com.miterel.magazine.TestServer;
import com.miterel.magazine.activity.AddProjecPictureNewActivity;
import com.miterel.magazine.activity.AddProjecSurveryActivity;
import com.miterel.magazine.activity.AddProjectUserActivity;
import com.miterel.magazine.activity.DisShowProjectActivity;
import com.miterel.magazine.activity.DistributeProjectActivity;
import com.miterel.magazine.activity.ProjectAllListActivity;
import com.miterel.magazine.activity.ProjectListActivity;
import com.miterel.magazine.activity.ProjectPictureShowActivity;
import com.miterel.magazine.activity.ProjectResultShowActivity;
import com.miterel.magazine.activity.VersionInfoActivity;
import com.miterel.magazine.activity.WeboItemDetailActivity;
import com.miterel.magazine.entity.ShowResult;
import com.miterel.magazine.entity.StaticString;
import com.miterel.magazine.entity.SurverAllResult;
import com.miterel.magazine.entity.SurveryCodeResponse;
import com.miterel.magazine.entity.SurveryPicture;
import com.miterel.magazine.entity.SurveryResponse;
import com.miterel.magazine.http.RegisterRequest;
import com.miterel.magazine.http.SurveryRequest;
import com.miterel.magazine.http.basic.RequestCallback;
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

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class SurveyTest {
    /**
     * The bytes of a small image. They are written to a file for the picker, uploaded as Base64,
     * and compared with the bytes downloaded back from the server.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    /**
     * The ten rating rows in form order: three course rows, five teacher rows and two service
     * rows. The same order holds for the keys checked in ratingTagsAndDetailsAreSentUnderTheirKeys
     * and for the values passed by answer.
     */
    private static final int[] ROWS = {R.id.add_survery_course_01_layout, R.id.add_survery_course_02_layout,
            R.id.add_survery_course_03_layout, R.id.add_survery_tearcher_01_layout,
            R.id.add_survery_tearcher_02_layout, R.id.add_survery_tearcher_03_layout,
            R.id.add_survery_tearcher_04_layout, R.id.add_survery_tearcher_05_layout,
            R.id.add_survery_service_01_layout, R.id.add_survery_service_02_layout};

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    // Outer code, the participant's details, every rating, submit, the result.
    @Test
    public void participantAnswersWithTheOuterCodeAndSeesTheResult() throws Exception {
        SurveryResponse project = newProject(newAccount());
        // The outer code entered in DistributeProjectActivity leads, after the dialog's button, to
        // the participant details screen.
        Activity user = follow(codeEntry(DistributeProjectActivity.class), project.getOutCode(), "确定");
        assertTrue(user instanceof AddProjectUserActivity);
        int[] fields = {R.id.add_user_name_edit, R.id.add_user_phone_edit, R.id.add_user_zhiwu_edit,
                R.id.add_user_email_edit, R.id.add_user_branch_edit, R.id.add_user_part_edit, R.id.add_user_addr_edit};
        // Every detail field gets a distinct value built from its id, so no field is left empty.
        for (int id : fields) {
            ((EditText) user.findViewById(id)).setText("v" + id);
        }
        // The bar's right text submits the details and starts the rating form with them.
        user.findViewById(R.id.rl_bar_right_text).performClick();
        Activity form = build(shadowOf(user).getNextStartedActivity());
        // Item 0 is the top entry of every sheet, so all ten ratings are the highest score.
        for (int row : ROWS) {
            rate(form, row, 0);
        }
        assertEquals("5分", text(form, R.id.add_survery_service_02_value));
        AlertDialog done = dialogAfter(form.findViewById(R.id.rl_bar_right_text));
        assertEquals("提交成功!", shadowOf(done).getMessage().toString());
        press(done);
        Activity result = build(shadowOf(form).getNextStartedActivity());
        assertTrue(result instanceof ProjectResultShowActivity);
        // One participant gave every rating the top mark. Since a top mark is sent as 10, the
        // teacher average reads 10.0 and every rating counts toward the 100.0% share.
        assertEquals("共1人填写了调查问卷", text(result, R.id.show_result_sum_people));
        assertEquals("10.0分", text(result, R.id.show_result_aver_teacher_value));
        assertEquals("100.0%", text(result, R.id.show_result_total_cacsi_value));
    }

    // The sheet's n分 is sent as 2n under each rating's key; the details go under their own keys.
    @Test
    public void ratingTagsAndDetailsAreSentUnderTheirKeys() throws Exception {
        SurveryResponse project = newProject(newAccount());
        // Builds the form directly from a code response and detail extras, skipping the details
        // screen. This way the extras sent under "zhiwu" and "email" are known exactly.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddProjecSurveryActivity.class)
                .putExtra("survery", codeResponse(project.getOutCode())).putExtra("name", "李四")
                .putExtra("phone", "13900000000").putExtra("zhiwu", "柜员").putExtra("email", "li@example.com")
                .putExtra("branch", "北京分行").putExtra("part", "营业部").putExtra("addr", "北京");
        Activity form = Robolectric.buildActivity(AddProjecSurveryActivity.class, intent).setup().get();
        // Row i gets item i % 5, so the ten rows read 5,4,3,2,1,5,4,3,2,1 分.
        for (int i = 0; i < ROWS.length; i++) {
            rate(form, ROWS[i], i % 5);
        }
        // A concurrent map, because the interceptor writes from OkHttp's thread while the test
        // thread reads afterwards.
        Map<String, String> sent = new ConcurrentHashMap<>();
        // Records every field of every request sent during the submit. The cast assumes each of
        // those requests carries a FormBody.
        TestServer.intercepted(chain -> {
            FormBody body = (FormBody) chain.request().body();
            for (int i = 0; i < body.size(); i++) {
                sent.put(body.name(i), body.value(i));
            }
            return chain.proceed(chain.request());
        }, () -> dialogAfter(form.findViewById(R.id.rl_bar_right_text)));
        String[] keys = {"course01", "course02", "course03", "teacher01", "teacher02", "teacher03", "teacher04",
                "teacher05", "server01", "server02"};
        for (int i = 0; i < keys.length; i++) {
            // Expected value is 10 - 2 * (i % 5). For example, teacher01 at i = 3 was given item
            // 3, which is 2分, and so is sent as 4.
            assertEquals(keys[i], String.valueOf(10 - 2 * (i % 5)), sent.get(keys[i]));
        }
        assertEquals("柜员", sent.get("zhiwu"));
        assertEquals("li@example.com", sent.get("email"));
    }

    // The bar's back arrow closes a screen whether or not its initListener calls super.
    @Test
    public void backArrowClosesEachScreen() throws Exception {
        // The screens cover a list, a rating form built from a real project's code response, and
        // the version screen. Clicking each bar's left back view must leave the screen finishing.
        Intent survey = new Intent(RuntimeEnvironment.getApplication(), AddProjecSurveryActivity.class)
                .putExtra("survery", codeResponse(newProject(newAccount()).getOutCode()));
        Activity[] screens = {codeEntry(ProjectListActivity.class), build(survey), codeEntry(VersionInfoActivity.class)};
        for (Activity screen : screens) {
            screen.findViewById(R.id.rl_bar_leftBack).performClick();
            assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
        }
    }

    @Test
    public void anEmptyRatingBlocksTheSubmit() throws Exception {
        SurveryResponse project = newProject(newAccount());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddProjecSurveryActivity.class)
                .putExtra("survery", codeResponse(project.getOutCode()));
        Activity form = Robolectric.buildActivity(AddProjecSurveryActivity.class, intent).setup().get();
        // Starting at 1 leaves the first course row unrated while all others get the top mark.
        for (int i = 1; i < ROWS.length; i++) {
            rate(form, ROWS[i], 0);
        }
        form.findViewById(R.id.rl_bar_right_text).performClick();
        assertEquals("问卷内容不能为空!", ShadowToast.getTextOfLatestToast());
        // The project's count is asked for by its survey id. A count of "0" shows the blocked
        // submit sent nothing.
        int id = codeResponse(project.getOutCode()).getSurvey().getSurveyId();
        assertEquals("0", call(cb -> new SurveryRequest().getProjectSum(id, cb)));
    }

    // A code that is no project's gets a notice; an outer code is no result code.
    @Test
    public void wrongCodesGetTheirNotice() throws Exception {
        Activity entry = codeEntry(DistributeProjectActivity.class);
        // A code that belongs to no project gets a notice, and pressing its button starts no
        // screen.
        AlertDialog notice = enterCode(entry, "XYZ12");
        assertEquals("验证码不正确!", shadowOf(notice).getMessage().toString());
        press(notice);
        assertNull(shadowOf(entry).getNextStartedActivity());
        SurveryResponse project = newProject(newAccount());
        // In the result entry screen an outer code is refused, with a slightly different notice
        // text.
        notice = enterCode(codeEntry(DisShowProjectActivity.class), project.getOutCode());
        assertEquals("验证码不正确", shadowOf(notice).getMessage().toString());
        ((EditText) entry.findViewById(R.id.edit_value)).setText(" ");
        // A code made only of a space is treated as empty and gets a toast rather than a dialog.
        entry.findViewById(R.id.rl_bar_right_text).performClick();
        assertEquals("验证码不能为空!", ShadowToast.getTextOfLatestToast());
    }

    // The logged-in assistant picks four pictures, writes a note and uploads them.
    @Test
    public void assistantUploadsFourPicturesAndANote() throws Exception {
        String account = newAccount();
        // Stores a logged-in flag and the new account as user name before the code is entered. The
        // upload screen appears with this login state set.
        SharedPrefenceUtil.savaIntToShares(RuntimeEnvironment.getApplication(), StaticString.UserFile, StaticString.UserLogin, 1);
        SharedPrefenceUtil.savaStringToShares(RuntimeEnvironment.getApplication(), StaticString.UserFile, StaticString.UserName, account);
        SurveryResponse project = newProject(account);
        // The inner code is entered in lower case and is still expected to reach the upload
        // screen.
        Activity upload = follow(codeEntry(DistributeProjectActivity.class), project.getInnerCode().toLowerCase(), "确定");
        assertTrue(upload instanceof AddProjecPictureNewActivity);
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "site.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(PNG);
        }
        int[] slots = {R.id.add_pic_01, R.id.add_pic_02, R.id.add_pic_03, R.id.add_pic_04};
        // Each slot launches a GET_CONTENT picker for images and expects a result. Feeding back
        // the same file URI with RESULT_OK gives all four slots the same image.
        for (int slot : slots) {
            upload.findViewById(slot).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(upload).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
            assertEquals("image/*", pick.intent.getType());
            shadowOf(upload).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        }
        ((EditText) upload.findViewById(R.id.add_pic_note_edit)).setText("学员到齐，场地整洁");
        // Submits the note and the four pictures. Pressing the success dialog's button finishes
        // the upload screen.
        AlertDialog done = dialogAfter(upload.findViewById(R.id.rl_bar_right_text));
        assertEquals("上传成功!", shadowOf(done).getMessage().toString());
        press(done);
        assertTrue(upload.isFinishing());
        int id = codeResponse(project.getInnerCode()).getSurvey().getSurveyId();
        // Reads the stored note back through the project id, then downloads the fourth picture's
        // path. Comparing its bytes with PNG shows the file arrived unchanged.
        SurveryPicture picture = new Gson().fromJson(call(cb -> new SurveryRequest().getProjectNote(id, cb)), SurveryPicture.class);
        assertEquals("学员到齐，场地整洁", picture.getPictureNote());
        assertArrayEquals(PNG, new OkHttpClient().newCall(new Request.Builder().url(picture.getFourthPath()).build())
                .execute().body().bytes());
    }

    // A project's inner code shows its result; the creator's account lists the projects first.
    @Test
    public void resultCodeShowsOneResultOrTheListFirst() throws Exception {
        String account = newAccount();
        SurveryResponse first = newProject(account);
        SurveryResponse second = newProject(account);
        Activity entry = codeEntry(DisShowProjectActivity.class);
        ((EditText) entry.findViewById(R.id.edit_value)).setText(first.getInnerCode());
        // The first click runs while the server cannot be reached. It must toast the network error
        // and start nothing; only the next attempt, with the server up, opens the result.
        assertEquals("网络请求错误", TestServer.offlineToast(() -> entry.findViewById(R.id.rl_bar_right_text).performClick()));
        assertNull(shadowOf(entry).getNextStartedActivity());
        Activity one = follow(entry, first.getInnerCode(), "确定");
        assertTrue(one instanceof ProjectResultShowActivity);
        // The title joins the two organisation fields and the subject given to newProject with a
        // fixed suffix.
        assertEquals("工商银行北京分行服务礼仪调查表", text(one, R.id.show_result_bank_c_title));
        // Entering the creator's account number instead of a code lists both of its projects.
        Activity list = follow(codeEntry(DisShowProjectActivity.class), account, "确定");
        ListView projects = (ListView) list.findViewById(R.id.standard_list);
        assertEquals(2, projects.getAdapter().getCount());
        // The clicked project's result loads asynchronously. peekNextStartedActivity waits without
        // taking the intent, which getNextStartedActivity then takes.
        projects.performItemClick(null, 1, 1);
        TestServer.waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        SurverAllResult result = (SurverAllResult) shadowOf(list).getNextStartedActivity()
                .getSerializableExtra("surveryResult");
        assertEquals(codeResponse(second.getInnerCode()).getSurvey().getSurveyId(), result.getSurvey().getSurveyId());
    }

    // The result's figures: group averages and the share of ratings of 8 or more, floored at 7.5
    // and 75%; the pictures open the pager, a post its detail.
    @Test
    public void resultScreenShowsFiguresPicturesAndPosts() throws Exception {
        String account = newAccount();
        SurveryResponse project = newProject(account);
        int id = codeResponse(project.getOutCode()).getSurvey().getSurveyId();
        String pic = Base64.getEncoder().encodeToString(PNG);
        // Uploads the same Base64 image as all four pictures, so the result screen has four to
        // show.
        assertEquals("true", call(cb -> new SurveryRequest().addProjectPic(account, id, "note", pic, pic, pic, pic, cb)));
        // Two answers, course/teacher/service: 10/10/10 and 8/8/2. The course average is (10+8)/2
        // = 9.0. The service average is (10+2)/2 = 6, shown as the 7.5 floor. Ratings of 8 or more
        // are 10 in the first answer plus 3+5 in the second, so 18 of 20 gives 90.0%.
        answer(id, 10, 10, 10, "讲得很好");
        answer(id, 8, 8, 2, "场地太小");
        ShowResult show = new Gson().fromJson(call(cb -> new SurveryRequest().distributeShowFromId(id, cb)), ShowResult.class);
        Activity result = build(new Intent(RuntimeEnvironment.getApplication(), ProjectResultShowActivity.class)
                .putExtra("surveryResult", show.getAllResult()));
        assertEquals("张老师", text(result, R.id.show_result_t_value));
        assertEquals("共2人填写了调查问卷", text(result, R.id.show_result_sum_people));
        assertEquals("9.0分", text(result, R.id.show_result_aver_course_value));
        assertEquals("7.5分", text(result, R.id.show_result_aver_server_value));
        assertEquals("90.0%", text(result, R.id.show_result_total_cacsi_value));
        // The floored service average of 7.5 shows on the progress bar as 75.
        assertEquals(75, ((ProgressBar) result.findViewById(R.id.show_result_aver_server_progess)).getProgress());

        // Tapping the first picture opens the pager with all four paths, starting at index 0 and
        // labelled "1/4".
        result.findViewById(R.id.show_result_pic_01).performClick();
        Intent pager = shadowOf(result).getNextStartedActivity();
        assertEquals(4, ((List<?>) pager.getSerializableExtra("pathList")).size());
        Activity pictures = build(pager);
        assertTrue(pictures instanceof ProjectPictureShowActivity);
        assertEquals(0, ((ViewPager) pictures.findViewById(R.id.pic_viewPager)).getCurrentItem());
        assertEquals("1/4", text(pictures, R.id.pic_page_text));

        ListView posts = (ListView) result.findViewById(R.id.survery_webo_list);
        assertEquals(2, posts.getAdapter().getCount());
        // Position 0 of the post list opens the second answer's note.
        posts.performItemClick(null, 0, 0);
        Activity detail = build(shadowOf(result).getNextStartedActivity());
        assertTrue(detail instanceof WeboItemDetailActivity);
        assertEquals("场地太小", text(detail, R.id.webo_d_d_record));
    }

    /**
     * Builds whatever screen the intent names, by loading its component class. A null intent,
     * meaning no screen was started, fails here.
     */
    private static Activity build(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Builds the screen with no extras, as the code-entry screens are opened.
     */
    private static Activity codeEntry(Class<? extends Activity> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Resetting first drops dialogs from earlier steps, so the wait cannot succeed on a stale
     * dialog.
     */
    private static AlertDialog dialogAfter(View view) throws Exception {
        ShadowAlertDialog.reset();
        view.performClick();
        TestServer.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static AlertDialog enterCode(Activity entry, String code) throws Exception {
        ((EditText) entry.findViewById(R.id.edit_value)).setText(code);
        return dialogAfter(entry.findViewById(R.id.rl_bar_right_text));
    }

    /** Enters the code, presses the dialog's button and builds the screen it starts. */
    private static Activity follow(Activity entry, String code, String button) throws Exception {
        AlertDialog dialog = enterCode(entry, code);
        assertEquals(button, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        press(dialog);
        return build(shadowOf(entry).getNextStartedActivity());
    }

    private static void press(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the row's choice sheet and checks its five entries run from 5分 down to 1分. Item i
     * therefore picks (5 − i)分.
     */
    private static void rate(Activity form, int row, int item) {
        form.findViewById(row).performClick();
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Arrays.asList("5分", "4分", "3分", "2分", "1分"),
                Arrays.asList(Arrays.stream(shadowOf(sheet).getItems()).map(CharSequence::toString).toArray()));
        shadowOf(sheet).clickOnItem(item);
    }

    /**
     * The one-element array lets the anonymous callback hand its answer to the waiting test. A
     * failure is stored as "failure " plus its code, so the wait still ends and the caller's
     * comparison fails visibly instead of timing out.
     */
    private static String call(Consumer<RequestCallback> request) throws Exception {
        String[] answer = new String[1];
        request.accept(new RequestCallback() {
            @Override
            public void onSuccess(String json) {
                answer[0] = json;
            }

            @Override
            public void onFailure(String errCode, String errMsg, String data) {
                answer[0] = "failure " + errCode;
            }
        });
        TestServer.waitUntil(() -> answer[0] != null);
        return answer[0];
    }

    private static String newAccount() throws Exception {
        // "13" followed by a nine-digit number from 100000000 to 999999999 gives an 11-digit
        // account. A random one gives each test its own account and projects.
        String account = "13" + (100000000 + new Random().nextInt(900000000));
        assertEquals("true", call(cb -> new RegisterRequest().register(account, "pass", "nick", "dev", cb)));
        return account;
    }

    private static SurveryResponse newProject(String account) throws Exception {
        // Creates a project for the account and parses the reply, which carries the project's
        // outer and inner codes.
        return new Gson().fromJson(call(cb -> new SurveryRequest().addNewProject(account, "工商银行", "北京分行", "柜员",
                "北京", "张明", "服务礼仪", "30", "2024-05-01", "2024-05-03", cb)), SurveryResponse.class);
    }

    private static SurveryCodeResponse codeResponse(String code) throws Exception {
        // Looks up a code on the server. The reply carries the survey whose id the other requests
        // take.
        return new Gson().fromJson(call(cb -> new SurveryRequest().distributeProject(code, cb)), SurveryCodeResponse.class);
    }

    private static void answer(int id, int course, int teacher, int service, String note) throws Exception {
        // Submits an answer without the screens. The course value is passed three times, the
        // teacher value five times and the service value twice, matching the order of ROWS, and
        // note becomes the answer's post.
        String c = String.valueOf(course), t = String.valueOf(teacher), s = String.valueOf(service);
        call(cb -> new SurveryRequest().addProjectSurvery("13800000000", "王五", "柜员", "w@example.com", "北京分行", "营业部",
                "北京", "  ", id, " ", " ", c, c, c, t, t, t, t, t, s, s, note, " ", " ", cb));
    }
}
