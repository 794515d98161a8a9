/*
 * A request handler built from an action and a state event, with null and 12 filling the remaining
 * constructor arguments.
 */
package com.misavel.prevention;

public abstract class HandlerAction extends BaseRequestHandler
{
    public HandlerAction(BaseAction action, BaseStateEvent stateEvent)
    {
        super(action, stateEvent, null, null, 12, null);
    }
}
