package one.premier.handheld.presentationlayer.dialogs.payment

import android.app.Activity
import android.content.Intent
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.core.os.BundleCompat
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import one.premier.base.composekit.presentationlayer.rememberCurrentActivity
import one.premier.feature.payment.impl.domain.entity.error.BillingAction
import one.premier.feature.payment.impl.domain.entity.error.BillingErrorType
import one.premier.feature.payment.impl.domain.entity.error.ErrorAction
import one.premier.feature.payment.impl.presentation.PaymentRoute
import one.premier.feature.payment.impl.presentation.PaymentUIEventsListener
import one.premier.feature.payment.impl.presentation.PaymentViewModel
import one.premier.feature.payment.impl.presentation.action.PaymentUIAction
import one.premier.feature.payment.impl.presentation.state.PaymentState
import one.premier.features.billing.yoocassa.R
import one.premier.handheld.presentationlayer.activities.payment.PaymentHost
import one.premier.handheld.presentationlayer.dialogs.payment.ui.DefaultSuccessPaymentOrganism
import one.premier.handheld.presentationlayer.dialogs.payment.ui.ErrorOrganism
import one.premier.handheld.presentationlayer.dialogs.payment.ui.PaymentChooserOrganism
import one.premier.handheld.presentationlayer.dialogs.payment.ui.ProcessingOrganism
import one.premier.handheld.presentationlayer.dialogs.payment.ui.UnitedSuccessPaymentOrganism
import one.premier.handheld.presentationlayer.dialogs.payment.ui.base.PaymentScreenWithHandle

/**
 * Body of the payment dialog. The host activity must be a [PaymentHost]: the card checkout runs
 * through it. Side effects of the view model are carried out here, and its pages form one graph
 * that starts empty until the view model navigates: the payment methods, processing, an error
 * with its billing error and action, and success.
 */
@Composable
internal fun PaymentComposeContent(
    viewModel: PaymentViewModel,
    paymentUiEventsListener: PaymentUIEventsListener,
    onDismissWithResult: (Int) -> Unit,
    navController: NavHostController,
    state: State<PaymentState>,
) {
    val activity = rememberCurrentActivity()
    val paymentHost = remember(activity) { activity as PaymentHost }
    // The activity's own intent goes back as the result data when a side effect closes the screen,
    // so the subscription reason it was started with returns to the launcher.
    val previousRoute = remember(activity) { activity.intent ?: Intent() }

    bindYookassaClient(paymentHost, paymentUiEventsListener)
    handleSideEffects(navController, state.value, paymentUiEventsListener, paymentHost, previousRoute)

    NavHost(navController = navController, startDestination = PaymentRoute.EMPTY_PAGE_TAG) {
        composable(PaymentRoute.EMPTY_PAGE_TAG) {}
        composable(PaymentRoute.BILLING_PAGE_TAG) {
            PaymentScreenWithHandle {
                PaymentChooserOrganism(
                    state.value.payMethods.footer,
                    state.value.purchaseInfoState.minimal,
                    paymentUiEventsListener,
                )
            }
        }
        composable(PaymentRoute.PROCESSING_PAGE_TAG) {
            ProcessingOrganism()
        }
        composable(
            PaymentRoute.ERROR_PAYMENT_PAGE_WITH_ARGS,
            arguments = listOf(
                navArgument(PaymentRoute.BILLING_ERROR_ARG) { type = NavType.EnumType(BillingErrorType::class.java) },
                navArgument(PaymentRoute.BILLING_ACTION_ARG) { type = NavType.EnumType(BillingAction::class.java) },
            ),
        ) { entry ->
            val errorType = entry.arguments?.let {
                BundleCompat.getSerializable(it, PaymentRoute.BILLING_ERROR_ARG, BillingErrorType::class.java)
            }
            PaymentScreenWithHandle {
                ErrorOrganism(
                    title = errorType?.let { stringResource(it.titleResId()) }.orEmpty(),
                    caption = errorType?.let { stringResource(it.captionResId()) }.orEmpty(),
                    retryButtonText = null,
                    exitButtonText = null,
                    showExitButton = errorType != null,
                    // Retrying leads back to the payment methods, in place of this error page.
                    retryButtonAction = {
                        paymentUiEventsListener.navigateBack(
                            ErrorAction.TO_PAYMENT_METHODS,
                            navController.currentDestination?.route,
                        )
                    },
                    exitButtonAction = { activity.finish() },
                    onSupportClick = { viewModel.dispatch(PaymentUIAction.OnSupportClicked) },
                )
            }
        }
        composable(PaymentRoute.SUCCESS_PAGE_TAG) {
            // Reaching this page is the successful purchase: it is reported once, as RESULT_OK.
            LaunchedEffect(Unit) {
                activity.setResult(Activity.RESULT_OK, Intent())
                onDismissWithResult(Activity.RESULT_OK)
            }
            val info = state.value.purchaseInfoState.full
            val isUnitedSubscription = info?.isUnitedSubscription == true
            // A united subscription names the phone it is bound to in place of the expiry date.
            val captionArg = if (isUnitedSubscription) {
                info?.formattedPhone.orEmpty()
            } else {
                state.value.purchaseInfoState.subscriptionExpireDate
            }
            val caption = stringResource(
                getSuccessCaptionTextResId(isUnitedSubscription, info?.trialPeriod != null),
                captionArg,
            )
            val background = info?.background
            if (!isUnitedSubscription || background.isNullOrBlank()) {
                PaymentScreenWithHandle {
                    DefaultSuccessPaymentOrganism(caption, onSuccessClicked = { activity.finish() })
                }
            } else {
                UnitedSuccessPaymentOrganism(background, caption, onSuccessClicked = { activity.finish() })
            }
        }
    }
}

/**
 * The merchant's cancellation has its own texts; every other billing error shows the general
 * payment error.
 */
@StringRes
private fun BillingErrorType.titleResId(): Int = when (this) {
    BillingErrorType.CANCELED_BY_MERCHANT_SUCCEEDED ->
        one.premier.feature.payment.impl.R.string.error_billing_canceled_by_merchant_title
    else -> R.string.subscription_error_title_mobile
}

@StringRes
private fun BillingErrorType.captionResId(): Int = when (this) {
    BillingErrorType.CANCELED_BY_MERCHANT_SUCCEEDED ->
        one.premier.feature.payment.impl.R.string.error_billing_canceled_by_merchant_description
    else -> R.string.subscription_error_caption_mobile
}
