package gpm.tnt_premier.handheld.presentationlayer.handlers

import android.content.Intent

/**
 * Builds the intents that share content from the app.
 */
object ShareHelper {

    /**
     * A chooser for sending [message] as plain text.
     */
    fun shareIntent(message: String): Intent {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, message)
        }
        return Intent.createChooser(send, null)
    }
}
