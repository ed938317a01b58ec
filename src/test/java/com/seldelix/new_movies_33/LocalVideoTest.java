/*
 * Tests the local video list using FakeMediaStore and real temporary files. The first open scans
 * the media store and shows a.mp4 with its duration. After the store is reinstalled with only
 * b.mp4 added, a second open still lists just a.mp4. That shows later opens read the saved list
 * instead of rescanning. Tapping the row starts VideoShowActivity, and building that player
 * records one type 2 history row.
 */
package com.seldelix.new_movies_33;

import static com.seldelix.new_movies_33.HomeTest.row;
import static com.seldelix.new_movies_33.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lhzgytd.kkysbfq.R;
import com.seldelix.new_movies_33.dao.DatabaseManager;
import com.seldelix.new_movies_33.entitys.HistoryVideoEntitys;
import com.seldelix.new_movies_33.ui.mime.main.one.VideoListActivity;
import com.seldelix.new_movies_33.ui.mime.main.one.VideoShowActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocalVideoTest {
    /**
     * Gives real files on disk, which are removed after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Each call builds a new VideoListActivity, so its loading runs from the start each time.
     */
    private RecyclerView list() {
        return Robolectric.buildActivity(VideoListActivity.class).setup().get().findViewById(R.id.videoRec);
    }

    @Test
    public void firstOpenScansLaterOpensReadDatabaseTapPlaysAndRecords() throws Exception {
        FakeMediaStore.install();
        File a = tmp.newFile("a.mp4");
        Files.write(a.toPath(), new byte[256]);
        // The duration is given in milliseconds.
        FakeMediaStore.add(a, "video/mp4", 65000);
        View r = row(list(), 0);
        assertEquals("a.mp4", text(r, R.id.videoName));
        // 65000 ms is 65 s, which is 1 min 5 s, shown as 01:05.
        assertEquals("01:05", text(r, R.id.duration));

        FakeMediaStore.install();
        FakeMediaStore.add(tmp.newFile("b.mp4"), "video/mp4", 1000);
        RecyclerView rv = list();
        r = row(rv, 0);
        // A rescan would have found b.mp4, so one row showing a.mp4 proves the stored list was
        // used.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("a.mp4", text(r, R.id.videoName));
        r.performClick();
        // The list's context is the hosting activity, whose shadow records the started intent.
        Intent i = shadowOf((android.app.Activity) rv.getContext()).getNextStartedActivity();
        assertEquals(VideoShowActivity.class.getName(), i.getComponent().getClassName());
        // Local videos are played with index 1 and their absolute path.
        assertEquals(1, i.getIntExtra("index", 0));
        assertEquals(a.getAbsolutePath(), i.getStringExtra("path"));

        // Setting up the player is what writes the history row checked below.
        Robolectric.buildActivity(VideoShowActivity.class, i).setup();
        List<HistoryVideoEntitys> h = DatabaseManager.getInstance(rv.getContext()).getHistoryVideoDao().getAll();
        assertEquals(1, h.size());
        assertEquals(2, h.get(0).getType());
        assertEquals("a.mp4", h.get(0).getName());
        assertEquals(a.getAbsolutePath(), h.get(0).getPath());
    }
}
