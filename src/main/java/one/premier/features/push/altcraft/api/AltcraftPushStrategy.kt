/*
 * Connects push callbacks to AltcraftSdk. Received and opened messages go to the SDK. Tokens are
 * reported to the account manager with a platform label and whether notifications are enabled.
 * Injected dependencies resolve on first use.
 */
package one.premier.features.push.altcraft.api

import android.content.Context
import android.content.Intent
import android.os.Parcelable

import androidx.core.app.NotificationManagerCompat

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager

import one.premier.altcraft.sdk.AltRemoteMessage
import one.premier.altcraft.sdk.AltcraftSdk
import one.premier.features.push.Engines
import one.premier.features.push.PushStrategy

import org.koin.java.KoinJavaComponent

@Suppress("MemberVisibilityCanBePrivate")
class AltcraftPushStrategy : PushStrategy() {

    private val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()
    private val context: Context by KoinJavaComponent.getKoin().inject()

    fun sendPushToken(token: String, engine: Engines) {
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        val notificationsEnabled = notificationManagerCompat.areNotificationsEnabled()
        accountManager.pushToken(
            token,
            when (engine) {
                // The engine picks the platform label passed to pushToken; this when is
                // exhaustive, so a new Engines constant needs a branch here.
                Engines.FIREBASE -> "android"
                Engines.HUAWEI -> "huawei"
                Engines.EMPTY -> ""
            },
            notificationsEnabled
        )
    }

    override fun handleNotificationOpen(data: Intent): Boolean {
        // Intents without an Altcraft message return false and are left untouched.
        val message: AltRemoteMessage = AltcraftSdk.extractAltctraftMessage(data) ?: return false
        AltcraftSdk.onMessageOpened(context, message)
        return true
    }

    override fun onMessageReceived(context: Context, data: Parcelable): Boolean {
        return AltcraftSdk.onMessageReceived(context, data)
    }

    override fun onNewToken(context: Context, token: String, engine: Engines) {
        val oldToken = AltcraftSdk.obtainPushToken()
        // The old token is read before onTokenRefresh is called. For example, an old null only
        // triggers the refresh, while old "a" with new "b" also sends "b".
        if (!oldToken.isNullOrEmpty() && oldToken != token) {
            sendPushToken(token, engine)
        }
        AltcraftSdk.onTokenRefresh(token)
    }

    override fun sendToken(token: String, engine: Engines) {
        sendPushToken(token, engine)
    }
}
