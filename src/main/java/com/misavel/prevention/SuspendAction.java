package com.misavel.prevention;

import kotlin.coroutines.Continuation;

public abstract class SuspendAction extends ActorBase
{
    public SuspendAction()
    {
        super(null, null, 3, null);
    }

    /**
     * May return the coroutine-suspended marker instead of completing at once.
     */
    public abstract Object performSuspend(Continuation continuation);
}
