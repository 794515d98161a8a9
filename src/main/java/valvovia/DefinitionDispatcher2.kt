/*
 * Builds one object or value per call, chosen by the index fixed at construction. Most branches
 * take their constructor arguments from a Koin Scope passed as the first argument. A few construct
 * objects with no arguments, and branch 24 computes a Compose alignment offset from an Int and a
 * LayoutDirection. Several branches depend on types that other branches produce: the download
 * analytics group, the app update group and the auth token group. Arguments must match the chosen
 * branch, or the cast throws ClassCastException.
 */
package valvovia

import android.content.Context
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.feature.analytics.businesslayer.providers.AnalyticServiceProvider
import gpm.tnt_premier.feature.analytics.businesslayer.providers.AnalyticsHashCashProvider
import gpm.tnt_premier.feature.analytics.businesslayer.providers.AnalyticsProvider
import gpm.tnt_premier.feature.analytics.businesslayer.providers.AppStateProviderImpl
import gpm.tnt_premier.feature.analytics.businesslayer.usecases.GetAnalyticsHashUseCaseImpl
import gpm.tnt_premier.feature.analytics.sources.ScreenParamsSource
import gpm.tnt_premier.features.downloads.impl.analytics.DownloadAnalyticsDataHolder
import gpm.tnt_premier.features.downloads.impl.analytics.DownloadAnalyticsTracker
import gpm.tnt_premier.features.downloads.impl.analytics.renritec.RenritecAnalyticsDownloadEventsMapper
import gpm.tnt_premier.features.downloads.impl.analytics.renritec.RenritecAnalyticsDownloadTracker
import gpm.tnt_premier.server.datalayer.accessors.GpmUmaAuthApi
import one.premier.altcraft.sdk.datalayer.AltcraftApi
import one.premier.base.storage.datalayer.PreferencesStorageType
import one.premier.base.storage.datalayer.StorageFactory
import one.premier.core.auth.impl.AuthTokenFeatureImpl
import one.premier.core.auth.impl.data.network.RefreshTokenApi
import one.premier.core.auth.impl.domain.GetTokenInteractor
import one.premier.core.auth.impl.domain.RefreshTokenInteractor
import one.premier.core.config.ConfigFeature
import one.premier.core.network.NonAuthNetworkFeature
import one.premier.core.network.entity.ApiType
import one.premier.feature.app.update.impl.AppUpdateFeatureImpl
import one.premier.feature.app.update.impl.data.AppLaunchCounterRepositoryImpl
import one.premier.feature.app.update.impl.data.AppVersionRepositoryImpl
import one.premier.feature.app.update.impl.data.MarketInfoRepositoryImpl
import one.premier.feature.app.update.impl.data.appversion.AppVersionStrategy
import one.premier.feature.app.update.impl.data.appversion.AppVersionStrategyPlatform
import one.premier.feature.app.update.impl.data.marketinfo.MarketSourceProvider
import one.premier.feature.app.update.impl.data.marketinfo.MarketSourceProviderPlatform
import one.premier.feature.app.update.impl.data.marketinfo.MarketSourceStrategy
import one.premier.feature.app.update.impl.data.marketinfo.MarketSourceStrategyPlatform
import one.premier.feature.app.update.impl.domain.CheckUpdateInteractor
import one.premier.feature.app.update.impl.domain.MarketInfoInteractor
import one.premier.feature.app.update.impl.domain.repository.AppLaunchCounterRepository
import one.premier.feature.app.update.impl.domain.repository.AppVersionRepository
import one.premier.feature.app.update.impl.domain.repository.MarketInfoRepository
import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.feature.renritec.analytics.api.RenritecAnalyticsFeature
import one.premier.features.aboutApp.business.AboutAppProvider
import one.premier.features.aboutApp.business.GetAppInfoUseCase
import one.premier.features.advertise.google.GoogleParamsProvider
import one.premier.features.auth.impl.AuthFeatureImpl
import one.premier.features.auth.impl.data.AuthRepoImpl
import one.premier.features.auth.impl.domain.AuthInteractor
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

/**
 * definitionIndex values 0 through 28 map to fixed branches; any other value, negatives included,
 * takes the else branch and creates a RefreshTokenApi through NonAuthNetworkFeature.
 */
