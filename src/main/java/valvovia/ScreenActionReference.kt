/*
 * Wraps a bound receiver as a no-argument function that runs one of many screen actions chosen by
 * variant, ranging from search and text selection to dialogs, feedback, navigation and
 * viewing-progress popups. Construction fixes the receiver and the variant, and the constructors
 * differ only in how the reference metadata (owner, name, signature) is supplied. invoke then
 * casts the receiver to the type that variant expects and calls one method on it, so receiver and
 * variant must always be chosen together.
 */
package valvovia

import androidx.compose.foundation.text.SecureTextFieldController
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.fragment.app.FragmentManager
import gpm.tnt_premier.deeplink.presentationlayer.models.ProfileScreenViewModel
import gpm.tnt_premier.handheld.presentationlayer.fragments.compose.SettingsFragmentCompose
import gpm.tnt_premier.handheld.presentationlayer.models.FeedbackViewModel
import gpm.tnt_premier.handheld.presentationlayer.navigation.INavigatorMobile
import kotlin.jvm.internal.FunctionReferenceImpl
import one.premier.feature.sport.impl.presentationlayer.controllers.SportEventController
import one.premier.features.catalog.presentationlayer.WatchAllController
import one.premier.features.search.common.presentationlayer.controller.SearchController
import one.premier.features.showcases.core.presentationlayer.sections.viewprogresscards.ViewProgressCardsController
import one.premier.handheld.presentationlayer.activities.VpnWarningActivity
import one.premier.handheld.presentationlayer.compose.molecules.catalog.IListener
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ViewingProgressModalActionsState
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ViewingProgressPopupActionsState
import one.premier.handheld.presentationlayer.compose.pages.userreactions.rate.UserRatePage
import one.premier.handheld.presentationlayer.compose.templates.SearchListener
import one.premier.handheld.presentationlayer.dialogs.DialogResultListener
import one.premier.handheld.presentationlayer.dialogs.SelectFromListDialog
import one.premier.handheld.vpn.regulation.VpnRegulationObserver
import ru.renritec.player.ui.shutter.common.viewmodel.ShutterViewModel

/**
 * Bound reference to a zero-argument screen action.
 *
 * @property variant Selects which action is run on the bound receiver.
 */
class ScreenActionReference : FunctionReferenceImpl, Function0<Any?> {
    /**
     * Index from 0 to 28 that selects the branch in invoke; any value outside that range reaches
     * the final branch.
     */
    val variant: Int

    /**
     * Takes the metadata explicitly, so the variant and its description are supplied independently
     * by the caller.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        variant: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.variant = variant
    }

    /**
     * Derives owner, name and signature from variant through three parallel when tables that must
     * stay in step; arity and flags are fixed at 0.
     */
    constructor(receiver: Any?, variant: Int) : super(
        0,
        receiver,
        when (variant) {
            // Only variants 6, 7, 9, 10, 14, 15, 20, 22, 23 and 25 to 28 are listed; every other
            // variant, including 3, gets the SelectFromListDialog owner.
            6 -> SettingsFragmentCompose::class.java
            7 -> ProfileScreenViewModel::class.java
            9 -> ShutterViewModel::class.java
            10 -> SportEventController::class.java
            14 -> DialogResultListener::class.java
            15 -> DialogResultListener::class.java
            20 -> ViewingProgressModalActionsState::class.java
            22 -> ViewingProgressPopupActionsState::class.java
            23 -> ViewingProgressPopupActionsState::class.java
            25 -> VpnWarningActivity::class.java
            26 -> FeedbackViewModel::class.java
            27 -> IListener::class.java
            28 -> WatchAllController::class.java
            else -> SelectFromListDialog::class.java
        },
        when (variant) {
            // Each listed name matches the method that invoke calls for the same variant, for
            // example 15 naming onCancel on DialogResultListener.
            6 -> "launchProfileSelect"
            7 -> "onDeleteAccount"
            9 -> "onShutterClicked"
            10 -> "onWatchNowClick"
            14 -> "onAction"
            15 -> "onCancel"
            20 -> "dismiss"
            22 -> "dismiss"
            23 -> "dismiss"
            25 -> "openVpnSettings"
            26 -> "send"
            27 -> "onDownloadsClicked"
            28 -> "retry"
            else -> "onShowUseRateScreen"
        },
        when (variant) {
            // Signatures use the JVM descriptor form, where ()V marks a method that takes no
            // parameters and returns void.
            6 -> "launchProfileSelect()V"
            7 -> "onDeleteAccount()V"
            9 -> "onShutterClicked()V"
            10 -> "onWatchNowClick()V"
            14 -> "onAction()V"
            15 -> "onCancel()V"
            20 -> "dismiss()V"
            22 -> "dismiss()V"
            23 -> "dismiss()V"
            25 -> "openVpnSettings()V"
            26 -> "send()V"
            27 -> "onDownloadsClicked()V"
            28 -> "retry()V"
            else -> "onShowUseRateScreen()V"
        },
        0,
    ) {
        this.variant = variant
    }

