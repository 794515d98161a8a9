package com.dorsaren.sdk.utils;

/**
 * Traffic arithmetic shared by the stats models.
 */
public final class CalculateUtils {

    private CalculateUtils() {
    }

    /**
     * Speed in megabits per second for size bytes loaded in time milliseconds. An unknown size
     * (negative) or a time of 0 or less gives 0.
     */
    public static float calculateMbs(long size, long time) {
        if (size < 0 || time <= 0) {
            return 0f;
        }
        return (size * 8f) / (time * 1000f);
    }
}
