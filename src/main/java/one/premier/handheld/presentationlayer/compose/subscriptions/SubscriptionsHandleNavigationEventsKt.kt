/*
 * Turns each subscriptions-screen event into one navigation step: a payment intent handed to the
 * side effect, a dialog shown through the optional navigator, a screen opened through the app
 * navigator or NavController, or a browser tab or deeplink. handleEvent is the single dispatcher,
 * and the listener classes adapt dialog result interfaces to lambdas that mostly call back into
 * the same SubscriptionsSideEffect. Trial cancellation runs as two dialogs. The first dialog's
 * navigate result calls effect.navigateToCancelTrialConfirm. The second dialog's confirm result
 * calls effect.checkSpecialOfferForTrialCancellation.
 */
package one.premier.handheld.presentationlayer.compose.subscriptions

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController

import gpm.premier.component.presentationlayer.navigation.AbstractNavigator
import gpm.tnt_premier.handheld.presentationlayer.dialogs.SimpleMessageDialog
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.downloads.ProfileDownloadsFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.graceperiod.GracePeriodDialog
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.pin.ContentUnavailableDialog
import gpm.tnt_premier.handheld.presentationlayer.navigation.INavigatorMobile
import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment

import one.premier.base.composekit.presentationlayer.ICustomTabsRouter
import one.premier.features.billing.presentationlayer.fragment.MobileRestoreSubscriptionDialog
import one.premier.features.billing.yoocassa.presentationlayer.fragments.BaseCancelationResultDialog
import one.premier.features.billing.yoocassa.presentationlayer.fragments.SubscriptionCancelationResultDialog
import one.premier.features.onboardings.api.presentation.OnboardingActionLinkHandler
import one.premier.handheld.presentationlayer.activities.payment.PaymentLauncherActivity
import one.premier.handheld.presentationlayer.dialogs.TransitionToPremierStartSuccessDialog
import one.premier.handheld.presentationlayer.dialogs.account.CancelSubscriptionsDialogFragment
import one.premier.handheld.presentationlayer.dialogs.account.CancelTrialSubscriptionDialogFragment
import one.premier.handheld.presentationlayer.dialogs.specialoffer.CancelSubscriptionFailFragment
import one.premier.handheld.presentationlayer.dialogs.specialoffer.SpecialOfferFragment
import one.premier.handheld.presentationlayer.dialogs.tariffchange.TariffChangeWarningDialog
import one.premier.ui.subscriptions.handheld.entity.SubscriptionsEvent
import one.premier.ui.subscriptions.handheld.entity.SubscriptionsSideEffect

/**
 * Both callbacks default to no-ops, so each caller wires only the result it needs. The first trial
 * dialog passes the navigate callback positionally, so its confirm result does nothing. The second
 * passes only the confirm callback by name, so its navigate result does nothing.
 */
internal fun createCancelTrialResultListener(
    navigateToCancelTrialConfirmCallback: () -> Unit = { },
    cancelTrialConfirmedCallback: () -> Unit = {}
) = CancelTrialResultListener(
    navigateToCancelTrialConfirmCallback = navigateToCancelTrialConfirmCallback,
    cancelTrialConfirmedCallback = cancelTrialConfirmedCallback
)

/**
 * The special-offer branch casts context to LifecycleOwner to scope its fragment result listener.
 * A context that is not a LifecycleOwner therefore throws ClassCastException on that event.
 */
