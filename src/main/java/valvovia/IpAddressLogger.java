/*
 * Collects network-info states and tags Crashlytics reports with the client IP whenever a Content
 * state arrives; other states are ignored and leave the last key in place. emit never suspends and
 * returns Unit at once.
 */
package valvovia;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import one.premier.feature.network.info.entity.NetworkInfoState;

public final class IpAddressLogger implements FlowCollector {

    public static final IpAddressLogger INSTANCE = new IpAddressLogger();

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        NetworkInfoState state = (NetworkInfoState) value;
        if (state instanceof NetworkInfoState.Content) {
            FirebaseCrashlytics.getInstance().setCustomKey("ipAddress", ((NetworkInfoState.Content) state).getNetworkInfo().getClientIp());
        }
        return Unit.INSTANCE;
    }
}
