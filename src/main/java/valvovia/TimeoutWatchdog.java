/*
 * Runnable used for two timeout jobs, picked by mode. startWatchdog starts a daemon thread in mode
 * 0, which sleeps until the deadline and then interrupts the thread that called startWatchdog. Any
 * other mode wraps a MethodRoadie and runs its test method on a single-thread executor, waiting up
 * to timeoutMillis. It then records on the roadie either a TestTimedOutException or the exception
 * the method raised.
 */
package valvovia;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.internal.runners.MethodRoadie;
import org.junit.runners.model.TestTimedOutException;

public final class TimeoutWatchdog implements Runnable {
    public final long timeoutMillis;
    public final Object target;
    public final int mode;

    public TimeoutWatchdog(Object target, long timeoutMillis, int mode) {
        this.mode = mode;
        this.target = target;
        this.timeoutMillis = timeoutMillis;
    }

    public static Thread startWatchdog(long timeoutMillis) {
        Thread thread = Thread.currentThread();
        Thread result = null;
        // Zero or negative timeouts start nothing and return null, so callers must allow for a
        // null thread.
        if (timeoutMillis > 0) {
            Runnable watchdog = new TimeoutWatchdog(thread, timeoutMillis, 0);
            result = new Thread(watchdog, TimeoutWatchdog.class.getSimpleName());
            // As a daemon, a watchdog still sleeping does not keep the JVM running.
            result.setDaemon(true);
            result.start();
        }
        return result;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default:
                MethodRoadie runner = (MethodRoadie) target;
                long timeout = timeoutMillis;
                Callable<Void> callable = () -> {
                    runner.runTestMethod();
                    return null;
                };
                ExecutorService service = Executors.newSingleThreadExecutor();
                Future<Void> result = service.submit(callable);
                // Shutting down right after submit lets awaitTermination return as soon as the
                // single task finishes.
                service.shutdown();
                try {
                    boolean terminated = service.awaitTermination(timeout, TimeUnit.MILLISECONDS);
                    if (!terminated) {
                        // shutdownNow interrupts the worker if the test is still running at the
                        // limit.
                        service.shutdownNow();
                    }
                    result.get(0, TimeUnit.MILLISECONDS); // throws the exception if one occurred during the invocation
                } catch (TimeoutException e) {
                    // The timeout failure reports the same limit and unit the wait used.
                    runner.addFailure(new org.junit.runners.model.TestTimedOutException(timeout, TimeUnit.MILLISECONDS));
                } catch (Exception e) {
                    runner.addFailure(e);
                }
                break;
            case 0:
                Thread target = (Thread) this.target;
                try {
                    long remainingMillis = timeoutMillis;
                    // After each sleep, the remaining time is recomputed from the deadline on the
                    // wall clock and the loop continues while it is positive, e.g. 1000 ms with a
                    // wake after 990 ms sleeps 10 more before interrupting.
                    long finishAtMillis = System.currentTimeMillis() + remainingMillis;
                    do {
                        Thread.sleep(remainingMillis);
                        remainingMillis = finishAtMillis - System.currentTimeMillis();
                    } while (remainingMillis > 0);
                    target.interrupt();
                } catch (InterruptedException ok) {
                    // interrupted before the deadline: give up without complaining
                }
                break;
        }
    }
}