fun handleEvent(
    event: SubscriptionsEvent,
    effect: SubscriptionsSideEffect,
    context: Context,
    appNavigator: INavigatorMobile,
    navigator: AbstractNavigator?,
    navController: NavController,
    deeplinkHandler: OnboardingActionLinkHandler,
    customTabsRouter: ICustomTabsRouter,
    onSupportClick: () -> Unit
) {
    // Branches that call navigator use a safe call, so with a null navigator those dialogs are
    // silently not shown. The appNavigator, navController, customTabsRouter and deeplinkHandler
    // branches always act. Both cancellation-result dialogs share one tag and differ only in
    // ResultType. The Premier Start transition dialog gets all-no-op callbacks, so its results
    // have no effect here.
    when (event) {
        is SubscriptionsEvent.NavigateToSubscriptionHandler -> {
            // Only the product id, tariff id, auto-pay flag, deeplink origin and forced media-auth
            // check come from the event. Every other positional argument is fixed, so any change
            // to getIntent's parameter order means re-checking each position here.
            val intent = PaymentLauncherActivity.getIntent(context, event.productId, null, event.tariffId, event.isAutoPay, null, false, true, false, null, null, false, event.isOpenedByDeeplink, event.isForcePassMediaAuthCheck)
            // The intent is not started here; launchPaymentForSubscription on the effect decides
            // how it is launched.
            effect.launchPaymentForSubscription(intent)
        }

        is SubscriptionsEvent.NavigateToSelectPaymentForGrace -> {
            // The grace payment uses the overload that takes the event's custom billing parameters
            // instead of product and tariff ids, and it goes to the separate launchPaymentForGrace
            // callback.
            val intent = PaymentLauncherActivity.getIntent(context, event.customBillingParams)
            effect.launchPaymentForGrace(intent)
        }

        is SubscriptionsEvent.NavigateToGracePeriod -> {
            navigator?.showSingleDialog(GracePeriodDialog.newInstance(event.productId, true), "GracePeriodDialog")
        }

        is SubscriptionsEvent.OpenCatalogItem -> {
            val filmInitData = FilmInitData.create(event.item, "")
            // Catalog items open as a full screen through appNavigator rather than as a dialog, so
            // this branch still runs when navigator is null.
            appNavigator.navigateTo(ContentDetailsFragment.newInstance(filmInitData), "ContentDetailsFragment")
        }

        is SubscriptionsEvent.NavigateToSpecialOffer -> navigator?.run {
            // The offer's result (taken, or the subscription cancelled and Close touched) reloads the subscriptions and closes it.
            fragmentManager.setFragmentResultListener(SpecialOfferFragment.RESULT_REFRESH_SUBSCRIPTIONS, context as LifecycleOwner) { _, _ ->
                effect.refreshData()
                // This tag must match the one passed to showSingleDialog below. Otherwise the
                // refresh still runs, but the lookup never reaches the offer dialog to dismiss it.
                runWithFragmentByTag<SpecialOfferFragment>("SpecialOffer") { dismiss() }
            }
            // FragmentManager keeps one listener per result key, so a later NavigateToSpecialOffer
            // replaces this listener instead of adding a second refresh. The listener is also
            // removed once the context's lifecycle is destroyed.
            showSingleDialog(
                SpecialOfferFragment.newInstance(event.productId, event.subscriptionId, event.productName, event.specialOfferResult, event.productType),
                "SpecialOffer"
            )
        }

        is SubscriptionsEvent.NavigateToCancelTrial -> navigator?.showSingleDialog(
            dialogFragment = CancelTrialSubscriptionDialogFragment.newInstance(
                expiredDate = event.expiredDate,
                resultListener = createCancelTrialResultListener(effect.navigateToCancelTrialConfirm)
            ),
            tag = "CancelTrialSubscriptionTurnOff"
        )

        is SubscriptionsEvent.NavigateToCancelSubscriptions -> navigator?.showSingleDialog(
            dialogFragment = CancelSubscriptionsDialogFragment.newInstance(
                event.tariffs, object : CancelSubscriptionsDialogFragment.ResultListener {
                    override fun onCancelSubscription(tariffId: String, subscriptionProductId: String) {
                        // Whatever tariff is picked in the dialog, its two ids are forwarded to
                        // the effect unchanged, and the third argument is always true.
                        effect.onCancelSubscription(tariffId, subscriptionProductId, true)
                    }
                }
            ), tag = "CancelSubscriptionDialogFragment"
        )

        // The second trial dialog: confirming it looks for a special offer before the trial ends.
        is SubscriptionsEvent.NavigateToCancelTrialConfirm ->
            navigator?.runWithFragmentManager {
                // Unlike the first trial dialog, this one goes through the fragment manager under
                // TAG_LOST_TRIAL rather than through showSingleDialog, so the two trial dialogs
                // carry different tags.
                CancelTrialSubscriptionDialogFragment.show(
                    fragmentManager = this,
                    resultListener = createCancelTrialResultListener(cancelTrialConfirmedCallback = effect.checkSpecialOfferForTrialCancellation),
                    tag = CancelTrialSubscriptionDialogFragment.TAG_LOST_TRIAL
                )
            }

        is SubscriptionsEvent.NavigateToSubscriptionCancelationSuccess ->
            navigator?.showSingleDialog(SubscriptionCancelationResultDialog.newInstance(BaseCancelationResultDialog.ResultType.Success),
                SubscriptionCancelationResultDialog::class.java.canonicalName)

        is SubscriptionsEvent.NavigateToSubscriptionCancelationFail ->
            navigator?.showSingleDialog(SubscriptionCancelationResultDialog.newInstance(BaseCancelationResultDialog.ResultType.Fail),
                SubscriptionCancelationResultDialog::class.java.canonicalName)

        is SubscriptionsEvent.NavigateToCancelSubscriptionFail -> navigator?.showSingleDialog(CancelSubscriptionFailFragment(), "CancelSubscriptionFail")

        is SubscriptionsEvent.NavigateToRestoreSubscription -> navigator?.showSingleDialog(
            MobileRestoreSubscriptionDialog.newInstance(
                success = true,
                finishActivity = false,
                billingPeriodExpired = event.billingPeriodExpired,
                subscriptionTitle = event.subscriptionTitle
            ), "MobileRestoreSubscriptionDialog"
        )

        is SubscriptionsEvent.NavigateToRestoreSubscriptionFail -> navigator?.showSingleDialog(
            MobileRestoreSubscriptionDialog.newInstance(
                success = false,
                finishActivity = false,
                billingPeriodExpired = null
            ),
            "MobileRestoreSubscriptionDialog"
        )

        is SubscriptionsEvent.NavigateToTariffChangeWarning -> navigator?.showSingleDialog(
            TariffChangeWarningDialog.newInstance(event.subscriptionOfferDescription),
            "TariffChangeWarningDialog"
        )

        is SubscriptionsEvent.NavigateToTransitionToPremierStartSuccess -> navigator?.showSingleDialog(
            TransitionToPremierStartSuccessDialog.newInstance(
                event.frozenSubscription,
                SubscriptionsDialogResultListener(
                    onActionCallback = {},
                    onCancelCallback = { },
                    onDismissCallback = {}
                )
            ), "TransitionSuccessDialog"
        )

        is SubscriptionsEvent.NavigateToSelectMainProfile -> navigator?.showSingleDialog(ContentUnavailableDialog.newInstance(event.dialogTitle, event.isChangeToMainProfileOnly), "ContentUnavailableDialog")
        is SubscriptionsEvent.NavigateToDownloads -> appNavigator.navigateTo(ProfileDownloadsFragment.newInstance(), "ProfileDownloadsFragment")
        is SubscriptionsEvent.NavigateToPromoCode -> appNavigator.openProfileScreen("activatePromocode")
        is SubscriptionsEvent.NavigateToMain -> appNavigator.openMainScreen()
        is SubscriptionsEvent.NavigateToSupport -> onSupportClick()
        is SubscriptionsEvent.NavigateUp -> navController.navigateUp()
        is SubscriptionsEvent.ResetScreenScroll -> effect.scrollToTop.invoke()
        is SubscriptionsEvent.NavigateToErrorDialog -> navigator?.showSingleDialog(SimpleMessageDialog.newInstance("TARIFF_ERROR_REQUEST_KEY", event.errorMessage), "SimpleMessageDialog")

        is SubscriptionsEvent.Authorization -> navigator?.showSingleDialog(SmsAuthDialogFragment.newInstance(), "SmsAuthDialogFragment")
        is SubscriptionsEvent.OpenBrowser -> customTabsRouter.openCustomTab(context, event.url)
        is SubscriptionsEvent.OpenDeeplink -> deeplinkHandler.invoke(context, event.url)
    }
}
