/*
 * Acquires two partial wake locks with distinct tags, runs a WakeLockReleaser for the first on a
 * scheduled executor, and checks that only that lock ends up released while the other stays held.
 */
package com.google.android.gms.stats;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.PowerManager;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WakeLockReleaserTest {
    @Test
    public void scheduledReleaserReleasesOnlyItsOwnLock() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WakeLock first = new WakeLock(context, PowerManager.PARTIAL_WAKE_LOCK, "huddle:first");
        WakeLock second = new WakeLock(context, PowerManager.PARTIAL_WAKE_LOCK, "huddle:second");
        first.acquire();
        second.acquire();

        ScheduledExecutorService timeouts = Executors.newSingleThreadScheduledExecutor();
        // get() blocks until the task has run after its 10 ms delay, so the assertions below see
        // its effect; shutdown then lets the executor thread end.
        timeouts.schedule(new WakeLockReleaser(first), 10, TimeUnit.MILLISECONDS).get();
        timeouts.shutdown();

        assertFalse(first.isHeld());
        assertTrue(second.isHeld());
    }
}
