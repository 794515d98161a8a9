/*
 * An actor that keeps a set of subscribed actors and fans results out to them. An InitEvent
 * subscribes the sender, a KfpEventType unsubscribes it, and a KfpResultWrapper is unwrapped and
 * sent to every subscriber. Any other event goes to the inherited handler.
 */
package com.misavel.prevention;

import com.misavel.prevention.mobile_kit.results.KfpResult;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import valvovia.CoroutineIntrinsics;

public final class EventDispatcher extends BaseEventHandler
{
    /**
     * A HashSet, so an actor that subscribes twice is held once and receives a single copy per
     * dispatch.
     */
    public final HashSet listeners;

    public EventDispatcher()
    {
        this.listeners = new HashSet();
    }

    public final void dispatch(KfpResult result)
    {
        final Iterator<ActorBase> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            // A fresh KfpResultEvent is built for each listener, so no two recipients share an
            // event object.
            send(new KfpResultEvent(result), (ActorBase)iterator.next());
        }
    }

    @Override
    public Object handle(final Event2 event, final ActorBase actorBase, final Continuation continuation) throws IOException {
        if (event instanceof InitEvent) {
            this.listeners.add(actorBase);
        }
        else if (event instanceof KfpEventType) {
            this.listeners.remove(actorBase);
        }
        else {
            if (event instanceof KfpResultWrapper) {
                this.dispatch(((KfpResultWrapper)event).getResult());
                return Unit.INSTANCE;
            }
            final Object handle = super.handle(event, actorBase, continuation);
            // The suspension marker is passed up unchanged so that the coroutine can resume later;
            // any other result is replaced by Unit.
            if (handle == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                return handle;
            }
        }
        return Unit.INSTANCE;
    }
}
