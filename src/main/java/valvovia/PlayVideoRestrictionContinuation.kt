/*
 * Suspending step that calls the channel player model's playVideoRestrictionNavigate with both
 * arguments null.
 */
package valvovia

import gpm.tnt_premier.features.video.presentationlayer.models.ChannelPlayerViewModel

class PlayVideoRestrictionContinuation(
    private val model: ChannelPlayerViewModel
) {
    suspend fun run() {
        model.playVideoRestrictionNavigate(null, null)
    }
}
