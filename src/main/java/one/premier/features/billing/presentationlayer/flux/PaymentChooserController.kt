/*
 * Builds the list of payment options for a payment chooser screen and feeds each result into a
 * store through the dispatcher. getPaymentMethods and initAgreementUrl launch in the supplied
 * scope and dispatch saved cards and the agreement link. load resolves a tariff, wraps each of its
 * shops, fetches product details and dispatches the matched payment methods. The click handlers
 * read currentValue, so the two that rely on paymentMethods dispatch nothing until load has filled
 * that list.
 */
package one.premier.features.billing.presentationlayer.flux

import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.Success
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.ISubscriptionStore
import gpm.tnt_premier.objects.account.subscriptions.products.ProductTariff
import gpm.tnt_premier.objects.account.subscriptions.products.Shop
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import one.premier.base.flux.IController
import one.premier.features.billing.businesslayer.PaymentTypeInteractor
import one.premier.features.billing.businesslayer.managers.BillingManager
import one.premier.features.billing.businesslayer.models.AbstractSubscription
import one.premier.features.billing.businesslayer.models.PaymentMethod
import one.premier.features.billing.businesslayer.usecases.GetProductDetailsByShopsUseCase
import one.premier.features.billing.presentationlayer.models.PaymentTypeUi
import one.premier.features.billing.presentationlayer.models.toUi

interface PaymentChooserController : IController<ChoosePaymentStore.State> {

    val scope: CoroutineScope

    val billingManager: BillingManager

    val accountManager: AccountManager

    val subscriptionStore: ISubscriptionStore

    val paymentTypeInteractor: PaymentTypeInteractor

    val productDetailsUseCase: GetProductDetailsByShopsUseCase

    companion object {
        operator fun invoke(scope: CoroutineScope): PaymentChooserController {
            return PaymentChooserControllerImpl(scope)
        }
    }

    fun getPaymentMethods() {
        scope.launch {
            val paymentTypesResponse = paymentTypeInteractor.getPaymentMethods()
            // Success maps the methods to UI models wrapped in Success, and failure passes the
            // throwable in Fail, so the store receives an update either way.
            paymentTypesResponse.fold(
                onSuccess = {
                    dispatcher.handle(ChoosePaymentStore.Actions.UpdateSavedPaymentMethods(Success(it.toUi().toImmutableList())))
                },
                onFailure = {
                    dispatcher.handle(ChoosePaymentStore.Actions.UpdateSavedPaymentMethods(Fail(it)))
                }
            )
        }
    }

    fun initAgreementUrl() {
        scope.launch {
            val config = accountManager.getAppConfig()
            val agreementUrl = config?.agreement?.agreementUrl
            // A missing config or agreement link dispatches nothing, so the store keeps whatever
            // URL it already had.
            if (agreementUrl != null) {
                // Only this dispatch is moved to the main dispatcher; the others run on whatever
                // dispatcher the scope uses.
                withContext(Dispatchers.Main) {
                    dispatcher.handle(ChoosePaymentStore.Actions.InitAgreementUrl(agreementUrl))
                }
            }
        }
    }

    fun load(productId: String?, tariffId: String?) {
        scope.launch {
            // A null or empty tariffId uses the product's default tariff. Otherwise the tariff is
            // looked up by id. If that lookup fails, the default tariff for productId is copied
            // with tariffId passed positionally. For example, load("p1", "t9") with no tariff "t9"
            // yields p1's default tariff, whose first constructor property becomes "t9".
            val loadedTariff = if (tariffId.isNullOrEmpty()) {
                val product = subscriptionStore.getProduct(productId)
                subscriptionStore.getPaymentDefaultTariff(product?.id)
            } else {
                subscriptionStore.getTariffById(tariffId)
                    ?: subscriptionStore.getPaymentDefaultTariff(productId)?.copy(tariffId)
            }

            val shops = getMappedShops(loadedTariff)
            // Only the first emission is used. A missing or failed result becomes an empty list,
            // so every shop still yields a method, just without trial data.
            val responses = productDetailsUseCase.execute(GetProductDetailsByShopsUseCase.Params(shops)).firstOrNull()?.getOrNull() ?: emptyList()
            dispatcher.handle(ChoosePaymentStore.Actions.UpdatePaymentMethods(shops.mapResponses(responses).toImmutableList()))
        }
    }

    fun onPaymentMethodClicked(paymentMethod: PaymentMethod) {
        dispatcher.handle(ChoosePaymentStore.PaymentsEvents.PaymentChosen(paymentMethod))
    }

    fun onPaymentMethodClicked(payment: PaymentTypeUi) {
        // A saved card is charged through the first loaded payment method. If load has produced
        // none, or the item is not a SavedCard, nothing is dispatched.
        val paymentMethod = currentValue.paymentMethods.firstOrNull()
        val paymentTypeId = payment.paymentId
        if (paymentMethod != null && payment is PaymentTypeUi.SavedCard) {
            dispatcher.handle(
                ChoosePaymentStore.PaymentsEvents.PaymentChosen(
                    paymentMethod = paymentMethod,
                    paymentMethodId = paymentTypeId,
                    paymentId = payment.card.paymentId,
                    savedCard = payment.card
                )
            )
        }
    }

    fun onSbpPaymentMethodClicked() {
        // SBP uses the shop of the first loaded method and is silently ignored before load
        // completes.
        val shop = currentValue.paymentMethods.firstOrNull()?.shop
        if (shop != null) {
            dispatcher.handle(ChoosePaymentStore.PaymentsEvents.SbpPaymentChosen(shop))
        }
    }

    /**
     * A null tariff or null shop list gives an empty list. Otherwise each tariff shop becomes a
     * Shop stamped with the tariff's id and product id.
     */
    private fun getMappedShops(tariff: ProductTariff?): List<Shop> = tariff?.shops?.map { shop ->
        Shop(
            tariffId = tariff.id,
            productId = tariff.productId,
            tariffShop = shop
        )
    } ?: emptyList()

    /**
     * The output keeps the order of the shops. A shop takes trial data from the first subscription
     * with the same current tariff id and a payment system equal to the shop's methodPay. With no
     * match, both trial fields are null.
     */
    private fun List<Shop>.mapResponses(subscriptions: List<AbstractSubscription?>?): List<PaymentMethod> {
        return map { memberShop ->
            val subscription = subscriptions
                ?.firstOrNull { it?.currentTariffId == memberShop.tariffId && it?.paymentSystem == memberShop.tariffShop?.methodPay }
            PaymentMethod(memberShop, subscription?.trialPeriod, subscription?.trialDescription)
        }
    }
}
