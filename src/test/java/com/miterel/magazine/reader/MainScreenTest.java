/*
 * Checks the main screen's all and free tabs against TestServer's catalog, logged out and logged
 * in. start builds a MainActivity through its full lifecycle, grid polls until a tab's grid has an
 * adapter holding the expected number of books, and cell builds one cell straight from that
 * adapter so its texts and visibility can be read. Logged-in cases reuse BuyingTest.logIn, record
 * the July 2016 issue as bought on the server, and then start a fresh main screen so the books are
 * fetched again with that ownership.
 */
package com.miterel.magazine.reader;

import static com.miterel.magazine.reader.ReadingTest.notice;
import static com.miterel.magazine.reader.ReadingTest.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.miterel.magazine.R;
import com.miterel.magazine.TestServer;
import com.miterel.magazine.activity.BuyHedingBookActivity;
import com.miterel.magazine.activity.LoginActivity;
import com.miterel.magazine.activity.MagizeContents;
import com.miterel.magazine.activity.MainActivity;
import com.miterel.magazine.basic.BasicApplication;
import com.miterel.magazine.http.MagazineSelecterRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The main screen, its all and free tabs, logged out and logged in. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The tab's grid once the server's books have arrived. */
    static GridView grid(Activity main, int id, int books) throws Exception {
        // Looks the grid up again on every poll because the tab may not have created it yet; the
        // count waits for the full list, 5 books on the all tab and 1 or 2 on the free tab
        // depending on ownership.
        TestServer.waitUntil(() -> main.findViewById(id) != null && ((GridView) main.findViewById(id)).getAdapter() != null
                && ((GridView) main.findViewById(id)).getAdapter().getCount() == books);
        return main.findViewById(id);
    }

    static View cell(GridView grid, int position) {
        // A null convertView makes the adapter inflate a new cell, independent of what the grid
        // has laid out.
        return grid.getAdapter().getView(position, null, grid);
    }

    static String text(View cell, int id) {
        return ((TextView) cell.findViewById(id)).getText().toString();
    }

    /** Logs a fresh account in, owning the July 2016 issue. */
    static void logInOwningJuly() throws Exception {
        String account = BuyingTest.logIn();
        BuyingTest.Answer answer = new BuyingTest.Answer();
        // Marks the issue bought directly through the server's status call, skipping the payment
        // screens.
        new MagazineSelecterRequest().buyUpdateStatus(account, "m_16_07", answer);
        assertEquals("true", answer.await());
    }

    @Test
    public void appStartsOnTheAllTab() throws Exception {
        MainActivity main = start();
        assertSame(RuntimeEnvironment.getApplication(), BasicApplication.getInstance());
        // A log line under the PushManager tag is the only sign checked that the push service
        // started.
        assertFalse("push service started", ShadowLog.getLogsForTag("PushManager").isEmpty());
        // Blue marks the selected tab title and black the other.
        assertEquals(Color.BLUE, ((TextView) main.findViewById(R.id.main_all_magiz_title)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) main.findViewById(R.id.main_free_magiz_title)).getCurrentTextColor());
        grid(main, R.id.all_magize_gv, 5);
        main.findViewById(R.id.rl_bar_right_right).performClick();
        assertEquals("com.miterel.magazine.activity.SettingsActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Recreated (turned, say), the screen shows its restored tab, not a second one over it.
        MainActivity turned = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        // Waits for the recreated screen's own grid before counting children, so the count
        // reflects the finished restore.
        grid(turned, R.id.all_magize_gv, 5);
        assertEquals(1, ((ViewGroup) turned.findViewById(R.id.main_content)).getChildCount());
    }

    @Test
    public void allTabShowsPriceFreeAndBought() throws Exception {
        MainActivity main = start();
        GridView grid = grid(main, R.id.all_magize_gv, 5);
        // Position 0 holds the free January issue and position 1 a charged one, in the order the
        // server returns.
        View free = cell(grid, 0), charged = cell(grid, 1);
        assertEquals("2016年1月刊", text(free, R.id.mag_time_date));
        assertEquals("免费", text(free, R.id.price_title));
        assertEquals(View.GONE, free.findViewById(R.id.charge_layout).getVisibility());
        assertEquals("¥6.0", text(charged, R.id.price_title));
        assertEquals(View.VISIBLE, charged.findViewById(R.id.charge_layout).getVisibility());
        assertEquals(View.GONE, charged.findViewById(R.id.free_layout).getVisibility());

        // Tapping an unbought charged book first shows the preview notice; only after confirming
        // does the contents screen start, with status 0.
        grid.performItemClick(charged, 1, 1);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.fragment_all_preview_15), notice());
        ReadingTest.confirm();
        Activity contents = startNext(main);
        assertTrue(contents instanceof MagizeContents);
        assertEquals(0, ((MagizeContents) contents).status);

        logInOwningJuly();
        grid = grid(start(), R.id.all_magize_gv, 5);
        charged = cell(grid, 1);
        // Once owned, the price stays shown while the buy area is hidden.
        assertEquals("已购买", text(charged, R.id.free_title));
        assertEquals("¥6.0", text(charged, R.id.price_title));
        assertEquals(View.GONE, charged.findViewById(R.id.charge_layout).getVisibility());
    }

    @Test
    public void gridBuyButtonOpensTheRightBuyingScreen() throws Exception {
        MainActivity main = start();
        GridView grid = grid(main, R.id.all_magize_gv, 5);
        // Logged out, the cell's buy button asks to log in before any buying screen opens.
        cell(grid, 3).findViewById(R.id.charge_buy_title).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dialog_login_notices), notice());
        ReadingTest.confirm();
        assertTrue(startNext(main) instanceof LoginActivity);

        BuyingTest.logIn();
        cell(grid, 3).findViewById(R.id.charge_buy_title).performClick();
        // Position 3 opens the volume screen, while position 2 passes its issue tag as the MagTag
        // extra.
        assertTrue(startNext(main) instanceof BuyHedingBookActivity);
        cell(grid, 2).findViewById(R.id.charge_buy_title).performClick();
        assertEquals("m_17_05", shadowOf(main).getNextStartedActivity().getStringExtra("MagTag"));
    }

    @Test
    public void freeTabShowsFreeAndOwnedBooks() throws Exception {
        MainActivity main = start();
        // Switching tabs recolours the titles and loads the free grid, which holds only the one
        // free book while logged out.
        main.findViewById(R.id.main_free_magiz_layout).performClick();
        assertEquals(Color.BLUE, ((TextView) main.findViewById(R.id.main_free_magiz_title)).getCurrentTextColor());
        GridView grid = grid(main, R.id.free_magize_gv, 1);
        assertEquals("免费", text(cell(grid, 0), R.id.free_price_title));

        logInOwningJuly();
        main = start();
        main.findViewById(R.id.main_free_magiz_layout).performClick();
        // With July owned the free tab lists it second, its price still shown, and opening it
        // gives the contents screen status 1.
        grid = grid(main, R.id.free_magize_gv, 2);
        assertEquals("2016年7月刊", text(cell(grid, 1), R.id.free_mag_time_date));
        assertEquals("¥6.0", text(cell(grid, 1), R.id.free_price_title));
        grid.performItemClick(cell(grid, 1), 1, 1);
        assertEquals(1, ((MagizeContents) startNext(main)).status);
    }
}
