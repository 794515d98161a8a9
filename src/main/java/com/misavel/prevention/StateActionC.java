/*
 * A request handler taking an action, state event and syncer, passing null and 8 as the last
 * arguments.
 */
package com.misavel.prevention;

public abstract class StateActionC extends BaseRequestHandler
{
    public StateActionC(BaseAction action, BaseStateEvent stateEvent, PreferencesSyncer syncer)
    {
        super(action, stateEvent, syncer, null, 8, null);
    }
}
