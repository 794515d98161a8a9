package one.premier.features.specialoffer

import one.premier.features.specialoffer.analytics.SpecialOfferEventImpl
import one.premier.features.specialoffer.analytics.SpecialOfferEvents
import one.premier.features.specialoffer.businesslayer.providers.SpecialOfferProvider
import one.premier.features.specialoffer.businesslayer.usecases.AcceptSpecialOfferUseCase
import one.premier.features.specialoffer.businesslayer.usecases.DeclineSpecialOfferUseCase
import one.premier.features.specialoffer.businesslayer.usecases.GetNewItemsUseCase
import one.premier.features.specialoffer.businesslayer.usecases.GetSpecialOfferUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The provider is a single shared by all consumers; the use cases and the events are factories, so
 * every injection gets a new instance.
 */
val specialOfferModule: Module = module {
    single<SpecialOfferProvider> { SpecialOfferProvider() }
    factory { GetSpecialOfferUseCase() }
    factory { AcceptSpecialOfferUseCase() }
    factory { DeclineSpecialOfferUseCase() }
    factory { GetNewItemsUseCase() }
    factory<SpecialOfferEvents> { SpecialOfferEventImpl() }
}
