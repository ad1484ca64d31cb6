/*
 * Drives the buying flow end to end under Robolectric against TestServer, which setUp starts
 * before every test, while tearDown switches PayService back to unpaid so one paid test cannot
 * carry over into the next. Helpers register a fresh account and mark it logged in through shared
 * preferences, tap a contents screen's buy button and wait for the screen it starts. Afterwards
 * owns and charge ask the server what the account now holds, so each test checks both the screens
 * and the server's record. Answer turns every asynchronous request callback into a blocking await.
 */
package com.miterel.magazine.reader;

import static com.miterel.magazine.reader.ReadingTest.notice;
import static com.miterel.magazine.reader.ReadingTest.open;
import static com.miterel.magazine.reader.ReadingTest.startNext;
import static com.miterel.magazine.reader.ReadingTest.tapCatalog;
import static com.miterel.magazine.reader.ReadingTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.miterel.magazine.R;
import com.miterel.magazine.TestServer;
import com.miterel.magazine.activity.BuyHedingBookActivity;
import com.miterel.magazine.activity.LoginActivity;
import com.miterel.magazine.activity.MagazineSelectorActivity;
import com.miterel.magazine.activity.MagizeContents;
import com.miterel.magazine.activity.MagizeDetailActivity;
import com.miterel.magazine.entity.StaticString;
import com.miterel.magazine.http.MagazineSelecterRequest;
import com.miterel.magazine.http.RegisterRequest;
import com.miterel.magazine.http.basic.RequestCallback;
import com.miterel.magazine.utils.BookUtils;
import com.miterel.magazine.utils.SharedPrefenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Random;

import billing.PayService;

