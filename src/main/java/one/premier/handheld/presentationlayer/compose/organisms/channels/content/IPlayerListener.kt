/*
 * Declares the internal callbacks that the channel content UI uses to report player events and
 * user actions to its handler. These add to the callbacks inherited from IIntentsListener.
 */
package one.premier.handheld.presentationlayer.compose.organisms.channels.content

import android.view.View
import gpm.tnt_premier.objects.tvlive.ItemChannelInfo
import gpm.tnt_premier.objects.video.VideoData
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingView
import one.premier.features.player.listeners.IIntentsListener
import one.premier.features.player.ui.renritec.FullscreenButtonState

internal interface IPlayerListener: IIntentsListener {
    /**
     * Сигнализирует, что витрина загрузилась
     */
    fun onValvoroOpened(viewId: Int,
                        processingView: ProcessingView,
                        subscriptionStub: View,
                        channelInfo: ItemChannelInfo)

    fun onSettingsClick()
    fun onFullscreenClicked(fullscreenButtonState: FullscreenButtonState)
    /**
     * Both arguments are nullable, so an implementation must cope with either one being absent.
     */
    fun onAuthClick(productId: String?, videoData: VideoData?)

    fun initRenritecPlayer(channelInfo: ItemChannelInfo)
}
