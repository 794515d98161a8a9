/*
 * Prepares the header player for a media source. It stops when the fullscreen player is running or
 * on a non-handheld TV device. Otherwise it records the media type and video id, empties the
 * underlying ExoPlayer's item list and asks for the background player to be initialised.
 */
package one.premier.features.player.middlewares.header

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.content.MediaContentSource
import one.premier.features.player.logger.playerStateLogger
import one.premier.features.player.middlewares.base.BasePreparePlayerDataMiddleware
import one.premier.features.player.wrapper.exoPlayerWrapper

internal class HeaderPreparePlayerDataMiddleware(
    dispatcher: IGenericsDispatcher<in PlayerAction>
) : BasePreparePlayerDataMiddleware(dispatcher) {

    override fun onPrepare(mediaContentSource: MediaContentSource, actualState: () -> PlayerState) {
        val isFullscreenRunning = playerDomainInfoProvider.isFullscreenPlayerRunning()
        if (isFullscreenRunning) {
            playerStateLogger.w { "Fullscreen player running, header can't be opened until its active. Ignored" }
            return
        }
        // Only non-handheld devices for which the device config's TV check passes are skipped;
        // handhelds always continue.
        val isTvScreen = !isHandheld && deviceConfig.isYandexTv()
        if (isTvScreen) return
        dispatcher.dispatch(
            UpdateAction.InitialMediaDataUpdated(
                mediaType = mediaContentSource.mediaInfo.type,
                filmVideoId = mediaContentSource.mediaInfo.filmVideoId
            )
        )
        // When there is no wrapper or no player, the safe calls make clearing a no-op.
        playerManager.exoPlayerWrapper
            ?.exoPlayer
            ?.clearMediaItems()

        dispatcher.dispatch(Feature.BackgroundPlayerLifecycle.InitBackgroundPlayer)
    }
}
