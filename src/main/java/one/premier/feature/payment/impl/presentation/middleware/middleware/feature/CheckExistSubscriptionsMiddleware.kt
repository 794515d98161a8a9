/*
 * Runs the subscription check in the given coroutine scope, so consume returns before any action
 * is dispatched. Custom billing params narrow the check to a grace-period purchase of one product
 * and tariff. Without them, a subscription on any of a fixed set of product codes counts. The
 * SubscriptionStore is resolved lazily from Koin on first use.
 */
package one.premier.feature.payment.impl.presentation.middleware.middleware.feature

import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseDialogShowSubscriptionPaymentEvent
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.features.account.businesslayer.managers.resolveDefaultSubscriptionProductId
import gpm.tnt_premier.objects.account.subscriptions.ProductCode
import gpm.tnt_premier.objects.subscriptions.CustomBillingParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.feature.payment.impl.presentation.PaymentArgs
import one.premier.feature.payment.impl.presentation.action.PaymentAction
import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.action.SideEffect
import one.premier.feature.payment.impl.presentation.middleware.base.BasePaymentMiddleware
import one.premier.feature.payment.impl.presentation.state.PaymentState
import org.koin.java.KoinJavaComponent

/**
 * Closes the screen when a matching subscription already exists. Otherwise it opens the billing
 * page and asks for its payment data: the requested tariff, else the default tariff of the
 * requested or default product.
 */
internal class CheckExistSubscriptionsMiddleware: BasePaymentMiddleware<PaymentFeatureAction.CheckExistSubscriptions> {

	constructor(
		dispatcher: IGenericsDispatcher<in PaymentAction>,
		paymentArgs: PaymentArgs?,
		scope: CoroutineScope,
	) : super(dispatcher) {
		this.paymentArgs = paymentArgs
		this.coroutineScope = scope
	}

	private val paymentArgs: PaymentArgs?
	private val coroutineScope: CoroutineScope

	private val subscriptionStore: SubscriptionStore by KoinJavaComponent.getKoin().inject<SubscriptionStore>()

	override fun consume(
		actualState: () -> PaymentState,
		action: PaymentFeatureAction.CheckExistSubscriptions
	) {
		// Each CheckExistSubscriptions action launches its own coroutine, so repeated actions run
		// independent checks; actualState is not read.
		coroutineScope.launch {
			val billingParams = paymentArgs?.customBillingParams
			val hasSubscription = if (billingParams != null) {
				hasActualGraceSubscription(billingParams)
			} else {
				// any stops at the first product code the store reports as subscribed, so the
				// later codes are not queried.
				hasSubscriptionByProductCodes(subscriptionProductCodes.map { it.code.toInt() })
			}
			if (hasSubscription) {
				dispatcher.dispatch(PaymentFeatureAction.PaymentSideEffect.CloseScreen())
			} else {
				// Navigation and the analytics event happen before tariff resolution, so
				// PreparePaymentData can still carry a null tariff id or product code when the
				// store finds none.
				openBillingPage()
				// An empty productId is treated like a missing one. For example, productId ""
				// falls back to the store's default subscription product id.
				val productId = paymentArgs?.productId?.takeUnless { it.isEmpty() } ?: subscriptionStore.resolveDefaultSubscriptionProductId()
				// Precedence: the billing params tariff, then a non-empty args tariff, then the
				// default payment tariff of the productId resolved above.
				val tariffId = billingParams?.tariffId ?: paymentArgs?.tariffId?.takeUnless { it.isEmpty() } ?: subscriptionStore.getPaymentDefaultTariff(productId)?.id
				dispatcher.dispatch(PaymentFeatureAction.PreparePaymentData(tariffId, subscriptionStore.getProduct(productId)?.productCode))
			}
		}
	}

	// true when the purchase of this product is in its grace period and belongs to the same tariff
	private suspend fun hasActualGraceSubscription(billingParams: CustomBillingParams): Boolean {
		val purchase = subscriptionStore.getSubscription(billingParams.productId)
		// isGracePeriod is compared with true, so a null flag counts as not in grace; a null
		// tariff never matches a non-null tariffId.
		return purchase != null && purchase.isGracePeriod == true && purchase.tariff?.id == billingParams.tariffId
	}

	private suspend fun hasSubscriptionByProductCodes(productCodes: List<Int>): Boolean {
		return productCodes.any { subscriptionStore.hasSubscriptionByProductCode(it) }
	}

	private fun openBillingPage() {
		dispatcher.dispatch(
			PaymentFeatureAction.PaymentSideEffect.NavigateTo(
				"BILLING_PAGE",
				SideEffect.Navigate.PopUpConfig("EMPTY_PAGE", true)
			)
		)
		PurchaseDialogShowSubscriptionPaymentEvent().send()
	}

	companion object {
		const val DISMISS_REASON_PLAY_ACCESS = 2

		/**
		 * Used only when no custom billing params are given; setOf keeps insertion order, which
		 * fixes the order in which any queries the store.
		 */
		private val subscriptionProductCodes = setOf(
			ProductCode.PREMIER,
			ProductCode.UNITED,
			ProductCode.PREMIER_RENRITEC_GAZPROM_BONUS,
			ProductCode.PREMIER_RENRITEC_GAZPROM_BONUS_LITE,
			ProductCode.PREMIER_RENRITEC_START,
			ProductCode.PREMIER_MATCH
		)
	}
}