class DefinitionDispatcher2(val definitionIndex: Int) : Function2<Any?, Any?, Any?> {
    /**
     * first is read as a Scope by the dependency branches, and second is read only by branch 24;
     * branches 0, 1, 2, 4, 8, 12, 13, 14, 16, 22 and 26 ignore both arguments.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (definitionIndex) {
        0 -> GetAppInfoUseCase()
        1 -> AboutAppProvider()
        // Profile config result is ignored.
        2 -> Unit
        // androidContext() returns the Context registered with the Koin application and throws if
        // none was registered.
        3 -> GoogleParamsProvider((first as Scope).androidContext())
        4 -> AltcraftApi()
        // After the first (first as Scope) cast, Kotlin smart-casts first for the rest of the
        // expression, so the second get needs no cast. This tracker needs the holder from branch 9
        // and the tracker from branch 7.
        5 -> DownloadAnalyticsTracker(
            (first as Scope).get<DownloadAnalyticsDataHolder>(),
            first.get<RenritecAnalyticsDownloadTracker>(),
        )
        6 -> AnalyticsProvider(
            (first as Scope).getKoin().scopeRegistry.rootScope.get<ConfigFeature>().isTvBuild()
        )
        // Needs the mapper built by branch 11, which in turn needs the holder from branch 9.
        7 -> RenritecAnalyticsDownloadTracker(
            (first as Scope).get<RenritecAnalyticsFeature>(),
            first.get<RenritecAnalyticsDownloadEventsMapper>(),
        )
        8 -> AnalyticServiceProvider()
        9 -> DownloadAnalyticsDataHolder(
            (first as Scope).get<RenritecAnalyticsFeature>(),
            first.get<CredentialHolder>(),
        )
        10 -> AppStateProviderImpl((first as Scope).androidContext())
        11 -> RenritecAnalyticsDownloadEventsMapper(
            (first as Scope).get<DownloadAnalyticsDataHolder>(),
            first.get<RenritecAnalyticsFeature>(),
        )
        12 -> ScreenParamsSource()
        13 -> AnalyticsHashCashProvider()
        14 -> GetAnalyticsHashUseCaseImpl()
        // Needs the MarketSourceProvider that branch 23 builds from a Context.
        15 -> MarketSourceStrategyPlatform(
            (first as Scope).get<Context>(),
            first.get<MarketSourceProvider>(),
        )
        16 -> AppVersionStrategyPlatform()
        // Top of the update chain: it needs branch 18, which needs a MarketInfoRepository such as
        // branch 20, which needs a MarketSourceStrategy such as branch 15. It also needs branch
        // 19, which needs version and launch-counter repositories such as branches 21 and 22.
        17 -> AppUpdateFeatureImpl(
            (first as Scope).get<MarketInfoInteractor>(),
            first.get<CheckUpdateInteractor>(),
        )
        18 -> MarketInfoInteractor((first as Scope).get<MarketInfoRepository>())
        19 -> CheckUpdateInteractor(
            (first as Scope).get<AppVersionRepository>(),
            first.get<AppLaunchCounterRepository>(),
        )
        20 -> MarketInfoRepositoryImpl(
            (first as Scope).get<Context>(),
            first.get<MarketSourceStrategy>(),
        )
        21 -> AppVersionRepositoryImpl(
            (first as Scope).get<ConfigFeature>(),
            first.get<AppVersionStrategy>(),
        )
        // The preferences storage comes from the static StorageFactory rather than from the scope,
        // so this branch ignores both arguments.
        22 -> AppLaunchCounterRepositoryImpl(
            StorageFactory.get(
                PreferencesStorageType.CommonPreferencesStorage,
                PreferencesStorageType.CommonPreferencesStorage.Accessors.APP_LAUNCH_PREFS,
            )
        )
        23 -> MarketSourceProviderPlatform((first as Scope).get<Context>())
        // This aligns a zero-size item inside first pixels of space. For space 100, Ltr gives 0
        // and Rtl gives 100, because the Start bias flips to the end side in right-to-left
        // layouts. The Int result is returned boxed as Any.
        24 -> Alignment.Start.align(0, first as Int, second as LayoutDirection)
        25 -> AuthFeatureImpl(
            (first as Scope).get<AuthInteractor>(),
            first.get<DeviceInfoFeature>(),
        )
        26 -> AuthInteractor()
        27 -> AuthRepoImpl((first as Scope).get<GpmUmaAuthApi>())
        // Needs a RefreshTokenInteractor, which relies on the RefreshTokenApi that the else branch
        // creates.
        28 -> AuthTokenFeatureImpl(
            (first as Scope).get<RefreshTokenInteractor>(),
            first.get<GetTokenInteractor>(),
        )
        else -> (first as Scope).get<NonAuthNetworkFeature>()
            .createNonAuthApi(ApiType.PREMIER_MAIN, RefreshTokenApi::class)
    }
}
