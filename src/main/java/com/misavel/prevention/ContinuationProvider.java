/*
 * A suspend-style contract with a keyed fetch and a keyless load, both completing through the
 * continuation.
 */
package com.misavel.prevention;

import kotlin.coroutines.Continuation;

public interface ContinuationProvider
{
    Object fetchSuspend(String key, Continuation continuation);

    Object loadSuspend(Continuation continuation);
}
