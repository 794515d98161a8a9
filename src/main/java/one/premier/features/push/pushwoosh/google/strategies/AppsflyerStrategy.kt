/*
 * Push strategy for AppsFlyer uninstall tracking. It claims an incoming Firebase message only when
 * the message data carries the uninstall key, and passes each new push token to the AppsFlyer SDK
 * as its uninstall token.
 */
package one.premier.features.push.pushwoosh.google.strategies

import android.content.Context
import android.os.Parcelable
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.RemoteMessage
import one.premier.features.push.Engines
import one.premier.features.push.PushStrategy

internal class AppsflyerStrategy : PushStrategy() {

    override fun onMessageReceived(context: Context, data: Parcelable): Boolean {
        // Data that is not a RemoteMessage is reported as not handled.
        val message = data as? RemoteMessage ?: return false
        return message.data.containsKey(UNINSTALL_DATA)
    }

    override fun onNewToken(context: Context, token: String, engine: Engines) {
        AppsFlyerLib.getInstance().updateServerUninstallToken(context, token)
    }

    companion object {
        const val UNINSTALL_DATA: String = "af-uinstall-tracking"
    }

}
