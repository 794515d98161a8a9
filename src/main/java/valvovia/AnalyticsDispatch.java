/*
 * Delivers one analytics event: every registered params source first updates the event, then
 * removeParams is called on it, and only after both steps is it sent to every tracker with the
 * stored force flag. Trackers therefore see the event only after this preparation, and the call
 * returns Unit.
 */
package valvovia;

import gpm.tnt_premier.feature.analytics.AbstractParamsSource;
import gpm.tnt_premier.feature.analytics.AbstractTracker;
import gpm.tnt_premier.feature.analytics.Analytics;
import gpm.tnt_premier.feature.analytics.events.AbstractEvent;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnalyticsDispatch implements Function0 {
    public final AbstractEvent event;
    public final boolean force;

    public AnalyticsDispatch(AbstractEvent abstractEvent, boolean force) {
        this.event = abstractEvent;
        this.force = force;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Iterator it = Analytics.paramsSources.iterator();
        while (it.hasNext()) {
            ((AbstractParamsSource) it.next()).safeUpdateParams(this.event);
        }
        this.event.removeParams();
        Iterator it2 = Analytics.trackers.iterator();
        while (it2.hasNext()) {
            ((AbstractTracker) it2.next()).safeSend(this.event, this.force);
        }
        return Unit.INSTANCE;
    }
}
