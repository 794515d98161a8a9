/*
 * Makes the Yoocassa provider the billing backend for billing infos, purchase tasks and shops
 * whose system or payment method is "YANDEX". The strategy registers itself as the provider's
 * listener.
 */
package one.premier.features.billing.yoocassa.businesslayer.managers.strategies

import gpm.tnt_premier.objects.account.subscriptions.products.Shop
import gpm.tnt_premier.objects.subscriptions.BillingInfo
import one.premier.base.injector.Injector
import one.premier.features.billing.businesslayer.managers.strategies.BillingStrategy
import one.premier.features.billing.businesslayer.models.AbstractPurchaseTask
import one.premier.features.billing.businesslayer.providers.AbstractBillingProvider
import one.premier.features.billing.yoocassa.businesslayer.providers.AbstractYoocassaBillingProvider

public class YoocassaBillingStrategy : BillingStrategy() {
    /**
     * The provider is wrapped in lazy, but init reads it straight away. Injection therefore
     * happens, and can fail, while the strategy is being constructed.
     */
    private val providerLazy = lazy {
        Injector.inject(null, AbstractYoocassaBillingProvider::class.java)
    }

    init {
        providerLazy.value.setListener(this)
    }

    override fun requireProvider(): AbstractBillingProvider {
        return providerLazy.value
    }

    override fun validateBillingInfo(billingInfo: BillingInfo): Boolean = billingInfo.system == "YANDEX"

    override fun validateBillingInfo(task: AbstractPurchaseTask): Boolean = task.requireSystem() == "YANDEX"

    /**
     * If tariffShop is null, the comparison gives false and the shop is rejected. All three checks
     * compare against the same string.
     */
    override fun validateShop(shop: Shop): Boolean = shop.tariffShop?.methodPay == "YANDEX"
}
