/*
 * Callbacks the live-channel player UI raises toward its host, extending the fullscreen player
 * listener with authorisation, post-auth subscription, player initialisation for a channel,
 * settings, fullscreen toggling, stub buttons, bottom announcement loading and landscape shutter
 * visibility.
 */
package one.premier.handheld.presentationlayer.compose.organisms.channels.content

import gpm.tnt_premier.objects.tvlive.ItemChannelInfo

import one.premier.features.player.data.PlaybackModel
import one.premier.features.player.listeners.FullscreenPlayerUiEventsListener
import ru.renritec.player.ui.fullscreen.renritec.FullscreenButtonState

internal interface LivePlayerUiEventsListener : FullscreenPlayerUiEventsListener {
    fun onAuthClick(productId: String?, isPlayAccessPostAuth: Boolean)
    /**
     * The product id and playback model are both nullable, so implementations must handle calls
     * made without them.
     */
    fun onSubscribeAfterAuth(productId: String?, playbackModel: PlaybackModel?)
    fun initRenritecPlayer(channelInfo: ItemChannelInfo)
    fun onSettingsClick()
    fun onFullscreenClicked(fullscreenButtonState: FullscreenButtonState)

    fun requestLoadBottomAnnouncement()
    fun onClickStubReloadPlayer()
    fun onClickStubButton()
    fun onLandscapeShutterVisibilityChanged(isVisible: Boolean)
}
