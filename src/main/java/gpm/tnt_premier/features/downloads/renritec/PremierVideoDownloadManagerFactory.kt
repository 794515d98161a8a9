/*
 * Builds the production PremierVideoDownloadManager by wiring injected services into the download
 * SDK and a set of use cases. Gson feeds one metadata serializer and the auth-tagged Retrofit
 * feeds one repository, and both are shared by the SDK plugins, the use cases and the returned
 * Impl. The SDK config is built first. PlayerDownloadService.initialize is then called with it,
 * and only after that is downloadManagerInstance read and handed to the use cases that need it.
 * Each object is created once per call and passed down, so the Impl and its use cases work on the
 * same instances.
 */
package gpm.tnt_premier.features.downloads.renritec

import android.content.Context
import android.os.Environment
import com.google.gson.Gson
import gpm.premier.component.ui.resources.ResourceManager
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.features.downloads.renritec.data.PremierDownloadRepositoryImpl
import gpm.tnt_premier.features.downloads.renritec.data.source.PremierDownloadContentDataSource
import gpm.tnt_premier.features.downloads.renritec.domain.ActivateDeviceForDownloadUseCase
import gpm.tnt_premier.features.downloads.renritec.domain.AttachToAlreadyDownloadedContentUseCase
import gpm.tnt_premier.features.downloads.renritec.domain.AuthorizeUserForDownloadIfNeededUseCase
import gpm.tnt_premier.features.downloads.renritec.domain.CreateDownloadedMetadataUseCase
import gpm.tnt_premier.features.downloads.renritec.domain.DeleteDownloadUseCase
import gpm.tnt_premier.features.downloads.renritec.domain.FreeStorageSpaceForDownloadUseCase
import gpm.tnt_premier.features.downloads.renritec.domain.GetAllDownloadedContentUseCase
import gpm.tnt_premier.features.downloads.renritec.domain.GetAllowDownloadOnMobileDataUseCase
import gpm.tnt_premier.features.downloads.renritec.domain.GetDownloadableContentUseCase
import gpm.tnt_premier.features.downloads.renritec.domain.GetDownloadableDevicesUseCase
import gpm.tnt_premier.features.downloads.renritec.domain.GetPermissionToDownloadFromRknUseCase
import gpm.tnt_premier.features.downloads.renritec.domain.PurchaseSubscriptionIfNeededUseCase
import gpm.tnt_premier.features.downloads.renritec.domain.RemoveDownloadableDeviceUseCase
import gpm.tnt_premier.features.downloads.renritec.domain.UpdateOfflineLicenseUseCase
import gpm.tnt_premier.features.downloads.renritec.presentation.devices.navigation.DownloadableDevicesScreenRouter
import gpm.tnt_premier.features.downloads.renritec.presentation.selector.navigation.SelectDownloadTrackScreenRouter
import gpm.tnt_premier.features.downloads.renritec.utils.ApplicationForegroundAwaiter
import gpm.tnt_premier.features.downloads.renritec.utils.PremierDownloadVideoMetadataSerializer
import gpm.tnt_premier.features.downloads.renritec.utils.sdk.PremierDownloadNotificationFactory
import gpm.tnt_premier.features.downloads.renritec.utils.sdk.PremierDownloadTrackSelector
import gpm.tnt_premier.features.downloads.renritec.utils.sdk.PremierNotificationBitmapPreloader
import gpm.tnt_premier.features.downloads.renritec.utils.sdk.PremierOfflineLicenseFetcher
import gpm.tnt_premier.features.video.businesslayer.managers.VideoManager
import one.premier.base.injector.Injector
import one.premier.base.manager.snackbar.SnackbarManager
import one.premier.base.navigation.ScreenResultDispatcher
import one.premier.base.navigation.routers.AuthorizationScreenRouter
import one.premier.base.navigation.routers.CustomScreenRouter
import one.premier.base.navigation.routers.InternalStorageSettingsRouter
import one.premier.base.navigation.routers.PinCodeRouter
import one.premier.base.navigation.routers.PurchaseSubscriptionRouter
import one.premier.features.connectivity.businesslayer.managers.ConnectivityManager
import one.premier.features.handheld.domain.usecase.AuthInteractor
import one.premier.features.handheld.domain.usecase.SettingsInteractor
import one.premier.features.pincode.domain.ContentAccessManager
import retrofit2.Retrofit
import retrofit2.create
import ru.renritec.player.offline.PlayerDownloadService
import ru.renritec.player.offline.core.DownloadServiceConfig

