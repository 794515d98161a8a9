/*
 * Packages one of two static DivStateCacheImpl calls on a given div id as a Runnable. Kind 0 calls
 * b and any other value calls d.
 */
package valvovia;

import com.yandex.div.state.DivStateCacheImpl;

public final class DivStateCacheTask implements Runnable {
    // Selects which cache operation run() performs.
    public final int kind;
    public final DivStateCacheImpl cache;
    public final String rawDivId;

    public DivStateCacheTask(DivStateCacheImpl cache, String rawDivId, int kind) {
        this.kind = kind;
        this.cache = cache;
        this.rawDivId = rawDivId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // The cache and id are passed exactly as captured; neither is checked for null
                // here.
                DivStateCacheImpl.b(this.cache, this.rawDivId);
                return;
            default:
                DivStateCacheImpl.d(this.cache, this.rawDivId);
                return;
        }
    }
}
