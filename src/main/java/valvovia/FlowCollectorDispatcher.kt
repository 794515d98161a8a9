/*
 * Routes each value emitted by a flow to one of many unrelated receivers: `variant` picks a branch
 * in `emit`, and that branch casts `target` and `value` to the types it expects, then calls into
 * the target. An instance keeps only `target` and `variant`, so it has one fixed behavior for its
 * whole life. If `variant` does not match the target or value types, the first emission throws a
 * ClassCastException. Any variant outside 0 to 21, including negative ones, falls into the last
 * branch, which expects a State holding a Boolean handler. That branch reads the handler at each
 * emission, so replacing the state's value changes the handler without creating a new collector.
 */
package valvovia

import android.app.Activity
import android.graphics.Rect

import androidx.activity.Api26Impl
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.ViewModelProvider
import androidx.paging.CombinedLoadStates
import androidx.paging.compose.LazyPagingItems

import gpm.premier.component.presentationlayer.States

import kotlin.NoWhenBranchMatchedException

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

import one.premier.base.common.IAction
import one.premier.features.apptabs.presentationlayer.controllers.MainController
import one.premier.features.canceltrial.presentation.models.ThanksForStaySubscribedViewModel
import one.premier.features.canceltrial.presentation.stores.ThanksForStaySubscribedAction
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogViewModel
import one.premier.features.player.listeners.FullscreenPlayerUiEventsListener
import one.premier.features.player.provider.info.player.PlayerInfoProvider
import one.premier.features.player.settings.model.PlayerSettingsSideEffect
import one.premier.features.showcases.core.presentationlayer.sections.sportbanner.SportBannerController
import one.premier.features.specialoffer.presentation.DialogMode
import one.premier.features.specialoffer.presentation.SpecialOfferAction
import one.premier.features.specialoffer.presentation.SpecialOfferState
import one.premier.handheld.presentationlayer.activities.payment.PaymentLauncherActivity
import one.premier.handheld.presentationlayer.activities.payment.redux.action.SideEffect
import one.premier.handheld.presentationlayer.compose.organisms.dialogs.settings.PlayerSettingsDialog
import one.premier.handheld.presentationlayer.models.specialoffer.PurchaseUndefinedViewModel
import one.premier.handheld.presentationlayer.models.specialoffer.SpecialOfferViewModel
import one.premier.ui_core.tooltip.custom.TooltipData

import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.player.VideoPanelPresenter
import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.event.FsmEvent
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.state.impl.LoadingAdGroupStateImpl
import ru.renritec.player.ui.surface.common.PlayerSurfaceView
import ru.renritec.player.ui.timebar.common.api.TimebarStateInfo
import ru.renritec.player.ui.timebar.preview.common.TimebarPreviewViewModel

