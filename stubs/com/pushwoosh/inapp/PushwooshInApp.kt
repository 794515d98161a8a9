// Stand-in for the Pushwoosh Android SDK's com.pushwoosh.inapp.PushwooshInApp (Pushwoosh 5 and
// later; Maven Central serves com.pushwoosh:pushwoosh only up to 4.12.2, which lacks this class).
package com.pushwoosh.inapp

/**
 * The SDK's in-app entry point. With no Pushwoosh service here, the user id is only kept in this
 * process.
 */
class PushwooshInApp private constructor() {

    /** The id of the user the device's pushes are tied to, or null while none was set. */
    @Volatile
    var userId: String? = null
        private set

    /** Ties the device's pushes to [userId]. */
    fun setUserId(userId: String) {
        this.userId = userId
    }

    companion object {
        private val instance = PushwooshInApp()

        @JvmStatic
        fun getInstance(): PushwooshInApp = instance
    }
}
