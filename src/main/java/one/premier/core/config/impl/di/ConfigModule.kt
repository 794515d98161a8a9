/*
 * Registers the config feature in Koin: one shared ConfigFeatureImpl receives build flags and an
 * AppConfigInteractor, which in turn gets a VersionRepositoryImpl built from the Android context.
 */
package one.premier.core.config.impl.di

import one.premier.core.config.ConfigFeature
import one.premier.core.config.impl.BuildConfig
import one.premier.core.config.impl.ConfigFeatureImpl
import one.premier.core.config.impl.data.VersionRepositoryImpl
import one.premier.core.config.impl.domain.AppConfigInteractor
import one.premier.core.config.impl.domain.VersionRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

internal val configModule = module {
    // One shared config, built from this module's BuildConfig.
    single<ConfigFeature> {
        ConfigFeatureImpl(
            appConfigInteractor = get(),
            platform = BuildConfig.PLATFORM,
            flavor = BuildConfig.FLAVOR,
            buildType = BuildConfig.BUILD_TYPE,
            isDebug = BuildConfig.DEBUG,
            isDev = BuildConfig.IS_DEV_BUILD,
            isLogEnabled = BuildConfig.IS_LOG_ENABLE,
            isTvBuild = BuildConfig.IS_TV_BUILD,
        )
    }
    // A factory, so each get() builds a new interactor; the single above resolves one once, when
    // it is first created.
    factory {
        AppConfigInteractor(
            versionRepository = get(),
        )
    }
    // androidContext() needs the context supplied when Koin was started.
    factory<VersionRepository> { VersionRepositoryImpl(androidContext()) }
}
