/*
 * Firebase ComponentFactory whose create passes the given ComponentContainer to
 * AnalyticsConnectorRegistrar.zza and returns that result unchanged; INSTANCE is one shared,
 * stateless instance.
 */
package valvovia;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class AnalyticsComponentFactory implements ComponentFactory {
    public static final AnalyticsComponentFactory INSTANCE = new AnalyticsComponentFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return AnalyticsConnectorRegistrar.zza(componentContainer);
    }
}
