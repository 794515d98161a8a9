/*
 * Declares a Koin module that binds the analytics services as five shared singletons, most of them
 * under their interfaces, plus a hash use case that is rebuilt on each lookup. Singletons are
 * created lazily on first lookup, so ConfigFeature and the Android context only need to be
 * resolvable in the container at that moment.
 */
package gpm.tnt_premier.feature.analytics.di

import gpm.tnt_premier.feature.analytics.IScreenSource
import gpm.tnt_premier.feature.analytics.businesslayer.providers.AnalyticServiceProvider
import gpm.tnt_premier.feature.analytics.businesslayer.providers.AnalyticsHashCashProvider
import gpm.tnt_premier.feature.analytics.businesslayer.providers.AnalyticsProvider
import gpm.tnt_premier.feature.analytics.businesslayer.providers.AppStateProvider
import gpm.tnt_premier.feature.analytics.businesslayer.providers.AppStateProviderImpl
import gpm.tnt_premier.feature.analytics.businesslayer.providers.IAnalyticsProvider
import gpm.tnt_premier.feature.analytics.businesslayer.usecases.GetAnalyticsHashUseCaseImpl
import gpm.tnt_premier.feature.analytics.sources.PredictoScreenParamsSource
import gpm.tnt_premier.feature.analytics.usecases.GetAnalyticsHashUseCase
import one.premier.core.config.ConfigFeature
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val analyticsModule = module {
    // isTvBuild is read once, when this singleton is first created, and the provider keeps that
    // boolean for the life of the container.
    single<IAnalyticsProvider> { AnalyticsProvider(getKoin().get<ConfigFeature>().isTvBuild) }
    single { AnalyticServiceProvider() }
    single<AppStateProvider> { AppStateProviderImpl(androidContext()) }
    single<IScreenSource> { PredictoScreenParamsSource() }
    single { AnalyticsHashCashProvider() }
    // factory hands each caller a new GetAnalyticsHashUseCaseImpl, unlike the singles above.
    factory<GetAnalyticsHashUseCase> { GetAnalyticsHashUseCaseImpl() }
}
