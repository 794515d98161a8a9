// Stand-in for the Pushwoosh Android SDK's entry class com.pushwoosh.Pushwoosh (Pushwoosh 5 and
// later; Maven Central serves com.pushwoosh:pushwoosh only up to 4.12.2, which lacks this class).
package com.pushwoosh

/**
 * The SDK's single instance. No Pushwoosh service is reachable here, so no push token is ever
 * received.
 */
class Pushwoosh private constructor() {

    /** The token the device got from Pushwoosh, or null while none was received. */
    val pushToken: String?
        get() = null

    /** Asks Pushwoosh to register the device for pushes; there is no Pushwoosh to ask here. */
    fun registerForPushNotifications() = Unit

    companion object {
        private val instance = Pushwoosh()

        @JvmStatic
        fun getInstance(): Pushwoosh = instance
    }
}
