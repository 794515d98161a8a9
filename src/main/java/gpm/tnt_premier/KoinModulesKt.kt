/*
 * Declares the Koin dependency graph for the handheld app. Small local modules bind legacy
 * interfaces, routers, repositories and network accessors to their implementations, and
 * koinModules gathers them with the feature modules into one list for Koin. Endpoint URLs and
 * flags reach the definitions as Koin properties, read lazily through the apiBaseUrl and
 * webSocketUrl Scope extensions, so the property maps must be loaded before any definition that
 * reads them is first resolved. Instrumented test builds swap most endpoints for a local mock
 * server. Singles are shared per Koin instance and factories build anew on each injection, except
 * in downloadsRouterModule, where every factory hands back one captured router.
 */
package gpm.tnt_premier

import android.app.Application
import android.content.res.AssetManager
import androidx.fragment.app.FragmentActivity

import com.welvenex.logout.logoutModule
import com.welvenex.postauthscreen.postAuthScreenModule

import gpm.premier.component.presentationlayer.navigation.ExcludedNavigationFragmentProvider
import gpm.premier.component.ui.resources.AppResourceManager
import gpm.premier.component.ui.resources.ResourceManager

import gpm.tnt_premier.deeplink.deeplinkModule
import gpm.tnt_premier.di.modules.providers.AuthProvider
import gpm.tnt_premier.feature.analytics.di.analyticsModule
import gpm.tnt_premier.features.account.accountModule
import gpm.tnt_premier.features.downloads.impl.di.downloadsModule
import gpm.tnt_premier.features.promocodes.promocodesModule
import gpm.tnt_premier.di.providers.GpmUmaAuthRetrofitProvider
import gpm.tnt_premier.di.providers.GpmUmaGsonProvider
import gpm.tnt_premier.di.providers.HandheldApiProvider
import gpm.tnt_premier.feature.analytics.events.content.banner.promo.PromoBannerAnalytics
import gpm.tnt_premier.feature.analytics.events.content.banner.promo.PromoBannerAnalyticsImpl
import gpm.tnt_premier.handheld.presentationlayer.handlers.CustomTabsRouter
import gpm.tnt_premier.handheld.presentationlayer.objects.AgeConfirmInteractor
import gpm.tnt_premier.legacy.IAgeConfirmInteractor
import gpm.tnt_premier.legacy.IAuthProvider
import gpm.tnt_premier.legacy.IPlayInteractor
import gpm.tnt_premier.server.datalayer.getTestApiConfigUrl
import gpm.tnt_premier.server.datalayer.getTestWebSocketApiBaseUrl
import gpm.tnt_premier.server.datalayer.accessors.GpmUmaAuthApi
import gpm.tnt_premier.server.datalayer.accessors.IConfigApi
import gpm.tnt_premier.server.datalayer.accessors.IRatingUmaApi
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor
import gpm.tnt_premier.server.datalayer.accessors.IUmaProfileOnlineAccessor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

