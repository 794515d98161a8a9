/*
 * Wraps the androidx media button receiver so that an IllegalStateException from its handling is
 * logged instead of crashing the broadcast.
 */
package gpm.tnt_premier.featureBase.headphoneButtonsControl

import android.content.Context
import android.content.Intent
import androidx.media.session.MediaButtonReceiver
import gpm.tnt_premier.logger.AbstractLog
import gpm.tnt_premier.logger.Logger

class FixedMediaButtonReceiver : MediaButtonReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            super.onReceive(context, intent)
        } catch (e: IllegalStateException) {
            // The exception is swallowed after logging, so the button press is simply dropped.
            logger.error(e)
        }
    }

    companion object {
        val logger: AbstractLog = Logger.createLogger("FixedMediaButtonReceiver")
    }
}
