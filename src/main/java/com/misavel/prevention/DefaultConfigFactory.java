package com.misavel.prevention;

public abstract class DefaultConfigFactory
{
    public static final TouchIdInfo create()
    {
        // Mask 7 takes the defaults for the first three arguments, so the values passed are
        // ignored.
        return new TouchIdInfo(false, false, null, 7, null);
    }
}
