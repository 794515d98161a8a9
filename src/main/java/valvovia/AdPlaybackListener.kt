/*
 * Player listener that waits for the player to start or stop an ad, depending on type, and then
 * detaches itself through the view model and runs the action. A media item change detaches it
 * without running the action.
 */
package valvovia

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import ru.renritec.adsdk.sdk.internal.adsdk.AdSdkControlViewModel

internal class AdPlaybackListener(
    private val viewModel: AdSdkControlViewModel,
    private val player: Player,
    private val type: AdListenerType,
    private val action: () -> Unit,
) : Player.Listener {
    private val isAdPlaying = type == AdListenerType.ON_IS_AD_PLAYING

    override fun onMediaItemTransition(
        mediaItem: MediaItem?,
        reason: Int,
    ) {
        viewModel.clearListener(player, ListFactory.listOf(type))
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {
        // With ON_IS_AD_PLAYING this fires once the player is playing an ad. Any other type fires
        // once it is not.
        if (isAdPlaying == player.isPlayingAd) {
            viewModel.clearListener(player, ListFactory.listOf(type))
            action()
        }
    }
}