/**
 * Top-level and public, so code outside this file can refer to the same channel id that
 * setNotificationChannelId registers below.
 */
const val NOTIFICATION_CHANNEL_ID = "UMA_DOWNLOAD_NOTIFICATION_CHANNEL_ID"

/**
 * Named like the interface, so PremierVideoDownloadManager() reads as a constructor call. Default
 * arguments are evaluated on each call, so every dependency not passed in is fetched from Injector
 * at that moment. Retrofit is requested under the "TAG_AUTH_CLIENT" qualifier, while every other
 * lookup uses a null qualifier.
 */
internal fun PremierVideoDownloadManager(
    gson: Gson = Injector.inject(null, Gson::class.java),
    context: Context = Injector.inject(null, Context::class.java),
    retrofit: Retrofit = Injector.inject("TAG_AUTH_CLIENT", Retrofit::class.java),
    videoManager: VideoManager = Injector.inject(null, VideoManager::class.java),
    snackbarManager: SnackbarManager = Injector.inject(null, SnackbarManager::class.java),
    resourceManager: ResourceManager = Injector.inject(null, ResourceManager::class.java),
    connectivityManager: ConnectivityManager = Injector.inject(null, ConnectivityManager::class.java),
    contentAccessManager: ContentAccessManager = Injector.inject(null, ContentAccessManager::class.java),
    authInteractor: AuthInteractor = Injector.inject(null, AuthInteractor::class.java),
    credentialHolder: CredentialHolder = Injector.inject(null, CredentialHolder::class.java),
    settingsInteractor: SettingsInteractor = Injector.inject(null, SettingsInteractor::class.java),
    subscriptionStore: SubscriptionStore = Injector.inject(null, SubscriptionStore::class.java),
    pinCodeRouter: PinCodeRouter = Injector.inject(null, PinCodeRouter::class.java),
    customScreenRouter: CustomScreenRouter = Injector.inject(null, CustomScreenRouter::class.java),
    authorizationRouter: AuthorizationScreenRouter = Injector.inject(null, AuthorizationScreenRouter::class.java),
    purchaseSubscriptionRouter: PurchaseSubscriptionRouter = Injector.inject(null, PurchaseSubscriptionRouter::class.java),
    internalStorageSettingsRouter: InternalStorageSettingsRouter = Injector.inject(null, InternalStorageSettingsRouter::class.java),
    screenResultDispatcher: ScreenResultDispatcher = Injector.inject(null, ScreenResultDispatcher::class.java),
    maxParallelDownloads: Int = 1
): PremierVideoDownloadManager {
    // One serializer is shared by the offline license fetcher, the notification factory, the
    // bitmap preloader and every use case that reads or writes download metadata, so all of them
    // read and write metadata with the same Gson instance.
    val metadataSerializer = PremierDownloadVideoMetadataSerializer(gson)
    // Falls back to internal storage when external storage is unavailable
    val downloadDirectory = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: context.filesDir
    // Both routers are built on the same customScreenRouter and screenResultDispatcher. This one
    // goes to ActivateDeviceForDownloadUseCase, while the track router below goes to the SDK track
    // selector.
    val downloadableDevicesRouter = DownloadableDevicesScreenRouter(
        customScreenRouter = customScreenRouter,
        screenResultDispatcher = screenResultDispatcher
    )
    val selectDownloadTrackRouter = SelectDownloadTrackScreenRouter(
        customScreenRouter = customScreenRouter,
        screenResultDispatcher = screenResultDispatcher
    )
    // A single awaiter is shared by the free-space use case and the attach-to-downloaded-content
    // use case.
    val applicationForegroundAwaiter = ApplicationForegroundAwaiter()

    // Retrofit's reified create extension builds the service on the injected auth-tagged Retrofit
    // instance.
    val downloadContentDataSource = retrofit.create<PremierDownloadContentDataSource>()
    // One repository is shared by the SDK track selector, the device, content and mobile-data use
    // cases, and the Impl itself.
    val downloadContentRepository = PremierDownloadRepositoryImpl(
        authInteractor = authInteractor,
        credentialHolder = credentialHolder,
        settingsInteractor = settingsInteractor,
        downloadContentDataSource = downloadContentDataSource
    )

    // Gets the same directory the SDK config uses, as an absolute path string, so free-space
    // checks look at the storage the downloads are written to, including the filesDir fallback.
    val getFreeStorageSpaceForDownloadUseCase = FreeStorageSpaceForDownloadUseCase(
        snackbarManager = snackbarManager,
        downloadDirectory = downloadDirectory.absolutePath,
        applicationForegroundAwaiter = applicationForegroundAwaiter,
        internalStorageSettingsRouter = internalStorageSettingsRouter
    )

    // The SDK calls back into the Premier track selector, license fetcher and notification classes
    // plugged in here while it downloads. With the default maxParallelDownloads of 1, downloads
    // run one at a time unless a caller passes a larger value.
    val renritecDownloadServiceConfig = DownloadServiceConfig.Builder(context)
        .setDownloadDirectory(downloadDirectory)
        .setDownloadContentPath(null)
        .setTrackSelector(
            PremierDownloadTrackSelector(
                router = selectDownloadTrackRouter,
                repository = downloadContentRepository,
                freeStorageSpaceForDownloadUseCase = getFreeStorageSpaceForDownloadUseCase
            )
        )
        .setOfflineLicenseFetcher(PremierOfflineLicenseFetcher(metadataSerializer))
        .setNotificationFactory(PremierDownloadNotificationFactory(metadataSerializer))
        .setNotificationBitmapPreloader(PremierNotificationBitmapPreloader(metadataSerializer))
        .setNotificationChannelId(NOTIFICATION_CHANNEL_ID)
        .setNotificationChannelName(R.string.exo_download_notification_channel_name)
        .setNotificationChannelDescription(0)
        .setMaxParallelDownloads(maxParallelDownloads)
        .build()

    // Must run before downloadManagerInstance is read and before any use case below that takes
    // downloadManagerJvm. Each call of this factory runs initialize again with a freshly built
    // config.
    PlayerDownloadService.initialize(context, renritecDownloadServiceConfig)
    // Read right after initialize. Every use case below that takes a downloadManager, and the
    // Impl, receives this same instance.
    val downloadManagerJvm = PlayerDownloadService.downloadManagerInstance

    // credentialHolder also goes to the get-all, create-metadata and attach use cases, so all of
    // them take the current user from the same holder.
    val deleteDownloadUseCase = DeleteDownloadUseCase(
        serializer = metadataSerializer,
        downloadManager = downloadManagerJvm,
        credentialHolder = credentialHolder
    )
    // Built before the attach use case because that use case takes this instance; the Impl
    // receives the same one.
    val updateOfflineLicenseUseCase = UpdateOfflineLicenseUseCase(
        serializer = metadataSerializer,
        downloadManager = downloadManagerJvm
    )
    val getDownloadableDevicesUseCase = GetDownloadableDevicesUseCase(
        repository = downloadContentRepository
    )
    val getDownloadableContentUseCase = GetDownloadableContentUseCase(
        repository = downloadContentRepository
    )
    val getAllDownloadedContentUseCase = GetAllDownloadedContentUseCase(
        serializer = metadataSerializer,
        downloadManager = downloadManagerJvm,
        credentialHolder = credentialHolder
    )
    val removeDownloadableDeviceUseCase = RemoveDownloadableDeviceUseCase(
        repository = downloadContentRepository,
    )
    val createDownloadedMetadataUseCase = CreateDownloadedMetadataUseCase(
        serializer = metadataSerializer,
        downloadManager = downloadManagerJvm,
        resourceManager = resourceManager,
        credentialHolder = credentialHolder
    )
    val activateDeviceForDownloadUseCase = ActivateDeviceForDownloadUseCase(
        snackbarManager = snackbarManager,
        downloadableDevicesScreenRouter = downloadableDevicesRouter
    )
    // Takes the PlayerDownloadService object itself rather than the download manager instance, as
    // the Impl does too.
    val getAllowDownloadOnMobileDataUseCase = GetAllowDownloadOnMobileDataUseCase(
        repository = downloadContentRepository,
        downloadService = PlayerDownloadService,
        snackbarManager = snackbarManager,
        connectivityManager = connectivityManager
    )
    val purchaseSubscriptionIfNeededUseCase = PurchaseSubscriptionIfNeededUseCase(
        subscriptionStore = subscriptionStore,
        screenResultDispatcher = screenResultDispatcher,
        purchaseSubscriptionRouter = purchaseSubscriptionRouter
    )
    val getPermissionToDownloadFromRknUseCase = GetPermissionToDownloadFromRknUseCase(
        videoManager = videoManager,
        pinCodeRouter = pinCodeRouter,
        contentAccessManager = contentAccessManager
    )
    // Reuses updateOfflineLicenseUseCase and applicationForegroundAwaiter from above instead of
    // building its own copies.
    val attachToAlreadyDownloadedContentUseCase = AttachToAlreadyDownloadedContentUseCase(
        serializer = metadataSerializer,
        downloadManager = downloadManagerJvm,
        credentialHolder = credentialHolder,
        updateOfflineLicenseUseCase = updateOfflineLicenseUseCase,
        applicationForegroundAwaiter = applicationForegroundAwaiter
    )
    val authorizeUserForDownloadIfNeededUseCase = AuthorizeUserForDownloadIfNeededUseCase(
        credentialHolder = credentialHolder,
        authorizationScreenRouter = authorizationRouter
    )
    // The Impl receives the same serializer, repository, download manager and use case instances
    // created above. Any state those objects hold is therefore shared between the Impl's own calls
    // and the use cases it delegates to.
    return PremierVideoDownloadManagerImpl(
        getAllDownloadedContentUseCase = getAllDownloadedContentUseCase,
        serializer = metadataSerializer,
        repository = downloadContentRepository,
        downloadService = PlayerDownloadService,
        downloadManager = downloadManagerJvm,
        connectivityManager = connectivityManager,
        deleteDownloadUseCase = deleteDownloadUseCase,
        updateOfflineLicenseUseCase = updateOfflineLicenseUseCase,
        getDownloadableDevicesUseCase = getDownloadableDevicesUseCase,
        getDownloadableContentUseCase = getDownloadableContentUseCase,
        removeDownloadableDeviceUseCase = removeDownloadableDeviceUseCase,
        createDownloadedMetadataUseCase = createDownloadedMetadataUseCase,
        activateDeviceForDownloadUseCase = activateDeviceForDownloadUseCase,
        getAllowDownloadOnMobileDataUseCase = getAllowDownloadOnMobileDataUseCase,
        purchaseSubscriptionIfNeededUseCase = purchaseSubscriptionIfNeededUseCase,
        getPermissionToDownloadFromRknUseCase = getPermissionToDownloadFromRknUseCase,
        attachToAlreadyDownloadedContentUseCase = attachToAlreadyDownloadedContentUseCase,
        authorizeUserForDownloadIfNeededUseCase = authorizeUserForDownloadIfNeededUseCase
    )
}