import one.premier.altcraft.pushModule
import one.premier.application.security.providerInstallerModule
import one.premier.base.composekit.presentationlayer.ICustomTabsRouter
import one.premier.base.composekit.presentationlayer.snackbar.snackBarBusModule
import one.premier.base.errors.errorsModule
import one.premier.base.errors.mapper.ErrorActionMapper
import one.premier.base.errors.mapper.ErrorMessageMapper
import one.premier.base.manager.snackbar.snackBarModule
import one.premier.base.manager.toast.toastModule
import one.premier.base.navigation.ScreenResultDispatcher
import one.premier.features.onboardings.impl.presentation.popup.IOnboardingsDialogHandler
import one.premier.handheld.presentationlayer.dialogs.onboarding.OnboardingsDialogHandlerImpl
import gpm.tnt_premier.handheld.presentationlayer.navigation.DownloadsAppScreenRouter
import gpm.tnt_premier.handheld.presentationlayer.navigation.INavigatorMobile
import gpm.tnt_premier.handheld.presentationlayer.navigation.ProfileRouter
import one.premier.base.navigation.routers.AuthorizationScreenRouter
import one.premier.base.navigation.routers.BackRouter
import one.premier.base.navigation.routers.CustomScreenRouter
import one.premier.base.navigation.routers.InternalStorageSettingsRouter
import one.premier.base.navigation.routers.PinCodeRouter
import one.premier.base.navigation.routers.PurchaseSubscriptionRouter
import one.premier.core.auth.impl.di.authTokenModule
import one.premier.core.coil.impl.di.coilModule
import one.premier.core.config.impl.di.configModule
import one.premier.core.connectivity.impl.di.connectivityStateModule
import one.premier.core.network.impl.di.networkV2Module
import one.premier.core.vpn.impl.di.vpnStateModule
import one.premier.core.websocket.impl.di.configureWebSocketModule
import one.premier.database.dataBaseModule
import one.premier.feature.account.impl.di.accountFeatureModule
import one.premier.feature.app.update.impl.di.appUpdateModule
import one.premier.feature.business.metrics.impl.di.businessMetricsModule
import one.premier.feature.cipher.impl.di.cipherFeatureModule
import one.premier.feature.continue_.watching.impl.di.featureContinueWatchingModule
import one.premier.feature.device.info.impl.di.deviceInfoFeatureModule
import one.premier.feature.feedback.email.impl.di.feedbackEmailFeatureModule
import one.premier.feature.image.loader.impl.di.imageLoaderFeatureModule
import one.premier.feature.in_app_review.impl.di.inAppReviewFeatureModule
import one.premier.feature.in_app_review.ui.impl.di.inAppReviewDialogFeatureModule
import one.premier.feature.logging.impl.di.loggingFeatureModule
import one.premier.feature.network.info.impl.di.networkInfoFeatureModule
import one.premier.feature.payment.data.di.paymentCoreModule
import one.premier.feature.payment.data.di.paymentDataModule
import one.premier.feature.payment.impl.di.paymentDomainModule
import one.premier.feature.qrcode.impl.di.qrCodeFeatureModule
import one.premier.feature.regulation.check.impl.di.regulationCheckFeatureModule
import one.premier.feature.renritec.analytics.impl.di.renritecAnalyticsModule
import one.premier.feature.service.products.impl.di.serviceProductsFeatureModule
import one.premier.feature.sport.impl.di.sportModule
import one.premier.feature.support.info.impl.di.getSupportInfoFeatureModule
import one.premier.feature.unsubscribe.impl.di.unsubscribeModule
import one.premier.features.aboutApp.aboutAppModule
import one.premier.features.advertise.advertiseModule
import one.premier.features.auth.impl.di.authFeatureModule
import one.premier.features.billing.billingModule
import one.premier.features.carwarning.carWarningModule
import one.premier.features.catalog.catalogModule
import one.premier.features.devmenu.devMenuModule
import one.premier.features.downloads.ui_handheld.content_card.di.downloadsContentCardModule
import one.premier.features.downloads.ui_handheld.download_manager.di.downloadManagerModule
import one.premier.features.downloads.ui_handheld.profile_downloads.di.profileDownloadsModule
import one.premier.features.downloads.ui_handheld.settings.di.downloadSettingsModule
import one.premier.features.downloads.ui_handheld.shared.di.downloadsSharedModule
import one.premier.features.feed.feedModule
import one.premier.features.graceperiod.graceperiodModule
import one.premier.features.handheld.domain.managers.RestrictionManager
import gpm.tnt_premier.domain.managers.RestrictionManager as GpmRestrictionManager
import one.premier.features.handheld.domain.repository.SettingsRepo
import one.premier.features.handheld.domain.repository.gpmUma.PlayRepo
import one.premier.features.handheld.domain.usecase.PlayInteractor
import one.premier.features.handheld.domain.usecase.SettingsInteractor
import one.premier.features.notifications.notificationsModule
import one.premier.features.onboardings.api.presentation.MainActivityIntentProvider
import one.premier.features.onboardings.impl.getOnboardingsModule
import one.premier.features.pages.pagesModule
import one.premier.features.pincode.pinCodeModule
import one.premier.features.player.di.playerModule
import one.premier.features.profile.profileModule
import one.premier.features.push.altcraft.api.altCraftModule
import one.premier.features.push.engine.pushEngineModule
import one.premier.features.search.api.searchApiModule
import one.premier.features.server.datalayer.OkHttpClientProvider
import one.premier.features.server.serverModule
import one.premier.features.shop.provider.impl.testBoxOfficeProviderModule
import one.premier.features.shorts.shortsModule
import one.premier.features.showcases.core.showcasesModule
import one.premier.features.specialoffer.specialOfferModule
import one.premier.features.splash.splashModule
import one.premier.features.tvchannels.tvChannelsModule
import one.premier.features.userreactions.getUserActionsModule
import one.premier.handheld.datalayer.managers.RestrictionManagerImpl
import one.premier.handheld.datalayer.mappers.PlayAccessMapper
import one.premier.handheld.datalayer.repository.SettingsRepoImpl
import one.premier.handheld.datalayer.repository.gpmUma.PlayRepoImpl
import one.premier.handheld.errors.HandheldErrorActionMapper
import one.premier.handheld.errors.HandheldErrorMessageMapper
import one.premier.handheld.errors.HandheldErrorMessageMapperProvider
import one.premier.handheld.presentationlayer.components.EnablePushNotificationComponent
import one.premier.handheld.presentationlayer.dialogs.onboarding.HandheldExcludedNavigationFragmentProvider
import one.premier.handheld.presentationlayer.activities.payment.paymentLauncherModule
import one.premier.handheld.presentationlayer.objects.ProfileMapper
import one.premier.handheld.presentationlayer.navigation.AppNavigatorImpl
import one.premier.ui.about.handheld.impl.di.aboutScreenHandheldUiFeatureModule
import one.premier.ui.about.screen.impl.di.aboutScreenFeatureModule
import one.premier.ui.about.user.info.impl.di.aboutUserInfoFeatureModule
import one.premier.ui.profile.help.handheld.impl.di.helpScreenHandheldUiFeatureModule
import one.premier.ui.showcases.impl.di.showcasesFeatureModule
import one.premier.ui.sport.group.handheld.impl.di.sportGroupScreenHandheldUiFeatureModule
import one.premier.ui.sport.group.shared.impl.di.sportGroupScreenSharedUiFeatureModule
import one.premier.ui.subscriptions.handheld.impl.di.subscriptionsHandheldUiFeatureModule
import one.premier.ui.top.bar.handheld.impl.di.topBarScreenHandheldUiFeatureModule
import one.premier.ui.unsubscribe.impl.di.unsubscribeFeatureModule
import one.premier.video.videoModule

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module

