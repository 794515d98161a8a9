package one.premier.features.showcases.core

import one.premier.features.showcases.core.presentationlayer.converters.SportBannerGameListToShowcaseSportBroadcastItemConverter
import one.premier.features.showcases.core.presentationlayer.converters.SportChampionshipToShowcaseSportChampionshipListConverter
import one.premier.features.showcases.core.presentationlayer.converters.SportGroupListToShowcaseSportGroupsListConverter
import one.premier.features.showcases.core.presentationlayer.converters.SportMainBannerGameListToShowcaseSportBannerListConverter
import one.premier.features.showcases.core.presentationlayer.converters.SportProductInfoConverter
import one.premier.features.showcases.core.presentationlayer.converters.TvProgramListToShowcaseCatchUpsListConverter
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * Every converter is registered with factoryOf, so each injection builds a new instance rather
 * than sharing one.
 */
internal val showcasesModule = module {
    // Converters
    factoryOf(::SportProductInfoConverter)
    factoryOf(::SportBannerGameListToShowcaseSportBroadcastItemConverter)
    factoryOf(::SportMainBannerGameListToShowcaseSportBannerListConverter)
    factoryOf(::SportChampionshipToShowcaseSportChampionshipListConverter)
    factoryOf(::SportGroupListToShowcaseSportGroupsListConverter)
    factoryOf(::TvProgramListToShowcaseCatchUpsListConverter)
}
