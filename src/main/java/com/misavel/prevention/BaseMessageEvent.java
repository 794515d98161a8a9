/*
 * An abstract actor subtype that only forwards construction to ActorBase.
 */
package com.misavel.prevention;

public abstract class BaseMessageEvent extends ActorBase {
    public BaseMessageEvent() {
        super();
    }
}
