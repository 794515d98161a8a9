/*
 * An abstract actor subtype; EventDispatcher extends it and falls back to its inherited handle
 * method for unrecognised events.
 */
package com.misavel.prevention;

public abstract class BaseEventHandler extends ActorBase
{
    public BaseEventHandler()
    {
        super();
    }
}
