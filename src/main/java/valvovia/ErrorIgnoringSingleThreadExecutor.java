/*
 * Overrides handleError with an empty body, so any RuntimeException passed to it is dropped
 * without being rethrown or logged.
 */
package valvovia;

import com.yandex.div.internal.util.SingleThreadExecutor;

import java.util.concurrent.Executor;

public final class ErrorIgnoringSingleThreadExecutor extends SingleThreadExecutor {

    public ErrorIgnoringSingleThreadExecutor(Executor executor, String threadName) {
        super(executor, threadName);
    }

    @Override
    public final void handleError(RuntimeException e) {

    }
}
