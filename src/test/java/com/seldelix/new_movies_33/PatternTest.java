/*
 * Tests the pattern lock. EncryptActivity needs at least four points and a matching second
 * drawing, and then sets the again flag. AgainActivity accepts only the saved pattern and opens
 * PrivateActivity. draw sends synthetic touches to the lock view, and setPattern sets and confirms
 * a pattern in a new EncryptActivity.
 */
package com.seldelix.new_movies_33;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lhzgytd.kkysbfq.R;
import com.seldelix.new_movies_33.ui.mime.main.one.AgainActivity;
import com.seldelix.new_movies_33.ui.mime.main.one.EncryptActivity;
import com.seldelix.new_movies_33.ui.mime.main.one.PrivateActivity;
import com.seldelix.new_movies_33.utils.SPutils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PatternTest {
    /**
     * Cells are numbered row by row from 0 to 8 on a 3 by 3 grid, and each touch lands on a cell's
     * centre. For example, cell 5 is column 2, row 1, so x = 2.5 × width / 3 and y = 1.5 × height
     * / 3.
     */
    static void draw(Activity a, int... cells) {
        View v = a.findViewById(R.id.patternLockView);
        // The view must already be laid out, or every touch would land at 0,0.
        assertTrue(v.getWidth() > 0);
        // This sends cells.length + 1 events. There is a DOWN on the first cell and a MOVE for
        // each later cell. A final UP repeats the last cell, because k is clamped to the last
        // index. For example, cells 0,1,2 give DOWN 0, MOVE 1, MOVE 2, UP 2.
        for (int k = 0; k <= cells.length; k++) {
            int i = cells[Math.min(k, cells.length - 1)];
            int action = k == 0 ? MotionEvent.ACTION_DOWN : k == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(0, k, action, (i % 3 + 0.5f) * v.getWidth() / 3, (i / 3 + 0.5f) * v.getHeight() / 3, 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void setPattern(int... cells) {
        EncryptActivity a = Robolectric.buildActivity(EncryptActivity.class).setup().get();
        draw(a, cells);
        draw(a, cells);
    }

    @Test
    public void patternNeedsFourPointsAndAMatchingSecondDrawing() {
        EncryptActivity a = Robolectric.buildActivity(EncryptActivity.class).setup().get();
        // Three points are refused with a toast.
        draw(a, 0, 1, 2);
        assertEquals("起码需要连接4个点", ShadowToast.getTextOfLatestToast());
        // Four points are accepted as the first drawing, and the prompt asks for it again.
        draw(a, 0, 1, 2, 5);
        assertEquals("在设置一次密码", ((TextView) a.findViewById(R.id.text2)).getText().toString());
        // A different second drawing is refused. The flag stays false and the screen stays open.
        draw(a, 0, 4, 8, 7);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertFalse(SPutils.getBoolean("again", false));
        draw(a, 0, 1, 2, 5);
        assertTrue(SPutils.getBoolean("again", false));
        assertTrue(a.isFinishing());
    }

    @Test
    public void savedPatternUnlocksPrivateSpaceOthersAreRefused() {
        setPattern(6, 3, 0, 1, 2);
        AgainActivity a = Robolectric.buildActivity(AgainActivity.class).setup().get();
        // A prefix of the saved pattern is refused, so the whole pattern must match.
        draw(a, 6, 3, 0, 1);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
        draw(a, 6, 3, 0, 1, 2);
        assertEquals(PrivateActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
