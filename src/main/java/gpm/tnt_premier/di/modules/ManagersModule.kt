package gpm.tnt_premier.di.modules

import gpm.tnt_premier.features.downloads.businesslayer.providers.DownloaderProvider
import gpm.tnt_premier.features.feed.businesslayer.managers.FeedManager
import com.google.gson.Gson
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.data.userSession.UserSessionStorage
import gpm.tnt_premier.deeplink.businesslayer.DeepLinkManager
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
import one.premier.features.handheld.domain.managers.RestrictionManager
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
        // The restriction manager is Koin's single (NetworkReceiver's @Inject constructor asks for it here).
        bind(RestrictionManager::class.java).toProviderInstance { KoinJavaComponent.get(RestrictionManager::class.java) }
        // The account manager is Koin's single too (the root screen's presenter asks for it here).
        bind(AccountManager::class.java).toProviderInstance { KoinJavaComponent.get(AccountManager::class.java) }
        // So are the feed and card-group providers with their caches (the tabs' presenters ask here).
        bind(FeedProvider::class.java).toProviderInstance { KoinJavaComponent.get(FeedProvider::class.java) }
        bind(CardGroupProvider::class.java).toProviderInstance { KoinJavaComponent.get(CardGroupProvider::class.java) }
        bind(FeedManager::class.java).toProviderInstance { KoinJavaComponent.get(FeedManager::class.java) }
        // The downloader keeps its listeners and pending downloads, so it is one for the scope.
        bind(DownloaderProvider::class.java).toProviderInstance { DownloaderProvider() }.providesSingletonInScope()
        // What the shared Injector (one.premier.base.injector, over this scope) is asked for by the features
        // and that Koin already holds is handed on from Koin, as above.
        bind(Gson::class.java).toProviderInstance { KoinJavaComponent.get(Gson::class.java) }
        bind(DeepLinkManager::class.java).toProviderInstance { KoinJavaComponent.get(DeepLinkManager::class.java) }
        bind(SubscriptionStore::class.java).toProviderInstance { KoinJavaComponent.get(SubscriptionStore::class.java) }
        bind(IAppConfigProvider::class.java).toProviderInstance { KoinJavaComponent.get(IAppConfigProvider::class.java) }
        bind(VideoManager::class.java).toProviderInstance { KoinJavaComponent.get(VideoManager::class.java) }
        bind(VideoUiModelMapper::class.java).toProviderInstance { KoinJavaComponent.get(VideoUiModelMapper::class.java) }
        bind(IAgeConfirmInteractor::class.java).toProviderInstance { KoinJavaComponent.get(IAgeConfirmInteractor::class.java) }
        bind(IPlayInteractor::class.java).toProviderInstance { KoinJavaComponent.get(IPlayInteractor::class.java) }
        bind(INetworkMetadata::class.java).toProviderInstance { KoinJavaComponent.get(INetworkMetadata::class.java) }
        bind(IUmaOnlineAccessor::class.java).toProviderInstance { KoinJavaComponent.get(IUmaOnlineAccessor::class.java) }
        bind(CoroutineScope::class.java).toProviderInstance { KoinJavaComponent.get(CoroutineScope::class.java) }
        bind(SnackbarManager::class.java).toProviderInstance { KoinJavaComponent.get(SnackbarManager::class.java) }
        bind(ToastManager::class.java).toProviderInstance { KoinJavaComponent.get(ToastManager::class.java) }
        bind(ScreenResultDispatcher::class.java).toProviderInstance { KoinJavaComponent.get(ScreenResultDispatcher::class.java) }
        bind(AuthorizationScreenRouter::class.java).toProviderInstance { KoinJavaComponent.get(AuthorizationScreenRouter::class.java) }
        bind(BackRouter::class.java).toProviderInstance { KoinJavaComponent.get(BackRouter::class.java) }
        bind(CustomScreenRouter::class.java).toProviderInstance { KoinJavaComponent.get(CustomScreenRouter::class.java) }
        bind(InternalStorageSettingsRouter::class.java).toProviderInstance { KoinJavaComponent.get(InternalStorageSettingsRouter::class.java) }
        bind(PinCodeRouter::class.java).toProviderInstance { KoinJavaComponent.get(PinCodeRouter::class.java) }
        bind(PurchaseSubscriptionRouter::class.java).toProviderInstance { KoinJavaComponent.get(PurchaseSubscriptionRouter::class.java) }
        bind(IParamsProvider::class.java).toProviderInstance { KoinJavaComponent.get(IParamsProvider::class.java) }
        bind(DriveWarningProvider::class.java).toProviderInstance { KoinJavaComponent.get(DriveWarningProvider::class.java) }
        bind(SettingsInteractor::class.java).toProviderInstance { KoinJavaComponent.get(SettingsInteractor::class.java) }
        bind(IPagesRequester::class.java).toProviderInstance { KoinJavaComponent.get(IPagesRequester::class.java) }
        bind(ContentAccessManager::class.java).toProviderInstance { KoinJavaComponent.get(ContentAccessManager::class.java) }
        bind(AbstractPushManager::class.java).toProviderInstance { KoinJavaComponent.get(AbstractPushManager::class.java) }
        bind(SearchManager::class.java).toProviderInstance { KoinJavaComponent.get(SearchManager::class.java) }
        bind(SearchMapper::class.java).toProviderInstance { KoinJavaComponent.get(SearchMapper::class.java) }
        bind(GetPlayerPathUseCase::class.java).toProviderInstance { KoinJavaComponent.get(GetPlayerPathUseCase::class.java) }
        // The handheld error handler (the catalog page asks the shared Injector for one).
        bind(ErrorHandler::class.java).to(ErrorHandlerImpl::class.java)
    }
}
