/*
 * Fans push events out to registered strategies. Incoming messages, new tokens and opened
 * notifications go to each strategy in registration order. syncTokenWithRemote fetches the token
 * from the subclass and hands a non-empty one to every strategy's sendToken. A strategy only
 * receives events that arrive after it is registered.
 */
package one.premier.features.push

import android.content.Context
import android.content.Intent
import android.os.Parcelable

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

import one.premier.logger.DummyLog
import one.premier.logger.Logger

import org.koin.java.KoinJavaComponent

abstract class AbstractPushManager(
    val engine: Engines,
) {

    companion object {
        const val TAG = "ABSTRACTPUSHMANAGER"
        val logger: DummyLog = Logger.createLogger(TAG)
    }

    val context: Context by KoinJavaComponent.getKoin().inject()
    /**
     * The linked set keeps registration order and ignores a second registration of the same
     * instance.
     */
    private val strategies = linkedSetOf<PushStrategy>()

    abstract suspend fun obtainPushToken(): String?

    fun onMessageReceived(data: Parcelable) {
        logger.message("new message received")
        strategies.forEach {
            // The strategy's boolean result is ignored, so every strategy sees the message.
            it.onMessageReceived(context, data)
        }
    }

    fun onNewToken(token: String) {
        logger.message("new token received; isEmpty = ${token.isEmpty()}")
        strategies.forEach {
            it.onNewToken(context, token, engine)
        }
    }

    fun onNotificationOpened(intent: Intent) {
        logger.message("notification opened")
        strategies.forEach {
            it.handleNotificationOpen(intent)
        }
    }

    fun register(strategy: PushStrategy) {
        strategies.add(strategy)
    }

    suspend fun syncTokenWithRemote() {
        // Runs without cancellation so that a started sync always completes
        withContext(NonCancellable) {
            val token = obtainPushToken()
            val tokenNotEmpty = !token.isNullOrEmpty()
            logger.message("fetching token (result = $tokenNotEmpty)")
            // A null or empty token skips all strategies.
            if (!token.isNullOrEmpty()) {
                strategies.forEach {
                    it.sendToken(token, engine)
                }
            }
        }
    }
}
