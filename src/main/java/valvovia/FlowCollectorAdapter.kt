/*
 * Routes each value a flow emits to one of many unrelated receivers, choosing the action by the
 * integer kind fixed at construction and casting target, and usually the value, to the types that
 * kind expects. An instance serves one pairing of target and kind for its whole life, so every
 * emission takes the same branch. Handlers include forwarding to channels, collectors and
 * callbacks, Compose text input, download and subscription screens, and the ad player view models.
 * A kind with no branch of its own appends the value to target as a MutableCollection. The
 * file-level suppression lets the code reach internal members such as the NULL marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.content.Intent
import android.view.inputmethod.CursorAnchorInfo

import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager
import androidx.compose.foundation.text.input.internal.CursorAnchorInfoController
import androidx.compose.foundation.text.input.internal.InputMethodManager
import androidx.paging.CachedPageEventFlow

import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.handheld.presentationlayer.components.pages.AuthByCodePage
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.downloads.BaseProfileDownloadsFragment
import gpm.tnt_premier.handheld.presentationlayer.models.AuthByCodeEvent

import kotlin.NoWhenBranchMatchedException
import kotlin.collections.IndexedValue
import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

import one.premier.base.common.IAction
import one.premier.features.canceltrial.presentation.models.CancelTrialSubscriptionViewModel
import one.premier.features.canceltrial.presentation.stores.CancelTrialSubscriptionAction
import one.premier.features.canceltrial.presentation.stores.CancelTrialSubscriptionState
import one.premier.features.catalog.presentationlayer.CatalogController
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.list.DownloadsListViewModel
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.list.entity.DownloadListActionSideEffect
import one.premier.features.downloads.ui_handheld.settings.presentation.viewmodels.storage.DownloadStorageViewModel
import one.premier.features.downloads.ui_handheld.shared.domain.entity.DownloadItemUpdateEvent
import one.premier.features.player.actions.SideEffect
import one.premier.features.specialoffer.presentation.fail.FailDialogAction
import one.premier.handheld.presentationlayer.components.ContentCardComponent
import one.premier.handheld.presentationlayer.dialogs.account.CancelSubscriptionsDialogFragment
import one.premier.handheld.presentationlayer.models.specialoffer.FailDialogViewModel
import one.premier.handheld.presentationlayer.models.subscription.CancelSubscriptionsSideEffect

import ru.renritec.adsdk.api.ui.model.PlayingAdInfo
import ru.renritec.adsdk.ui.mobile.internal.view.adclickarea.viewmodel.AdClickAreaViewModel
import ru.renritec.adsdk.ui.mobile.internal.view.adctabutton.viewmodel.AdCtaButtonViewModel
import ru.renritec.adsdk.ui.mobile.internal.view.adinfoview.viewmodel.AdInfoViewModel
import ru.renritec.adsdk.ui.mobile.internal.view.admutebutton.viewmodel.AdMuteButtonViewModel
import ru.renritec.adsdk.ui.mobile.internal.view.adplaypause.viewmodel.AdPlayPauseViewModel
import ru.renritec.adsdk.ui.mobile.internal.view.adpositionview.viewmodel.AdPositionViewModel
import ru.renritec.adsdk.ui.mobile.internal.view.adprogressindicatorview.viewmodel.AdProgressIndicatorViewModel
import ru.renritec.adsdk.ui.mobile.internal.view.adprogresstextview.viewmodel.AdProgressTextViewModel
import ru.renritec.adsdk.ui.mobile.internal.view.adskipbutton.viewmodel.AdSkipButtonViewModel
import ru.renritec.adsdk.ui.mobile.internal.view.adwillstart.viewmodel.AdWillStartViewModel

/**
 * Flow collector whose handling of each value is selected by [kind]; [target] is the object it acts on.
 */
