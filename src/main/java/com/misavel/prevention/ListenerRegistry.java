/*
 * A listener contract: register takes an ActivityTracker, and function callbacks can be added and
 * removed.
 */
package com.misavel.prevention;

import kotlin.jvm.functions.Function1;

public interface ListenerRegistry
{
    void register(ActivityTracker tracker);

    void addListener(Function1 listener);

    void removeListener(Function1 listener);
}
