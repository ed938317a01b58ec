/*
 * Tests PrivateActivity, where pager page f0 holds pictures and f1 holds videos. It checks that
 * the radio buttons and the ViewPager2 stay in step. It also adds a picture through the EasyPhotos
 * album and a video through PictureSelector. Each pick must be stored in the private-data DAO,
 * replace the empty placeholders, and open the right viewer. Playing a private video must leave
 * the video history empty. setUp grants the storage and media permissions and installs
 * FakeMediaStore before the activity is built.
 */
package com.seldelix.new_movies_33;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.lhzgytd.kkysbfq.R;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.seldelix.new_movies_33.dao.DatabaseManager;
import com.seldelix.new_movies_33.entitys.PrivateDataBean;
import com.seldelix.new_movies_33.ui.mime.main.one.PhotoShowActivity;
import com.seldelix.new_movies_33.ui.mime.main.one.PrivateActivity;
import com.seldelix.new_movies_33.ui.mime.main.one.VideoShowActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PrivateSpaceTest {
    Application app = RuntimeEnvironment.getApplication();
    DatabaseManager db = DatabaseManager.getInstance(app);
    PrivateActivity p;

    // PictureSelector pages with an "N offset M" SQL limit and asks again while a page has rows
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls at most 100 times with 20 ms sleeps. Unlike the movies test, it does not assert, so
     * each caller checks the outcome itself.
     */
    static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
    }

    /**
     * Writes a 4096-byte file under the app's files directory and registers it with the fake media
     * store, using the given type and duration in ms.
     */
    File file(String name, String mime, long ms) throws Exception {
        File f = new File(app.getFilesDir(), name);
        Files.write(f.toPath(), new byte[4096]);
        FakeMediaStore.add(f, mime, ms);
        return f;
    }

    /**
     * Removes and returns the next started intent, after checking its target class.
     */
    Intent next(Class<?> c) {
        Intent i = shadowOf(p).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * ViewPager2 tags each page's fragment "f" plus its item id, so page(1) is the videos page.
     */
    View page(int i) {
        return p.getSupportFragmentManager().findFragmentByTag("f" + i).requireView();
    }

    View row(View page) {
        idle();
        return ((RecyclerView) page.findViewById(R.id.photoRec)).findViewHolderForAdapterPosition(0).itemView;
    }

    List<PrivateDataBean> rows() {
        return db.getPrivateDataDao().getAll();
    }

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        FakeMediaStore.install();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        p = Robolectric.buildActivity(PrivateActivity.class).setup().get();
        idle();
    }

    @Test
    public void radioButtonsAndPagerKeepInStep() {
        ViewPager2 pager = p.findViewById(R.id.main_page);
        // A radio click moves the pager, and setting the page below checks the matching radio.
        p.findViewById(R.id.rb_two).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0, false);
        idle();
        assertTrue(((RadioButton) p.findViewById(R.id.rb_one)).isChecked());
    }

    @Test
    public void albumPickIsStoredShownAndOpensPicture() throws Exception {
        String img = file("a.jpg", "image/jpeg", 0).getAbsolutePath();
        View page = page(0);
        // With nothing stored, both placeholders show and the list is hidden.
        assertEquals(VISIBLE, page.findViewById(R.id.zwtxt).getVisibility());
        assertEquals(VISIBLE, page.findViewById(R.id.aaqsy).getVisibility());
        assertEquals(GONE, page.findViewById(R.id.photoRec).getVisibility());
        page.findViewById(R.id.ic_add).performClick();
        Activity album = Robolectric.buildActivity(EasyPhotosActivity.class, next(EasyPhotosActivity.class)).setup().get();
        idle();
        // The album is read by child index: child 1 of the root is the photo grid, and child 0 is
        // the control that confirms the choice.
        ViewGroup root = (ViewGroup) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(1);
        assertEquals(1, grid.getCount());
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        root.getChildAt(0).performClick();
        idle();
        assertEquals(1, rows().size());
        // Pictures are stored with type 1 and videos with type 2.
        assertEquals(1, rows().get(0).getType());
        assertEquals(img, rows().get(0).getPath());
        assertEquals(GONE, page.findViewById(R.id.zwtxt).getVisibility());
        assertEquals(VISIBLE, page.findViewById(R.id.photoRec).getVisibility());
        row(page).performClick();
        assertEquals(img, next(PhotoShowActivity.class).getStringExtra("imgurl"));
    }

    @Test
    public void selectorPickIsStoredShownAndPlaysWithoutHistory() throws Exception {
        String vid = file("clip.mp4", "video/mp4", 5000).getAbsolutePath();
        p.findViewById(R.id.rb_two).performClick();
        idle();
        View page = page(1);
        page.findViewById(R.id.ic_add).performClick();
        Activity ps = Robolectric.buildActivity(PictureSelectorSupporterActivity.class, next(PictureSelectorSupporterActivity.class)).setup().get();
        RecyclerView grid = ps.findViewById(R.id.recycler);
        // The selector loads media in the background, so the test waits for the grid to fill.
        await(() -> grid.getAdapter().getItemCount() > 0);
        idle();
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnCheck).performClick();
        idle();
        ps.findViewById(R.id.ps_complete_select).performClick();
        // The pick is saved after the selector closes, so the test waits for the row to appear.
        await(() -> !rows().isEmpty());
        assertEquals(1, rows().size());
        assertEquals(2, rows().get(0).getType());
        assertEquals(vid, rows().get(0).getPath());
        assertEquals(GONE, page.findViewById(R.id.zwtxt).getVisibility());
        View r = row(page);
        assertEquals("clip.mp4", ((TextView) r.findViewById(R.id.videoName)).getText().toString());
        r.performClick();
        Intent play = next(VideoShowActivity.class);
        // Private videos play with index 3, and unlike local videos with index 1, they add nothing
        // to the history.
        assertEquals(3, play.getIntExtra("index", 0));
        Robolectric.buildActivity(VideoShowActivity.class, play).setup();
        assertTrue(db.getHistoryVideoDao().getAll().isEmpty());
    }
}
