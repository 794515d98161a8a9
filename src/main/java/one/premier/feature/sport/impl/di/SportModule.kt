package one.premier.feature.sport.impl.di

import one.premier.feature.sport.impl.data.network.converter.ChampionshipDtoToSportHeaderConverter
import one.premier.feature.sport.impl.data.network.converter.SportEventGameDtoToSportEventConverter
import one.premier.feature.sport.impl.data.network.converter.SportGroupDtoToSportHeaderConverter
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val sportModule = module {

    // factoryOf builds a new converter for every injection, so no converter instance is shared
    // between consumers.
    factoryOf(::SportGroupDtoToSportHeaderConverter)
    factoryOf(::ChampionshipDtoToSportHeaderConverter)
    factoryOf(::SportEventGameDtoToSportEventConverter)
}
