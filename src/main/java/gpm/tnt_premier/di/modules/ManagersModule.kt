package gpm.tnt_premier.di.modules

import gpm.tnt_premier.features.downloads.businesslayer.providers.DownloadProvider
import gpm.tnt_premier.features.downloads.businesslayer.providers.DownloaderProvider
import gpm.tnt_premier.features.downloads.uma.busineslayer.providers.DownloadProviderImpl
import gpm.tnt_premier.features.downloads.uma.busineslayer.providers.DownloadSettingsProvider
import gpm.tnt_premier.features.feed.businesslayer.managers.FeedManager
import com.android.billingclient.api.BillingClient
import com.google.gson.Gson
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.data.api.billing.BillingApi
import gpm.tnt_premier.data.debugSettings.DebugSettings
import gpm.tnt_premier.data.userSession.UserSessionStorage
import gpm.tnt_premier.deeplink.businesslayer.DeepLinkManager
import gpm.tnt_premier.di.BillingClientStateObservable
import gpm.tnt_premier.di.BillingClientUpdatedObservable
import gpm.tnt_premier.di.providers.BillingApiProvider
import gpm.tnt_premier.di.providers.BillingClientProvider
import gpm.tnt_premier.domain.entity.AuthValidator
import gpm.tnt_premier.domain.entity.UserAuthValidator
import gpm.tnt_premier.domain.entity.DebugSettingsHolder
import gpm.tnt_premier.domain.entity.auth.UserSessionHolder
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.features.account.businesslayer.managers.providers.IAppConfigProvider
import gpm.tnt_premier.features.feed.businesslayer.providers.CardGroupProvider
import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider
import gpm.tnt_premier.features.video.businesslayer.managers.VideoManager
import gpm.tnt_premier.features.video.presentationlayer.mappers.VideoUiModelMapper
import gpm.tnt_premier.handheld.presentationlayer.fragments.ErrorHandlerImpl
import gpm.tnt_premier.legacy.IAgeConfirmInteractor
import gpm.tnt_premier.legacy.IPlayInteractor
import gpm.tnt_premier.server.CredentialStorage
import gpm.tnt_premier.server.datalayer.INetworkMetadata
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorHandler
import kotlinx.coroutines.CoroutineScope
import one.premier.base.manager.snackbar.SnackbarManager
import one.premier.base.manager.toast.ToastManager
import one.premier.base.navigation.ScreenResultDispatcher
import one.premier.base.navigation.routers.AuthorizationScreenRouter
import one.premier.base.navigation.routers.BackRouter
import one.premier.base.navigation.routers.CustomScreenRouter
import one.premier.base.navigation.routers.InternalStorageSettingsRouter
import one.premier.base.navigation.routers.PinCodeRouter
import one.premier.base.navigation.routers.PurchaseSubscriptionRouter
import one.premier.features.advertise.IParamsProvider
import one.premier.features.carwarning.DriveWarningProvider
import one.premier.features.connectivity.vpnConnection.VpnConnectionStateProvider
import one.premier.features.handheld.domain.managers.RestrictionManager
import gpm.tnt_premier.domain.managers.RestrictionManager as GpmRestrictionManager
import one.premier.features.handheld.domain.usecase.SettingsInteractor
import one.premier.features.pages.IPagesRequester
import one.premier.features.pincode.domain.ContentAccessManager
import one.premier.features.push.AbstractPushManager
import one.premier.features.search.api.businesslayer.SearchManager
import one.premier.features.search.api.presentationlayer.mappers.SearchMapper
import one.premier.video.businesslayer.usecases.GetPlayerPathUseCase
import org.koin.java.KoinJavaComponent
import toothpick.config.Module

/**
 * Holders and handlers that keep state, so each is shared across the "app scope".
 */
