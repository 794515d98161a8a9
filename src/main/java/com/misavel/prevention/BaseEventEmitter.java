/*
 * An abstract actor subtype that adds nothing beyond the inherited actor behaviour.
 */
package com.misavel.prevention;

public abstract class BaseEventEmitter extends ActorBase
{
    public BaseEventEmitter()
    {
        super();
    }
}
