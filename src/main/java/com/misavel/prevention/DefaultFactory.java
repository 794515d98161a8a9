/*
 * A factory that builds a new CommandExecutor on every call and returns it typed as
 * CommandExecutor2.
 */
package com.misavel.prevention;

public abstract class DefaultFactory
{
    public static final CommandExecutor2 create()
    {
        return new CommandExecutor();
    }
}
