/*
 * Creates the controller with its own store registered on a new dispatcher. Collaborators are
 * fetched from Injector lazily on first use. Construction starts the agreement URL and saved
 * payment method requests.
 */
package one.premier.features.billing.presentationlayer.flux

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import kotlinx.coroutines.CoroutineScope
import one.premier.base.flux.Dispatcher
import one.premier.base.injector.Injector
import one.premier.features.billing.businesslayer.PaymentTypeInteractor
import one.premier.features.billing.businesslayer.managers.BillingManager
import one.premier.features.billing.businesslayer.usecases.GetProductDetailsByShopsUseCase

internal class PaymentChooserControllerImpl internal constructor(
    override val scope: CoroutineScope,
) : PaymentChooserController {
    override val store: ChoosePaymentStore = ChoosePaymentStore()

    /**
     * The store is declared first so it already exists when apply registers it; actions dispatched
     * before registration would not reach it.
     */
    override val dispatcher: Dispatcher = Dispatcher().apply {
        add(store)
    }

    /**
     * Lazy injection defers lookup until a launched coroutine first touches each dependency.
     */
    override val billingManager: BillingManager by lazy { Injector.inject(null, BillingManager::class.java) }
    override val accountManager: AccountManager by lazy { Injector.inject(null, AccountManager::class.java) }
    override val subscriptionStore: SubscriptionStore by lazy { Injector.inject(null, SubscriptionStore::class.java) }
    override val paymentTypeInteractor: PaymentTypeInteractor by lazy { Injector.inject(null, PaymentTypeInteractor::class.java) }
    override val productDetailsUseCase: GetProductDetailsByShopsUseCase by lazy { Injector.inject(null, GetProductDetailsByShopsUseCase::class.java) }

    /**
     * Init runs after the property initializers, so the store and dispatcher are ready. load is
     * not started here and must be called separately.
     */
    init {
        initAgreementUrl()
        getPaymentMethods()
    }
}
