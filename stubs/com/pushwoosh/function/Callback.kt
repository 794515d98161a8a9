// Stand-in for the Pushwoosh Android SDK's com.pushwoosh.function.Callback (Pushwoosh 5 and later;
// Maven Central serves com.pushwoosh:pushwoosh only up to 4.12.2, which lacks this class).
package com.pushwoosh.function

import com.pushwoosh.exception.PushwooshException

/** Gets the result of an SDK call. */
fun interface Callback<T, E : PushwooshException> {
    fun process(result: Result<T, E>)
}
