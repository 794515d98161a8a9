/*
 * Registers the promo code provider and manager as Koin singletons, with the manager receiving the
 * shared provider instance.
 */
package gpm.tnt_premier.features.promocodes

import gpm.tnt_premier.features.promocodes.buisnesslayer.PromocodeManager
import gpm.tnt_premier.features.promocodes.buisnesslayer.providers.PromocodeProvider

import org.koin.core.module.Module
import org.koin.dsl.module

val promocodesModule: Module = module {
    single { PromocodeProvider(get(), get(), get(), get()) }
    single { PromocodeManager(get()) }
}
