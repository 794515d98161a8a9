/*
 * Runs one of five deferred actions, selected by kind, on an untyped target. Kinds 0 and the
 * default wrap the target in a WebView support implementation. Kind 1 runs a test method through a
 * watchdog's roadie. Kind 2 returns the target unchanged. Kind 3 performs a loader's background
 * load. The target must be of the type that its kind casts it to, or a ClassCastException is
 * thrown.
 */
package valvovia;

import android.os.Binder;

import androidx.core.os.OperationCanceledException;
import androidx.webkit.internal.JavaScriptReplyProxyImpl;
import androidx.webkit.internal.WebViewRenderProcessImpl;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface;
import org.junit.internal.runners.MethodRoadie;

public final class SwitchCallable implements Callable {
    public final int kind;
    public final Object target;

    public SwitchCallable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return new JavaScriptReplyProxyImpl((JsReplyProxyBoundaryInterface) this.target);
            // The test method runs through the roadie held by the TimeoutWatchdog target, and null
            // is returned.
            case 1:
                ((MethodRoadie) ((TimeoutWatchdog) this.target).roadie).runTestMethod();
                return null;
            case 2:
                return this.target;
            case 3: {
                AsyncLoaderTask asyncLoaderTask = (AsyncLoaderTask) this.target;
                // This marks the task as started before any loading work runs.
                asyncLoaderTask.taskInvoked.set(true);
                Object objLoadInBackground = null;
                try {
                    // Value 10 is the standard Android background thread priority.
                    android.os.Process.setThreadPriority(10);
                    LoadTask loadTask = (LoadTask) asyncLoaderTask;
                    try {
                        objLoadInBackground = loadTask.loader.onLoadInBackground();
                    } catch (OperationCanceledException e) {
                        // A cancellation exception is ignored only when the task was already
                        // cancelled, so the result stays null; otherwise it is rethrown.
                        if (!loadTask.cancelled.get()) {
                            throw e;
                        }
                    }
                    Binder.flushPendingCommands();
                } catch (Throwable th) {
                    try {
                        // Any failure marks the task cancelled and is rethrown. The finally block
                        // still posts the result, which is null unless the load had finished.
                        asyncLoaderTask.cancelled.set(true);
                        throw th;
                    } finally {
                        asyncLoaderTask.postResult(objLoadInBackground);
                    }
                }
                // On success the result is posted once and also returned; the failure path posts
                // once through the finally block instead.
                asyncLoaderTask.postResult(objLoadInBackground);
                return objLoadInBackground;
            }
            default:
                return new WebViewRenderProcessImpl((WebViewRendererBoundaryInterface) this.target);
        }
    }
}
