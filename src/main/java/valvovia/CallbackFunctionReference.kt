/*
 * Wraps a receiver object and an integer id into a no-argument function, so one class can stand in
 * for many bound callbacks on view models, dialogs, pagers, pollers and screen callbacks. Calling
 * invoke dispatches on the id, casts the receiver to the type that id expects and calls one method
 * on it. The id and receiver must be paired correctly when the instance is built, because nothing
 * checks the pairing until invoke runs.
 */
package valvovia

import androidx.paging.PageFetcher
import one.premier.feature.payment.impl.domain.polling.base.Polling
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.callbacks.ProfileDownloadedSeriesScreenCallbacks
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.callbacks.ProfileDownloadsScreenCallbacks
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.callbacks.list.DownloadsListViewCallbacks
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogViewModel
import one.premier.features.player.listeners.FullscreenPlayerUiEventsListener
import one.premier.features.player.model.AnalyticsPlayPauseViewModel
import one.premier.handheld.presentationlayer.compose.pages.profile.ProfileCreateKidsPage
import one.premier.handheld.presentationlayer.dialogs.payment.PaymentComposeDialog
import one.premier.handheld.presentationlayer.fragments.profile.ProfileCreateFragmentCompose
import ru.renritec.player.ui.gestures.common.zoom.PlayerSurfaceZoomGesturesState
import ru.renritec.player.ui.playpause.common.viewmodel.PlayPauseViewModel
import ru.renritec.player.ui.prev.common.viewmodel.PrevViewModel

// Invokes the no-argument callback selected by [callbackId] on the bound receiver.
class CallbackFunctionReference(private val receiver: Any, val callbackId: Int) :
    Function0<Unit> {
    /**
     * Each call performs exactly one callback and returns Unit. The receiver is cast on every
     * call, so a receiver of the wrong type for the id throws ClassCastException at that point.
     */
    override fun invoke() {
        when (callbackId) {
            // Several ids lead to the same call. For example, ids 0 and 1 both cancel the
            // onboarding tooltip, and ids 16 and 18 both report the fullscreen button click.
            0 -> (receiver as OnboardingDialogViewModel).onCancelTooltip()
            1 -> (receiver as OnboardingDialogViewModel).onCancelTooltip()
            // Id 2 refreshes the pager, while ids 3 and 4 invalidate it.
            2 -> (receiver as PageFetcher).refresh()
            3 -> (receiver as PageFetcher).invalidate()
            4 -> (receiver as PageFetcher).invalidate()
            5 -> (receiver as PaymentComposeDialog).handleSbpResult()
            6 -> (receiver as PaymentComposeDialog).handleSbpResult()
            7 -> (receiver as PlayPauseViewModel).onClick()
            8 -> (receiver as AnalyticsPlayPauseViewModel).onClick()
            9 -> (receiver as FullscreenPlayerUiEventsListener).onDisableAd()
            10 -> (receiver as FullscreenPlayerUiEventsListener).onWatchCaption()
            11 -> (receiver as FullscreenPlayerUiEventsListener).onWatchNext()
            12 -> (receiver as FullscreenPlayerUiEventsListener).onWatchNextRecommendation()
            13 -> (receiver as FullscreenPlayerUiEventsListener).onSkipIntro()
            14 -> (receiver as FullscreenPlayerUiEventsListener).onDragEnd()
            15 -> (receiver as FullscreenPlayerUiEventsListener).onClickPip()
            16 -> (receiver as FullscreenPlayerUiEventsListener).onFullScreenButtonClicked()
            17 -> (receiver as FullscreenPlayerUiEventsListener).showMss()
            18 -> (receiver as FullscreenPlayerUiEventsListener).onFullScreenButtonClicked()
            19 -> (receiver as PlayerSurfaceZoomGesturesState).onRelease()
            20 -> (receiver as PlayerSurfaceZoomGesturesState).onRelease()
            21 -> (receiver as Polling).stopPolling()
            22 -> (receiver as PrevViewModel).onClick()
            23 -> (receiver as ProfileCreateFragmentCompose).onBackClick()
            24 -> (receiver as ProfileCreateFragmentCompose).onBackClick()
            25 -> (receiver as ProfileCreateKidsPage).onBackClick2()
            26 -> (receiver as ProfileDownloadedSeriesScreenCallbacks).onBackPressed()
            27 -> (receiver as DownloadsListViewCallbacks).onEditButtonClicked()
            // Id 28 handles back press. Every id not listed here, including negative ones and
            // anything above 28, falls through to the subscribe-button callback on the same screen
            // callbacks type.
            28 -> (receiver as ProfileDownloadsScreenCallbacks).onBackPressed()
            else -> (receiver as ProfileDownloadsScreenCallbacks).onSubscribeButtonClicked()
        }
    }
}
