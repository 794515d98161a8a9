/*
 * Registers the sport feature's dependencies with Koin: an authenticated SportApi, three DTO
 * converters, the repository built from them, and the public SportFeature built on the repository.
 */
package one.premier.feature.sport.impl.di

import one.premier.core.network.AuthNetworkFeature
import one.premier.core.network.entity.ApiType
import one.premier.feature.sport.SportFeature
import one.premier.feature.sport.impl.SportFeatureImpl
import one.premier.feature.sport.impl.data.SportRepositoryImpl
import one.premier.feature.sport.impl.data.network.SportApi
import one.premier.feature.sport.impl.data.network.converter.ChampionshipDtoToSportHeaderConverter
import one.premier.feature.sport.impl.data.network.converter.SportEventGameDtoToSportEventConverter
import one.premier.feature.sport.impl.data.network.converter.SportGroupDtoToSportHeaderConverter
import one.premier.feature.sport.impl.domain.repository.SportRepository
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val sportModule = module {

    // Each injection builds a new API client through AuthNetworkFeature, bound to the PREMIER_MAIN
    // API type.
    factory { get<AuthNetworkFeature>().createAuthApi(ApiType.PREMIER_MAIN, SportApi::class) }

    // factoryOf makes a fresh converter for each injection and fills its constructor arguments by
    // type.
    factoryOf(::SportGroupDtoToSportHeaderConverter)
    factoryOf(::ChampionshipDtoToSportHeaderConverter)
    factoryOf(::SportEventGameDtoToSportEventConverter)

    // The repository and the feature are singletons.
    single<SportRepository> { SportRepositoryImpl(get(), get(), get(), get(), get()) }
    single<SportFeature> { SportFeatureImpl(get()) }
}
