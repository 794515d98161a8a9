/*
 * Carries the suspended state of the SDK's onAdPrepared call. On resumption, invokeSuspend stores
 * the result, flags the label and calls onAdPrepared again with this same object.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import tv.valvoro.ads.VtvAdSdk;
import tv.valvoro.ads.listeners.AdsBlockListener;

public final class AdPreparedContinuation extends ContinuationImpl {
    public AdsBlockListener listener;
    public int label;
    public Object result;
    public final VtvAdSdk sdk;

    public AdPreparedContinuation(VtvAdSdk vtvAdSdk, Continuation<Object> continuation) {
        super(continuation);
        this.sdk = vtvAdSdk;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this entry as a resume rather than a first call.
        this.label |= Integer.MIN_VALUE;
        return VtvAdSdk.access$onAdPrepared(this.sdk, this);
    }
}
