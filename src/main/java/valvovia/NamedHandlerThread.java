/*
 * A HandlerThread built with the given name and thread priority.
 */
package valvovia;

import android.os.HandlerThread;

public final class NamedHandlerThread extends HandlerThread {
    public NamedHandlerThread(String name, int priority) {
        super(name, priority);
    }
}
