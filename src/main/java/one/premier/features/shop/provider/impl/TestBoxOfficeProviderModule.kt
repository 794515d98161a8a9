/*
 * Registers TestBoxOfficeProviderImpl as Koin's one shared TestBoxOfficeProvider instance.
 */
package one.premier.features.shop.provider.impl

import one.premier.features.shop.provider.api.TestBoxOfficeProvider
import org.koin.dsl.module

internal fun testBoxOfficeProviderModule() = module {
    single<TestBoxOfficeProvider> { TestBoxOfficeProviderImpl() }
}
