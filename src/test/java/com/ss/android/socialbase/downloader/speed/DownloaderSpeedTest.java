/*
 * Pins down by example how three downloader helpers behave. SpeedTracker turns (position, time in
 * ms) samples into a speed, LimitedLinkedMap evicts by recent use, and DownloadOptimizer reads
 * switches from DownloadSettings. DownloadSettings keeps its values in static fields, so settings
 * made here stay for later tests in the same JVM.
 */
package com.ss.android.socialbase.downloader.speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import org.junit.Test;

import java.util.Collections;

public class DownloaderSpeedTest {

    @Test
    public void speedIsProgressPerTimeFromTheNearestSampleToNow() {
        SpeedTracker tracker = new SpeedTracker();
        // With no samples there is nothing to measure from, so the answer is -1.
        assertEquals(-1, tracker.getSpeed(0, 1000));
        assertTrue(tracker.addSample(1000, 2000));
        assertTrue(tracker.addSample(5000, 4000));
        // The sample nearest time 2000 is position 1000, and the latest position is 5000, so (5000
        // - 1000) / (6000 - 2000) = 1.
        assertEquals(1, tracker.getSpeed(2000, 6000));
        // Nothing after the target time, or no time gone since the nearest sample.
        assertEquals(-1, tracker.getSpeed(4000, 7000));
        assertEquals(-1, tracker.getSpeed(2000, 2000));
    }

    @Test
    public void samplesGoingBackAreRefusedAndCloseOnesMerge() {
        SpeedTracker tracker = new SpeedTracker();
        tracker.addSample(0, 0);
        tracker.addSample(100000, 1000);
        tracker.addSample(150000, 1500);
        // Under a second after the sample before the latest: it replaces the latest (1500).
        assertTrue(tracker.addSample(180000, 1800));
        // Refused because position 170000 is below the latest 180000; the next call is refused
        // because time 1700 is before 1800.
        assertFalse(tracker.addSample(170000, 1900));
        assertFalse(tracker.addSample(190000, 1700));
        // Nearest to 1500 is now the sample at 1800, not a sample at 1500.
        assertEquals(0, tracker.getSpeed(1500, 2000));
        // From the sample at time 1000 (position 100000) to the latest position 180000: 80000 /
        // (2000 - 1000) = 80.
        assertEquals(80, tracker.getSpeed(1000, 2000));
    }

    @Test
    public void pastTenSamplesTheOldestIsReused() {
        SpeedTracker tracker = new SpeedTracker();
        tracker.addSample(0, 0);
        // Twelve samples in all, two past the limit of ten; the expected speed is (111000 -
        // 102000) / (11000 - 2000) = 1.
        for (int i = 1; i <= 11; i++) {
            tracker.addSample(100000 + i * 1000, i * 1000);
        }
        // Samples at 0 and 1000 were reused; the oldest kept is at 2000 (position 102000).
        assertEquals(1, tracker.getSpeed(0, 11000));
    }

    @Test
    public void limitedMapDropsTheLeastRecentlyUsed() {
        LimitedLinkedMap<String, Integer> map = new LimitedLinkedMap<>(4, 3);
        map.put("a", 1);
        map.put("b", 2);
        map.put("c", 3);
        // Reading a refreshes it, so b becomes the least recently used entry and is the one
        // dropped when d takes the map past three.
        map.get("a");
        map.put("d", 4);
        assertEquals(3, map.size());
        assertFalse(map.containsKey("b"));
        assertTrue(map.containsKey("a") && map.containsKey("c") && map.containsKey("d"));
    }

    @Test
    public void optimizationsNeedExactlyOneInTheDownloadsSettings() {
        // A null download counts as no optimization rather than failing.
        assertFalse(DownloadOptimizer.isOptimizeSavePath(null));
        assertFalse(DownloadOptimizer.isOptimizeHeadRequest(null));
        DownloadSettings.setTaskSettings(1, Collections.singletonMap("optimize_save_path", 1));
        DownloadSettings.setTaskSettings(2, Collections.singletonMap("optimize_save_path", 2));
        DownloadSettings.setGlobalSettings(Collections.singletonMap("optimize_head_request", 1));
        assertTrue(DownloadOptimizer.isOptimizeSavePath(new DownloadInfo(1)));
        // Task settings replace the global ones for that id rather than merging with them, so
        // download 1 reads 0 for optimize_head_request.
        assertFalse(DownloadOptimizer.isOptimizeHeadRequest(new DownloadInfo(1)));
        // Value 2 is not exactly 1, so the switch stays off.
        assertFalse(DownloadOptimizer.isOptimizeSavePath(new DownloadInfo(2)));
        // A download without settings of its own reads the global ones.
        assertTrue(DownloadOptimizer.isOptimizeHeadRequest(new DownloadInfo(3)));
    }
}
