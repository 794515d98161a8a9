/*
 * Passes incoming push messages and token updates from AbstractPushService to every PushStrategy
 * given by the PushStrategyProvider in the Toothpick scope named "app scope". The scope, the
 * provider and the strategy list are each looked up once, on first use, and then reused. That
 * scope must already hold a PushStrategyProvider binding before the first callback arrives.
 */
package gpm.tnt_premier

import android.os.Parcelable
import gpm.tnt_premier.logger.AbstractLog
import gpm.tnt_premier.logger.Logger
import one.premier.features.pushwoosh.AbstractPushService
import one.premier.features.push.Engines
import one.premier.features.push.PushStrategy
import one.premier.features.pushwoosh.PushStrategyProvider
import toothpick.Scope
import toothpick.Toothpick

class CompositePushService : AbstractPushService() {
    companion object {
        const val TAG = "CompositePushService"
        val logger: AbstractLog = Logger.createLogger("CompositePushService")
    }

    private val diScope: Scope by lazy {
        Toothpick.openScope("app scope")
    }

    private val strategyProvider by lazy {
        diScope.getInstance(PushStrategyProvider::class.java)
    }

    val strategies: List<PushStrategy> by lazy {
        strategyProvider.get()
    }

    override fun handleMessage(message: Parcelable) {
        logger.message("handleMessage invoked")
        strategies.forEach {
            it.onMessageReceived(applicationContext, message)
        }
    }

    override fun updateToken(token: String) {
        logger.message("updateToken invoked")
        strategies.forEach {
            // Every token update is tagged Engines.FIREBASE, whichever strategy receives it.
            it.onNewToken(applicationContext, token, Engines.FIREBASE)
        }
    }
}
