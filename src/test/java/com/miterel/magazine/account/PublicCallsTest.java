/*
 * Calls each request class that no screen uses directly and checks the literal answers the stub
 * server gives, for one registered account and one stranger number. answer() turns the callback
 * into a returned string. A failure becomes "failure " plus its code, so it never equals an
 * expected answer. Order matters: the password changes to secret2 before the two login calls, so
 * secret1 must then be refused and secret2 accepted.
 */
package com.miterel.magazine.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.miterel.magazine.TestServer;
import com.miterel.magazine.entity.UserInfo;
import com.miterel.magazine.http.BindKeyRequest;
import com.miterel.magazine.http.FeedbackRequest;
import com.miterel.magazine.http.ForgetPassRequest;
import com.miterel.magazine.http.LoginRequest;
import com.miterel.magazine.http.SurveryRequest;
import com.miterel.magazine.http.basic.RequestCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The public calls no screen makes, answered by the stub server. */
@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {

    /**
     * A single-method interface, so each request is written as a lambda that receives the
     * callback.
     */
    interface Call {
        void send(RequestCallback callback);
    }

    private static String answer(Call call) throws Exception {
        // Holder array, because the anonymous callback can only write through an effectively final
        // reference.
        final String[] answer = new String[1];
        call.send(new RequestCallback() {
            public void onSuccess(String json) {
                answer[0] = json;
            }

            public void onFailure(String errCode, String errMsg, String data) {
                answer[0] = "failure " + errCode;
            }
        });
        TestServer.waitUntil(() -> answer[0] != null);
        return answer[0];
    }

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void publicCallsGetTheContractAnswers() throws Exception {
        final String phone = AccountTest.registered("secret1");
        final String stranger = AccountTest.newPhone();
        assertEquals("false", answer(cb -> new BindKeyRequest().bindCdKey(phone, "ABCD1234", cb)));
        assertEquals("true", answer(cb -> new FeedbackRequest().submitFeedback(phone, "标题", "内容", cb)));

        // For an unknown number the server answers "notexist"; for a known one, a six-digit code.
        assertEquals("notexist", answer(cb -> new ForgetPassRequest().findSmsCode(stranger, cb)));
        assertTrue(answer(cb -> new ForgetPassRequest().findSmsCode(phone, cb)).matches("\\d{6}"));
        assertEquals("false", answer(cb -> new ForgetPassRequest().updataPass(stranger, "secret2", cb)));
        assertEquals("true", answer(cb -> new ForgetPassRequest().updataPass(phone, "secret2", cb)));
        assertEquals("false", answer(cb -> new LoginRequest().login(phone, "secret1", "test", cb)));
        // A successful login answers with user data rather than "false", so only inequality is
        // checked.
        assertNotEquals("false", answer(cb -> new LoginRequest().login(phone, "secret2", "test", cb)));

        // The answer is JSON for UserInfo. The nickname "nick" is the one registered() sent.
        UserInfo me = new Gson().fromJson(answer(cb -> new SurveryRequest().getMyUser(phone, cb)), UserInfo.class);
        assertEquals(phone, me.getUserAccout());
        assertEquals("nick", me.getUserNick());
        assertEquals("false", answer(cb -> new SurveryRequest().getMyUser(stranger, cb)));
    }
}
