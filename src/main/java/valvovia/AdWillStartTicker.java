package valvovia;

import kotlinx.coroutines.Dispatchers;

import ru.renritec.adsdk.sdk.internal.common.clazz.base.Ticker;
import ru.renritec.adsdk.sdk.internal.common.util.TimeConvertionsKt;
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.adwillstart.AdWillStartNotificationManager;

public final class AdWillStartTicker extends Ticker {

    public final AdWillStartNotificationManager manager;
    public final long durationMs;

    public final String tag;

    /**
     * The same j is both the tick interval (after asMs) and the amount credited on each tick. That
     * way elapsed time moves in step with ticks.
     */
    public AdWillStartTicker(AdWillStartNotificationManager manager, long j) {
        super(TimeConvertionsKt.asMs(j), Dispatchers.getMain(), null);
        this.manager = manager;
        this.durationMs = j;
        this.tag = "";
    }

    @Override // ru.renritec.adsdk.sdk.internal.common.clazz.base.Ticker
    public final String getTag() {
        return this.tag;
    }

    @Override // ru.renritec.adsdk.sdk.internal.common.clazz.base.Ticker
    public final void onStart() {
    }

    @Override // ru.renritec.adsdk.sdk.internal.common.clazz.base.Ticker
    public final void onStop() {
    }

    @Override // ru.renritec.adsdk.sdk.internal.common.clazz.base.Ticker
    public final void onTick() {
        // Elapsed time is credited only while isPlaying is true, so ticks during a pause do not
        // advance it.
        if (this.manager.a.isPlaying()) {
            AdWillStartNotificationManager._access$onMsElapsed(this.manager, this.durationMs);
        }
    }
}
