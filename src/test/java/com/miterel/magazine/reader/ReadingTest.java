/*
 * Robolectric tests that drive the magazine contents screen against TestServer. Each test opens a
 * book's contents screen from its JSON description and waits until the catalog and the page list
 * have loaded into the static BookUtils lists. It then taps catalog rows or bar buttons and builds
 * whichever screen was started, so a test can move from contents to the reader or preview and on
 * to search. BookUtils.bookContentList is shared by every screen and survives between tests, so
 * setUp resets it and openController waits until it holds the requested book's pages. The notice
 * and confirm helpers read and dismiss the most recent AlertDialog.
 */
package com.miterel.magazine.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.miterel.magazine.R;
import com.miterel.magazine.TestServer;
import com.miterel.magazine.activity.MagizeContents;
import com.miterel.magazine.activity.MagizeDetailActivity;
import com.miterel.magazine.activity.MagizePreviewDetailActivity;
import com.miterel.magazine.activity.MagizeSearchActivity;
import com.miterel.magazine.entity.BookContent;
import com.miterel.magazine.entity.BookInfo;
import com.miterel.magazine.utils.BookUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** A book's contents, reading, the preview of a charged book, searching its pages. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest {
    /**
     * Gson parses these lenient single-quoted descriptions into BookInfo. The tests show isCharge
     * 2 as a free book whose buy label is not clickable, 0 as a book limited to a ten-page
     * preview, and 1 as a book read in full. CHARGED and OWNED share bookId 2 and its tag, so they
     * load the same pages and differ only in isCharge.
     */
    static final String FREE = "{bookId:1,bookName:'2016年1月刊',bookTag:'m_16_01',isCharge:2}";
    static final String CHARGED = "{bookId:2,bookName:'2016年7月刊',bookTag:'m_16_07',bookPrices:6,isCharge:0}";
    static final String OWNED = "{bookId:2,bookName:'2016年7月刊',bookTag:'m_16_07',bookPrices:6,isCharge:1}";
    static final String VOLUME = "{bookId:4,bookName:'2016年合订本(上)',bookTag:'h_16_01',bookPrices:30,isCharge:0}";
    /**
     * The same notice text is expected in two places: when tapping a catalog entry past the
     * preview, and when reaching the last preview page.
     */
    static final String TEN_PAGES_ONLY = "\u672C\u520A\u6536\u8D39\uFF0C\u53EA\u80FD\u770B\u524D10\u9875\uFF0C\u8BF7\u5148\u8BA2\u9605\u3002";

    @Before
    public void setUp() throws Exception {
        // TestServer.start runs before every test because every screen here loads its catalog and
        // pages over HTTP.
        TestServer.start();
        // Resetting to an empty list makes openController's wait depend on fresh data. Without it,
        // pages left by an earlier test that used bookId 2 would satisfy the wait before the new
        // screen had loaded anything.
        BookUtils.bookContentList = new ArrayList<>();
    }

    /** The contents screen as the book grids open it, once its catalog and pages have arrived. */
    static MagizeContents open(String book) throws Exception {
        return openController(book).get();
    }

    /**
     * Passes the parsed BookInfo as "GridInfo" and its isCharge as "status", then runs setup
     * through create, start and resume. The wait needs three things: an adapter on the catalog, a
     * non-empty page list, and a first page whose bookId matches. The bookId check matters when
     * one test opens CHARGED and then FREE, because the list still holds the 12 pages of book 2
     * when book 1's screen starts.
     */
    static ActivityController<MagizeContents> openController(String book) throws Exception {
        BookInfo info = new Gson().fromJson(book, BookInfo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MagizeContents.class)
                .putExtra("GridInfo", info).putExtra("status", info.getIsCharge());
        ActivityController<MagizeContents> contents = Robolectric.buildActivity(MagizeContents.class, intent).setup();
        ListView catalog = contents.get().findViewById(R.id.content_list);
        TestServer.waitUntil(() -> catalog.getAdapter() != null && !BookUtils.bookContentList.isEmpty()
                && BookUtils.bookContentList.get(0).getBookId() == info.getBookId());
        return contents;
    }

    /** Taps a catalog entry and returns the screen it starts, or null. */
    static Activity tapCatalog(MagizeContents contents, int entry) throws Exception {
        ListView catalog = contents.findViewById(R.id.content_list);
        // Clicks the row through the ListView shadow, so the screen's own item-click listener
        // decides what to start.
        shadowOf(catalog).performItemClick(entry);
        return startNext(contents);
    }

    /** Builds the screen that this one started last, or gives null when it started none. */
    static Activity startNext(Activity screen) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent it returns, so a second call sees only screens
        // started afterwards. The class to build is resolved from the intent's component name,
        // which lets one helper return a reader, a preview or a search screen.
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next == null ? null : Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    static String title(Activity screen, int id) {
        // Reads the title from the action bar's custom view. Each screen uses its own id for it:
        // back_bar_title, search_back_bar_title or cata_back_bar_title.
        return ((TextView) screen.getActionBar().getCustomView().findViewById(id)).getText().toString();
    }

    static String notice() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Presses the latest notice's positive button. */
    static void confirm() {
        // Idling the main looper after the click lets work posted by the dialog's listener run
        // before the test checks the result, such as the preview finishing.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * For CHARGED, the price reads ¥6.00 from bookPrices 6 and the buy label is clickable. The
     * four catalog rows cover 12 pages, with row 3 starting at page 11, and the preview list is
     * cut to 10 pages. The FREE book's 6 pages all go into the preview.
     */
    @Test
    public void contentsShowTheBookAndItsCatalog() throws Exception {
        MagizeContents contents = open(CHARGED);
        assertEquals("2016年7月刊", ((TextView) contents.findViewById(R.id.content_mag_name)).getText().toString());
        assertEquals("¥6.00", ((TextView) contents.findViewById(R.id.content_price_value)).getText().toString());
        assertEquals("订阅", ((TextView) contents.findViewById(R.id.content_buy_title)).getText().toString());
        assertTrue(contents.findViewById(R.id.content_buy_title).isClickable());
        assertEquals("2016年7月刊", title(contents, R.id.back_bar_title));
        ListView catalog = contents.findViewById(R.id.content_list);
        assertEquals(4, catalog.getCount());
        View row = catalog.getAdapter().getView(3, null, catalog);
        assertEquals("案例分析", ((TextView) row.findViewById(R.id.content_name_title)).getText().toString());
        assertEquals("11", ((TextView) row.findViewById(R.id.content_page_num)).getText().toString());
        // The full page list and the ten-page preview list are both filled while the contents
        // screen loads, before any page is opened.
        assertEquals(12, BookUtils.bookContentList.size());
        assertEquals(10, BookUtils.bookPreviewContentList.size());
        assertTrue(((ImageView) contents.findViewById(R.id.content_conver_image)).getDrawable() != null);

        contents = open(FREE);
        assertEquals("\u514D\u8D39", ((TextView) contents.findViewById(R.id.content_price_value)).getText().toString());
        assertEquals("\u514D\u8D39\u671F\u520A", ((TextView) contents.findViewById(R.id.content_buy_title)).getText().toString());
        assertFalse(contents.findViewById(R.id.content_buy_title).isClickable());
        assertEquals(6, BookUtils.bookContentList.size());
        assertEquals("a book shorter than 10 pages previews whole", 6, BookUtils.bookPreviewContentList.size());

        // An empty answer for the pages: the book has none, and the earlier book's pages are gone.
        Intent empty = new Intent(contents.getIntent());
        // The interceptor answers only getBookDetail with an empty 200 body and passes every other
        // request on. The catalog still loads, while the page list comes back empty.
        TestServer.intercepted(chain -> chain.request().url().encodedPath().endsWith("getBookDetail")
                ? new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(ResponseBody.create(null, "")).build()
                : chain.proceed(chain.request()), () -> {
            // Reuses FREE's intent, so the only difference from the earlier open is the empty page
            // answer.
            Robolectric.buildActivity(MagizeContents.class, empty).setup();
            TestServer.waitUntil(() -> BookUtils.bookContentList == null || BookUtils.bookContentList.isEmpty());
        });
        // The wait accepts null, but these size() calls require both lists to have been replaced
        // by empty lists rather than cleared to null.
        assertEquals(0, BookUtils.bookContentList.size());
        assertEquals(0, BookUtils.bookPreviewContentList.size());
    }

    @Test
    public void ownedBookReadsPageByPage() throws Exception {
        // OWNED opens the full reader. Tapping row 3 lands on page 11 of 12, as the title "11/12"
        // shows.
        MagizeContents contents = open(OWNED);
        // The file is placed in the cache before the tap so the assertion below can tell whether
        // opening page 11 cleared the cache directory.
        File cached = new File(contents.getCacheDir(), "page.jpg");
        assertTrue(cached.createNewFile());
        Activity reader = tapCatalog(contents, 3);
        assertTrue(reader instanceof MagizeDetailActivity);
        assertEquals("11/12", title(reader, R.id.search_back_bar_title));
        assertFalse("every tenth page empties the cache", cached.exists());
        ViewPager pager = reader.findViewById(R.id.ViewPager);
        assertEquals(12, pager.getAdapter().getCount());
        // Index 11 is the last of the 12 pages, and the title tracks the pager's position as
        // "12/12".
        pager.setCurrentItem(11);
        assertEquals("12/12", title(reader, R.id.search_back_bar_title));
        // Checks every child the pager has created, not only the current page, so any neighbouring
        // page kept off screen must also have finished loading.
        TestServer.waitUntil(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (((ImageView) pager.getChildAt(i)).getDrawable().getIntrinsicWidth() != 40) {
                    return false; // the page image from the server, not the placeholder
                }
            }
            return true;
        });
    }

    @Test
    public void chargedBookPreviewsTenPages() throws Exception {
        // For CHARGED, row 3 (page 11) starts nothing and shows the notice instead. Row 1 opens
        // the preview at page 4 of 10.
        MagizeContents contents = open(CHARGED);
        assertNull("page 11 is past the preview", tapCatalog(contents, 3));
        assertEquals(TEN_PAGES_ONLY, notice());
        Activity preview = tapCatalog(contents, 1);
        assertTrue(preview instanceof MagizePreviewDetailActivity);
        assertEquals("4/10", title(preview, R.id.cata_back_bar_title));
        ViewPager pager = preview.findViewById(R.id.ViewPager);
        assertEquals(10, pager.getAdapter().getCount());
        // Index 9 is the last preview page. Reaching it shows the same notice, and confirming that
        // notice finishes the preview.
        pager.setCurrentItem(9);
        assertEquals("10/10", title(preview, R.id.cata_back_bar_title));
        assertEquals(TEN_PAGES_ONLY, notice());
        confirm();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void searchFindsPagesByKeyword() throws Exception {
        // Row 0 of the owned book opens the reader. The search layout in its action bar starts the
        // search screen.
        Activity reader = tapCatalog(open(OWNED), 0);
        reader.getActionBar().getCustomView().findViewById(R.id.search_bar_search_layout).performClick();
        Activity search = startNext(reader);
        assertTrue(search instanceof MagizeSearchActivity);
        ViewGroup searchView = search.findViewById(R.id.mag_search_layout);
        ViewPager pager = search.findViewById(R.id.search_viewPager);
        ((EditText) searchView.getChildAt(0)).setText("银行 ");
        // Child 0 of mag_search_layout is the text field and child 1 is the search button. The
        // keyword carries a trailing space and is still expected to match three pages.
        searchView.getChildAt(1).performClick();
        // The result notice puts the match count, 3, between two fixed pieces of text.
        assertEquals("\u4E00\u5171\u641C\u7D22\u51FA" + 3 + "\u6761\u8BB0\u5F55\uFF01", notice());
        confirm();
        // The pager shows and holds the three matches only once the result notice has been
        // confirmed.
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(3, pager.getAdapter().getCount());

        ((EditText) searchView.getChildAt(0)).setText("没有的词");
        // A word that appears on no page gets a different notice.
        searchView.getChildAt(1).performClick();
        assertEquals("\u6CA1\u6709\u641C\u7D22\u5230\u5185\u5BB9\uFF0C\u8BF7\u91CD\u65B0\u641C\u7D22\u3002", notice());
    }
}
