/*
 * Declares a Koin module that supplies the showcase screens with their data converters and a
 * bundle of section reducers. Every binding is a factory, so each injection gets a new object and
 * no instance is shared between consumers. The six converters are wired by constructor reference,
 * while the reducer bundle is assembled by hand, so the individual reducers are reachable only
 * through SectionReducers.
 */
package one.premier.features.showcases.core

import one.premier.features.showcases.core.presentationlayer.converters.SportBannerGameListToShowcaseSportBroadcastItemConverter
import one.premier.features.showcases.core.presentationlayer.converters.SportChampionshipToShowcaseSportChampionshipListConverter
import one.premier.features.showcases.core.presentationlayer.converters.SportGroupListToShowcaseSportGroupsListConverter
import one.premier.features.showcases.core.presentationlayer.converters.SportMainBannerGameListToShowcaseSportBannerListConverter
import one.premier.features.showcases.core.presentationlayer.converters.SportProductInfoConverter
import one.premier.features.showcases.core.presentationlayer.converters.TvProgramListToShowcaseCatchUpsListConverter
import one.premier.features.showcases.core.presentationlayer.reducers.SectionReducers
import one.premier.features.showcases.core.presentationlayer.sections.banner.BannerSectionReducer
import one.premier.features.showcases.core.presentationlayer.sections.cardgroup.CardgroupReducer
import one.premier.features.showcases.core.presentationlayer.sections.catchups.CatchUpsReducer
import one.premier.features.showcases.core.presentationlayer.sections.channel.ChannelReducer
import one.premier.features.showcases.core.presentationlayer.sections.collections.CollectionsReducer
import one.premier.features.showcases.core.presentationlayer.sections.promo.PromoSectionReducer
import one.premier.features.showcases.core.presentationlayer.sections.scrollup.ScrollUpReducer
import one.premier.features.showcases.core.presentationlayer.sections.sportbanner.SportBannerReducer
import one.premier.features.showcases.core.presentationlayer.sections.sportbroadcast.SportBroadcastReducer
import one.premier.features.showcases.core.presentationlayer.sections.sportchampionships.SportChampionshipsReducer
import one.premier.features.showcases.core.presentationlayer.sections.sportgroups.SportGroupsReducer
import one.premier.features.showcases.core.presentationlayer.sections.viewprogresscards.ViewProgressCardsReducer
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * Internal, so only code in the same Kotlin module can include it when starting Koin.
 */
internal val showcasesModule = module {
    // Converters
    factoryOf(::SportProductInfoConverter)
    // factoryOf calls the constructor with each parameter resolved through get(), so any
    // dependency a converter declares must itself be bound in a loaded module, or resolution fails
    // at injection time.
    factoryOf(::SportBannerGameListToShowcaseSportBroadcastItemConverter)
    factoryOf(::SportMainBannerGameListToShowcaseSportBannerListConverter)
    factoryOf(::SportChampionshipToShowcaseSportChampionshipListConverter)
    factoryOf(::SportGroupListToShowcaseSportGroupsListConverter)
    factoryOf(::TvProgramListToShowcaseCatchUpsListConverter)
    // Reducers: a new set of the twelve section reducers on each request
    factory {
        // The reducers are passed positionally and built with no arguments, so their order must
        // follow the parameter list of SectionReducers, and adding a reducer means editing both
        // this call and that constructor.
        SectionReducers(
            CardgroupReducer(),
            ViewProgressCardsReducer(),
            CollectionsReducer(),
            ChannelReducer(),
            ScrollUpReducer(),
            BannerSectionReducer(),
            PromoSectionReducer(),
            SportBannerReducer(),
            SportBroadcastReducer(),
            SportChampionshipsReducer(),
            SportGroupsReducer(),
            CatchUpsReducer(),
        )
    }
}
