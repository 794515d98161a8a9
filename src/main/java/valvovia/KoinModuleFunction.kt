/*
 * Lets one class act as a single-argument function whose behaviour is fixed by the integer chosen
 * at construction. Most branches take a Koin Module, register a batch of definitions on it and
 * return Unit; each definition is itself an instance of another numbered dispatcher class, cast to
 * Definition<T> for the type being bound. The remaining branches do small things: check an
 * argument's type, pass a value through, test an annotation, turn a KClass into its name, or log a
 * throwable. The file-wide suppression covers the generic casts to Definition<T> and
 * OnCloseCallback<T>, whose type arguments are erased and so cannot be checked when the cast runs;
 * a wrong pairing would only fail later, where the produced instance is used as T.
 */
@file:Suppress("UNCHECKED_CAST")

package valvovia

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.viewbinding.ViewBinding

import coil3.compose.AsyncImagePainter

import com.misavel.prevention.mobile_kit.results.KfpResult
import com.google.i18n.phonenumbers.PhoneNumberUtil

import gpm.premier.component.datalayer.accessors.ICache
import gpm.tnt_premier.feature.analytics.IScreenSource
import gpm.tnt_premier.feature.analytics.businesslayer.providers.AnalyticServiceProvider
import gpm.tnt_premier.feature.analytics.businesslayer.providers.AnalyticsHashCashProvider
import gpm.tnt_premier.feature.analytics.businesslayer.providers.AppStateProvider
import gpm.tnt_premier.feature.analytics.businesslayer.providers.IAnalyticsProvider
import gpm.tnt_premier.feature.analytics.usecases.GetAnalyticsHashUseCase
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.NoSubscriptionsDialogManager
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.features.account.businesslayer.managers.mappers.AuthByCodeMapper
import gpm.tnt_premier.features.account.businesslayer.managers.mappers.ProductListConverter
import gpm.tnt_premier.features.account.businesslayer.managers.mappers.SubscriptionListMapper
import gpm.tnt_premier.features.account.businesslayer.managers.mediators.AuthByCodeMediator
import gpm.tnt_premier.features.account.businesslayer.managers.providers.AbstractAccountProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.IAppConfigProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.NoSubscriptionsBannerProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.NotificationConfigProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.PopupPromoProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.ProfileConfigFallbackProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.ProfileConfigProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.ProfileConfigTabValidator
import gpm.tnt_premier.features.account.businesslayer.managers.providers.SubscriptionsProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.UpsellPromoProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.YandexSubscriptionProvider
import gpm.tnt_premier.features.account.businesslayer.usecases.CheckOtpGidPublicUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.CheckOtpUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.GetHeaderLogoUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.GetNotificationCountUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.GetNotificationUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.GetProductsUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.GetSubscriptionItemsUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.GetSubscriptionOfferDescriptionUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.GetSubscriptionsUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.ProceedAuthUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.SaveUserPhoneUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.SendCompleteAuthUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.UpdateProfileConfigUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.UpdateUserPinSettingsUseCase
import gpm.tnt_premier.features.downloads.impl.analytics.DownloadAnalyticsDataHolder
import gpm.tnt_premier.features.downloads.impl.analytics.DownloadAnalyticsTracker
import gpm.tnt_premier.features.downloads.impl.analytics.renritec.RenritecAnalyticsDownloadEventsMapper
import gpm.tnt_premier.features.downloads.impl.analytics.renritec.RenritecAnalyticsDownloadTracker

import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineScope

