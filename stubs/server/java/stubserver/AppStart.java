/*
 * The start command (see README): starts the stub server on 127.0.0.1, points the app at it, and
 * runs the app in its host, Robolectric: BasicApplication created from the manifest, MainActivity
 * launched, and what the main screen shows printed (each book with its price and state).
 */
package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.miterel.magazine.R;
import com.miterel.magazine.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("magazine.server", server.base());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.all_magize_gv);
        for (int i = 0; i < 40 && grid.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        System.out.println("Main screen: " + ((TextView) main.findViewById(R.id.tv_bar_centerTitle)).getText()
                + ", tab " + ((TextView) main.findViewById(R.id.main_all_magiz_title)).getText());
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            boolean charged = cell.findViewById(R.id.charge_layout).getVisibility() == View.VISIBLE;
            System.out.println("  " + text(cell, R.id.mag_time_date) + "  " + text(cell, R.id.price_title) + "  "
                    + (charged ? text(cell, R.id.charge_pre_title) + " / " + text(cell, R.id.charge_buy_title) : text(cell, R.id.free_title)));
        }
        server.stop();
    }

    private static String text(View cell, int id) {
        return ((TextView) cell.findViewById(id)).getText().toString();
    }
}
