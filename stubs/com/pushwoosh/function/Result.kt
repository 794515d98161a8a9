// Stand-in for the Pushwoosh Android SDK's com.pushwoosh.function.Result (Pushwoosh 5 and later;
// Maven Central serves com.pushwoosh:pushwoosh only up to 4.12.2, which lacks this class).
package com.pushwoosh.function

import com.pushwoosh.exception.PushwooshException

/** The data of a finished SDK call, or the exception it failed with. */
class Result<T, E : PushwooshException> private constructor(
    val data: T?,
    val exception: E?,
) {
    /** True when the call finished without an exception. */
    val isSuccess: Boolean
        get() = exception == null

    companion object {
        @JvmStatic
        fun <T, E : PushwooshException> fromData(data: T?): Result<T, E> = Result(data, null)

        @JvmStatic
        fun <T, E : PushwooshException> fromException(exception: E): Result<T, E> = Result(null, exception)
    }
}
