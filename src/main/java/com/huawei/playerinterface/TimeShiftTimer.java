/*
 * Keeps a playback clock for time-shifted live streams, driven by a background thread that ticks
 * every 100 ms. While playing, the thread advances tsAbsoluteTime; while held outside live mode,
 * it grows relativeTime, the delay behind live. Callers use start to launch the thread, hold and
 * returnToLive to pause and resume, and setRelativeTime or setAbsoluteTime to seek. Any delay
 * under 30000 ms is treated as live.
 */
package com.huawei.playerinterface;

import com.huawei.dmpbase.DmpBase;
import com.huawei.dmpbase.PlayerLog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeShiftTimer {
    private static final String TAG = "TimeShiftTimer";
    private boolean live;
    private int relativeTime;
    /**
     * Volatile so the ticking thread sees stop promptly.
     */
    private volatile boolean running;
    /**
     * Increased by each start; a thread keeps running only while it matches the generation it was
     * started with, so an older thread exits even if running is set true again before it checks.
     */
    private volatile int generation;
    private TimeProvider timeProvider;

    /**
     * Polled by the ticking thread only while tsAbsoluteTime is not positive, to seed the clock.
     */
    public interface TimeProvider {
        long getAbsoluteTime();
    }

    public TimeShiftTimer(int timeShiftTime, TimeProvider timeProvider) {
        this.running = false;
        this.playing = true;
        this.live = true;
        this.relativeTime = 0;
        this.dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss SSS");
        this.timeAdjusted = false;
        this.relativeTimeBase = 0;
        this.holdRelativeTime = 0;
        PlayerLog.d(TAG, "create:");
        this.timeProvider = timeProvider;
    }

    /**
     * Does nothing when already running. After stop, a new call starts a fresh thread with a new
     * generation.
     */
    public void start(long tsStartTime) {
        PlayerLog.d(TAG, "start:");
        if (!this.running) {
            this.running = true;
            synchronized (this) { this.tsAbsoluteTime = tsStartTime; }
            final int threadGeneration = ++this.generation;
            new Thread(new Runnable() {
                public void run() {
                    PlayerLog.d(TimeShiftTimer.TAG, " Thread created:");
                    while (TimeShiftTimer.this.running && threadGeneration == TimeShiftTimer.this.generation) {
                        if (TimeShiftTimer.this.playing) {
                            // Only playing moves the absolute clock, under the same monitor as the
                            // synchronized setters.
                            synchronized (TimeShiftTimer.this) { TimeShiftTimer.this.tsAbsoluteTime += 100; }
                        } else if (!TimeShiftTimer.this.live) {
                            TimeShiftTimer.this.relativeTime += 100;
                            if (TimeShiftTimer.this.relativeTimeBase == 0) {
                                TimeShiftTimer.this.relativeTimeBase = DmpBase.getUpTime();
                                TimeShiftTimer.this.holdRelativeTime += 100;
                            }
                        }
                        // A start time of 0 or less is replaced by the first positive value from
                        // the provider.
                        if (TimeShiftTimer.this.tsAbsoluteTime <= 0) {
                            long tstime = TimeShiftTimer.this.timeProvider.getAbsoluteTime();
                            if (tstime > 0) {
                                TimeShiftTimer.this.tsAbsoluteTime = tstime;
                            }
                        }
                        try {
                            // An interrupt is only logged; the loop continues until running or the
                            // generation changes.
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            PlayerLog.e(TimeShiftTimer.TAG, e);
                        }
                    }
                }
            }).start();
        }
    }

    private long tsAbsoluteTime;
    private boolean playing;
    private SimpleDateFormat dateFormat;
    private boolean timeAdjusted;
    private long relativeTimeBase;
    private int holdRelativeTime;

    /**
     * Only the first call after construction or stop takes effect, because stop clears
     * timeAdjusted.
     */
    public synchronized void adjustTime(long timeSeconds) {
        if (!this.timeAdjusted) {
            this.timeAdjusted = true;
            PlayerLog.d(TAG, "adjustTSTime:" + timeSeconds + " Date:" + this.dateFormat.format(new Date(timeSeconds)));
            this.tsAbsoluteTime = timeSeconds;
        }
    }

    public synchronized void setAbsoluteTime(long tempAbsoluteTime) {
        PlayerLog.d(TAG, "setTsAbsoluteTime before:" + this.tsAbsoluteTime + " relativeTime:" + this.relativeTime);
        this.live = false;
        this.tsAbsoluteTime = tempAbsoluteTime;
        PlayerLog.d(TAG, "setTsAbsoluteTime1:" + this.tsAbsoluteTime + " relativeTime:" + this.relativeTime);
    }

    /**
     * Keeps the current delay as the starting point for returnToLive and freezes the absolute
     * clock.
     */
    public void hold() {
        PlayerLog.d(TAG, "hold:");
        this.holdRelativeTime = this.relativeTime;
        this.playing = false;
    }

    /**
     * Lets the thread end on its next check. It also re-arms adjustTime.
     */
    public void stop() {
        PlayerLog.d(TAG, "stop:");
        this.running = false;
        this.timeAdjusted = false;
    }

    /**
     * A delay under 30000 counts as live: it is reset to 0 and the method returns 0 instead of a
     * timestamp.
     */
    public long getTsTime() {
        if (getRelativeTime() < 30000) {
            PlayerLog.d(TAG, "getTSTime:toSmall:" + this.relativeTime);
            this.relativeTime = 0;
            this.live = true;
            PlayerLog.d(TAG, "getTSTime:toSmall to live:" + this.relativeTime);
            return 0;
        }
        long time = this.tsAbsoluteTime;
        this.live = false;
        PlayerLog.d(TAG, "getTSTime:" + time + " Date:" + this.dateFormat.format(new Date(time)));
        return time;
    }

    /**
     * Moves the absolute clock back by the increase in delay. Example: with a delay of 10000 and a
     * new value of 40000, tsAbsoluteTime drops by 30000. Negative input is treated as 0.
     */
    public synchronized void setRelativeTime(int tempRelativeTime) {
        PlayerLog.d(TAG, "setTsRelativeTime:" + tempRelativeTime);
        if (tempRelativeTime < 0) {
            tempRelativeTime = 0;
        }
        this.live = false;
        this.tsAbsoluteTime -= (long) (tempRelativeTime - getRelativeTime());
        this.relativeTime = tempRelativeTime;
    }

    public int getRelativeTime() {
        return this.relativeTime;
    }

    public void returnToLive(NetMedia type) {
        PlayerLog.d(TAG, "go:relativeTime_base:" + this.relativeTimeBase + "relativeTime:" + this.relativeTime);
        if (this.relativeTimeBase > 0 && this.relativeTime > 0) {
            // The delay becomes the uptime elapsed since the held base plus the held delay. The
            // difference passes through Integer.parseInt, so a value beyond int range throws
            // NumberFormatException.
            this.relativeTime = (int) (Integer.parseInt("" + (DmpBase.getUpTime() - this.relativeTimeBase)) + this.holdRelativeTime);
            this.holdRelativeTime = this.relativeTime;
            PlayerLog.d(TAG, "go:relativeTime" + this.relativeTime);
        }
        // For HLS, a delay under 30000 snaps back to live.
        if (type == NetMedia.HLS && this.relativeTime < 30000) {
            this.relativeTime = 0;
        }
        this.relativeTimeBase = 0;
        this.holdRelativeTime = 0;
        this.playing = true;
    }
}
