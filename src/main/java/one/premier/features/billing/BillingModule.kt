/*
 * Registers billing dependencies with Koin. The two providers are shared singletons, while the
 * client and localizing utilities are rebuilt on every request, with get() resolving each
 * constructor argument.
 */
package one.premier.features.billing

import one.premier.features.billing.businesslayer.providers.ChannelBlockProvider
import one.premier.features.billing.businesslayer.providers.MenuPromoButtonProvider
import one.premier.features.billing.yoocassa.businesslayer.managers.YoocassaClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val billingModule: Module = module {
    single { MenuPromoButtonProvider() }
    single { ChannelBlockProvider() }

    factory { YoocassaClient(get()) }


    // Both factories return BillingPeriodLocalizingUtils, so callers must ask for this qualifier
    // name or the other to get the intended implementation.
    factory(named("PaymentBillingPeriodLocalizingUtilsImpl")) {
        BillingPeriodLocalizingUtils(
                PaymentBillingPeriodLocalizingUtilsImpl(get())
        )
    }

    factory(named("BillingProductPeriodLocalizingUtilsImpl")) {
        BillingPeriodLocalizingUtils(
                BillingProductPeriodLocalizingUtilsImpl(get())
        )
    }
}
