package valvovia;

import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.AdEngineFSM;
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.AdEngineFSM$PostrollWorkarounds$listener$1;

/**
 * Holds the per-engine postroll state. workaroundApplied starts false.
 */
public final class PostrollWorkaroundsHolder {

    public final AdEngineFSM fsm;

    public final AdEngineFSM$PostrollWorkarounds$listener$1 listener;

    public boolean workaroundApplied;

    public PostrollWorkaroundsHolder(AdEngineFSM adEngineFSM) {
        // fsm is assigned before the listener is built, because the listener receives this holder.
        this.fsm = adEngineFSM;
        this.listener = new AdEngineFSM$PostrollWorkarounds$listener$1(this, adEngineFSM);
    }
}
