package one.premier.features.push

import android.content.Context
import android.content.Intent
import android.os.Parcelable

/**
 * Defaults do nothing and report "not handled", so subclasses override only the callbacks they
 * need.
 */
abstract class PushStrategy {

    /**
     * @return true if notification has been processed; false otherwise
     */
    open fun onMessageReceived(
        context: Context,
        data: Parcelable
    ): Boolean {
        return false
    }

    open fun onNewToken(
        context: Context,
        token: String,
        engine: Engines,
    ) {
        // nothing to do
    }

    /**
     * @return true if intent has been processed; false otherwise
     */
    open fun handleNotificationOpen(data: Intent): Boolean {
        return false
    }

    /**
     * The default does nothing with the token.
     */
    open fun sendToken(token: String, engine: Engines) {

    }
}
