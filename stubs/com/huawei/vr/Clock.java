// Stand-in for the outside Huawei player SDK (com.huawei.vr, not served by Maven Central): a
// source of monotonic time in nanoseconds, as SystemClock implements it.
package com.huawei.vr;

public interface Clock {
    long nanoTime();
}