import one.premier.feature.business.metrics.impl.R as businessmetricsR
import one.premier.feature.renritec.analytics.R as renritecAnalyticsR

/**
 * Values in this map are read by key through Koin's getProperty, so each key string must match the
 * string its reader asks for exactly. The Renritec environment version is a fixed literal and does
 * not follow the build.
 */
val koinProperties: Map<String, Any> = mapOf(
    "android_test_running" to BuildConfig.ANDROID_TEST_RUNNING,
    "RENRITEC_ENVIRONMENT_VERSION" to "2.1.0"
)

/**
 * Binds the onboarding feature's MainActivityIntentProvider to MainActivityIntentProviderImpl as a
 * single, so every injection of that interface gets the same instance.
 */
val mainActivityIntentModule = module {
    single<MainActivityIntentProvider> { MainActivityIntentProviderImpl() }
}

/**
 * The key is read on each access, and Koin's getProperty without a default throws when the key is
 * absent. Any definition using this must therefore be resolved only after a map carrying
 * "api_base_url", such as koinApiProperties, has been loaded.
 */
val Scope.apiBaseUrl: String get() = getProperty("api_base_url")

/**
 * Same lookup for "web_socket_url". Under ANDROID_TEST_RUNNING, koinApiProperties fills this key
 * from getTestWebSocketApiBaseUrl() instead of the centrifugo string resource.
 */
val Scope.webSocketUrl: String get() = getProperty("web_socket_url")

// Instrumented test runs point the endpoints at a local mock server.
val Application.koinApiProperties: Map<String, Any>
    get() = mapOf(
        "api_base_url" to (if (!BuildConfig.ANDROID_TEST_RUNNING) getString(R.string.api_base_url) else "http://localhost:8080"),
        "api_config_url" to (if (!BuildConfig.ANDROID_TEST_RUNNING) getString(R.string.api_config_url) else getTestApiConfigUrl()),
        "api_rating_uma_url" to (if (!BuildConfig.ANDROID_TEST_RUNNING) getString(R.string.api_rating_uma_url) else "http://localhost:8080"),
        "api_renritec_main_url" to getString(R.string.api_renritec_main_url),
        "api_business_metrics_url" to getString(businessmetricsR.string.api_business_metrics_url),
        "api_renritec_analytics_url" to getString(renritecAnalyticsR.string.api_renritec_analytics_url),
        "api_blitz_uma_url" to (if (!BuildConfig.ANDROID_TEST_RUNNING) getString(R.string.api_blitz_url) else "http://localhost:8080"),
        "api_salt" to getString(R.string.api_salt),
        "web_socket_url" to (if (!BuildConfig.ANDROID_TEST_RUNNING) getString(R.string.centrifugo_websocket_url) else getTestWebSocketApiBaseUrl())
    )

