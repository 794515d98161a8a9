/*
 * Hands Firebase messaging callbacks to the AbstractPushManager from Koin. handleIntent turns the
 * extras of any non-null intent into a RemoteMessage for the manager without calling the
 * superclass. The other two callbacks pass straight through.
 */
package one.premier.features.push.engine

import android.content.Intent
import android.os.Bundle

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import one.premier.features.push.AbstractPushManager

import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

class CustomFirebasePushService : FirebaseMessagingService() {
    /**
     * Looked up lazily in the Koin root scope, so Koin must be started before the first callback
     * arrives.
     */
    val pushManager: AbstractPushManager by run {
        val koin = KoinJavaComponent.getKoin()
        val mode = KoinPlatformTools.defaultLazyMode()
        val rootScope = koin.scopeRegistry.rootScope
        lazy(mode) { rootScope.get<AbstractPushManager>() }
    }

    override fun handleIntent(intent: Intent?) {
        intent ?: return
        val extras = intent.extras ?: Bundle()
        // Drops the wake-lock id extra so it is not carried into the RemoteMessage built from this
        // bundle.
        extras.remove("androidx.content.wakelockid")

        val remoteMessage = RemoteMessage(extras)
        pushManager.onMessageReceived(remoteMessage)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        pushManager.onMessageReceived(remoteMessage)
    }

    override fun onNewToken(token: String) {
        pushManager.onNewToken(token)
    }
}
