// Stand-in for the Pushwoosh Android SDK's com.pushwoosh.exception.PushwooshException (Pushwoosh 5
// and later; Maven Central serves com.pushwoosh:pushwoosh only up to 4.12.2, which lacks this class).
package com.pushwoosh.exception

/** A failed Pushwoosh SDK call. */
open class PushwooshException(message: String?) : Exception(message)
