/*
 * Holds the WakeLock given at construction and, when run, calls release(0) on it.
 */
package com.google.android.gms.stats;

final class WakeLockReleaser implements Runnable {
    private final WakeLock lock;

    WakeLockReleaser(WakeLock wakeLock) {
        this.lock = wakeLock;
    }

    @Override
    public final void run() {
        this.lock.release(0);
    }
}
