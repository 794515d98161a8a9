package one.premier.features.specialoffer

import one.premier.features.specialoffer.analytics.SpecialOfferEventImpl
import one.premier.features.specialoffer.analytics.SpecialOfferEvents
import one.premier.features.specialoffer.businesslayer.providers.SpecialOfferProvider
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Both bindings are factories, so every injection gets a new instance and nothing is shared
 * between consumers.
 */
val specialOfferModule: Module = module {
    factory<SpecialOfferEvents> { SpecialOfferEventImpl() }
    factory<SpecialOfferProvider> { SpecialOfferProvider() }
}
