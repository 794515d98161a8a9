/*
 * Receives auth tab callbacks over Binder as an IAuthTabCallback stub and relays them to an
 * AuthTabCallback. The three void callbacks are posted to an executor, so they run asynchronously.
 * That executor is the one given, or a main-looper HandlerExecutor when none is given.
 * onExtraCallbackWithResult instead runs on the binder thread because it must return a Bundle.
 * Each method clears the calling identity around its work and restores it in finally.
 */
package valvovia;

import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.customtabs.IAuthTabCallback;

import androidx.browser.auth.AuthTabCallback;

import java.util.concurrent.Executor;

/**
 * Wraps AuthTabCallback and dispatches callback methods on the given Executor.
 */
public final class ExecutorAuthTabCallback extends IAuthTabCallback.Stub {

    /**
     * Keeps the executor exactly as passed, null included, while executor holds the one actually
     * used.
     */
    public final Executor originalExecutor;

    public final AuthTabCallback callback;

    public final Executor executor;

    public ExecutorAuthTabCallback(AuthTabCallback callback, Executor executor) {
        this.originalExecutor = executor;
        this.callback = callback;
        this.executor = executor != null
                ? executor : new HandlerExecutor(new Handler(Looper.getMainLooper()), 0);
    }

    @Override
    public void onNavigationEvent(int navigationEvent, Bundle extras) {
        // A null callback turns every method into a no-op; the result-returning one answers
        // Bundle.EMPTY.
        if (callback == null) return;
        // While the identity is cleared, the work done here, including executor.execute, runs with
        // this process's identity rather than the remote caller's. The finally block restores it
        // even if execute throws.
        final long callingIdentity = Binder.clearCallingIdentity();
        try {
            executor.execute(() -> callback.onNavigationEvent(navigationEvent, extras));
        } finally {
            Binder.restoreCallingIdentity(callingIdentity);
        }
    }

    @Override
    public void onWarmupCompleted(Bundle extras) {
        if (callback == null) return;
        final long callingIdentity = Binder.clearCallingIdentity();
        try {
            executor.execute(() -> callback.onWarmupCompleted(extras));
        } finally {
            Binder.restoreCallingIdentity(callingIdentity);
        }
    }

    @Override
    public Bundle onExtraCallbackWithResult(String callbackName,
                                            Bundle args) {
        if (callback == null) return Bundle.EMPTY;
        final long callingIdentity = Binder.clearCallingIdentity();
        try {
            // The result comes from a direct call, not through the executor, so it can be returned
            // synchronously.
            return callback.onExtraCallbackWithResult(callbackName, args);
        } finally {
            Binder.restoreCallingIdentity(callingIdentity);
        }
    }

    @Override
    public void onExtraCallback(String callbackName, Bundle args) {
        if (callback == null) return;
        final long callingIdentity = Binder.clearCallingIdentity();
        try {
            executor.execute(() -> callback.onExtraCallback(callbackName, args));
        } finally {
            Binder.restoreCallingIdentity(callingIdentity);
        }
    }

}
