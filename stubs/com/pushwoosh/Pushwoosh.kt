// Stand-in for the Pushwoosh Android SDK's entry class com.pushwoosh.Pushwoosh (Pushwoosh 5 and
// later; Maven Central serves com.pushwoosh:pushwoosh only up to 4.12.2, which lacks this class).
package com.pushwoosh

import com.pushwoosh.exception.PushwooshException
import com.pushwoosh.function.Callback
import com.pushwoosh.function.Result
import com.pushwoosh.tags.TagsBundle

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

    /** The device id Pushwoosh gave this install; none is given while Pushwoosh is not reached. */
    val hwid: String
        get() = ""

    /**
     * Sends [tags] to the device's Pushwoosh record; with no Pushwoosh to reach, [callback] gets a
     * failed result.
     */
    fun sendTags(tags: TagsBundle, callback: Callback<Void, PushwooshException>?) {
        callback?.process(Result.fromException(PushwooshException("Pushwoosh is not reachable")))
    }

    companion object {
        private val instance = Pushwoosh()

        @JvmStatic
        fun getInstance(): Pushwoosh = instance
    }
}
