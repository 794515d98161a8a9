/*
 * Keeps the state of a suspended AsyncTypefaceCache.runCached call between resumptions.
 * invokeSuspend records the resumed value, flags state, and calls runCached again with this
 * continuation.
 */
package valvovia;

import androidx.compose.ui.text.font.AsyncTypefaceCache;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RunCachedContinuation extends ContinuationImpl {
    public boolean flag;
    /**
     * Holds an AsyncTypefaceCache.Key and a boolean across a suspension, next to the final cache
     * that runCached is called on.
     */
    public AsyncTypefaceCache.Key cacheKey;
    public Object result;
    public int state;
    public final AsyncTypefaceCache cache;

    public RunCachedContinuation(AsyncTypefaceCache asyncTypefaceCache, Continuation continuation) {
        super(continuation);
        this.cache = asyncTypefaceCache;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the state machine that it is being resumed
        this.state |= Integer.MIN_VALUE;
        return this.cache.runCached(null, null, false, null, this);
    }
}
