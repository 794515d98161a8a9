/*
 * Returns the shared ProviderImpl instance on every call.
 */
package com.misavel.prevention;

public abstract class DefaultProvider2
{
    public static final ProviderImpl create()
    {
        return ProviderImpl.INSTANCE;
    }
}