/**
 * IAuthProvider resolves to one AuthProvider for the life of the Koin instance.
 */
val authModule = module {
    single<IAuthProvider> { AuthProvider() }
}

/**
 * The UMA accessors are unqualified singles built on the "api_base_url" property; only the rating
 * API takes "api_rating_uma_url". The Retrofit here is the one named "TAG_AUTH_CLIENT"; the Gson
 * is the one named "TAG_GSON".
 */
val networkModule = module {
    // Built once, on first request. Because of the "TAG_GSON" qualifier, an unqualified get() for
    // the same type will not find this definition.
    single(named("TAG_GSON")) { GpmUmaGsonProvider().get() }
    // Koin keys a definition by its type and qualifier together. This single and the next can
    // share "TAG_AUTH_CLIENT" only as long as the objects they build have different types.
    single(named("TAG_AUTH_CLIENT")) { OkHttpClientProvider().get() }
    // The base URL is read from the "api_base_url" property when this single is first resolved,
    // not when the module is declared.
    single(named("TAG_AUTH_CLIENT")) { GpmUmaAuthRetrofitProvider(apiBaseUrl).get() }
    // Each HandheldApiProvider here takes an accessor interface class and a base URL. Its get()
    // result is registered under its return type with no qualifier, so every later get() of that
    // type returns this one instance.
    single { HandheldApiProvider(GpmUmaAuthApi::class.java, apiBaseUrl).get() }
    single { HandheldApiProvider(IUmaOnlineAccessor::class.java, apiBaseUrl).get() }
    single { HandheldApiProvider(IUmaProfileOnlineAccessor::class.java, apiBaseUrl).get() }
    single { HandheldApiProvider(IConfigApi::class.java, apiBaseUrl).get() }
    single { HandheldApiProvider(IRatingUmaApi::class.java, getProperty<String>("api_rating_uma_url")).get() }
    // A factory, so each injection of PromoBannerAnalytics builds a fresh
    // PromoBannerAnalyticsImpl.
    factory<PromoBannerAnalytics> { PromoBannerAnalyticsImpl() }
    // A single, so every consumer of IOnboardingsDialogHandler works with one handler instance.
    single<IOnboardingsDialogHandler> { OnboardingsDialogHandlerImpl() }
}

/**
 * The one unqualified CoroutineScope: every get<CoroutineScope>() in the root scope shares it.
 */
val appModule = module {
    // MainScope() runs on Dispatchers.Main with a SupervisorJob, so one failing child does not
    // cancel the others. Nothing in this module cancels it, so it lives as long as the Koin
    // instance.
    single<CoroutineScope> { MainScope() }
    // Registered under its concrete class only; a request for ErrorMessageMapper is not answered
    // by this line.
    factory { HandheldErrorMessageMapper() }
    // Koin keys by class and generic arguments are erased, so this is stored as a plain List. Any
    // other unqualified List definition among the loaded modules would claim the same key.
    factory<List<ErrorMessageMapper>> { HandheldErrorMessageMapperProvider.get() }
    factory<ErrorActionMapper> { HandheldErrorActionMapper() }
    // androidContext() requires the Android context to have been handed to Koin at start;
    // resolving this single before that fails.
    single { EnablePushNotificationComponent(androidContext()) }
    factory<ICustomTabsRouter> { CustomTabsRouter() }
    factory { PlayAccessMapper() }
    factory { ProfileMapper() }
    // bind registers this one single under both restriction manager interfaces, so code holding
    // either type receives the same object.
    single<GpmRestrictionManager> { RestrictionManagerImpl() } bind RestrictionManager::class
    factory { ProfileRouter() }
    // Callers must pass the activity as a definition parameter, as in parametersOf(activity);
    // resolving without a FragmentActivity parameter fails. Each call builds a new navigator tied
    // to that activity's supportFragmentManager.
    factory<INavigatorMobile> { (activity: FragmentActivity) -> AppNavigatorImpl(activity, activity.supportFragmentManager) }
    factory<ExcludedNavigationFragmentProvider> { HandheldExcludedNavigationFragmentProvider() }
    // Taken from the application context supplied to Koin, so one AssetManager serves every
    // consumer.
    single<AssetManager> { androidContext().assets }
    single<ResourceManager> { AppResourceManager(androidContext()) }
}
/**
 * Both repositories are singles, so every consumer of SettingsRepo or PlayRepo shares one instance
 * per Koin instance.
 */
