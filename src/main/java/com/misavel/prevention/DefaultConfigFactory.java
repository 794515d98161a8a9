package com.misavel.prevention;

public abstract class DefaultConfigFactory
{
    public static final TouchIdInfo create()
    {
        // Every argument takes its default (not available, not enabled, no domain state).
        return new TouchIdInfo();
    }
}
