/*
 * Robolectric tests of the home tab of MainActivity, covering its three banner pages and its
 * watch-history list. Before each test, open starts the shared TestServer, builds MainActivity and
 * drains the main looper. It then keeps the view of the fragment tagged f0 in home, and every test
 * reads that view. The static helpers idle, row and text are also imported by other test classes.
 * tap clicks a view, drains the looper, and checks which activity was started.
 */
package com.seldelix.new_movies_33;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lhzgytd.kkysbfq.R;
import com.seldelix.new_movies_33.dao.DatabaseManager;
import com.seldelix.new_movies_33.dao.HistoryVideoDao;
import com.seldelix.new_movies_33.entitys.HistoryVideoEntitys;
import com.seldelix.new_movies_33.ui.mime.main.MainActivity;
import com.seldelix.new_movies_33.ui.mime.main.one.*;
import com.seldelix.new_movies_33.utils.SPutils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private ActivityController<MainActivity> ctl;
    private View home;

    @Before
    public void open() throws Exception {
        TestServer.start();
        ctl = Robolectric.buildActivity(MainActivity.class).setup();
        // Draining posted work first lets the fragment finish creating its view, so requireView
        // does not throw.
        idle();
        home = ctl.get().getSupportFragmentManager().findFragmentByTag("f0").requireView();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the laid-out row at adapter position i. It drains the looper first so pending
     * adapter updates are bound. If that position has no view holder, this throws a
     * NullPointerException.
     */
    static View row(RecyclerView rv, int i) {
        idle();
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each tap sees only the start caused
     * by its own click. The intent is returned so callers can check its extras.
     */
    private Intent tap(View v, Class<?> expected) {
        v.performClick();
        idle();
        Intent i = shadowOf(ctl.get()).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void bannerPagesOpenTheirScreens() {
        ViewPager vp = home.findViewById(R.id.vp2);
        List<View> pages = new ArrayList<>();
        // ViewPager child order need not match page order.
        for (int i = 0; i < vp.getChildCount(); i++) pages.add(vp.getChildAt(i).findViewById(R.id.iv_icon));
        // Sorting by each page's left edge puts the pages in on-screen order, so index 0 is the
        // leftmost banner.
        pages.sort(Comparator.comparingInt(v -> ((View) v.getParent()).getLeft()));
        assertEquals(3, pages.size());
        // storage refused: the notice is declined, nothing opens
        pages.get(0).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(shadowOf(ctl.get()).getNextStartedActivity());
        // With both storage permissions granted, the first page starts its screen directly and
        // shows no notice.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(pages.get(0), VideoListActivity.class);
        tap(pages.get(1), LinkActivity.class);
        tap(pages.get(2), EncryptActivity.class);
        // Once the again flag is true, the third page opens AgainActivity instead of
        // EncryptActivity.
        SPutils.putBoolean("again", true);
        tap(pages.get(2), AgainActivity.class);
    }

    /**
     * Builds an unsaved history row with path "/v/" plus the name and a fixed time. For example,
     * entity("a.mp4", 2) gives the path /v/a.mp4.
     */
    private static HistoryVideoEntitys entity(String name, int type) {
        HistoryVideoEntitys e = new HistoryVideoEntitys();
        e.setName(name);
        e.setPath("/v/" + name);
        e.setTime("2024-05-01 10:00:00");
        e.setType(type);
        return e;
    }

    @Test
    public void historyNewestFirstReplaysAndDeletes() {
        // With no history, the placeholder is visible.
        assertEquals(View.VISIBLE, home.findViewById(R.id.zwTit).getVisibility());
        HistoryVideoDao dao = DatabaseManager.getInstance(ctl.get()).getHistoryVideoDao();
        dao.insert(entity("a.mp4", 2));
        dao.insert(entity("web", 1));
        // Rows inserted after setup only appear once the tab reloads on resume.
        ctl.pause().resume();
        idle();
        assertEquals(View.GONE, home.findViewById(R.id.zwTit).getVisibility());
        RecyclerView rv = home.findViewById(R.id.tpRec);
        // Adapter position 0 holds the first row inserted, the a.mp4 one. Its top is lower on
        // screen than position 1, so the list draws the newest row at the top.
        View older = row(rv, 0), newer = row(rv, 1);
        assertTrue(newer.getTop() < older.getTop());
        assertEquals("web", text(newer, R.id.pathName));
        // A type 1 row replays with index 2, a fixed label instead of its name, and its stored
        // path.
        Intent i = tap(newer, VideoShowActivity.class);
        assertEquals(2, i.getIntExtra("index", 0));
        assertEquals("网络视频", i.getStringExtra("name"));
        assertEquals("/v/web", i.getStringExtra("path"));
        // A type 2 row replays with index 1 and keeps its own name.
        i = tap(older, VideoShowActivity.class);
        assertEquals(1, i.getIntExtra("index", 0));
        assertEquals("a.mp4", i.getStringExtra("name"));
        assertEquals("/v/a.mp4", i.getStringExtra("path"));

        // Delete asks for confirmation, and the positive button removes the row from both the
        // adapter and the DAO.
        older.findViewById(R.id.delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("web", text(row(rv, 0), R.id.pathName));
        List<HistoryVideoEntitys> left = dao.getAll();
        assertEquals(1, left.size());
        assertEquals("web", left.get(0).getName());
    }
}
