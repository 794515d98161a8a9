/*
 * Runs one of three static OfflineLicenseHelper operations, selected by kind. Each operation
 * receives the stored DRM session, the helper and the settable future. The four-argument
 * constructor takes kind from its caller. The three-argument constructor fixes kind to 2, which
 * takes the default branch.
 */
package valvovia;

import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.OfflineLicenseHelper;
import com.google.common.util.concurrent.SettableFuture;

public final class OfflineLicenseTask implements Runnable {
    public final int kind;
    public final OfflineLicenseHelper helper;
    public final DrmSession session;
    public final SettableFuture future;

    public OfflineLicenseTask(OfflineLicenseHelper offlineLicenseHelper, SettableFuture settableFuture, DrmSession drmSession, int i) {
        this.kind = i;
        this.helper = offlineLicenseHelper;
        this.future = settableFuture;
        this.session = drmSession;
    }

    @Override
    public final void run() {
        // Kind 0 calls a and kind 1 calls c. Any other value, including 2, calls b.
        switch (this.kind) {
            case 0:
                SettableFuture settableFuture = this.future;
                OfflineLicenseHelper.a(this.session, this.helper, settableFuture);
                break;
            case 1:
                OfflineLicenseHelper.c(this.session, this.helper, this.future);
                break;
            default:
                OfflineLicenseHelper.b(this.session, this.helper, this.future);
                break;
        }
    }

    public OfflineLicenseTask(DrmSession drmSession, OfflineLicenseHelper offlineLicenseHelper, SettableFuture settableFuture) {
        // This fixes kind to 2, so run always reaches the default branch.
        this.kind = 2;
        this.helper = offlineLicenseHelper;
        this.session = drmSession;
        this.future = settableFuture;
    }
}