/** Buying an issue or a volume, unpaid and (the payment stand-in set by the test) paid. */
@RunWith(RobolectricTestRunner.class)
public class BuyingTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        // Runs after every test, not only the paid one, because the flag is set through a static
        // call and outlives the test that set it.
        PayService.setPaidForTest(false);
    }

    /** The server's answer to one call. */
    static class Answer implements RequestCallback {
        /**
         * Null until a callback runs; await takes any non-null value as the answer, so a failed
         * call comes back as the text "failure " plus its code instead of being thrown.
         */
        String text;

        public void onSuccess(String json) {
            text = json;
        }

        public void onFailure(String errCode, String errMsg, String data) {
            text = "failure " + errCode;
        }

        String await() throws Exception {
            // Polls through TestServer.waitUntil; an Answer serves one call only, since a second
            // await would return the first text at once.
            TestServer.waitUntil(() -> text != null);
            return text;
        }
    }

    /** Registers a fresh account and saves it as logged in, as LoginActivity does. */
    static String logIn() throws Exception {
        // The suffix runs from 100000000 to 999999999, so nextInt returning 5 gives "13100000005",
        // an eleven-digit account that rarely repeats between runs against the same server.
        String account = "13" + (100000000 + new Random().nextInt(900000000));
        Answer answer = new Answer();
        new RegisterRequest().register(account, "secret", "reader", "device", answer);
        // Registration must succeed before the preferences are written, or later requests would
        // use an account the server does not know.
        assertEquals("true", answer.await());
        Context app = RuntimeEnvironment.getApplication();
        // Login flag 1 and the user name are what the screens read to treat the buyer as logged
        // in; the logged-out test writes 0 to the same key.
        SharedPrefenceUtil.savaIntToShares(app, StaticString.UserFile, StaticString.UserLogin, 1);
        SharedPrefenceUtil.savaStringToShares(app, StaticString.UserFile, StaticString.UserName, account);
        return account;
    }

    /** 1 when the server has the issue m_yy_mm as the account's, else 0. */
    static int owns(String account, String tag) throws Exception {
        Answer answer = new Answer();
        new MagazineSelecterRequest().getUserRight(account, answer);
        // The rights answer is a JSON object keyed by issue tag; a tag missing from it makes get
        // return null and getAsInt throw, failing the test.
        return JsonParser.parseString(answer.await()).getAsJsonObject().get(tag).getAsInt();
    }

    /** 1 when the account's book list shows the book as bought, 0 when charged. */
    static int charge(String account, String tag) throws Exception {
        Answer answer = new Answer();
        new com.miterel.magazine.http.AllMagazineRequest().getAllLoginBook(account, answer);
        // Parses the whole book list with Gson and scans it linearly for the tag.
        List<com.miterel.magazine.entity.BookInfo> books = new com.google.gson.Gson().fromJson(answer.await(),
                new com.google.gson.reflect.TypeToken<List<com.miterel.magazine.entity.BookInfo>>() { }.getType());
        for (com.miterel.magazine.entity.BookInfo book : books) {
            if (book.getBookTag().equals(tag)) {
                return book.getIsCharge();
            }
        }
        // A tag absent from the list fails with the tag as message instead of returning a
        // misleading 0.
        throw new AssertionError(tag);
    }

    /** Taps the contents screen's buy button and waits for the screen it opens to be ready. */
    static Activity buy(MagizeContents contents) throws Exception {
        contents.findViewById(R.id.content_buy_title).performClick();
        // Only the issue selector fills its list from the server, so only it is waited on; the
        // volume screen is returned as soon as it starts.
        Activity screen = startNext(contents);
        if (screen instanceof MagazineSelectorActivity) {
            ListView issues = screen.findViewById(R.id.selector_issue_list);
            TestServer.waitUntil(() -> issues.getAdapter() != null);
        }
        return screen;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Brings the contents screen back and waits until it has reloaded its catalog and pages. */
    static void resume(ActivityController<MagizeContents> contents) throws Exception {
        // Snapshots taken before resume; the wait compares by identity, so it ends only once both
        // the page list and the catalog adapter have been replaced by a reload.
        List<?> pages = BookUtils.bookContentList;
        ListView catalog = contents.get().findViewById(R.id.content_list);
        Object loaded = catalog.getAdapter();
        contents.resume();
        TestServer.waitUntil(() -> BookUtils.bookContentList != pages && catalog.getAdapter() != loaded);
    }

    @Test
    public void unpaidBuyingRecordsNothing() throws Exception {
        String account = logIn();
        Activity selector = buy(open(ReadingTest.CHARGED));
        assertTrue(selector instanceof MagazineSelectorActivity);
        ListView issues = selector.findViewById(R.id.selector_issue_list);
        assertEquals("the charged issues of 2016", 2, issues.getCount());
        assertTrue("the issue bought is picked", issues.isItemChecked(0));
        assertEquals("2016年7月刊", issues.getItemAtPosition(0));
        assertEquals("共1期  ¥6.00", text(selector, R.id.selector_price));
        // Item 0 is already checked, so this click adds the second issue: 6.00 plus the 8.00 seen
        // alone in the paid test gives the 14.00 below.
        issues.performItemClick(null, 1, 1);
        assertEquals("共2期  ¥14.00", text(selector, R.id.selector_price));
        selector.findViewById(R.id.selector_pay).performClick();
        assertEquals("支付未完成，未购买。", notice());
        // The last PayService log line carries the amount asked and the outcome, showing the 14.0
        // total reached payment although nothing was bought.
        List<ShadowLog.LogItem> asked = ShadowLog.getLogsForTag("PayService");
        assertTrue(asked.get(asked.size() - 1).msg.endsWith(" 14.0 -> unpaid"));
        // An unpaid selector stays open so the buyer can try again.
        assertFalse(selector.isFinishing());

        Activity volume = buy(open(ReadingTest.VOLUME));
        assertTrue(volume instanceof BuyHedingBookActivity);
        assertEquals("2016年合订本(上)", text(volume, R.id.heding_name));
        assertEquals("¥30.00", text(volume, R.id.heding_price));
        volume.findViewById(R.id.heding_pay).performClick();
        assertEquals("支付未完成，未购买。", notice());

        // Both purchases are checked on the server, since an unfinished payment must record
        // neither the issue nor the volume.
        assertEquals(0, owns(account, "m_16_07"));
        assertEquals(0, charge(account, "h_16_01"));
    }

    @Test
    public void paidBuyingRecordsThePickedIssuesAndOpensOnlyABoughtBook() throws Exception {
        PayService.setPaidForTest(true);
        String account = logIn();
        ActivityController<MagizeContents> contents = ReadingTest.openController(ReadingTest.CHARGED);
        Activity selector = buy(contents.get());
        // Pausing the contents screen while the selector covers it is what lets the later resume
        // reload it.
        contents.pause();
        ListView issues = selector.findViewById(R.id.selector_issue_list);
        // Unchecks the pre-picked July issue and picks the second, so only that one, at 8.00, is
        // paid.
        issues.performItemClick(null, 0, 0);
        issues.performItemClick(null, 1, 1);
        assertEquals("共1期  ¥8.00", text(selector, R.id.selector_price));
        selector.findViewById(R.id.selector_pay).performClick();
        // A paid selector finishes itself; the test waits for that before querying the server.
        TestServer.waitUntil(selector::isFinishing);
        assertEquals(1, owns(account, "m_16_08"));
        assertEquals(0, owns(account, "m_16_07"));
        resume(contents);
        // Status 0 means the open issue is still unbought, so tapping catalog position 3 opens
        // nothing and shows the page-limit notice.
        assertEquals("another issue bought: the open one stays charged", 0, contents.get().status);
        assertEquals(null, tapCatalog(contents.get(), 3));
        assertEquals(ReadingTest.TEN_PAGES_ONLY, notice());

        selector = buy(contents.get());
        contents.pause();
        // With August owned only July is listed, already picked, so paying straight away buys it.
        assertEquals("owned issues are not offered", 1, ((ListView) selector.findViewById(R.id.selector_issue_list)).getCount());
        selector.findViewById(R.id.selector_pay).performClick();
        TestServer.waitUntil(selector::isFinishing);
        assertEquals(1, owns(account, "m_16_07"));
        // Checked before resume, so the change must reach the screen while it is paused.
        assertEquals("told by the broadcast", 1, contents.get().status);
        resume(contents);
        assertEquals("\u5DF2\u8BA2\u9605", text(contents.get(), R.id.content_buy_title));
        Activity reader = tapCatalog(contents.get(), 3);
        assertTrue(reader instanceof MagizeDetailActivity);
        // The same catalog position that was refused earlier now opens the reader, showing
        // ownership lifted the limit.
        assertEquals("11/12", title(reader, R.id.search_back_bar_title));

        Activity volume = buy(open(ReadingTest.VOLUME));
        volume.findViewById(R.id.heding_pay).performClick();
        TestServer.waitUntil(volume::isFinishing);
        // A bought volume shows in the book list's charge flag, not in the rights object used for
        // issues.
        assertEquals(1, charge(account, "h_16_01"));
    }

    @Test
    public void loggedOutBuyerIsAskedToLogIn() throws Exception {
        // Writes 0 to the login flag that logIn sets to 1, so the buy tap must take the login
        // path.
        SharedPrefenceUtil.savaIntToShares(RuntimeEnvironment.getApplication(), StaticString.UserFile, StaticString.UserLogin, 0);
        MagizeContents contents = open(ReadingTest.CHARGED);
        contents.findViewById(R.id.content_buy_title).performClick();
        assertEquals("\u60A8\u8FD8\u672A\u767B\u5F55\uFF0C\u8BF7\u5148\u767B\u5F55\u8D26\u53F7\uFF01", notice());
        // Only confirming the dialog starts LoginActivity, so startNext is checked after it.
        ReadingTest.confirm();
        assertTrue(startNext(contents) instanceof LoginActivity);
    }
}
