/*
 * An abstract actor whose work is to act on a config source through perform.
 */
package com.misavel.prevention;

public abstract class BaseAction extends ActorBase
{
    public BaseAction()
    {
        super();
    }

    public abstract void perform(ConfigSource source);
}
