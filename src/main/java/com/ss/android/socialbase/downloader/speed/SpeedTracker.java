/*
 * Tracks download progress as a chain of position and time samples and derives a speed from them.
 * addSample appends to a doubly linked chain ending at latestSample. It instead rewrites the
 * latest sample in place while less than 1000 time units have passed since the sample before it.
 * Once ten samples exist, obtainSample reuses the oldest one, so the chain stays at ten. getSpeed
 * uses findNearestSample to pick the sample closest to a target time, then divides the progress
 * since that sample by the time elapsed. All reads and writes of the chain happen inside
 * synchronized (this).
 */
package com.ss.android.socialbase.downloader.speed;

public class SpeedTracker {

    private SpeedSample latestSample;
    private SpeedSample recycledHead;
    private int poolCount;
    private int maxPoolSize = 10;

    // Average progress per time unit from the sample nearest to targetTime up to the latest sample
    public long getSpeed(long targetTime, long currentTime) {
        SpeedSample nearestSample;
        synchronized (this) {
            if (latestSample == null) {
                return -1;
            }

            nearestSample = findNearestSample(targetTime);
            if (nearestSample == null) {
                return -1;
            }

            // Progress is measured up to the latest sample but time up to currentTime, so a
            // stalled download whose latest sample is old shows a falling speed. Example: a
            // nearest sample at time 1000 and position 0, a latest position of 5000 and a
            // currentTime of 3000 give 5000 / 2000 = 2. The integer division truncates.
            long position = latestSample.position - nearestSample.position;
            long time = currentTime - nearestSample.time;
            if (position >= 0 && time > 0) {
                return position / time;
            }

            // Reached when no time has passed since the nearest sample, or currentTime is earlier
            // than it.
            return -1;
        }
    }

    public boolean addSample(long position, long currentTime) {
        synchronized (this) {
            if (latestSample != null) {
                // Rejects a sample that goes back in position or time. This keeps positions and
                // times non-decreasing along the chain, which getSpeed and findNearestSample rely
                // on.
                if(position < latestSample.position || currentTime < latestSample.time) {
                    //error sequence
                    return false;
                }

                SpeedSample oldSample = latestSample.previous;
                if (oldSample != null) {
                    // Example: with the sample before the latest at time 5000, a sample at 5800
                    // overwrites the latest one, while one at 6000 is appended. The window is
                    // measured from that earlier sample, so the latest sample keeps moving forward
                    // until a full 1000 has passed.
                    if (currentTime - oldSample.time < 1000) {
                        // 1秒内的样本不记录
                        latestSample.position = position;
                        latestSample.time = currentTime;
                        return true;
                    }
                }
            }

            SpeedSample newSample = obtainSample();
            newSample.position = position;
            newSample.time = currentTime;
            if (latestSample != null) {
                newSample.previous = latestSample;
                latestSample.next = newSample;
            } else {
                // The chain's oldest sample heads the recycled chain.
                recycledHead = newSample;
            }

            latestSample = newSample;
            return true;
        }
    }

    /**
     * Past the pool limit the oldest sample is taken from the chain and reused; while the recycled
     * chain is empty a new sample is created, so this method never returns null.
     */
    private SpeedSample obtainSample() {
        SpeedSample sample;
        // poolCount counts samples ever created, not free ones. It stops at maxPoolSize, and after
        // that each new sample is the oldest one taken off the chain.
        if (poolCount < maxPoolSize || recycledHead == null) {
            poolCount++;
            sample = new SpeedSample();
        } else {
            sample = recycledHead;
            SpeedSample next = sample.next;
            sample.next = null;

            // Advancing recycledHead and clearing next.previous makes the second-oldest sample the
            // new start of the chain, so the backward walk in findNearestSample ends there.
            recycledHead = next;
            if (next != null) {
                next.previous = null;
            }
        }

        return sample;
    }

    /**
     * Walks back from the latest sample: sample ends as the newest one at or before targetTime,
     * and pre as the oldest one after it. If every sample is after targetTime, the oldest is
     * returned. If the latest sample is at or before targetTime, the result is null and getSpeed
     * returns -1.
     */
    private SpeedSample findNearestSample(long targetTime) {
        SpeedSample sample = latestSample;
        SpeedSample pre = null;
        while (sample != null && sample.time > targetTime) {
            pre = sample;
            sample = sample.previous;
        }

        if(sample == null || pre == null) {
            return pre;
        }

        if(sample != pre) {
            // Picks the closer of the two samples, and a tie goes to the later one. Example: times
            // 1000 and 2000 with a target of 1400 give 400 < 600, so the 1000 sample is returned.
            if (targetTime - sample.time < pre.time - targetTime) {
                return sample;
            }
        }

        return pre;
    }

    /**
     * Node of the chain: previous points to older samples and next to newer ones, and the oldest
     * node has a null previous.
     */
    private static class SpeedSample {
        long position;
        long time;
        SpeedSample previous;
        SpeedSample next;
    }
}
