/*
 * Adapts a result callback into a Kotlin function that passes each result, with the stored
 * deferred and service, to a static completion helper. The helper is chosen by an int fixed at
 * construction.
 */
package valvovia;

import com.misavel.prevention.FraudPreventionService;
import com.misavel.prevention.mobile_kit.results.KfpResult;
import com.misavel.prevention.mobile_kit.results.VoipCallResult;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletableDeferred;

public final class FraudResultCallback implements Function1 {
    // Selects which result type this callback handles
    public final int callbackType;
    public final CompletableDeferred deferred;
    public final FraudPreventionService service;

    public FraudResultCallback(CompletableDeferred completableDeferred, FraudPreventionService fraudPreventionService, int i) {
        this.callbackType = i;
        this.deferred = completableDeferred;
        this.service = fraudPreventionService;
    }

    @Override
    public final Object invoke(Object obj) {
        // Type 0 expects a KfpResult and every other value expects a VoipCallResult. A result of
        // the other kind fails the cast with a ClassCastException.
        switch (this.callbackType) {
            case 0:
                return FraudPreventionService.completeCallInfoIfReady(this.deferred, this.service, (KfpResult) obj);
            default:
                return FraudPreventionService.completeVoipCallIfReady(this.deferred, this.service, (VoipCallResult) obj);
        }
    }
}
