/*
 * Keeps the suspended state of AdIdManagerImplCommon.a: savedManager holds a value kept across
 * suspension. invokeSuspend stores the resumed result, sets the sign bit of label to mark a
 * resumption, and re-enters a with the original manager and this continuation.
 */
package valvovia;

import androidx.privacysandbox.ads.adservices.adid.AdIdManagerImplCommon;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdIdContinuation extends ContinuationImpl {
    public AdIdManagerImplCommon savedManager;
    public Object result;
    public int label;
    public final AdIdManagerImplCommon manager;

    public AdIdContinuation(AdIdManagerImplCommon adIdManagerImplCommon, Continuation continuation) {
        super(continuation);
        this.manager = adIdManagerImplCommon;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AdIdManagerImplCommon.a(this.manager, this);
    }
}
