/*
 * A timer anchored to an HTTP date. start parses the date to milliseconds and records the
 * monotonic elapsed-realtime reading at that moment. elapsed returns the parsed date plus the
 * monotonic time passed since then. A startTime of zero means the timer is stopped.
 */
package com.misavel.prevention;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class ElapsedTimer implements TimerSource {
    public long elapsedBase;
    public long startTime;

    @Override
    public void start(String date) {
        // если таймер уже запущен или передана пустая строка, то не запускаем повторно
        if (this.isRunning() || date == null || date.length() == 0) {
            return;
        }

        // The base is read before parsing, so parse time counts toward the elapsed time.
        this.elapsedBase = TimeUtils2.elapsedRealtimeMillis();

        long value;
        Long startTime = DateFormatter.INSTANCE.parseHttpDate(date);
        if (startTime != null) {
            value = startTime;
        } else {
            // If the date does not parse, both fields are left at zero, so the timer stays stopped
            // and a later start can try again.
            this.elapsedBase = 0L;
            value = 0L;
        }

        this.startTime = value;

    }

    @Override
    public boolean isRunning() {
        return this.startTime != 0;
    }

    @Override
    public long elapsed() {
        if (!this.isRunning()) {
            return DurationKt.toDuration(0L, DurationUnit.MILLISECONDS);
        }

        long elapsedMillis1 = TimeUtils2.elapsedRealtimeMillis();
        long subtractedValue = this.elapsedBase;
        long subtracted = elapsedMillis1 - subtractedValue;
        // Example: a date parsed to 1,000,000 ms, a base of 5,000 and a current reading of 7,500
        // give 1,002,500 ms.
        return DurationKt.toDuration(this.startTime + subtracted, DurationUnit.MILLISECONDS);
    }

}
