/*
 * Routes Firebase messages to Pushwoosh. Messages that the Pushwoosh helper recognises are handed
 * to it and reported as handled, and all others fall back to the base strategy's result. Refreshed
 * tokens go only to Pushwoosh, whatever engine is passed.
 */
package one.premier.features.push.pushwoosh.google.strategies

import android.content.Context
import android.os.Parcelable
import com.google.firebase.messaging.RemoteMessage
import com.pushwoosh.firebase.PushwooshFcmHelper
import one.premier.features.push.Engines
import one.premier.features.push.PushStrategy

internal class FirebasePushwooshStrategy : PushStrategy() {

    override fun onMessageReceived(context: Context, data: Parcelable): Boolean {
        // Data that is not a RemoteMessage is reported as not handled.
        val message = data as? RemoteMessage ?: return false

        if(PushwooshFcmHelper.isPushwooshMessage(message)) {
            PushwooshFcmHelper.onMessageReceived(context, message)
            return true
        }

        return super.onMessageReceived(context, message)
    }

    override fun onNewToken(context: Context, token: String, engine: Engines) {
        PushwooshFcmHelper.onTokenRefresh(token)
    }

}
