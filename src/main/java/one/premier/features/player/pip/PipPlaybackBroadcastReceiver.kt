/*
 * Receives the broadcasts fired by picture-in-picture control buttons and passes their control
 * code to the current player. The owner calls registerReceiver with a context before any button
 * can deliver, and unregisterReceiver with that same context on teardown. Registration is not
 * exported, so other apps cannot send it broadcasts.
 */
package one.premier.features.player.pip

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.core.content.ContextCompat

import one.premier.features.player.presentation.MobilePlayerFacade
import one.premier.logging.LoggingFeature

/**
 * BroadcastReceiver for processing actions of controlling player on PIP screen.
 */
class PipPlaybackBroadcastReceiver(
    private val loggingFeature: LoggingFeature,
    private val playerProvider: () -> MobilePlayerFacade?,
) : BroadcastReceiver() {

    companion object

    private val logger by lazy {
        loggingFeature.logger<PipPlaybackBroadcastReceiver>()
    }

    val intentFilter = IntentFilter(PIP_MEDIA_CONTROL_ACTION)

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null || intent.action != PIP_MEDIA_CONTROL_ACTION) return
        // A missing extra yields CONTROL_TYPE_UNDEFINED (0), which is still passed on to the
        // player.
        val key = intent.getIntExtra(PIP_MEDIA_CONTROL_EXTRA, CONTROL_TYPE_UNDEFINED)

        logger.extensions.entering(this::onReceive.name, intent, key)

        try {
            // The provider is asked on each broadcast, so the live player is used. A null player
            // drops the command, and any Exception is logged instead of escaping onReceive.
            playerProvider()?.onPipButtonClicked(key)
        } catch (throwable: Exception) {
            logger.e(throwable) { "Can't send media control PIP command" }
        }
    }

    fun registerReceiver(context: Context) {
        try {
            logger.extensions.d { "Register PIP media control receiver" }

            ContextCompat.registerReceiver(
                context,
                this,
                intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } catch (throwable: Throwable) {
            logger.e(throwable) { "Can't register PIP media control receiver: ${throwable.message}" }
        }
    }

    fun unregisterReceiver(context: Context) {
        try {
            logger.extensions.d { "Unregister PIP media control receiver" }

            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which the catch below logs.
            context.unregisterReceiver(this)
        } catch (throwable: Throwable) {
            logger.e(throwable) { "Can't unregister PIP media control receiver: ${throwable.message}" }
        }
    }
}
