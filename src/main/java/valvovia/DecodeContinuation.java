/*
 * Keeps the suspended state of EngineInterceptor's decode step, so that step can continue after a
 * suspension. The fields hold the locals decode needs across suspension points. invokeSuspend
 * stores the value the coroutine resumed with and then re-enters decode through its accessor,
 * passing this continuation.
 */
package valvovia;

import coil3.ComponentRegistry;
import coil3.EventListener;
import coil3.decode.Decoder;
import coil3.fetch.SourceFetchResult;
import coil3.intercept.EngineInterceptor;
import coil3.request.ImageRequest;
import coil3.request.Options;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DecodeContinuation extends ContinuationImpl {
    public EventListener eventListener;
    public Object decoderSource;
    public Decoder decoder;
    public int decoderIndex;
    /**
     * The value or failure the coroutine resumed with, which decode reads when it continues.
     */
    public Object result;
    /**
     * Records the suspension point decode continues from.
     */
    public int label;
    public SourceFetchResult fetchResult;
    public ComponentRegistry components;
    public ImageRequest request;
    public Object data;
    public Options options;
    public final EngineInterceptor interceptor;

    public DecodeContinuation(EngineInterceptor engineInterceptor, Continuation continuation) {
        super(continuation);
        this.interceptor = engineInterceptor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed so decode picks up its saved state.
        this.label |= 0x80000000;
        // decode takes its inputs from this continuation's fields, so every other argument is
        // passed as null.
        return EngineInterceptor._access$decode(this.interceptor, null, null, null, null, null, null, this);
    }
}