// One collector class shared by several flows; variant selects what an emitted value does to target.
@Suppress("UNCHECKED_CAST")
class FlowCollectorDispatcher(
    @JvmField val target: Any?,
    @JvmField val variant: Int
) : FlowCollector<Any?> {

    /**
     * Exceptions from a cast or from a target call propagate out of `emit` to the collecting
     * coroutine and end that collection.
     */
    override suspend fun emit(value: Any?) {
        when (variant) {
            // Forwards into a liveData builder's scope; `LiveDataScope.emit` suspends, so the
            // upstream flow waits until the value has been set on the LiveData.
            0 -> {
                (target as LiveDataScope<Any?>).emit(value)
            }
            // Each CombinedLoadStates replaces the whole `loadState` of the paging items; no
            // previous state is merged in.
            1 -> {
                (target as LazyPagingItems<*>).loadState = value as CombinedLoadStates
            }
            2 -> {
                (target as LoadingAdGroupStateImpl).onAdGroupVastLoaderEventReceived(value as FsmEvent)
            }
            3 -> {
                // The cast only checks that a States arrived; the menu promo button is refreshed
                // on every emission, whichever state it is.
                value as States<*>
                (target as MainController).updateMenuPromoButton()
            }
            4 -> {
                // ViewModelProvider returns the view model already held by the activity and
                // creates it on first use, so the tooltips belong to that activity's instance.
                value as TooltipData
                ViewModelProvider(target as FragmentActivity).get(OnboardingDialogViewModel::class.java).showPendingTooltips()
            }
            // `trySend` never suspends, so a full or closed channel yields a failed result here
            // instead of blocking the flow.
            5 -> {
                (target as Channel<Unit>).trySend(value as Unit)
            }
            6 -> {
                (target as PaymentLauncherActivity).onSideEffect(value as SideEffect)
            }
            7 -> {
                Api26Impl.setPipParamsSourceRectHint(target as Activity, value as Rect)
            }
            8 -> {
                (target as FullscreenPlayerUiEventsListener).onShowControls(value as Boolean)
            }
            9 -> {
                (target as PlayerInfoProvider).onManifestUrlsChanged(value as List<String>)
            }
            10 -> {
                // Only CloseDialog is accepted; any other side effect throws
                // NoWhenBranchMatchedException out of `emit`, which ends the collection.
                if ((value as PlayerSettingsSideEffect) !is PlayerSettingsSideEffect.CloseDialog) {
                    throw NoWhenBranchMatchedException()
                }
                (target as PlayerSettingsDialog).dismiss()
            }
            11 -> {
                (value as Number).toFloat()
                (target as PlayerSurfaceView).b()
            }
            12 -> {
                val action = value as IAction
                val purchaseUndefinedViewModel = target as PurchaseUndefinedViewModel
                // The state is read before branching; it only matters for OnApproveClick.
                val state = purchaseUndefinedViewModel.state().value as SpecialOfferState
                // OnApproveClick closes the dialog only when the mode is PurchaseUndefined, while
                // OnCloseClick always closes it. Other actions are ignored.
                if (action is SpecialOfferAction.OnApproveClick) {
                    if (state.dialogMode == DialogMode.PurchaseUndefined) {
                        purchaseUndefinedViewModel.close()
                    }
                } else if (action is SpecialOfferAction.OnCloseClick) {
                    purchaseUndefinedViewModel.close()
                }
            }
            13 -> {
                // Only a Release triggers the callback, so a press that ends in Cancel never fires
                // it.
                if ((value as Interaction) is PressInteraction.Release) {
                    (target as () -> Unit).invoke()
                }
            }
            14 -> {
                val interaction = value as Interaction
                val mutableIntState = target as MutableIntState
                // Counts active press and focus interactions. Press or Focus adds one; Release,
                // Unfocus or Cancel subtracts one; anything else leaves the count unchanged. For
                // example, Press then Focus gives 2, and a following Release gives 1.
                if (interaction !is PressInteraction.Press && interaction !is FocusInteraction.Focus) {
                    if (interaction !is PressInteraction.Release && interaction !is FocusInteraction.Unfocus && interaction !is PressInteraction.Cancel) {
                        return
                    }
                    mutableIntState.intValue = mutableIntState.intValue - 1
                    return
                }
                mutableIntState.intValue = mutableIntState.intValue + 1
            }
            15 -> {
                // Any Boolean, true or false, sets the state to true; a non-Boolean value throws
                // at the cast.
                value as Boolean
                (target as MutableState<Boolean>).value = true
            }
            16 -> {
                val action = value as IAction
                val specialOfferViewModel = target as SpecialOfferViewModel
                // This snapshot supplies `dialogMode` for the approve and reject branches.
                // RequestOffer, OnAgreementClick, OnCloseClick and DataAccept do not use it.
                val state = specialOfferViewModel.state().value as SpecialOfferState
                if (action is SpecialOfferAction.RequestOffer) {
                    specialOfferViewModel.requestOffer()
                } else if (action is SpecialOfferAction.OnApproveClick) {
                    // The dismiss event is sent before the mode is checked, so it is sent even in
                    // Loading, where nothing else happens.
                    specialOfferViewModel.eventHandler.sendDismissCancelProductButton()
                    val mode = state.dialogMode
                    // CancelSubscriptionSuccess, PurchaseUndefined and CancelSubscription all
                    // close the dialog; a mode not listed throws NoWhenBranchMatchedException.
                    when (mode) {
                        DialogMode.SpecialOffer -> specialOfferViewModel.acceptOffer()
                        DialogMode.Loading -> {}
                        DialogMode.SpecialOfferAccept, DialogMode.CancelSubscriptionFail -> specialOfferViewModel.openMainScreen()
                        DialogMode.CancelSubscriptionSuccess, DialogMode.PurchaseUndefined -> specialOfferViewModel.close()
                        DialogMode.CancelSubscription -> specialOfferViewModel.close()
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else if (action is SpecialOfferAction.OnRejectClick) {
                    specialOfferViewModel.eventHandler.sendClickCancelProductButton()
                    val mode2 = state.dialogMode
                    // Only SpecialOffer and CancelSubscription act on a reject; in other modes
                    // only the click event above is sent.
                    when (mode2) {
                        DialogMode.SpecialOffer -> {
                            // Reads the state again instead of using the snapshot. True cancels
                            // the subscription; false only declines the offer.
                            if ((specialOfferViewModel.state().value as SpecialOfferState).forceUnsubscribeOnCancel) {
                                specialOfferViewModel.cancelSubscription()
                            } else {
                                specialOfferViewModel.declineOffer()
                            }
                        }
                        DialogMode.CancelSubscription -> specialOfferViewModel.cancelSubscription()
                        else -> {}
                    }
                } else if (action is SpecialOfferAction.OnAgreementClick) {
                    specialOfferViewModel.eventHandler.sendDismissCancelProductButton()
                    specialOfferViewModel.openAgreementScreen()
                } else if (action is SpecialOfferAction.OnCloseClick) {
                    specialOfferViewModel.close()
                } else if (action is SpecialOfferAction.DataAccept) {
                    specialOfferViewModel.refreshSubscriptions()
                }
            }
            17 -> {
                // Each emitted Unit advances the banner by one position.
                value as Unit
                (target as SportBannerController).selectNextPosition()
            }
            18 -> {
                // The text is not inspected; any emitted String switches the autofill highlight
                // off.
                value as String
                (target as TextFieldDecoratorModifierNode).autofillHighlightOn = false
            }
            19 -> {
                val action = value as IAction
                val thanksForStaySubscribedViewModel = target as ThanksForStaySubscribedViewModel
                // Only button and close clicks are handled; any other action is ignored.
                if (action is ThanksForStaySubscribedAction.OnButtonClick) {
                    thanksForStaySubscribedViewModel.openMainScreen()
                } else if (action is ThanksForStaySubscribedAction.OnCloseClick) {
                    thanksForStaySubscribedViewModel.dismissDialog()
                }
            }
            20 -> {
                (target as TimebarPreviewViewModel).onTimebarStateChanged(value as TimebarStateInfo)
            }
            21 -> {
                val program = value as Program
                // If the presenter is null, the program is dropped; otherwise its period start
                // becomes the base timestamp.
                val videoPanelPresenter: VideoPanelPresenter? = (target as ValvoroTVPlayerViewModel).M0
                if (videoPanelPresenter != null) {
                    videoPanelPresenter.setBaseTimestamp(program.period.startTime)
                }
            }
            else -> {
                (target as State<(Boolean) -> Any?>).value.invoke(value as Boolean)
            }
        }
    }
}
