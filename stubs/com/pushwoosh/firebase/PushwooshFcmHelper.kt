// Stand-in for the Pushwoosh Firebase helper (com.pushwoosh:pushwoosh-firebase), which no registry
// here serves.
package com.pushwoosh.firebase

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

/**
 * Hands Firebase messages and tokens to Pushwoosh. No Pushwoosh service is reachable here, so no
 * message is taken as Pushwoosh's and tokens go nowhere.
 */
object PushwooshFcmHelper {

    /** Whether the message was sent by Pushwoosh: never, without the Pushwoosh service. */
    @JvmStatic
    fun isPushwooshMessage(remoteMessage: RemoteMessage): Boolean = false

    /** Handles a Pushwoosh message; returns whether it was handled (never, here). */
    @JvmStatic
    fun onMessageReceived(context: Context, remoteMessage: RemoteMessage): Boolean = false

    /** Tells Pushwoosh the device's new Firebase token; there is no Pushwoosh to tell here. */
    @JvmStatic
    fun onTokenRefresh(token: String?) = Unit
}
