/*
 * A coroutine-style contract that takes two strings and yields its result through the
 * continuation.
 */
package com.misavel.prevention;

import kotlin.coroutines.Continuation;

public interface AsyncStringProvider
{
    Object fetchAsync(String first, String second, Continuation continuation);
}
