/*
 * Turns broadcasts carrying the picture-in-picture media control action into play or pause calls
 * on the listener. The owner calls registerReceiver to attach this receiver to the given context
 * with a filter for that one action, and unregisterReceiver to detach it; both log failures
 * instead of throwing.
 */
package one.premier.handheld.presentationlayer.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import androidx.core.content.ContextCompat

import one.premier.logger.Logger

class PipPlaybackReceiver(val context: Context, val listener: PipPlaybackListener) : BroadcastReceiver() {

    companion object {
        const val ACTION_PIP_MEDIA_CONTROL = "gpm.tnt_premier.PIP_MEDIA_CONTROL"
        const val EXTRA_CONTROL_TYPE = "EXTRA_CONTROL_TYPE"
        const val CONTROL_TYPE_UNDEFINED = 0
        const val CONTROL_TYPE_PLAY = 1
        const val CONTROL_TYPE_PAUSE = 2
    }

    private val intentFilter = IntentFilter(ACTION_PIP_MEDIA_CONTROL)


    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null || intent.action != ACTION_PIP_MEDIA_CONTROL) return
        // Below Android O the broadcast is dropped, so the listener is never called there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        // A missing extra reads as undefined and, like any value other than play or pause, is
        // ignored.
        val controlType = intent.getIntExtra(EXTRA_CONTROL_TYPE, CONTROL_TYPE_UNDEFINED)
        when (controlType) {
            CONTROL_TYPE_PLAY -> {
                listener.onPlayClicked()
            }

            CONTROL_TYPE_PAUSE -> {
                listener.onPauseClicked()
            }
        }
    }

    fun registerReceiver() {
        runCatching {
            // The receiver is registered as not exported, which keeps other apps' broadcasts out.
            ContextCompat.registerReceiver(context, this, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }.onFailure {
            Logger.error(Logger.TAG, it)
        }
    }

    fun unregisterReceiver() {
        runCatching {
            context.unregisterReceiver(this)
        }.onFailure {
            Logger.error(Logger.TAG, it)
        }
    }

    interface PipPlaybackListener {
        fun onPlayClicked()
        fun onPauseClicked()
    }
}
