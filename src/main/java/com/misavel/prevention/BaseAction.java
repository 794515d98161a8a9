package com.misavel.prevention;

public abstract class BaseAction extends ActorBase
{
    public BaseAction()
    {
        super(null, null, 3, null);
    }

    /**
     * Subclasses implement perform to act on the supplied ConfigSource.
     */
    public abstract void perform(ConfigSource source);
}
