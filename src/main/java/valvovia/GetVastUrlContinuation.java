/*
 * Tracks a suspended AdViewer.getVastURL call: savedViewer keeps a viewer across suspension.
 * invokeSuspend stores the result, flags the sign bit of label, and re-enters getVastURL on the
 * same viewer.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ru.valvoro.ctc_android_adsdk.AdViewer;

public final class GetVastUrlContinuation extends ContinuationImpl {
    public AdViewer savedViewer;
    public Object result;
    public int label;
    public final AdViewer viewer;

    public GetVastUrlContinuation(AdViewer adViewer, Continuation continuation) {
        super(continuation);
        this.viewer = adViewer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewer.getVastURL(this);
    }
}