val repoModule = module {
    single<SettingsRepo> { SettingsRepoImpl() }
    single<PlayRepo> { PlayRepoImpl() }
}
val downloadsRouterModule = module {
    // Exposes ScreenResultDispatcher.getInstance() to Koin, resolved on first request. The router
    // below calls getInstance() directly rather than resolving it through Koin.
    single { ScreenResultDispatcher.getInstance() }
    // One router, built with the module, answers for every router type it implements.
    val router = DownloadsAppScreenRouter(ScreenResultDispatcher.getInstance())
    // The router is created once, when downloadsRouterModule itself is initialized, before Koin
    // resolves anything. This single only hands back that object under the
    // DownloadsAppScreenRouter type.
    single { router }
    // Declared as factories, but each lambda returns the captured router. Every request for
    // BackRouter and the five router types below therefore yields that same instance rather than a
    // new one.
    factory<BackRouter> { router }
    factory<PinCodeRouter> { router }
    factory<CustomScreenRouter> { router }
    factory<AuthorizationScreenRouter> { router }
    factory<PurchaseSubscriptionRouter> { router }
    factory<InternalStorageSettingsRouter> { router }
}

// SettingsInteractor is a factory; the two legacy interactors are singles.
val interactorsModule = module {
    single<IAgeConfirmInteractor> { AgeConfirmInteractor() }
    single<IPlayInteractor> { PlayInteractor() }
    factory { SettingsInteractor() }
}

/**
 * Function entries such as getSupportInfoFeatureModule(), errorsModule(false) and
 * webSocketModule() are called once, when this top-level list is first initialized, so each
 * contributes one module instance. If two entries define the same type and qualifier, which
 * definition wins depends on this order and on Koin's override setting.
 */
val koinModules: List<Module> = listOf(
    appModule,
    configModule,
    connectivityStateModule,
    aboutAppModule,
    analyticsModule,
    advertiseModule,
    billingModule,
    serverModule,
    pushEngineModule,
    pushModule,
    deviceInfoFeatureModule,
    accountFeatureModule,
    getSupportInfoFeatureModule(),
    feedbackEmailFeatureModule,
    authFeatureModule,
    cipherFeatureModule,
    networkInfoFeatureModule,
    regulationCheckFeatureModule,
    accountModule,
    playerModule,
    networkModule,
    networkV2Module,
    altCraftModule,
    appUpdateModule,
    authModule,
    businessMetricsModule,
    carWarningModule,
    catalogModule,
    dataBaseModule,
    devMenuModule,
    errorsModule(false),
    feedModule,
    loggingFeatureModule,
    coilModule,
    imageLoaderFeatureModule,
    graceperiodModule,
    inAppReviewFeatureModule,
    inAppReviewDialogFeatureModule,
    interactorsModule,
    mainActivityIntentModule,
    notificationsModule,
    getOnboardingsModule(),
    pagesModule,
    pinCodeModule,
    postAuthScreenModule,
    providerInstallerModule,
    profileModule,
    promocodesModule,
    qrCodeFeatureModule,
    repoModule,
    serviceProductsFeatureModule,
    downloadsRouterModule,
    downloadsModule,
    downloadManagerModule,
    downloadsContentCardModule,
    profileDownloadsModule,
    downloadSettingsModule,
    downloadsSharedModule,
    searchApiModule,
    shortsModule,
    snackBarModule,
    specialOfferModule,
    splashModule,
    sportModule,
    featureContinueWatchingModule,
    toastModule,
    snackBarBusModule,
    tvChannelsModule,
    getUserActionsModule(),
    videoModule,
    authTokenModule,
    logoutModule,
    deeplinkModule,
    vpnStateModule,
    showcasesModule,
    paymentCoreModule,
    paymentDataModule,
    paymentDomainModule,
    unsubscribeModule,
    unsubscribeFeatureModule,
    webSocketModule(),
    testBoxOfficeProviderModule(),
    renritecAnalyticsModule,
    paymentLauncherModule,
    aboutScreenFeatureModule(),
    aboutUserInfoFeatureModule(),
    aboutScreenHandheldUiFeatureModule(),
    showcasesFeatureModule(),
    subscriptionsHandheldUiFeatureModule(),
    helpScreenHandheldUiFeatureModule(),
    sportGroupScreenSharedUiFeatureModule,
    sportGroupScreenHandheldUiFeatureModule,
    topBarScreenHandheldUiFeatureModule
)

/**
 * Each call builds a new module. koinModules calls it once. The WebSocket URL is read from the
 * "web_socket_url" property (see webSocketUrl) when the repository is first created.
 */
fun webSocketModule(): Module = configureWebSocketModule({ it.webSocketUrl }, false)
