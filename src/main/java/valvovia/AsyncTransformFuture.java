/*
 * Calls an async function on an input and hands the future it returns to setFuture through
 * setDelegate. applyAsyncFunction rejects a null result and rethrows any throwable unchanged.
 */
package valvovia;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class AsyncTransformFuture extends TransformFuture
{
    @Override
    public final Object applyAsyncFunction(final Object o, final Object o2) {
        try {
            final ListenableFuture apply = ((AsyncFunction)o).apply(o2);
            // A null return leaves no future to follow, so Guava throws NullPointerException here
            // with the function in the message.
            Preconditions.checkNotNull(apply, "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", (AsyncFunction)o);
            return apply;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void setDelegate(final Object o) {
        this.setFuture((ListenableFuture<Object>)o);
    }

    public AsyncTransformFuture(final ListenableFuture future, final Object o) {
        super(future, o);
    }

    // Rethrows any throwable, including checked exceptions from AsyncFunction.apply, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
