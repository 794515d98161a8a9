/*
 * Koin module that wires the service-products feature as singletons. The API is built by the
 * authenticated network feature for the PREMIER_MAIN API type. The repository implementation and
 * the feature implementation are each bound to their interface, and the converter is registered
 * under its own class. Each singleOf entry resolves its constructor parameters from the container,
 * so every dependency must be registered in this module or in another loaded one.
 */
package one.premier.feature.service.products.impl.di

import one.premier.feature.service.products.ServiceProductsFeature
import one.premier.feature.service.products.impl.ServiceProductsFeatureImpl
import one.premier.feature.service.products.impl.data.ServiceProductsRepositoryImpl
import one.premier.feature.service.products.impl.data.ServiceProductsResponseDtoToServiceProductsConverter
import one.premier.feature.service.products.impl.data.network.ServiceProductsApi
import one.premier.feature.service.products.impl.domain.ServiceProductsRepository

import one.premier.core.network.AuthNetworkFeature
import one.premier.core.network.entity.ApiType
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Koin creates each singleton lazily on first request, so the order of these declarations is not
 * significant.
 */
val serviceProductsFeatureModule = module {
   //region Api
   single { get<AuthNetworkFeature>().createAuthApi(ApiType.PREMIER_MAIN, ServiceProductsApi::class) }
   //endregion

   //region Repository
   singleOf(::ServiceProductsRepositoryImpl) bind ServiceProductsRepository::class
   //endregion

   //region Converters
   singleOf(::ServiceProductsResponseDtoToServiceProductsConverter)
   //endregion

   //region Features
   singleOf(::ServiceProductsFeatureImpl) bind ServiceProductsFeature::class
   //endregion
}
