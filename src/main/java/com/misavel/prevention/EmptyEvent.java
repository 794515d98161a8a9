/*
 * An event with no payload, used through its single shared INSTANCE.
 */
package com.misavel.prevention;

public final class EmptyEvent extends Event2 {
    public static final EmptyEvent INSTANCE = new EmptyEvent();
}
