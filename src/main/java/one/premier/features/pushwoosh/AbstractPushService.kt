/*
 * Forwards Firebase Cloud Messaging callbacks to two abstract hooks. Each received message goes to
 * handleMessage as a Parcelable, and each new token goes to updateToken.
 */
package one.premier.features.pushwoosh

import android.os.Parcelable

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

abstract class AbstractPushService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) = handleMessage(remoteMessage)
    override fun onNewToken(token: String) = updateToken(token)

    abstract fun handleMessage(message: Parcelable)
    abstract fun updateToken(token: String)
}