import one.premier.altcraft.sdk.datalayer.AltcraftApi
import one.premier.core.auth.AuthTokenFeature
import one.premier.core.auth.impl.data.network.RefreshTokenApi
import one.premier.core.auth.impl.data.network.converter.AuthResultDtoToAuthResultConverter
import one.premier.core.auth.impl.domain.GetTokenInteractor
import one.premier.core.auth.impl.domain.RefreshTokenInteractor
import one.premier.core.auth.impl.domain.RefreshTokenRepository
import one.premier.core.config.ConfigFeature
import one.premier.core.config.impl.domain.AppConfigInteractor
import one.premier.core.config.impl.domain.VersionRepository
import one.premier.core.connectivity.ConnectivityStateFeature
import one.premier.core.connectivity.impl.domain.ConnectivityInteractor
import one.premier.core.connectivity.impl.domain.ConnectivityRepository
import one.premier.feature.account.AccountFeature
import one.premier.feature.account.impl.di.accountFeatureScopeQualifier
import one.premier.feature.account.impl.domain.AccountConfigInteractor
import one.premier.feature.account.impl.domain.AccountConfigRepository
import one.premier.feature.account.impl.domain.AccountUserProfileInteractor
import one.premier.feature.account.impl.domain.AccountUserProfileRepository
import one.premier.feature.app.update.AppUpdateFeature
import one.premier.feature.app.update.impl.data.appversion.AppVersionStrategy
import one.premier.feature.app.update.impl.data.marketinfo.MarketSourceProvider
import one.premier.feature.app.update.impl.data.marketinfo.MarketSourceStrategy
import one.premier.feature.app.update.impl.di.dataModule
import one.premier.feature.app.update.impl.di.domainModule
import one.premier.feature.app.update.impl.domain.CheckUpdateInteractor
import one.premier.feature.app.update.impl.domain.MarketInfoInteractor
import one.premier.feature.app.update.impl.domain.repository.AppLaunchCounterRepository
import one.premier.feature.app.update.impl.domain.repository.AppVersionRepository
import one.premier.feature.app.update.impl.domain.repository.MarketInfoRepository
import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import one.premier.feature.business.metrics.impl.data.network.BusinessMetricsApi
import one.premier.feature.business.metrics.impl.data.network.converter.BusinessMetricsDtoRequestConverter
import one.premier.feature.business.metrics.impl.domain.BusinessMetricsInteractor
import one.premier.feature.business.metrics.impl.domain.BusinessMetricsRepository
import one.premier.feature.cipher.CipherFeature
import one.premier.feature.cipher.impl.domain.CipherHashInteractor
import one.premier.features.aboutApp.business.GetAppInfoUseCase
import one.premier.features.aboutApp.business.IAboutAppProvider
import one.premier.features.advertise.IParamsProvider
import one.premier.features.auth.api.AuthFeature
import one.premier.features.auth.impl.domain.AuthInteractor
import one.premier.features.auth.impl.domain.AuthRepo
import one.premier.features.billing.businesslayer.providers.ChannelBlockProvider
import one.premier.features.billing.businesslayer.providers.MenuPromoButtonProvider
import one.premier.features.billing.businesslayer.usecases.GetProductDetailsInteractor
import one.premier.features.carwarning.DriveWarningProvider
import one.premier.features.catalog.businesslayer.CatalogCountsClickUseCase
import one.premier.features.catalog.businesslayer.CatalogManager
import one.premier.features.catalog.businesslayer.CatalogProvider
import one.premier.features.catalog.businesslayer.GetCatalogCountUseCase
import one.premier.features.catalog.businesslayer.RemoteFilterSource
import one.premier.features.cipher.datalayer.Cipher
import one.premier.handheld.presentationlayer.fragments.logger

import org.koin.core.definition.Definition
import org.koin.core.definition.OnCloseCallback
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.onClose
import org.koin.ext.getFullName

import ru.ralveto.sdk.kfp.AntiFraudWrapper

/**
 * Several small functions merged into one class; [variant] selects which one [invoke] runs.
 */
class KoinModuleFunction(@JvmField val variant: Int) : (Any?) -> Any? {

    /**
     * Registers the auth feature bindings for variant 16. AuthFeature and AuthRepo are singles, so
     * every injection shares one instance, while AuthInteractor is a factory and is rebuilt on
     * each request. Any state kept in the interactor therefore does not survive between
     * injections.
     */
    private fun registerAuthFeature(o: Any?): Any {
        val module = o as Module
        module.single(definition = DefinitionDispatcher2(25) as Definition<AuthFeature>)
        module.factory(definition = DefinitionDispatcher2(26) as Definition<AuthInteractor>)
        module.single(definition = DefinitionDispatcher2(27) as Definition<AuthRepo>)
        return Unit
    }

