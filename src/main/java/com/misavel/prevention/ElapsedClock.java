/*
 * A clock that reports TimeUtils2's current milliseconds as a Kotlin Duration, which Java sees as
 * its encoded long.
 */
package com.misavel.prevention;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class ElapsedClock implements Clock2 {

    @Override
    public long getTime() {
        long millis = TimeUtils2.currentTimeMillis();

        return DurationKt.toDuration(millis, DurationUnit.MILLISECONDS);
    }

}
