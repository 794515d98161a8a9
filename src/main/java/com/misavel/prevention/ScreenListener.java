/*
 * A screen listener contract: a start notification and a change notification that carries an int
 * and a callback.
 */
package com.misavel.prevention;

import kotlin.jvm.functions.Function1;

public interface ScreenListener
{
    void onStart();

    void onChange(int value, Function1 callback);
}
