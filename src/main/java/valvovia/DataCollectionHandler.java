/*
 * A singleton Firebase event handler that forwards a changed data-collection default to the
 * analytics connector.
 */
package valvovia;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

public final class DataCollectionHandler implements EventHandler {
    public static final DataCollectionHandler INSTANCE = new DataCollectionHandler();

    @Override // com.google.firebase.events.EventHandler
    public final void handle(Event event) {
        boolean enabled = ((DataCollectionDefaultChange) event.getPayload()).enabled;
        // Locks on the AnalyticsConnectorImpl class while reading its static c. checkNotNull
        // throws if c has not been set, so this handler must only receive events after c exists.
        synchronized (AnalyticsConnectorImpl.class) {
            Preconditions.checkNotNull(AnalyticsConnectorImpl.c).a.zza(enabled);
        }
    }
}
