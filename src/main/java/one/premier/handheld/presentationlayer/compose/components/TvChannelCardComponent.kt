package one.premier.handheld.presentationlayer.compose.components

import gpm.tnt_premier.handheld.presentationlayer.models.ChannelCardViewModel
import gpm.tnt_premier.objects.tvlive.ItemChannelInfo
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.UI
import one.premier.features.player.data.PlaybackModel
import one.premier.features.player.data.content.ChannelAndGroupIds
import one.premier.features.player.data.content.MediaContentSource
import one.premier.features.player.model.EntryScreen
import one.premier.features.player.presentation.BasePlayerFragment
import one.premier.features.player.presentation.playerContainer
import one.premier.features.player.utils.ExceptionSource
import one.premier.features.player.model.FullscreenPlayerViewModel
import one.premier.features.tvchannels.presentationlayer.stores.PlayerStyle
import one.premier.handheld.presentationlayer.compose.organisms.channels.content.LivePlayerUiEventsListener
import one.premier.handheld.presentationlayer.compose.organisms.dialogs.settings.PlayerSettingsDialog
import one.premier.handheld.presentationlayer.dialogs.payment.SubscriptionReason
import one.premier.handheld.presentationlayer.fragments.TvChannelCardFragmentCompose
import ru.renritec.player.ui.fullscreen.renritec.FullscreenButtonState

/**
 * The channel card's player events: the open channel is played live in the fullscreen player's
 * view model, fullscreen switches the card's player style, and requirement errors open sign-in or
 * payment as in the fullscreen player.
 */
internal class TvChannelCardComponent(
    val fragment: TvChannelCardFragmentCompose,
    override val playerViewModel: FullscreenPlayerViewModel,
    val cardViewModel: ChannelCardViewModel,
) : LivePlayerUiEventsListener {

    /**
     * Plays [channelInfo] live.
     */
    override fun initRenritecPlayer(channelInfo: ItemChannelInfo) {
        playerViewModel.dispatch(
            UI.ScreenOpened(
                mediaContentSource = MediaContentSource.Premier.buildLive(
                    channelInfo.videoId,
                    ChannelAndGroupIds(channelId = channelInfo.umaId),
                ),
                entryScreen = EntryScreen.Player,
                isPipAvailable = fragment.playerContainer?.isPipAvailable() ?: false,
            )
        )
    }

    override fun onSettingsClick() {
        val state = playerViewModel.stateValue
        // As in the fullscreen player: one dialog at a time, and only once playback is ready.
        if (state.isPlaybackReady && state.settingsAreAvailable &&
            fragment.childFragmentManager.findFragmentByTag(SETTINGS_DIALOG_TAG) == null
        ) {
            PlayerSettingsDialog.newInstance().show(fragment.childFragmentManager, SETTINGS_DIALOG_TAG)
        }
    }

    override fun onFullscreenClicked(fullscreenButtonState: FullscreenButtonState) {
        val style = when (fullscreenButtonState) {
            FullscreenButtonState.GoToFullscreen -> PlayerStyle.FULLSCREEN
            FullscreenButtonState.ExitFullscreen -> PlayerStyle.MINI
        }
        cardViewModel.controllerPlayer.updatePlayerStyle(style)
        playerViewModel.dispatch(Feature.FullscreenModeChanged(style == PlayerStyle.FULLSCREEN))
    }

    /**
     * Leaves fullscreen, as the exit button does.
     */
    fun onCloseFullScreenClicked() {
        onFullscreenClicked(FullscreenButtonState.ExitFullscreen)
    }

    override fun requestLoadBottomAnnouncement() {
        onClickStubButton()
    }

    override fun onClickStubReloadPlayer() {
        onErrorRetryClicked(true)
    }

    override fun onClickStubButton() {
        val stub = playerViewModel.stateValue.stubError
        onErrorRetryClicked(stub?.errorSource == ExceptionSource.Player)
    }

    /**
     * With sign-in required the sign-in dialog opens (a subscription still missing after it comes
     * back as [onSubscribeAfterAuth]); otherwise the payment screen.
     */
    override fun onAuthClick(productId: String?, isPlayAccessPostAuth: Boolean) {
        if (isPlayAccessPostAuth) {
            showSmsAuthDialog()
        } else {
            fragment.launchPaymentScreen(productId, SubscriptionReason.RESOLVE_PLAYBACK_AVAILABILITY, true)
        }
    }

    override fun onSubscribeAfterAuth(productId: String?, playbackModel: PlaybackModel?) {
        fragment.launchPaymentScreen(productId, SubscriptionReason.RESOLVE_PLAYBACK_AVAILABILITY, false)
    }

    override fun onLandscapeShutterVisibilityChanged(isVisible: Boolean) {
        onShowControls(isVisible)
    }

    fun showSmsAuthDialog() {
        SmsAuthDialogFragment.newInstance().show(fragment.childFragmentManager, "SmsAuthDialogFragment")
    }

    private companion object {
        const val SETTINGS_DIALOG_TAG = BasePlayerFragment.PLAYER_SETTINGS_DIALOG_TAG
    }
}
