package one.premier.handheld.presentationlayer.compose.organisms.channels.content

import android.view.View

import gpm.tnt_premier.objects.tvlive.ItemChannelInfo
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingView

import one.premier.features.player.data.PlaybackModel
import one.premier.features.player.listeners.FullscreenPlayerUiEventsListener
import one.premier.features.player.ui.renritec.FullscreenButtonState

/**
 * Adds live-channel callbacks to the fullscreen listener. productId and playbackModel are
 * nullable, so implementations must accept null.
 */
interface LivePlayerUiEventsListener : FullscreenPlayerUiEventsListener {
    fun onAuthClick(productId: String?, isPlayAccessPostAuth: Boolean)
    fun onSubscribeAfterAuth(productId: String?, playbackModel: PlaybackModel?)
    fun initRenritecPlayer(channelInfo: ItemChannelInfo)
    fun onSettingsClick()
    fun onValvoroOpened(
        viewId: Int,
        processingView: ProcessingView,
        subscriptionStub: View,
        channelInfo: ItemChannelInfo,
    )

    fun onFullscreenClicked(fullscreenButtonState: FullscreenButtonState)
}