    /**
     * Fixes variant 8, so invoke calls onLoadMore on this controller.
     */
    constructor(controller: ViewProgressCardsController) :
        super(0, controller, ViewProgressCardsController::class.java, "onLoadMore", "onLoadMore()V", 0) {
        variant = 8
    }

    /**
     * Dispatches on variant with an unchecked cast of receiver; a receiver of another type throws
     * ClassCastException before any call is made.
     */
    override fun invoke(): Any? {
        when (variant) {
            0 -> (receiver as SearchListener).onShowMoreClicked()
            // Only variant 1 returns a value of its own, the result of event(); every other branch
            // falls through to return Unit.
            1 -> return (receiver as SearchController).event()
            2 -> (receiver as SecureTextFieldController).scheduleHide()
            3 -> (receiver as SelectFromListDialog).onShowUseRateScreen()
            4 -> (receiver as SelectionManager).toolbarCopy()
            5 -> (receiver as SelectionManager).selectAll()
            6 -> (receiver as SettingsFragmentCompose).launchProfileSelect()
            7 -> (receiver as ProfileScreenViewModel).onDeleteAccount()
            8 -> (receiver as ViewProgressCardsController).onLoadMore()
            9 -> (receiver as ShutterViewModel).onShutterClicked()
            10 -> (receiver as SportEventController).onWatchNowClick()
            11 -> (receiver as INavigatorMobile).openMainScreen()
            12 -> (receiver as FeedbackViewModel).send()
            // Several actions repeat under different variants: 12, 16 and 26 all send feedback, 13
            // and 17 both pop the back stack, 19 and 20 dismiss the modal state, and 21 to 23
            // dismiss the popup state.
            13 -> (receiver as FragmentManager).popBackStack()
            14 -> (receiver as DialogResultListener).onAction()
            15 -> (receiver as DialogResultListener).onCancel()
            16 -> (receiver as FeedbackViewModel).send()
            17 -> (receiver as FragmentManager).popBackStack()
            18 ->  (receiver as UserRatePage).onBack()
            19 -> (receiver as ViewingProgressModalActionsState).dismiss()
            20 -> (receiver as ViewingProgressModalActionsState).dismiss()
            21 -> (receiver as ViewingProgressPopupActionsState).dismiss()
            22 -> (receiver as ViewingProgressPopupActionsState).dismiss()
            23 -> (receiver as ViewingProgressPopupActionsState).dismiss()
            24 -> (receiver as VpnRegulationObserver).refresh()
            25 -> (receiver as VpnWarningActivity).openVpnSettings()
            26 -> (receiver as FeedbackViewModel).send()
            27 -> (receiver as IListener).onDownloadsClicked()
            // Any variant above 28 or below 0 reaches the final branch, which opens the filters
            // page on an IListener.
            28 -> (receiver as WatchAllController).retry()
            else -> (receiver as IListener).onOpenFiltersPageClicked()
        }
        return Unit
    }
}
