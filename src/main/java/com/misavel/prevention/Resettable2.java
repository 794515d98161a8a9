/*
 * A contract for something that reports whether it is active and can be reset.
 */
package com.misavel.prevention;

public interface Resettable2
{
    boolean isActive();

    void reset();
}
