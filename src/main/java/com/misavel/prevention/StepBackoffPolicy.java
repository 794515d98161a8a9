/*
 * A backoff policy that steps through delays of 2, 4, 8, 16, 32 and 60 seconds, stored as encoded
 * Kotlin Durations. Once it reaches 60 seconds it stays there until reset.
 */
package com.misavel.prevention;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import valvovia.CollectionSizes;

public final class StepBackoffPolicy implements BackoffPolicy2 {

    public final List<Long> delays;

    /**
     * Position in delays; it starts at 0 and always stays between 0 and the last index.
     */
    public int index;

    public StepBackoffPolicy() {

        List<Integer> seconds = CollectionsKt.listOf(Integer.valueOf(2), Integer.valueOf(4),
                Integer.valueOf(8), Integer.valueOf(16), Integer.valueOf(32), Integer.valueOf(60));

        this.delays = new ArrayList(CollectionSizes.collectionSizeOrDefault(seconds, 10));
        for (Integer i : seconds) {
            this.delays.add(DurationKt.toDuration(i.intValue(), DurationUnit.SECONDS));
        }
    }

    @Override
    public long getCurrentDelay() {
        return this.delays.get(this.index);
    }

    @Override
    public void advance() {
        // Clamped to the last index, so after five advances any further advance keeps returning 60
        // seconds.
        this.index = Math.min(this.index + 1, CollectionsKt.getLastIndex(this.delays));
    }

    @Override
    public void reset() {
        // Returns to the first delay, 2 seconds.
        this.index = 0;
    }
}