    /**
     * Registers token-refresh bindings for variant 17, all as factories except the
     * AuthTokenFeature single, so each consumer gets fresh interactors, API and repository
     * objects.
     */
    private fun registerAuthToken(o: Any?): Any {
        val module = o as Module
        module.single(definition = DefinitionDispatcher2(28) as Definition<AuthTokenFeature>)
        // factoryOf with a constructor reference makes Koin resolve every constructor parameter
        // through get() at creation time, so each parameter type must have a definition reachable
        // from the loaded modules or the lookup fails.
        module.factoryOf(::RefreshTokenInteractor)
        module.factoryOf(::GetTokenInteractor)
        module.factory(definition = DefinitionDispatcher2(29) as Definition<RefreshTokenApi>)
        // The repository definition comes from DefinitionDispatcher3 while its neighbours use
        // DefinitionDispatcher2; the number picks a definition inside that class, so the pair must
        // be changed together.
        module.factory(definition = DefinitionDispatcher3(0) as Definition<RefreshTokenRepository>)
        module.factoryOf(::AuthResultDtoToAuthResultConverter)
        return Unit
    }

    /**
     * Registers billing bindings for variant 19, drawing on two different dispatcher classes; the
     * menu promo provider and the channel block provider are shared singles, while the
     * product-details interactor is created anew per request.
     */
    private fun registerBilling(o: Any?): Any {
        val module = o as Module
        module.single(definition = ModuleDefinitions(29) as Definition<MenuPromoButtonProvider>)
        module.single(definition = DispatchFunction(0) as Definition<ChannelBlockProvider>)
        module.factory(definition = DispatchFunction(1) as Definition<GetProductDetailsInteractor>)
        return Unit
    }

    /**
     * Registers business-metrics bindings for variant 24. Everything here is a single, so the
     * feature, interactor, API, repository and request converter each exist once per Koin
     * container and are created lazily on first request.
     */
    private fun registerBusinessMetrics(o: Any?): Any {
        val module = o as Module
        module.single(definition = DefinitionDispatcher3(1) as Definition<BusinessMetricsFeature>)
        // singleOf builds the interactor from its constructor with Koin-resolved arguments, so
        // adding a parameter needs a matching definition somewhere or resolution fails on first
        // use.
        module.singleOf(::BusinessMetricsInteractor)
        module.single(definition = DefinitionDispatcher3(2) as Definition<BusinessMetricsApi>)
        module.single(definition = DefinitionDispatcher3(3) as Definition<BusinessMetricsRepository>)
        module.singleOf(::BusinessMetricsDtoRequestConverter)
        return Unit
    }

    /**
     * Registers the drive-warning provider for variant 25 as a factory, so it is created anew at
     * each injection point.
     */
    private fun registerCarWarning(o: Any?): Any {
        val module = o as Module
        module.factory(definition = DefinitionDispatcher3(4) as Definition<DriveWarningProvider>)
        return Unit
    }

    /**
     * Registers catalog bindings for variant 26: the provider, manager and remote filter source
     * are singles, so state they hold is shared, while the two count use cases are factories.
     */
    private fun registerCatalog(o: Any?): Any {
        val module = o as Module
        module.single(definition = DefinitionDispatcher3(5) as Definition<CatalogProvider>)
        module.single(definition = DefinitionDispatcher3(6) as Definition<CatalogManager>)
        module.single(definition = DefinitionDispatcher3(7) as Definition<RemoteFilterSource>)
        module.factory(definition = DefinitionDispatcher3(8) as Definition<GetCatalogCountUseCase>)
        module.factory(definition = DefinitionDispatcher3(9) as Definition<CatalogCountsClickUseCase>)
        return Unit
    }

    /**
     * Registers cipher bindings for variant 27. CipherFeature and Cipher are shared singles, and
     * CipherHashInteractor is a factory built per request.
     */
    private fun registerCipher(o: Any?): Any {
        val module = o as Module
        module.single(definition = DefinitionDispatcher3(10) as Definition<CipherFeature>)
        module.factory(definition = DefinitionDispatcher3(11) as Definition<CipherHashInteractor>)
        module.single(definition = DefinitionDispatcher3(12) as Definition<Cipher>)
        return Unit
    }

    /**
     * Registers config bindings for variant 28; only ConfigFeature is a single, the interactor and
     * version repository are factories.
     */
    private fun registerConfig(o: Any?): Any {
        val module = o as Module
        module.single(definition = DefinitionDispatcher3(17) as Definition<ConfigFeature>)
        module.factory(definition = DefinitionDispatcher3(18) as Definition<AppConfigInteractor>)
        module.factory(definition = DefinitionDispatcher3(19) as Definition<VersionRepository>)
        return Unit
    }

