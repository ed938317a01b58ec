/*
 * Tests MyMainFragment hosted in a plain FragmentActivity. It covers the cache-size label and the
 * clear action, and checks that the personalization switch keeps its state in a new fragment
 * instance. It also checks that menu items start the about, feedback, agreement and privacy
 * screens. open adds a new fragment each call, and go clicks an item and checks which activity
 * started.
 */
package com.seldelix.new_movies_33;

import static com.seldelix.new_movies_33.HomeTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import androidx.fragment.app.FragmentActivity;

import com.lhzgytd.kkysbfq.R;
import com.seldelix.new_movies_33.common.App;
import com.seldelix.new_movies_33.ui.mime.main.fra.MyMainFragment;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.baseUi.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private FragmentActivity act;

    private View open() {
        MyMainFragment f = MyMainFragment.newInstance();
        // commitNow runs the transaction at once, so the view exists without draining the looper.
        act.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f.requireView();
    }

    private Intent go(View v, int id, Class<?> expected) {
        v.findViewById(id).performClick();
        Intent i = shadowOf(act).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void cacheClearSwitchAndLinks() throws Exception {
        act = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // One file sits in the internal cache and one in a subdirectory of the external cache. So
        // the size adds up both caches, and clearing must remove nested folders.
        File sub = new File(act.getExternalCacheDir(), "sub"), big = new File(act.getCacheDir(), "a.bin");
        sub.mkdirs();
        // Cache files are written before open so the fragment measures them when its view is
        // created.
        Files.write(big.toPath(), new byte[1 << 20]);
        Files.write(new File(sub, "b.bin").toPath(), new byte[1 << 19]);
        View v = open();
        // 1<<20 bytes is 1 MiB and 1<<19 bytes is 0.5 MiB, together shown as 1.5M.
        assertEquals("1.5M", text(v, R.id.tv_cache_size));
        v.findViewById(R.id.ll_mine_clear).performClick();
        assertFalse(big.exists() || sub.exists());
        assertEquals("0.0M", text(v, R.id.tv_cache_size));
        assertEquals("已经清理干净了", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, v.findViewById(R.id.ll_yinsi_setting).getVisibility());

        Switch s = v.findViewById(R.id.stGxh);
        // The switch starts checked, meaning personalization is on by default.
        assertTrue(s.isChecked());
        s.performClick();
        assertFalse(CoreManager.getInstance().isPersonalizedOn(act));
        // A new fragment shows the switch off, so the choice was stored through CoreManager rather
        // than kept only in the view.
        assertFalse(((Switch) open().findViewById(R.id.stGxh)).isChecked());

        go(v, R.id.ll_mine_about_us, AboutActivity.class);
        go(v, R.id.ll_mine_message, FeedbackActivity.class);
        // The agreement intent carries only type. The privacy intent below also carries the
        // channel and privacy URL from App.
        Intent i = go(v, R.id.ll_mine_tiaokuan, UserPrivacyOrAgreementActivity.class);
        assertEquals("agreement", i.getStringExtra("type"));
        assertFalse(i.hasExtra("channelType"));
        i = go(v, R.id.ll_mine_yinsi, UserPrivacyOrAgreementActivity.class);
        assertEquals("privacy", i.getStringExtra("type"));
        assertEquals(App.channel, i.getStringExtra("channelType"));
        assertEquals(App.privacyUrl, i.getStringExtra("app_privacy"));
    }
}
