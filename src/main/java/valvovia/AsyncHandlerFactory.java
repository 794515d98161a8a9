/*
 * Wraps Handler.createAsync, whose handler posts asynchronous messages that are not held back by
 * the looper's synchronization barriers.
 */
package valvovia;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.DoNotInline;

public abstract class AsyncHandlerFactory {
    @DoNotInline
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
