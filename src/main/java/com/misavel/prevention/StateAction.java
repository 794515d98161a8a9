/*
 * A request handler built from an action, a state event and a preferences syncer; null and 8 fill
 * the remaining arguments.
 */
package com.misavel.prevention;

public abstract class StateAction extends BaseRequestHandler
{
    public StateAction(BaseAction action, BaseStateEvent stateEvent, PreferencesSyncer syncer)
    {
        super(action, stateEvent, syncer, null, 8, null);
    }
}
