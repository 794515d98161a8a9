/*
 * Turns a playback failure into a user-facing message and passes it to a callback. With the
 * default no-op listener, the text is built and then dropped.
 */
package gpm.tnt_premier.featurePlayback.models

import gpm.tnt_premier.featurePlayback.R
import gpm.tnt_premier.featurePlayback.models.playback.PlaybackException
import gpm.premier.component.ui.resources.ResourceManager
import javax.inject.Inject

class PlaybackErrorHandler @Inject constructor(
    private val resourceManager: ResourceManager,
) : ResourceManager by resourceManager {
    /**
     * A DmpPlayerException yields the retry prompt filled with its decrypt detail. Any other
     * Throwable yields the generic unknown-error string.
     */
    fun handle(error: Throwable, messageListener: (String) -> Unit = {}) {
        when (error) {
            is PlaybackException.DmpPlayerException -> messageListener(
                getString(R.string.error_with_click_to_retry, error.decrypt(this))
            )
            else -> {
                messageListener(getString(R.string.error_unknown))
            }
        }
    }

}