class ManagersModule : Module() {
    init {
        bind(CredentialHolder::class.java).to(CredentialStorage::class.java).singletonInScope()
        bind(UserSessionHolder::class.java).to(UserSessionStorage::class.java).singletonInScope()
        // The debug menu's settings (OC host, subnet id), which the menu edits and SubnetIdProvider and
        // the OC host interceptor read: one holder for the scope.
        bind(DebugSettingsHolder::class.java).toInstance(DebugSettings())
        // The restriction manager is Koin's single (NetworkReceiver's @Inject constructor asks for it here).
        fromKoin(RestrictionManager::class.java)
        // The same manager under its gpm name, which the downloads interactor asks for.
        fromKoin(GpmRestrictionManager::class.java)
        // The account manager is Koin's single too (the root screen's presenter asks for it here).
        fromKoin(AccountManager::class.java)
        // So are the feed and card-group providers with their caches (the tabs' presenters ask here).
        fromKoin(FeedProvider::class.java)
        fromKoin(CardGroupProvider::class.java)
        fromKoin(FeedManager::class.java)
        // The downloader keeps its listeners and pending downloads, so it is one for the scope.
        bind(DownloaderProvider::class.java).toProviderInstance { DownloaderProvider() }.providesSingletonInScope()
        // Its downloader comes from the download provider (no @Inject constructor), one for the scope too.
        bind(DownloadProvider::class.java).toProviderInstance { DownloadProviderImpl() }.providesSingletonInScope()
        // The downloads settings screen's provider (no @Inject constructor) reads the settings through the Injector.
        bind(DownloadSettingsProvider::class.java).toProviderInstance { DownloadSettingsProvider() }
        // The VPN state that the content card's VpnChecker watches (no @Inject constructor): one network callback for the scope.
        bind(VpnConnectionStateProvider::class.java).toProviderInstance { VpnConnectionStateProvider() }.providesSingletonInScope()
        // What the shared Injector (one.premier.base.injector, over this scope) is asked for by the features
        // and that Koin already holds is handed on from Koin, as above.
        fromKoin(Gson::class.java)
        fromKoin(DeepLinkManager::class.java)
        fromKoin(SubscriptionStore::class.java)
        fromKoin(IAppConfigProvider::class.java)
        fromKoin(VideoManager::class.java)
        fromKoin(VideoUiModelMapper::class.java)
        fromKoin(IAgeConfirmInteractor::class.java)
        fromKoin(IPlayInteractor::class.java)
        fromKoin(INetworkMetadata::class.java)
        fromKoin(IUmaOnlineAccessor::class.java)
        fromKoin(CoroutineScope::class.java)
        fromKoin(SnackbarManager::class.java)
        fromKoin(ToastManager::class.java)
        fromKoin(ScreenResultDispatcher::class.java)
        fromKoin(AuthorizationScreenRouter::class.java)
        fromKoin(BackRouter::class.java)
        fromKoin(CustomScreenRouter::class.java)
        fromKoin(InternalStorageSettingsRouter::class.java)
        fromKoin(PinCodeRouter::class.java)
        fromKoin(PurchaseSubscriptionRouter::class.java)
        fromKoin(IParamsProvider::class.java)
        fromKoin(DriveWarningProvider::class.java)
        fromKoin(SettingsInteractor::class.java)
        fromKoin(IPagesRequester::class.java)
        fromKoin(ContentAccessManager::class.java)
        fromKoin(AbstractPushManager::class.java)
        fromKoin(SearchManager::class.java)
        fromKoin(SearchMapper::class.java)
        fromKoin(GetPlayerPathUseCase::class.java)
        // The handheld error handler (the catalog page asks the shared Injector for one).
        bind(ErrorHandler::class.java).to(ErrorHandlerImpl::class.java)
        // The e-mail and password checks of the password recovery screen.
        bind(AuthValidator::class.java).to(UserAuthValidator::class.java)
        // Google Play billing of the subscriptions screens: one client for the scope, whose connection
        // state (the latest kept for later subscribers) and purchase update codes go out through the relays.
        bind(Relay::class.java).withName(BillingClientStateObservable::class.java).toInstance(BehaviorRelay.create<Boolean>())
        bind(Relay::class.java).withName(BillingClientUpdatedObservable::class.java).toInstance(PublishRelay.create<Int>())
        bind(BillingClient::class.java).toProvider(BillingClientProvider::class.java).providesSingletonInScope()
        bind(BillingApi::class.java).toProvider(BillingApiProvider::class.java)
    }

    /** Hands Koin's instance of [type] on to this scope: each request asks Koin for it. */
    private fun <T : Any> fromKoin(type: Class<T>) {
        bind(type).toProviderInstance { KoinJavaComponent.get(type) }
    }
}
