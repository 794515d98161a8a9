/*
 * Same construction as StateAction: an action, state event and syncer, with null and 8 for the
 * rest.
 */
package com.misavel.prevention;

public abstract class StateActionB extends BaseRequestHandler
{
    public StateActionB(BaseAction action, BaseStateEvent stateEvent, PreferencesSyncer syncer)
    {
        super(action, stateEvent, syncer, null, 8, null);
    }
}
