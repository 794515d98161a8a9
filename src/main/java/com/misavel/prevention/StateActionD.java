/*
 * Another handler built from an action, state event and syncer, with null and 8 completing the
 * call.
 */
package com.misavel.prevention;

public abstract class StateActionD extends BaseRequestHandler
{
    public StateActionD(BaseAction action, BaseStateEvent stateEvent, PreferencesSyncer syncer)
    {
        super(action, stateEvent, syncer, null, 8, null);
    }
}
