/*
 * Provides two strategies for Firebase pushes, listed with AppsFlyer first. The AppsFlyer strategy
 * recognizes uninstall-tracking messages and forwards new tokens to AppsFlyer. The Pushwoosh
 * strategy passes Pushwoosh messages and token refreshes to Pushwoosh's FCM helper. Both
 * strategies decline data that is not a RemoteMessage.
 */
package one.premier.features.pushwoosh.google

import android.content.Context
import android.os.Parcelable

import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.RemoteMessage
import com.pushwoosh.firebase.PushwooshFcmHelper

import one.premier.features.push.Engines
import one.premier.features.push.PushStrategy
import one.premier.features.pushwoosh.PushStrategyProvider

class GooglePushStrategyProvider: PushStrategyProvider {
    override fun get(): List<PushStrategy> {
        return listOf(
            AppsFlyerStrategy(),
            PushWooshStrategy()
        )
    }

    class PushWooshStrategy : PushStrategy() {

        override fun onMessageReceived(context: Context, data: Parcelable): Boolean {
            // Anything other than a RemoteMessage is reported as not handled.
            val remoteMessage = data as? RemoteMessage ?: return false

            // Only Pushwoosh messages are consumed here, and any other message falls back to the
            // base PushStrategy behaviour.
            return if(PushwooshFcmHelper.isPushwooshMessage(remoteMessage)) {
                PushwooshFcmHelper.onMessageReceived(context, remoteMessage)
                true
            } else super.onMessageReceived(context, remoteMessage)
        }

        override fun onNewToken(context: Context, token: String, engine: Engines) =
            PushwooshFcmHelper.onTokenRefresh(token)

    }

    class AppsFlyerStrategy : PushStrategy() {
        override fun onMessageReceived(context: Context, data: Parcelable): Boolean {
            val remoteMessage = data as? RemoteMessage ?: return false

            // Returns true only when the data payload has the uninstall-tracking key. Nothing else
            // is done with the message.
            return remoteMessage.data.containsKey(UNINSTALL_DATA)
        }

        override fun onNewToken(context: Context, token: String, engine: Engines) =
            AppsFlyerLib.getInstance().updateServerUninstallToken(context, token)

        companion object {
            const val UNINSTALL_DATA: String = "af-uinstall-tracking"
        }
    }
}
