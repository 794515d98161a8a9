package com.huawei.vr;

/**
 * 系统时钟实现
 */
public class SystemClock implements Clock {
    /**
     * 获取系统时钟
     * @return nanos
     */
    @Override
    public long nanoTime() {
        // Monotonic value; only differences between readings are meaningful, not wall-clock time.
        return System.nanoTime();
    }
}
