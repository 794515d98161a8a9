/*
 * Base for actions that run with a CoroutineDispatcher. Subclasses supply execute, and
 * runAndReturnUnit calls it and replaces its result with Unit.
 */
package spay;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineDispatcher;

import valvovia.CoroutineIntrinsics;

public abstract class SuspendableAction {

    public abstract Object execute(Object residents, CoroutineDispatcher coroutineDispatcher, Continuation continuation);

    public final Object runAndReturnUnit(Object residents, CoroutineDispatcher coroutineDispatcher, Continuation continuation) {
        Object result = execute(residents, coroutineDispatcher, continuation);
        // The suspension marker must still be returned so the calling coroutine suspends; any
        // finished result is replaced by Unit.
        if (result == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

}
