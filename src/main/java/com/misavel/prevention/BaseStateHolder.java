/*
 * An abstract actor subtype that declares nothing beyond the constructor it inherits.
 */
package com.misavel.prevention;

public abstract class BaseStateHolder extends ActorBase
{
    public BaseStateHolder()
    {
        super();
    }
}
