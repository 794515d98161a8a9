/*
 * An abstract actor subtype with no members of its own; construction goes straight to ActorBase.
 */
package com.misavel.prevention;

public abstract class BaseQueueEvent extends ActorBase
{
    public BaseQueueEvent()
    {
        super();
    }
}
