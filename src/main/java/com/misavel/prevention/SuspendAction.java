/*
 * An abstract actor whose work is a suspend call that completes through the continuation, or
 * returns the coroutine suspension marker while it waits.
 */
package com.misavel.prevention;

import kotlin.coroutines.Continuation;

public abstract class SuspendAction extends ActorBase
{
    public SuspendAction()
    {
        super();
    }

    public abstract Object performSuspend(Continuation continuation);
}
