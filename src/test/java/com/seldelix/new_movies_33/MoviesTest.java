/*
 * Tests the movies tab, its error toasts, and the guess-the-movie levels. Data loads in the
 * background, so await polls, draining the main looper between checks, until a condition holds.
 * row gives the RecyclerView an exact size so all rows are bound. The data host comes from the
 * vendor.data.host system property. The error test points that property at other servers and then
 * sets it back to the shared TestServer.
 */
package com.seldelix.new_movies_33;

import static android.os.Looper.getMainLooper;
import static android.view.View.INVISIBLE;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lhzgytd.kkysbfq.R;
import com.seldelix.new_movies_33.entitys.GuessEntity;
import com.seldelix.new_movies_33.entitys.MoviesEntity;
import com.seldelix.new_movies_33.ui.mime.main.MainActivity;
import com.seldelix.new_movies_33.ui.mime.main.cai_movie.GuessMovieActivity;
import com.seldelix.new_movies_33.ui.mime.main.cai_movie.GuessMovieListActivity;
import com.seldelix.new_movies_33.ui.mime.main.movies.MoviesShowActivity;
import com.sun.net.httpserver.HttpServer;
import com.vendor.dataserver.DataServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MoviesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 100 times with 50 ms sleeps, about 5 seconds. The final assert fails the
        // test if the condition never came true.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    private static View row(RecyclerView rv, int i) {
        shadowOf(getMainLooper()).idle();
        // An exact 1080 by 4000 size makes room for every row, not only those that fit the default
        // screen.
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(4000, EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static ActivityController<MainActivity> openMoviesTab() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.get().findViewById(R.id.rb_two).performClick();
        return c;
    }

    @Test
    public void listDropsEmptyRowsCleansTextAndOpensDetail() throws Exception {
        TestServer.start();
        MainActivity main = openMoviesTab().get();
        RecyclerView rv = main.findViewById(R.id.moviesRec);
        // The list fills after a background load, so the test waits for it before reading rows.
        await(() -> rv.getAdapter().getItemCount() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) names.add(text(row(rv, i), R.id.movieName));
        assertEquals(Arrays.asList("星际穿越", "肖申克的救赎", "千与千寻", "让子弹飞", "海上钢琴师"), names);
        String plot = "地球环境恶化，一队宇航员穿过虫洞，为人类寻找新的家园。";
        assertEquals(plot, text(row(rv, 0), R.id.movieCon));

        row(rv, 0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MoviesShowActivity.class.getName(), next.getComponent().getClassName());
        // The entity passed on keeps the raw bracketed title. Only the displayed text is cleaned,
        // both in the list and on the detail page.
        assertEquals("['星际穿越']", ((MoviesEntity) next.getSerializableExtra("data")).getTitle());
        MoviesShowActivity show = Robolectric.buildActivity(MoviesShowActivity.class, next).setup().get();
        View page = show.getWindow().getDecorView();
        assertEquals("星际穿越", text(page, R.id.mhTit));
        assertEquals(plot, text(page, R.id.mhCon));
        show.findViewById(R.id.ic_back).performClick();
        assertTrue(show.isFinishing());
    }

    @Test
    public void otherCodesToastServerMessageOrFallback() throws Exception {
        // home keeps the shared server's address so the finally block can restore it.
        String home = "127.0.0.1:" + TestServer.start().getPort();
        // A data server with an empty folder has no datasets, so the screen shows the server's own
        // error message.
        DataServer empty = DataServer.start(0, tmp.newFolder());
        HttpServer bare = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        bare.createContext("/", ex -> {
            // This reply has code 1 and an empty msg, so the screen falls back to its fixed
            // failure text.
            byte[] body = "{\"code\":1,\"msg\":\"\"}".getBytes("UTF-8");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        bare.start();
        try {
            System.setProperty("vendor.data.host", "127.0.0.1:" + empty.getPort());
            ActivityController<MainActivity> c = openMoviesTab();
            await(() -> "数据集 PMIIWFDE959787141473513472 不存在".equals(ShadowToast.getTextOfLatestToast()));

            System.setProperty("vendor.data.host", "127.0.0.1:" + bare.getAddress().getPort());
            // Resuming triggers a new request, which goes to the host set just above.
            c.pause().resume();
            await(() -> "数据请求失败,请重新打开app".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restoring the host and stopping both servers keeps later tests on the shared server.
            System.setProperty("vendor.data.host", home);
            empty.stop();
            bare.stop(0);
        }
    }

    /**
     * An unlocked level shows its number and hides the lock icon. A locked level does the reverse,
     * using INVISIBLE rather than GONE. The number is only checked when it is shown.
     */
    private static void assertLevel(View row, String number, boolean unlocked) {
        if (unlocked) assertEquals(number, text(row, R.id.tv));
        assertEquals(unlocked ? VISIBLE : INVISIBLE, row.findViewById(R.id.tv).getVisibility());
        assertEquals(unlocked ? INVISIBLE : VISIBLE, row.findViewById(R.id.iv).getVisibility());
    }

    @Test
    public void rightAnswerUnlocksNextLevel() throws Exception {
        TestServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.yscc).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(GuessMovieListActivity.class.getName(), open.getComponent().getClassName());

        ActivityController<GuessMovieListActivity> c = Robolectric.buildActivity(GuessMovieListActivity.class, open).setup();
        GuessMovieListActivity list = c.get();
        RecyclerView rv = list.findViewById(R.id.guess_rec);
        assertLevel(row(rv, 0), "1", true);
        assertLevel(row(rv, 1), "2", false);
        // Clicking a locked level only toasts and starts nothing.
        row(rv, 1).performClick();
        assertEquals("关卡未解锁", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());

        row(rv, 0).performClick();
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals("泰坦尼克号", ((GuessEntity) play.getSerializableExtra("data")).getTitle());
        GuessMovieActivity guess = Robolectric.buildActivity(GuessMovieActivity.class, play).setup().get();
        assertEquals("第1关", text(guess.getWindow().getDecorView(), R.id.tv_title));
        EditText answer = guess.findViewById(R.id.et_answer);
        answer.setText("阿凡达");
        guess.findViewById(R.id.btn_submit).performClick();
        assertEquals("回答错误，再想想", ShadowToast.getTextOfLatestToast());
        assertFalse(guess.isFinishing());
        // Surrounding spaces are accepted, so the answer is trimmed before it is compared.
        answer.setText(" 泰坦尼克号 ");
        guess.findViewById(R.id.btn_submit).performClick();
        assertTrue(guess.isFinishing());

        // Going back through restart reloads the list, which now shows level 2 unlocked.
        c.pause().stop().restart().start().resume();
        assertLevel(row(rv, 1), "2", true);
    }
}
