/*
 * Checks the start-up path and the two-way link between the main screen's radio buttons and its
 * ViewPager2. The launcher must start MainActivity and finish. A click on the third button must
 * move the pager to page 2 and create the fragment there, and moving the pager to page 1 must
 * check the second button.
 */
package com.seldelix.new_movies_33;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import com.lhzgytd.kkysbfq.R;
import com.seldelix.new_movies_33.ui.mime.main.LauncherActivity;
import com.seldelix.new_movies_33.ui.mime.main.MainActivity;
import com.seldelix.new_movies_33.ui.mime.main.fra.MyMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensMainWhoseTabsAndPagerKeepInStep() throws Exception {
        // Started first so vendor.data.host already points at the test server when the activities
        // are built.
        TestServer.start();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        // Built from the launcher's own intent, so MainActivity gets whatever the launcher put
        // into it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager2 pager = main.findViewById(R.id.main_page);
        RadioButton mine = main.findViewById(R.id.rb_three);
        mine.performClick();
        // Lets pending main-thread work, such as the pager's fragment transaction, run before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        // ViewPager2's FragmentStateAdapter tags a fragment "f" followed by its item id, which by
        // default equals the position, so this finds the fragment of page 2.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("f2") instanceof MyMainFragment);

        // False skips smooth scrolling so the page change happens at once; the check that follows
        // tests the pager-to-buttons direction.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_two)).isChecked());
    }
}