class FlowCollectorAdapter(
    val target: Any,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Dispatches on kind alone. A target or value of the wrong type for that kind throws
     * ClassCastException at the cast, and that exception reaches the flow that called emit.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Null is sent as the NULL marker instead, so whoever reads the channel sees the
            // marker rather than null and has to map it back.
            21 -> (target as ProducerScope<Any?>).channel.send(value ?: NULL)
            19 -> {
                // Throws CancellationException if the collecting coroutine was cancelled, so a
                // cancelled collection stops before the value is forwarded downstream.
                coroutineContext.ensureActive()
                target as FlowCollector<Any?>
                target.emit(value)
            }
            16 -> {
                // The value must be an IndexedValue; it is emitted first and only then handed on,
                // so this order is kept for every element.
                target as CachedPageEventFlow<*>
                target.b.emit(value as IndexedValue<*>)
                target.a.b(value)
            }
            // Kinds 12 and 11 ignore the emitted value; every emission, whatever it holds, starts
            // stylus handwriting again.
            12 -> (target as ComposeInputMethodManager).startStylusHandwriting()
            11 -> (target as InputMethodManager).startStylusHandwriting()
            // The emitted value must be a CursorAnchorInfo; it is passed unchanged to
            // updateCursorAnchorInfo.
            24 -> (target as CursorAnchorInfoController).c.updateCursorAnchorInfo(value as CursorAnchorInfo)
            25 -> {
                target as DownloadStorageViewModel
                // Only downloads finishing or items being removed refresh the storage state; every
                // other update event is ignored.
                if (value is DownloadItemUpdateEvent.ItemDownloaded
                    || value is DownloadItemUpdateEvent.ItemRemoved) {
                    target.updateStorageState(false)
                }
            }
            26 -> {
                target as DownloadsListViewModel
                val list = value as List<*>
                // The lambda ignores the current state and yields the received list, so each
                // emission replaces the state wholesale.
                target.reduceState { list }
            }
            28 -> {
                val block = target as suspend (Any?) -> Any?
                withContext(Dispatchers.Main.immediate) {
                    block(value)
                }
            }
            14 -> {
                target as (SideEffect) -> Unit
                target(value as SideEffect)
            }
            23 -> {
                target as ContentDetailsFragment
                val intent = value as Intent
                // The Intent is handed to onPlayerActivityResult on the result of target.q().
                target.q().onPlayerActivityResult(intent)
            }
            20 -> {
                target as CatalogController
                val v = value as States<*>
                // refresh runs on every emission whatever the state holds; a value that is not a
                // States throws ClassCastException before refresh is reached.
                target.refresh()
            }
            // Kinds 1 to 9 each pass the PlayingAdInfo to the processReceivedInfo of their own ad
            // view model; kind 10 takes an Int? instead.
            7 -> {
                target as AdProgressIndicatorViewModel
                target.processReceivedInfo(value as PlayingAdInfo)
            }
            5 -> {
                target as AdPlayPauseViewModel
                target.processReceivedInfo(value as PlayingAdInfo)
            }
            6 -> {
                target as AdPositionViewModel
                target.processReceivedInfo(value as PlayingAdInfo)
            }
            1 -> {
                target as AdClickAreaViewModel
                target.processReceivedInfo(value as PlayingAdInfo)
            }
            3 -> {
                target as AdInfoViewModel
                target.processReceivedInfo(value as PlayingAdInfo)
            }
            9 -> {
                target as AdSkipButtonViewModel
                target.processReceivedInfo(value as PlayingAdInfo)
            }
            4 -> {
                target as AdMuteButtonViewModel
                target.processReceivedInfo(value as PlayingAdInfo)
            }
            8 -> {
                target as AdProgressTextViewModel
                target.processReceivedInfo(value as PlayingAdInfo)
            }
            10 -> {
                target as AdWillStartViewModel
                // Unlike the other ad kinds, this one receives a nullable Int, and null is passed
                // through as is.
                target.processReceivedInfo(value as Int?)
            }
            2 -> {
                target as AdCtaButtonViewModel
                target.processReceivedInfo(value as PlayingAdInfo)
            }
            17 -> {
                target as CancelSubscriptionsDialogFragment
                // Only CloseDialog dismisses the dialog; every other side effect is accepted and
                // dropped.
                when (value as CancelSubscriptionsSideEffect) {
                    is CancelSubscriptionsSideEffect.CloseDialog -> target.dismiss()
                    else -> {}
                }
            }
            27 -> {
                target as FailDialogViewModel
                // Statement form of when needs no exhaustive branches, so any action except
                // OnCloseClick does nothing.
                when (value as IAction) {
                    is FailDialogAction.OnCloseClick -> target.goToMain()
                }
            }
            22 -> (target as ContentCardComponent).setPriceText(value as String)
            15 -> (target as BaseProfileDownloadsFragment).handleListSideEffects(value as DownloadListActionSideEffect)
            13 -> {
                target as AuthByCodePage
                // Any event other than ToBack throws here and ends the collection, so this kind
                // must only be paired with flows that emit ToBack.
                if (value !is AuthByCodeEvent.ToBack) throw NoWhenBranchMatchedException()
                target.onBack()
            }
            18 -> {
                target as CancelTrialSubscriptionViewModel
                val action = value as IAction
                // The state is read once before branching, so both cancel paths decide on the same
                // snapshot of isFirstDialog.
                val state: CancelTrialSubscriptionState = target.state().value
                if(action is CancelTrialSubscriptionAction.OnStaySubscribedButtonClick) {
                    target.handleStayInSubClickAnalytics()
                    target.openThanksDialog()
                } else if(action is CancelTrialSubscriptionAction.OnCancelSubscriptionButtonClick) {
                    // Example: with isFirstDialog true the click is reported as true and the
                    // second dialog opens; with false it is reported as false and the final cancel
                    // dialog opens.
                    if(state.isFirstDialog) {
                        target.purchaseEventHandler.cancelSubButtonClick(true)
                        target.openSecondDialog()
                    } else {
                        target.purchaseEventHandler.cancelSubButtonClick(false)
                        target.openCancelSubscriptionDialog()
                    }
                } else if(action is CancelTrialSubscriptionAction.SendCloseAnalyticEvent) {
                    // The close event is reported together with whether the first dialog was
                    // showing; actions not matched by any branch are ignored.
                    target.purchaseEventHandler.closeCancelTrialDialog(state.isFirstDialog)
                } else if(action is CancelTrialSubscriptionAction.OnCloseIconClick) {
                    target.closeDialog()
                }
            }
            0 -> {
                target as AccountManager
                // A value that is not a Success throws ClassCastException, so tabs are revalidated
                // only after a successful result.
                value as Success
                target.revalidateProfileConfigTabs()
            }
            else -> (target as MutableCollection<Any?>).add(value)
        }
    }
}
