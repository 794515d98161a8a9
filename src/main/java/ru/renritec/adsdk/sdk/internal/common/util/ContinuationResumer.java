package ru.renritec.adsdk.sdk.internal.common.util;

import kotlin.Unit;
import kotlin.coroutines.SafeContinuation;
import kotlin.jvm.functions.Function0;

/**
 * Helper to resume continuation with Unit
 */
public final class ContinuationResumer implements Function0 {
    public final SafeContinuation continuation;

    public ContinuationResumer(SafeContinuation continuation) {
        this.continuation = continuation;
    }

    /**
     * This completes the suspended caller with a successful Unit result. SafeContinuation allows
     * one resume, so a second invoke throws IllegalStateException.
     */
    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        // A successful Result is passed as its plain value.
        continuation.resumeWith(unit);

        return unit;
    }
}
