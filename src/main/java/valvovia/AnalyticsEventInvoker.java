/*
 * Lets a ListenerSet deliver one analytics event time and one long value to each registered
 * AnalyticsListener. The set calls invoke once per listener. invoke casts the listener and passes
 * the stored pair to a static DefaultAnalyticsCollector method picked by the variant fixed at
 * construction.
 */
package valvovia;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

// Forwards an event time and a long value to one of the collector's callbacks, chosen by variant.
public final class AnalyticsEventInvoker implements ListenerSet.Event {
    public final int variant;
    public final AnalyticsListener.EventTime eventTime;
    public final long value;

    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, long value, int variant) {
        this.variant = variant;
        this.eventTime = eventTime;
        this.value = value;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        long j = this.value;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // Variants 0, 1 and 2 go to Q, A and G respectively.
        switch (this.variant) {
            case 0:
                DefaultAnalyticsCollector.Q(this.eventTime, j, analyticsListener);
                return;
            case 1:
                DefaultAnalyticsCollector.A(this.eventTime, j, analyticsListener);
                return;
            case 2:
                DefaultAnalyticsCollector.G(this.eventTime, j, analyticsListener);
                return;
            // Every other variant, negative numbers included, takes this branch rather than being
            // rejected.
            default:
                DefaultAnalyticsCollector.S(this.eventTime, j, analyticsListener);
                return;
        }
    }
}
