/*
 * Thread factory that creates threads through a delegate factory and renames each one from the
 * builder's format string and a shared counter, so names follow creation order.
 */
package valvovia;

import androidx.test.espresso.util.concurrent.ThreadFactoryBuilder;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactoryBuilder builder;
    public final ThreadFactory delegate;
    public final AtomicLong counter;

    public NamedThreadFactory(ThreadFactoryBuilder threadFactoryBuilder, ThreadFactory threadFactory, AtomicLong atomicLong) {
        this.builder = threadFactoryBuilder;
        this.delegate = threadFactory;
        this.counter = atomicLong;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        ThreadFactoryBuilder threadFactoryBuilder = this.builder;
        threadFactoryBuilder.getClass();
        Thread newThread = this.delegate.newThread(runnable);
        // Example: with format "pool-%d" and the counter at 3, the thread is named pool-3 and the
        // counter moves to 4.
        String str = threadFactoryBuilder.a;
        // Locale.ROOT keeps the number formatting independent of the device locale.
        Locale locale = Locale.ROOT;
        // Names each thread from the builder's format and a running counter.
        newThread.setName(String.format(locale, str, Long.valueOf(this.counter.getAndIncrement())));
        return newThread;
    }
}
