/*
 * An abstract actor subtype that request handler constructors take as their state event argument.
 */
package com.misavel.prevention;

public abstract class BaseStateEvent extends ActorBase
{
    public BaseStateEvent()
    {
        super();
    }
}
