package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ru.valvoro.interfaces.AdView;

import tv.valvoro.ads.VtvAdSdk;

/**
 * Holds a suspended preloadNextCreative call's state. adView and savedFirst keep its locals across
 * suspension.
 */
public final class PreloadCreativeContinuation extends ContinuationImpl {
    public Object savedFirst;
    public AdView adView;
    public Object result;
    public int label;
    public final VtvAdSdk sdk;

    public PreloadCreativeContinuation(VtvAdSdk vtvAdSdk, Continuation continuation) {
        super(continuation);
        this.sdk = vtvAdSdk;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resume, so the function reuses this continuation.
        this.label |= 0x80000000;
        return VtvAdSdk._access$preloadNextCreative(this.sdk, null, this);
    }
}
