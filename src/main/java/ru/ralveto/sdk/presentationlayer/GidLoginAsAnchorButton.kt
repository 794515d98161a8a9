package ru.ralveto.sdk.presentationlayer

import android.content.Context
import android.util.AttributeSet

import ru.ralveto.sdk.GidSdk
import ru.ralveto.sdk.log.GidLogger

/**
 * Login button that starts authorization through the selected anchor app
 */
class GidLoginAsAnchorButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GidLoginAsButton(context, attrs, defStyleAttr) {
    /**
     * Handle click on the button
     */
    override fun performClick(): Boolean {
        // Launching only happens when an anchor app is selected and a launcher is set. A missing
        // launcher is only logged.
        selectedAnchorApp?.let {
            val intent = GidSdk.createAnchorAuthIntent(it)
            activityResultLauncher?.apply {
                launch(intent)
            } ?: GidLogger.d("activityResultLauncher is not set")
        }
        // Always called, so click listeners and accessibility events still fire after the launch.
        return super.performClick()
    }
}
