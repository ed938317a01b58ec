/*
 * Tests the link screen end to end. An origin HttpServer on a free port serves BODY at /v.mp4, and
 * a past link is stored before the screen opens. The test walks the screen through its first-use
 * notice, an empty-input toast and a successful play. It then builds VideoShowActivity from the
 * captured intent and checks three things: playback goes through a local proxy URL, the link and
 * video histories are recorded, and the proxy keeps serving the bytes after the origin stops.
 * Finally it checks that a second link plays after going back, and that the history list shows
 * three links with the newest at the top.
 */
package com.seldelix.new_movies_33;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lhzgytd.kkysbfq.R;
import com.seldelix.new_movies_33.dao.DatabaseManager;
import com.seldelix.new_movies_33.entitys.HistoryHttpEntitys;
import com.seldelix.new_movies_33.entitys.HistoryVideoEntitys;
import com.seldelix.new_movies_33.ui.mime.main.one.LinkActivity;
import com.seldelix.new_movies_33.ui.mime.main.one.VideoShowActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.List;

import cn.jzvd.JZVideoPlayerStandard;

@RunWith(RobolectricTestRunner.class)
public class LinkTest {
    /**
     * The body is not a real video. The test only compares bytes fetched through the proxy with
     * it.
     */
    static final byte[] BODY = "not-really-an-mp4".getBytes();

    /**
     * Reads the whole response. try-with-resources closes the stream even if the read fails.
     */
    static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void linkPlaysThroughCachingProxyAndIsListedNewestFirst() throws Exception {
        // Port 0 makes the system choose a free port, which is read back for the URL.
        HttpServer origin = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        origin.createContext("/v.mp4", ex -> {
            // The declared length equals BODY's length, so a client reads exactly these bytes.
            ex.sendResponseHeaders(200, BODY.length);
            ex.getResponseBody().write(BODY);
            ex.close();
        });
        origin.start();
        // old points at port 1 and is only stored and shown; the test never fetches it.
        String url = "http://127.0.0.1:" + origin.getAddress().getPort() + "/v.mp4", old = "http://127.0.0.1:1/old.mkv";
        HistoryHttpEntitys past = new HistoryHttpEntitys();
        past.setPath(old);
        DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        // Inserted before LinkActivity is built, so it is the oldest link, at index 0 of queryAll.
        db.getHistoryHttpDao().insert(past);

        ActivityController<LinkActivity> c = Robolectric.buildActivity(LinkActivity.class).setup();
        LinkActivity link = c.get();
        EditText edit = link.findViewById(R.id.linkEdit);
        link.findViewById(R.id.goLink).performClick();
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(notice.isShowing());
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A second click with empty input shows no new notice, which assertSame confirms. It
        // toasts instead and starts nothing.
        link.findViewById(R.id.goLink).performClick();
        assertSame(notice, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("还没有输入链接", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(link).getNextStartedActivity());

        edit.setText(url);
        link.findViewById(R.id.goLink).performClick();
        Intent play = shadowOf(link).getNextStartedActivity();
        assertEquals(VideoShowActivity.class.getName(), play.getComponent().getClassName());
        // Links are played with index 2.
        assertEquals(2, play.getIntExtra("index", 0));
        assertEquals(url, play.getStringExtra("path"));

        // The link screen is paused and stopped, as if the player had come to the front, before
        // the player is built from the captured intent.
        c.pause().stop();
        ActivityController<VideoShowActivity> showC = Robolectric.buildActivity(VideoShowActivity.class, play).setup();
        VideoShowActivity show = showC.get();
        String proxied = (String) ((JZVideoPlayerStandard) show.findViewById(R.id.mJC)).getCurrentUrl();
        assertTrue(proxied, proxied.startsWith("http://127.0.0.1:"));
        // A localhost URL that differs from the origin URL shows the player was given the proxy
        // address.
        assertNotEquals(url, proxied);
        // queryAll keeps insertion order, with old at 0 and this link at 1.
        assertEquals(url, db.getHistoryHttpDao().queryAll().get(1).getPath());
        List<HistoryVideoEntitys> hist = db.getHistoryVideoDao().getAll();
        assertEquals(1, hist.size());
        assertEquals(url, hist.get(0).getPath());
        // Type 1 marks a network video, the same type the home tab labels with a fixed name.
        assertEquals(1, hist.get(0).getType());
        assertArrayEquals(BODY, get(proxied));
        origin.stop(0);
        // This fetch succeeds after the origin has stopped, so the proxy must be serving bytes it
        // already cached.
        assertArrayEquals(BODY, get(proxied));

        // Back leaves the player (releasing it), and a second link plays after it.
        show.onBackPressed();
        assertTrue(show.isFinishing());
        showC.pause().stop().destroy();
        c.start().resume();
        // Like old, this URL is never fetched. The player still gets a localhost proxy URL for it.
        String second = "http://127.0.0.1:1/second.mp4";
        edit.setText(second);
        link.findViewById(R.id.goLink).performClick();
        c.pause().stop();
        VideoShowActivity show2 = Robolectric.buildActivity(VideoShowActivity.class, shadowOf(link).getNextStartedActivity()).setup().get();
        assertTrue(((String) ((JZVideoPlayerStandard) show2.findViewById(R.id.mJC)).getCurrentUrl()).startsWith("http://127.0.0.1:"));
        assertEquals(second, db.getHistoryHttpDao().queryAll().get(2).getPath());
        assertEquals(2, db.getHistoryVideoDao().getAll().size());

        // Resuming reloads the history list with all three stored links.
        c.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = link.findViewById(R.id.historyRec);
        // Adapter positions follow insertion order, with 0 as old and 2 as second. The tops run
        // the other way, so the newest link is drawn highest.
        RecyclerView.ViewHolder newest = rv.findViewHolderForAdapterPosition(2), middle = rv.findViewHolderForAdapterPosition(1),
                older = rv.findViewHolderForAdapterPosition(0);
        assertEquals(second, ((TextView) newest.itemView.findViewById(R.id.path)).getText().toString());
        assertEquals(url, ((TextView) middle.itemView.findViewById(R.id.path)).getText().toString());
        assertTrue(newest.itemView.getTop() < middle.itemView.getTop() && middle.itemView.getTop() < older.itemView.getTop());
        // Tapping an entry copies its path into the input rather than playing it.
        older.itemView.performClick();
        assertEquals(old, edit.getText().toString());
    }
}
