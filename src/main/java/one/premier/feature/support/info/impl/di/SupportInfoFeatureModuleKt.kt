/*
 * Registers the support info feature in a Koin module. The repositories, interactor and feature
 * implementation are each created once per scope opened with featureScopeQualifier and shared
 * inside that scope. The API client and the converter have no such sharing. Consumers get the
 * module from getSupportInfoFeatureModule and must open a scope with this qualifier before
 * resolving any of these types.
 */
package one.premier.feature.support.info.impl.di

import one.premier.core.network.NonAuthNetworkFeature
import one.premier.core.network.entity.ApiType
import one.premier.feature.support.info.SupportInfoFeature
import one.premier.feature.support.info.impl.SupportInfoFeatureImpl
import one.premier.feature.support.info.impl.data.SupportInfoConfigDtoToSupportInfoConverter
import one.premier.feature.support.info.impl.data.SupportInfoConfigNameRepositoryImpl
import one.premier.feature.support.info.impl.data.SupportInfoRepositoryImpl
import one.premier.feature.support.info.impl.data.network.SupportInfoApi
import one.premier.feature.support.info.impl.domain.SupportInfoConfigNameRepository
import one.premier.feature.support.info.impl.domain.SupportInfoInteractor
import one.premier.feature.support.info.impl.domain.SupportInfoRepository
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.scopedOf
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The same qualifier must be used when the scope is created, or none of the scoped definitions
 * below can be resolved.
 */
val featureScopeQualifier: StringQualifier = named("support_info_feature_scope")

private val module = module {
    scope(featureScopeQualifier) {
        scopedOf(::SupportInfoRepositoryImpl) {
            bind<SupportInfoRepository>()
        }
        scopedOf(::SupportInfoConfigNameRepositoryImpl) {
            bind<SupportInfoConfigNameRepository>()
        }
        // Registered only under its own class with no interface binding; its CoroutineScope
        // constructor argument must be resolvable from this scope or the wider Koin graph.
        scopedOf(::SupportInfoInteractor)
        scopedOf(::SupportInfoFeatureImpl) {
            bind<SupportInfoFeature>()
        }
        // The API and the converter are built anew on each request.
        factory { get<NonAuthNetworkFeature>().createNonAuthApi(ApiType.PREMIER_MAIN, SupportInfoApi::class) }
        factory { SupportInfoConfigDtoToSupportInfoConverter() }
    }
}

/**
 * Exposes the private module so other code cannot change its definitions.
 */
internal fun getSupportInfoFeatureModule(): Module {
    return module
}
