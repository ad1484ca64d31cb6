/*
 * Drives the account screens through Robolectric against the shared stub server. It covers the
 * two-screen registration (code, then password), login, the notices each screen shows on bad
 * input, the version screen, the phone-number rule and the settings menu. Checks that depend on a
 * server answer wait through TestServer.waitUntil, while local input checks read the latest toast
 * right after the click. Each server test uses a new random phone number, because server state
 * persists for the whole run. The static helpers newPhone() and registered() are also used by
 * PublicCallsTest.
 */
package com.miterel.magazine.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.miterel.magazine.R;
import com.miterel.magazine.TestServer;
import com.miterel.magazine.activity.DisShowProjectActivity;
import com.miterel.magazine.activity.DistributeProjectActivity;
import com.miterel.magazine.activity.LoginActivity;
import com.miterel.magazine.activity.MainActivity;
import com.miterel.magazine.activity.ProjectListActivity;
import com.miterel.magazine.activity.RegisterCodeActivity;
import com.miterel.magazine.activity.RegisterPassActivity;
import com.miterel.magazine.activity.SettingsActivity;
import com.miterel.magazine.activity.VersionInfoActivity;
import com.miterel.magazine.entity.StaticString;
import com.miterel.magazine.http.RegisterRequest;
import com.miterel.magazine.http.basic.RequestCallback;
import com.miterel.magazine.utils.PatternUtil;
import com.miterel.magazine.utils.SharedPrefenceUtil;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Register a phone number (code, then password), log in, their notices; version. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() throws Exception {
        // Only the first call starts the server; later calls just return its address.
        TestServer.start();
    }

    /**
     * "13" plus nine zero-padded digits, so the number is always eleven digits long. For example,
     * nextInt giving 4567 yields "13000004567".
     */
    static String newPhone() {
        return "13" + String.format("%09d", new Random().nextInt(1000000000));
    }

    /** Registers a fresh phone number straight through the server and returns it. */
    static String registered(String pass) throws Exception {
        String phone = newPhone();
        // A one-element array, because the anonymous callback can only capture effectively final
        // locals; the callback writes into it and waitUntil polls it.
        final String[] answer = new String[1];
        new RegisterRequest().register(phone, pass, "nick", "test", new RequestCallback() {
            public void onSuccess(String json) {
                answer[0] = json;
            }

            public void onFailure(String errCode, String errMsg, String data) {
                // The error message is stored instead of a marker, so a failed registration shows
                // the server's reason in the assertion below.
                answer[0] = errMsg;
            }
        });
        TestServer.waitUntil(() -> answer[0] != null);
        // A successful registration answers with the literal "true".
        assertEquals("true", answer[0]);
        return phone;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks the view, waits for a new notice dialog and returns its message. */
    private static String notice(Activity activity, int id) throws Exception {
        // The dialog open before the click is remembered, so the wait recognises a new notice even
        // when an earlier one is still the latest.
        final Dialog before = ShadowAlertDialog.getLatestDialog();
        activity.findViewById(id).performClick();
        TestServer.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void registerNewPhoneThenLogIn() throws Exception {
        String phone = newPhone();
        RegisterCodeActivity code = Robolectric.buildActivity(RegisterCodeActivity.class).setup().get();
        type(code, R.id.register_phone_edit, phone);
        assertEquals("验证码发送成功!", notice(code, R.id.register_get_phone_code));
        // The SMS the user reads: the code the server sent. It holds for that number only.
        type(code, R.id.register_phone_code_edit, (String) ReflectionHelpers.getField(code, "resultCode"));
        // The code is kept but the number changes. The resulting wrong-code toast, and no started
        // activity, show that a code holds only for the number it was sent to.
        type(code, R.id.register_phone_edit, newPhone());
        code.findViewById(R.id.register_submit).performClick();
        assertEquals("验证码错误!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(code).getNextStartedActivity());
        // Putting the original number back makes the same code valid, so this submit starts the
        // password screen.
        type(code, R.id.register_phone_edit, phone);
        code.findViewById(R.id.register_submit).performClick();

        // The password screen is built from the intent the code screen started, so it receives
        // whatever extras that screen passed along.
        RegisterPassActivity pass = Robolectric.buildActivity(RegisterPassActivity.class,
                shadowOf(code).getNextStartedActivity()).setup().get();
        type(pass, R.id.register_pass_edit, "secret1");
        type(pass, R.id.register_nick_edit, "小明");
        assertEquals("注册成功!", notice(pass, R.id.register_pass_submit));
        // Pressing the success notice's negative button is what finishes the password screen.
        // Finishing follows asynchronously, hence the wait below.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestServer.waitUntil(pass::isFinishing);

        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_account_edit, phone);
        type(login, R.id.login_pass_edit, "secret1");
        login.findViewById(R.id.login_submit).performClick();
        // A successful login finishes the screen and saves the login flag 1 and the account name,
        // which the next lines read back from shared preferences.
        TestServer.waitUntil(login::isFinishing);
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(1, SharedPrefenceUtil.getIntFromShares(app, StaticString.UserFile, StaticString.UserLogin));
        assertEquals(phone, SharedPrefenceUtil.getStringFromShares(app, StaticString.UserFile, StaticString.UserName));
    }

    @Test
    public void loginNotices() throws Exception {
        // The account exists, so the second notice below comes from the wrong password, not from
        // an unknown number.
        String phone = registered("secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_account_edit, phone);
        // With only the account filled in, the empty-field check fires before any request is sent.
        assertEquals("账号和密码不能为空!", notice(login, R.id.login_submit));
        type(login, R.id.login_pass_edit, "wrong");
        assertEquals("账号或密码错误!", notice(login, R.id.login_submit));
        assertFalse(login.isFinishing());
        // The login flag keeps its default 0, so a refused login stores nothing.
        assertEquals(0, SharedPrefenceUtil.getIntFromShares(login, StaticString.UserFile, StaticString.UserLogin));
    }

    @Test
    public void registerPassNotices() throws Exception {
        String phone = registered("secret1");
        // The intent is built by hand with the "phone" extra, so this screen can be tested without
        // going through the code screen.
        RegisterPassActivity pass = Robolectric.buildActivity(RegisterPassActivity.class,
                new android.content.Intent().putExtra("phone", phone)).setup().get();
        type(pass, R.id.register_pass_edit, "secret2");
        pass.findViewById(R.id.register_pass_submit).performClick();
        // The empty nickname is caught locally as a toast, with no server call, so no wait is
        // needed.
        assertEquals("密码和昵称不能为空!", ShadowToast.getTextOfLatestToast());
        type(pass, R.id.register_nick_edit, "小红");
        // The number was already registered by registered(), so the server refuses it and the
        // screen stays open.
        assertEquals("账号已存在!", notice(pass, R.id.register_pass_submit));
        assertFalse(pass.isFinishing());
    }

    @Test
    public void registerCodeChecks() throws Exception {
        RegisterCodeActivity code = Robolectric.buildActivity(RegisterCodeActivity.class).setup().get();
        // Seven digits fails the phone rule. The button text staying at its initial label shows
        // that no code request or countdown started.
        type(code, R.id.register_phone_edit, "1381234");
        code.findViewById(R.id.register_get_phone_code).performClick();
        assertEquals("获取验证码", ((TextView) code.findViewById(R.id.register_get_phone_code)).getText().toString());
        // The submit checks run in order: empty code first, then phone format, then matching the
        // code the server sent.
        code.findViewById(R.id.register_submit).performClick();
        assertEquals("验证码不能为空!", ShadowToast.getTextOfLatestToast());
        type(code, R.id.register_phone_code_edit, "123456");
        code.findViewById(R.id.register_submit).performClick();
        assertEquals("手机号码格式不正确!", ShadowToast.getTextOfLatestToast());
        // With a valid fresh number but a code that was never sent, only the last check fails.
        type(code, R.id.register_phone_edit, newPhone());
        code.findViewById(R.id.register_submit).performClick();
        assertEquals("验证码错误!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(code).getNextStartedActivity());

        // For an existing account the server refuses even the request for a code.
        type(code, R.id.register_phone_edit, registered("secret1"));
        assertEquals("账号已存在!", notice(code, R.id.register_get_phone_code));
    }

    @Test
    public void versionScreenShowsAppVersion() {
        VersionInfoActivity version = Robolectric.buildActivity(VersionInfoActivity.class).setup().get();
        assertEquals("版本信息", ((TextView) version.findViewById(R.id.tv_bar_centerTitle)).getText().toString());
        // Matches the "1.0" that DeviceInfoUtil.getAppVersion reports in DeviceInfoAndPrefsTest.
        assertEquals("当前版本：1.0", ((TextView) version.findViewById(R.id.version_about_us)).getText().toString());
    }

    @Test
    public void mobileNumberRule() {
        // Accepted: eleven digits starting 13 or 19. Rejected: second digit 2, ten or twelve
        // digits, a +86 prefix, or a letter.
        assertTrue(PatternUtil.isMobile("13812345678"));
        assertTrue(PatternUtil.isMobile("19912345678"));
        assertFalse(PatternUtil.isMobile("12812345678"));
        assertFalse(PatternUtil.isMobile("1381234567"));
        assertFalse(PatternUtil.isMobile("138123456789"));
        assertFalse(PatternUtil.isMobile("+8613812345678"));
        assertFalse(PatternUtil.isMobile("1381234567a"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void settingsEntriesOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The right-hand bar button of the main screen opens settings.
        main.findViewById(R.id.rl_bar_right_right).performClick();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // entries and screens are parallel arrays: the i-th entry must open the i-th screen, so a
        // new entry needs its screen at the same index.
        int[] entries = {R.id.settings_login, R.id.settings_register, R.id.settings_my_project,
                R.id.settings_survery_code, R.id.settings_result_code, R.id.settings_version};
        Class<?>[] screens = {LoginActivity.class, RegisterCodeActivity.class, ProjectListActivity.class,
                DistributeProjectActivity.class, DisShowProjectActivity.class, VersionInfoActivity.class};
        for (int i = 0; i < entries.length; i++) {
            settings.findViewById(entries[i]).performClick();
            Intent next = shadowOf(settings).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Building each target from the intent it was given checks that it can start with
            // exactly those extras.
            Robolectric.buildActivity((Class<? extends Activity>) screens[i], next).setup();
        }
    }
}