    /**
     * Returns Unit for every module-registering branch and a value only for the small helper
     * branches (10, 11, 15, 18 and 21). Each branch first casts the argument to the type it
     * expects, so a wrong or null argument throws before any side effect happens.
     */
    override fun invoke(o: Any?): Any? {
        // The numbers fixed here are the only way to reach a branch; any variant not matched from
        // 0 to 28, including negatives such as -1 or values such as 29, falls into the
        // connectivity registration at the end.
        when (variant) {
            0 -> {
                // For variant 0 the about-app use case is a factory while its provider is a
                // single, so repeated injections of the use case share one provider.
                val module = o as Module
                module.factory(definition = DefinitionDispatcher2(0) as Definition<GetAppInfoUseCase>)
                module.single(definition = DefinitionDispatcher2(1) as Definition<IAboutAppProvider>)
                return Unit
            }
            1 -> {
                val module = o as Module
                // The qualifier keeps this CoroutineScope apart from any other CoroutineScope
                // binding; consumers must ask with the same accountFeatureScopeQualifier. The
                // onClose callback is handed the scope instance when Koin drops this single, such
                // as when the module is unloaded or the container closes.
                module.single(
                    accountFeatureScopeQualifier,
                    definition = DefinitionFactory(3) as Definition<CoroutineScope>
                ).onClose(ModuleLambda2(12) as OnCloseCallback<CoroutineScope>)
                module.single(definition = DefinitionFactory(4) as Definition<AccountFeature>)
                module.factory(definition = DefinitionFactory(5) as Definition<AccountConfigInteractor>)
                module.factory(definition = DefinitionFactory(6) as Definition<AccountUserProfileInteractor>)
                module.single(definition = DefinitionFactory(7) as Definition<AccountConfigRepository>)
                module.single(definition = DefinitionFactory(8) as Definition<AccountUserProfileRepository>)
                return Unit
            }
            2 -> {
                val module = o as Module
                // The numbers passed to DefinitionFactory and ModuleDefinitions are selectors into
                // those classes, not positions in this list: DefinitionFactory(19) serves
                // AbstractAccountProvider although it is registered first, and
                // DefinitionFactory(11) comes next. Renumbering one means checking the matching
                // branch in the target class.
                module.factory(definition = DefinitionFactory(19) as Definition<AbstractAccountProvider>)
                module.factory(definition = DefinitionFactory(11) as Definition<AuthByCodeMediator>)
                module.factory(definition = DefinitionFactory(23) as Definition<AuthByCodeMapper>)
                // PhoneNumberUtil is registered as a factory, so Koin calls its definition on
                // every injection rather than keeping one instance.
                module.factory(definition = DefinitionFactory(28) as Definition<PhoneNumberUtil>)
                // Two ICache singles share one type, so the named qualifiers "profileCache" and
                // "PRODUCT_LIST_NEGATIVE_CACHE" are what keep them distinct; a consumer requesting
                // ICache must pass the same named(...) value to get the intended cache.
                module.single(named("profileCache"), definition = DefinitionFactory(29) as Definition<ICache>)
                module.single(
                    named("PRODUCT_LIST_NEGATIVE_CACHE"),
                    definition = ModuleDefinitions(1) as Definition<ICache>
                )
                module.single(definition = ModuleDefinitions(2) as Definition<PopupPromoProvider>)
                module.single(definition = ModuleDefinitions(3) as Definition<ProfileConfigProvider>)
                module.single(definition = ModuleDefinitions(4) as Definition<ProfileConfigFallbackProvider>)
                // ProfileConfigTabValidator is built by its constructor through factoryOf, with
                // each parameter resolved by Koin at injection time.
                module.factoryOf(::ProfileConfigTabValidator)
                module.single(definition = ModuleDefinitions(5) as Definition<IAppConfigProvider>)
                // ModuleDefinitions(0) is used here although ModuleDefinitions(1) to (12) appear
                // above; again the number only picks the definition, not the order.
                module.factory(definition = ModuleDefinitions(0) as Definition<SubscriptionListMapper>)
                module.single(definition = ModuleDefinitions(6) as Definition<SubscriptionsProvider>)
                module.single(definition = ModuleDefinitions(7) as Definition<YandexSubscriptionProvider>)
                // AccountManager is a single, so every class that injects it shares the same
                // instance and whatever state it keeps.
                module.single(definition = ModuleDefinitions(8) as Definition<AccountManager>)
                module.single(definition = ModuleDefinitions(9) as Definition<NoSubscriptionsBannerProvider>)
                module.single(definition = ModuleDefinitions(10) as Definition<NoSubscriptionsDialogManager>)
                module.single(definition = ModuleDefinitions(11) as Definition<UpsellPromoProvider>)
                module.single(
                    definition = ModuleDefinitions(12) as Definition<GetSubscriptionOfferDescriptionUseCase>
                )
                // From here the use cases are mostly singles, each built once on first request and
                // then reused; the factories interleaved below, such as SendCompleteAuthUseCase,
                // instead get a new instance per injection.
                module.single(definition = DefinitionFactory(9) as Definition<GetProductsUseCase>)
                module.single(definition = DefinitionFactory(10) as Definition<NotificationConfigProvider>)
                module.single(definition = DefinitionFactory(12) as Definition<GetHeaderLogoUseCase>)
                module.single(definition = DefinitionFactory(13) as Definition<GetNotificationCountUseCase>)
                module.single(definition = DefinitionFactory(14) as Definition<SubscriptionStore>)
                module.single(definition = DefinitionFactory(15) as Definition<CheckOtpUseCase>)
                module.single(definition = DefinitionFactory(16) as Definition<CheckOtpGidPublicUseCase>)
                module.single(definition = DefinitionFactory(17) as Definition<UpdateUserPinSettingsUseCase>)
                module.single(definition = DefinitionFactory(18) as Definition<SaveUserPhoneUseCase>)
                module.single(definition = DefinitionFactory(20) as Definition<ProceedAuthUseCase>)
                module.factory(definition = DefinitionFactory(21) as Definition<SendCompleteAuthUseCase>)
                module.single(definition = DefinitionFactory(22) as Definition<UpdateProfileConfigUseCase>)
                module.factory(definition = DefinitionFactory(24) as Definition<GetSubscriptionsUseCase>)
                module.factory(definition = DefinitionFactory(25) as Definition<GetSubscriptionItemsUseCase>)
                module.factory(definition = DefinitionFactory(26) as Definition<GetNotificationUseCase>)
                module.factory(definition = DefinitionFactory(27) as Definition<ProductListConverter>)
                return Unit
            }
            3 -> {
                val module = o as Module
                // Variant 3 binds one shared IParamsProvider and returns Unit.
                module.single(definition = DefinitionDispatcher2(3) as Definition<IParamsProvider>)
                return Unit
            }
            4 -> {
                val module = o as Module
                // Variant 4 binds the AltcraftApi client as a single, created on first request and
                // kept for the container's life.
                module.single(definition = DefinitionDispatcher2(4) as Definition<AltcraftApi>)
                return Unit
            }
            5 -> {
                val module = o as Module
                // The download trackers use odd selector numbers 5, 7, 9 and 11, while the
                // analytics branch below uses 6, 8, 10 and onward from the same dispatcher class.
                module.single(definition = DefinitionDispatcher2(5) as Definition<DownloadAnalyticsTracker>)
                module.single(definition = DefinitionDispatcher2(7) as Definition<RenritecAnalyticsDownloadTracker>)
                module.single(definition = DefinitionDispatcher2(9) as Definition<DownloadAnalyticsDataHolder>)
                module.single(
                    definition = DefinitionDispatcher2(11) as Definition<RenritecAnalyticsDownloadEventsMapper>
                )
                return Unit
            }
            6 -> {
                val module = o as Module
                // Variant 6 registers the analytics providers as singles and only the hash use
                // case as a factory, so the providers hold shared state across injections.
                module.single(definition = DefinitionDispatcher2(6) as Definition<IAnalyticsProvider>)
                module.single(definition = DefinitionDispatcher2(8) as Definition<AnalyticServiceProvider>)
                module.single(definition = DefinitionDispatcher2(10) as Definition<AppStateProvider>)
                module.single(definition = DefinitionDispatcher2(12) as Definition<IScreenSource>)
                module.single(definition = DefinitionDispatcher2(13) as Definition<AnalyticsHashCashProvider>)
                module.factory(definition = DefinitionDispatcher2(14) as Definition<GetAnalyticsHashUseCase>)
                return Unit
            }
            7 -> {
                // Variants 7, 8 and 9 only check that the argument is a ViewBinding and return
                // Unit; nothing is read from or changed on the binding, and a non-ViewBinding
                // argument throws.
                o as ViewBinding
                return Unit
            }
            8 -> {
                o as ViewBinding
                return Unit
            }
            9 -> {
                o as ViewBinding
                return Unit
            }
            10 -> {
                val annotation = o as AnnotatedString.Annotation
                // Returns true for every annotation except a ParagraphStyle: a SpanStyle gives
                // true, a ParagraphStyle gives false.
                return annotation !is ParagraphStyle
            }
            // Casts the argument and returns whatever AntiFraudWrapper.a produces for it,
            // unchanged.
            11 -> return AntiFraudWrapper.a(o as KfpResult.AnalyzeEnvironmentResult)
            12 -> {
                val module = o as Module
                // Variant 12 registers the update feature as a single and its market-info and
                // check-update interactors as factories.
                module.single(definition = DefinitionDispatcher2(17) as Definition<AppUpdateFeature>)
                module.factory(definition = DefinitionDispatcher2(18) as Definition<MarketInfoInteractor>)
                module.factory(definition = DefinitionDispatcher2(19) as Definition<CheckUpdateInteractor>)
                return Unit
            }
            13 -> {
                val module = o as Module
                // Variant 13 binds the three update repositories as singles, so the launch counter
                // repository keeps one instance for the container's life.
                module.single(definition = DefinitionDispatcher2(20) as Definition<MarketInfoRepository>)
                module.single(definition = DefinitionDispatcher2(21) as Definition<AppVersionRepository>)
                module.single(definition = DefinitionDispatcher2(22) as Definition<AppLaunchCounterRepository>)
                return Unit
            }
            14 -> {
                val module = o as Module
                // includes makes loading this module also load dataModule and domainModule, so
                // their definitions are available wherever this one is.
                module.includes(dataModule)
                module.includes(domainModule)
                module.single(definition = DefinitionDispatcher2(23) as Definition<MarketSourceProvider>)
                // The strategy selectors 15 and 16 follow 23 here; they are distinct definitions
                // in DefinitionDispatcher2, not a sequence.
                module.single(definition = DefinitionDispatcher2(15) as Definition<MarketSourceStrategy>)
                module.single(definition = DefinitionDispatcher2(16) as Definition<AppVersionStrategy>)
                return Unit
            }
            // Returns the argument itself once it is confirmed to be an AsyncImagePainter.State;
            // any other type throws.
            15 -> return o as AsyncImagePainter.State
            16 -> return registerAuthFeature(o)
            17 -> return registerAuthToken(o)
            // Koin's getFullName gives the class's fully qualified name as a String, for example
            // "kotlin.String" for String::class.
            18 -> return (o as KClass<*>).getFullName()
            19 -> return registerBilling(o)
            20 -> {
                // Passes the throwable to logger.e and returns Unit; a null or non-Throwable
                // argument throws before anything is logged.
                logger.e(o as Throwable)
                return Unit
            }
            // Returns the Boolean unchanged; a null argument throws instead of producing null.
            21 -> return o as Boolean
            22 -> {
                // Variants 22 and 23 only confirm the argument is a Placeable.PlacementScope and
                // return Unit without placing anything.
                o as Placeable.PlacementScope
                return Unit
            }
            23 -> {
                o as Placeable.PlacementScope
                return Unit
            }
            24 -> return registerBusinessMetrics(o)
            25 -> return registerCarWarning(o)
            26 -> return registerCatalog(o)
            27 -> return registerCipher(o)
            28 -> return registerConfig(o)
            else -> {
                // Registers the connectivity feature and repository as singles and the interactor
                // as a factory; this runs for every variant outside 0 to 28.
                val module = o as Module
                module.single(definition = DefinitionDispatcher3(20) as Definition<ConnectivityStateFeature>)
                module.factory(definition = DefinitionDispatcher3(21) as Definition<ConnectivityInteractor>)
                module.single(definition = DefinitionDispatcher3(22) as Definition<ConnectivityRepository>)
                return Unit
            }
        }
    }
}
