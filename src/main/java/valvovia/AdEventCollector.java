/*
 * Routes coroutine flow elements into an AdEngineRepositoryImpl. One collector class serves two
 * different flows, and the int given at construction picks which one. Each emit casts the element
 * to the expected event base type and tests it against the known subtypes in turn. It forwards the
 * element to a repository accessor, or, for Media3 load results, straight to the repository's
 * current AdEngine in field j. Every handled event completes synchronously and returns Unit. A
 * subtype outside the checked set throws NoWhenBranchMatchedException, which ends the collection.
 */
package valvovia;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.AdEngine;
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.event.AdEngineCompletedEvent;
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.event.AdEngineEvent;
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.event.AdEngineUpdateAdPlaybackStateEvent;
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.repository.AdEngineRepositoryImpl;
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.event.Media3ApiActionEvent;
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.event.Media3Event;
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.event.Media3LoadResultEvent;
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.event.Media3VideoChangedEvent;

public final class AdEventCollector implements FlowCollector {
    // 0 collects Media3 events, anything else collects ad engine events
    public final int type;
    public final AdEngineRepositoryImpl repository;

    public AdEventCollector(AdEngineRepositoryImpl adEngineRepositoryImpl, int i) {
        this.type = i;
        this.repository = adEngineRepositoryImpl;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                // With type 0 the flow must carry Media3Event values; any other element type fails
                // this cast with ClassCastException.
                Media3Event media3Event = (Media3Event) obj;
                if (media3Event instanceof Media3VideoChangedEvent) {
                    AdEngineRepositoryImpl._access$onVideoChanged_lS1COa8(this.repository,
                            ((Media3VideoChangedEvent) media3Event).getNewVideoId_pakNUQI());
                } else if (media3Event instanceof Media3ApiActionEvent) {
                    AdEngineRepositoryImpl._access$onMedia3ApiEvent(this.repository, (Media3ApiActionEvent) media3Event);
                } else {
                    if (!(media3Event instanceof Media3LoadResultEvent)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Field j may be null; the load result is then dropped with no error, and Unit
                    // is still returned.
                    AdEngine adEngine = this.repository.j;
                    if (adEngine != null) {
                        adEngine.media3LoadResultEventReceived((Media3LoadResultEvent) media3Event);
                    }
                }
                return unit;
            default:
                // Any type other than 0, including negative values, treats the element as an
                // AdEngineEvent.
                AdEngineEvent adEngineEvent = (AdEngineEvent) obj;
                if (adEngineEvent instanceof AdEngineCompletedEvent) {
                    AdEngineRepositoryImpl._access$onAdEngineCompleted_WrSqlPM(this.repository,
                            ((AdEngineCompletedEvent) adEngineEvent).getVideoId_TF1ddqA());
                } else {
                    if (!(adEngineEvent instanceof AdEngineUpdateAdPlaybackStateEvent)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    AdEngineRepositoryImpl._access$onUpdateAdPlaybackStateEventReceived(this.repository,
                            (AdEngineUpdateAdPlaybackStateEvent) adEngineEvent);
                }
                return unit;
        }
    }
}
