/*
 * A Firebase messaging service that fans out every incoming message and token refresh to a fixed
 * list of strategies, Pushwoosh first and AppsFlyer second. Each strategy decides on its own
 * whether a message concerns it. The base strategy does nothing and reports false. The service
 * ignores the Boolean each strategy returns, so every strategy sees every message and token.
 */
package gpm.tnt_premier.handheld.presentationlayer.services

import android.content.Context

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.pushwoosh.firebase.PushwooshFcmHelper

import gpm.tnt_premier.feature.analytics.trackers.AppsFlyerTracker
import gpm.tnt_premier.logger.AbstractLog
import gpm.tnt_premier.logger.Logger

class CompositePushService : FirebaseMessagingService() {

    companion object {
        const val TAG = "CompositePushService"
        val logger: AbstractLog = Logger.createLogger(TAG)
    }

    /**
     * The list is built lazily, on the first message or token callback.
     */
    val strategies: List<AbstractStrategy> by lazy { createStrategyList() }

    fun createStrategyList(): List<AbstractStrategy> {
        return listOf(PushWooshStrategy(), AppsFlyerStrategy())
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        logger.message("onMessageReceived invoked")
        // Strategies run in list order, and a true result does not stop later strategies from
        // running.
        strategies.forEach { strategy -> strategy.onMessageReceived(applicationContext, remoteMessage) }
    }

    override fun onNewToken(token: String) {
        // The base FirebaseMessagingService handling runs before any strategy sees the token.
        super.onNewToken(token)
        logger.message("onNewToken invoked")
        strategies.forEach{ strategy -> strategy.onNewToken(applicationContext, token)}
    }

    abstract class AbstractStrategy {
        open fun onMessageReceived(
            context: Context,
            remoteMessage: RemoteMessage
        ): Boolean = false

        open fun onNewToken(context: Context, token: String) = Unit
    }

    class PushWooshStrategy : AbstractStrategy() {
        override fun onMessageReceived(
            context: Context,
            remoteMessage: RemoteMessage
        ): Boolean {
            // Only messages Pushwoosh recognises are passed to its helper, and all others get the
            // base result of false.
            if (PushwooshFcmHelper.isPushwooshMessage(remoteMessage)) {
                PushwooshFcmHelper.onMessageReceived(context, remoteMessage)
                return true
            } else {
                return super.onMessageReceived(context, remoteMessage)
            }
        }

        override fun onNewToken(context: Context, token: String) {
            // The refreshed token is handed to Pushwoosh without using the context.
            PushwooshFcmHelper.onTokenRefresh(token)
        }
    }

    class AppsFlyerStrategy : AbstractStrategy() {

        companion object {
            const val UNINSTALL_DATA = "af-uinstall-tracking"
        }

        override fun onMessageReceived(
            context: Context,
            remoteMessage: RemoteMessage
        ): Boolean {
            // Returns true for messages carrying the uninstall-tracking key and does no further
            // processing.
            return remoteMessage.data.containsKey(UNINSTALL_DATA)
        }

        override fun onNewToken(context: Context, token: String) {
            // The new token is forwarded to AppsFlyerTracker together with the application
            // context.
            AppsFlyerTracker.updatePushToken(context, token)
        }
    }

}
