/*
 * Pairs an ad engine state machine, fixed at construction, with a player message slot that callers
 * may replace at any time.
 */
package valvovia;

import androidx.media3.exoplayer.PlayerMessage;

import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.AdEngineFSM;

public final class AdFsmHolder {
    public PlayerMessage message;
    public final AdEngineFSM fsm;

    public AdFsmHolder(AdEngineFSM fsm) {
        this.fsm = fsm;
    }
}
