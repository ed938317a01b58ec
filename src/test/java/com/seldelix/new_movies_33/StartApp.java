/*
 * Runs the app's start-up outside the test suite. It starts the test data server, builds the
 * launcher, reads the intent the launcher started and builds whatever activity that intent names,
 * so the screen reached is not fixed here. It then drains the main looper for about two seconds.
 * Finally it walks the decor view tree to print every visible, non-empty text and renders the same
 * tree into a PNG through native graphics.
 */
package com.seldelix.new_movies_33;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldelix.new_movies_33.ui.mime.main.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as a user does (README: not part of the test suite): the data server stand-in,
 * then the launcher, which opens the main screen; prints the main screen's texts and writes
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Data server stand-in on port " + TestServer.start().getPort());
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The intent the launcher passed to startActivity; if the launcher started nothing this is
        // null and the next line throws.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // The class is looked up from the intent's component name, so the launcher's choice of
        // screen is followed; asSubclass throws if that class is not an Activity.
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // Twenty rounds of idle plus a 100 ms sleep take about two seconds. Each idle runs the
        // main-thread tasks posted so far, and the sleeps give any work on other threads time to
        // post its results back before the screen is read.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        View root = main.getWindow().getDecorView();
        System.out.println("Screen: " + main.getClass().getName());
        printTexts(root);
        // The decor view's laid-out size, so with the configured 360x640 dp at xhdpi (2x) the
        // bitmap is 720 by 1280 pixels; NATIVE graphics mode makes draw put real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream does not create
        // folders, so target must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/start-screen.png");
    }

    private static void printTexts(View view) {
        // A view that is not shown, or has no part inside the visible area, is skipped together
        // with all its children, so texts under hidden or clipped-away containers are not printed.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Children are visited depth first in child index order, and each parent's text prints
        // before its children's.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
