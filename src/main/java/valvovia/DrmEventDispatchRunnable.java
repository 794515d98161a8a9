/*
 * Defers one call on a DRM EventDispatcher until the Runnable is run. The dispatcher and listener
 * captured at construction are passed to one of four static EventDispatcher helpers, chosen by
 * variant.
 */
package valvovia;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

public final class DrmEventDispatchRunnable implements Runnable {
    public final int variant;
    public final DrmSessionEventListener.EventDispatcher dispatcher;
    public final DrmSessionEventListener listener;

    public DrmEventDispatchRunnable(DrmSessionEventListener.EventDispatcher eventDispatcher, DrmSessionEventListener drmSessionEventListener, int variant) {
        this.variant = variant;
        this.dispatcher = eventDispatcher;
        this.listener = drmSessionEventListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Variants 0, 1 and 2 map to helpers b, c and a. The value 3, and any other value, reaches
        // f, so the mapping is not in name order.
        switch (this.variant) {
            case 0:
                DrmSessionEventListener.EventDispatcher.b(this.dispatcher, this.listener);
                return;
            case 1:
                DrmSessionEventListener.EventDispatcher.c(this.dispatcher, this.listener);
                return;
            case 2:
                DrmSessionEventListener.EventDispatcher.a(this.dispatcher, this.listener);
                return;
            default:
                DrmSessionEventListener.EventDispatcher.f(this.dispatcher, this.listener);
                return;
        }
    }
}
