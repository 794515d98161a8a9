/*
 * Pairs an ad engine state machine with a postroll workarounds listener built for it, and keeps a
 * mutable flag for whether a workaround has been applied.
 */
package valvovia;

import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.AdEngineFSM;
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.PostrollWorkaroundsListener;

public final class PostrollWorkaroundsHolder {

    public final AdEngineFSM fsm;

    public final PostrollWorkaroundsListener listener;

    public boolean workaroundApplied;

    public PostrollWorkaroundsHolder(AdEngineFSM adEngineFSM) {
        this.fsm = adEngineFSM;
        // The listener receives this holder during construction, after fsm is set;
        // workaroundApplied starts as false.
        this.listener = new PostrollWorkaroundsListener(this, adEngineFSM);
    }
}
