/*
 * Resolves one of many small functions from an integer fixed at construction: Koin definitions
 * that pull dependencies from a Scope and build the regulation-check and download components, a
 * playback check that rejects cellular playback, and Compose helpers that turn text style, text
 * motion, scroll and search-bar state into saveable values. Each instance runs only the branch
 * matching its caseIndex. The arguments must have the types that branch casts to, or a
 * ClassCastException is thrown. The download branches chain through the scope: serializer,
 * notification factory, track selector, preloader and license fetcher feed the config builder,
 * which feeds the service, the manager provider, the manager and finally the downloads flow
 * provider. An index with no branch returns both arguments as a Pair.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl
import androidx.compose.material3.SearchBarState
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.EmojiSupportMatch
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.e
import androidx.compose.ui.text.save
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextMotion
import com.google.gson.Gson
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.features.downloads.domain.interactors.DownloadVideoQualityInteractor
import gpm.tnt_premier.features.downloads.impl.data.database.DownloadMetadataRepository
import gpm.tnt_premier.features.downloads.impl.data.storage.DownloadFolderProvider
import gpm.tnt_premier.features.downloads.impl.domain.errors.DownloadErrorHandler
import gpm.tnt_premier.features.downloads.impl.domain.facades.PremierDownloadManager
import gpm.tnt_premier.features.downloads.impl.domain.facades.PremierDownloadService
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadMetadataInteractor
import gpm.tnt_premier.features.downloads.impl.domain.providers.PremierDownloadsFlowProvider
import gpm.tnt_premier.features.downloads.impl.domain.sdk.PremierDownloadHttpDataSourceFactory
import gpm.tnt_premier.features.downloads.impl.domain.sdk.PremierDownloadNotificationFactory
import gpm.tnt_premier.features.downloads.impl.domain.sdk.PremierDownloadTrackSelector
import gpm.tnt_premier.features.downloads.impl.domain.sdk.PremierDownloadVideoMetadataSerializer
import gpm.tnt_premier.features.downloads.impl.domain.sdk.PremierNotificationBitmapPreloader
import gpm.tnt_premier.features.downloads.impl.domain.sdk.PremierOfflineLicenseFetcher
import gpm.tnt_premier.features.downloads.impl.domain.sdk.RenritecDownloadManagerProvider
import gpm.tnt_premier.features.downloads.impl.domain.sdk.RenritecDownloadServiceConfigBuilder
import gpm.tnt_premier.features.downloads.impl.domain.sdk.config.PremierDatabaseProviderFactory
import gpm.tnt_premier.features.downloads.impl.domain.sdk.config.PremierOfflineDataSourceFactory
import gpm.tnt_premier.features.downloads.impl.domain.usecases.FreeStorageSpaceForDownloadUseCase
import gpm.tnt_premier.features.downloads.presentation.navigation.trackselector.SelectDownloadVideoQualityDialogRouter
import kotlinx.coroutines.CoroutineScope
import one.premier.base.errors.models.RestrictionError
import one.premier.core.config.ConfigFeature
import one.premier.core.connectivity.entity.ConnectivityState
import one.premier.core.connectivity.entity.ConnectivityType
import one.premier.core.network.ApiCallHandler
import one.premier.core.network.NonAuthNetworkFeature
import one.premier.core.network.entity.ApiType
import one.premier.feature.regulation.check.impl.RegulationCheckFeatureImpl
import one.premier.feature.regulation.check.impl.data.RegulationCheckRepositoryImpl
import one.premier.feature.regulation.check.impl.data.RegulationCheckStatusConverter
import one.premier.feature.regulation.check.impl.data.network.RegulationCheckApi
import one.premier.feature.regulation.check.impl.domain.RegulationCheckInteractor
import one.premier.features.handheld.domain.entity.settings.Settings
import one.premier.features.player.rutubeanalytics.handlers.RedashAdsEventsHandler
import one.premier.handheld.datalayer.managers.RestrictionManagerImpl
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Acts as a two-argument lambda, so one class can stand in for many definition and saver lambdas
 * that differ only in caseIndex.
 */
class KoinDefinitionDispatcher3(@JvmField val caseIndex: Int) : Function2<Any?, Any?, Any?> {

    // The manager is not retained; only the case index matters.
    constructor(restrictionManager: RestrictionManagerImpl, caseIndex: Int) : this(caseIndex)

    /**
     * Picks the body by caseIndex on every call, and the index never changes, so a given instance
     * always produces the same kind of result. Koin branches treat first as the resolving Scope
     * and ignore second. The saver and value branches read second and, where needed, take first as
     * the SaverScope.
     */
    override fun invoke(first: Any?, second: Any?): Any? =
        when (caseIndex) {
            0 -> RedashAdsEventsHandler()
            1 -> {
                val scope = first as Scope
                // Passing null for qualifier and parameters asks Koin for the default, unnamed
                // definition of the type; if none is registered, Koin throws instead of returning
                // null.
                val interactor = scope.get<RegulationCheckInteractor>(RegulationCheckInteractor::class, null, null)
                RegulationCheckFeatureImpl(interactor)
            }
            // The created API is cast to RegulationCheckApi, which is the type branch 3 later
            // resolves from the scope.
            2 -> {
                val scope = first as Scope
                scope.get<NonAuthNetworkFeature>(NonAuthNetworkFeature::class, null, null)
                    .createNonAuthApi(ApiType.RENRITEC_MAIN, RegulationCheckApi::class) as RegulationCheckApi
            }
            // Depends on branch 2 for the API, and the other three collaborators must also be
            // registered, or resolution fails here.
            3 -> {
                val scope = first as Scope
                val api = scope.get<RegulationCheckApi>(RegulationCheckApi::class, null, null)
                val handler = scope.get<ApiCallHandler>(ApiCallHandler::class, null, null)
                val feature = scope.get<ConfigFeature>(ConfigFeature::class, null, null)
                val converter = scope.get<RegulationCheckStatusConverter>(RegulationCheckStatusConverter::class, null, null)
                RegulationCheckRepositoryImpl(api, handler, feature, converter)
            }
            4 -> {
                val settings = first as Settings
                val state = second as ConnectivityState
                // Throws only when all three conditions hold: the connection is not an active
                // Wi-Fi one, mobile-data playback is off in settings, and isCellularConnection
                // reports cellular. Example: an active Wi-Fi state makes the first condition
                // false, so nothing is thrown whatever the setting. An active cellular state with
                // watchOnMobileData false and a cellular result throws PlayOnMobile.
                if ((state !is ConnectivityState.Active || state.connectivityType !is ConnectivityType.WiFi)
                    && !settings.watchOnMobileData && RestrictionManagerImpl.isCellularConnection(state)
                ) {
                    throw RestrictionError.PlayOnMobile()
                }
                // Success returns Unit and carries no data, so callers learn the outcome only from
                // whether PlayOnMobile was thrown.
                Unit
            }
            // Applies the same rule as branch 4 to the same argument types.
            5 -> {
                val settings = first as Settings
                val state = second as ConnectivityState
                if ((state !is ConnectivityState.Active || state.connectivityType !is ConnectivityType.WiFi)
                    && !settings.watchOnMobileData && RestrictionManagerImpl.isCellularConnection(state)
                ) {
                    throw RestrictionError.PlayOnMobile()
                }
                Unit
            }
            // Branches 6 and 27 ignore their arguments and return Unit.
            6 -> Unit
            7 -> {
                val scope = first as SaverScope
                val style = second as PlatformParagraphStyle
                // The font-padding flag sits at position 0 and the saved emoji match at position
                // 1. Position is the only thing telling them apart, so reordering changes the
                // saved format.
                arrayListOf(
                    save(style.includeFontPadding),
                    save(style.emojiSupportMatch, EmojiSupportMatch.Saver, scope)
                )
            }
            // Returns only the emoji match's underlying value, not the wrapper object.
            8 -> (second as EmojiSupportMatch).value
            // Likewise returns only the line break's underlying value.
            9 -> (second as LineBreak).value
            10 -> {
                val scope = first as SaverScope
                val motion = second as TextMotion
                // Linearity goes first and the subpixel flag second; as with the paragraph style,
                // this order is the saved layout.
                arrayListOf(
                    save(motion.linearity, e, scope),
                    save(motion.subpixelTextPositioning)
                )
            }
            // Returns the linearity's underlying value, the form it takes when saved.
            11 -> (second as TextMotion.Linearity).value
            // Returns the current scroll position in pixels, the single number needed to restore a
            // ScrollState.
            12 -> (second as ScrollState).value
            13 -> {
                val scope = first as Scope
                // The preloader, the notification factory in branch 24 and the license fetcher in
                // branch 14 all take the same DownloadMetadataInteractor type from the scope.
                PremierNotificationBitmapPreloader(scope.get<DownloadMetadataInteractor>(DownloadMetadataInteractor::class, null, null))
            }
            // Needs the serializer built by branch 23, so Gson must be resolvable before a license
            // fetcher can be created.
            14 -> {
                val scope = first as Scope
                val serializer = scope.get<PremierDownloadVideoMetadataSerializer>(PremierDownloadVideoMetadataSerializer::class, null, null)
                val interactor = scope.get<DownloadMetadataInteractor>(DownloadMetadataInteractor::class, null, null)
                PremierOfflineLicenseFetcher(serializer, interactor)
            }
            // Collects nine dependencies, including those built by branches 13, 14, 17, 21, 22, 24
            // and 25. All of them must be resolvable before the config builder can be created.
            15 -> {
                val scope = first as Scope
                val context = scope.get<Context>(Context::class, null, null)
                val provider = scope.get<DownloadFolderProvider>(DownloadFolderProvider::class, null, null)
                val httpFactory = scope.get<PremierDownloadHttpDataSourceFactory>(PremierDownloadHttpDataSourceFactory::class, null, null)
                val offlineFactory = scope.get<PremierOfflineDataSourceFactory>(PremierOfflineDataSourceFactory::class, null, null)
                val databaseFactory = scope.get<PremierDatabaseProviderFactory>(PremierDatabaseProviderFactory::class, null, null)
                val selector = scope.get<PremierDownloadTrackSelector>(PremierDownloadTrackSelector::class, null, null)
                val fetcher = scope.get<PremierOfflineLicenseFetcher>(PremierOfflineLicenseFetcher::class, null, null)
                val notificationFactory = scope.get<PremierDownloadNotificationFactory>(PremierDownloadNotificationFactory::class, null, null)
                val preloader = scope.get<PremierNotificationBitmapPreloader>(PremierNotificationBitmapPreloader::class, null, null)
                RenritecDownloadServiceConfigBuilder(
                    context, provider, httpFactory, offlineFactory, databaseFactory,
                    selector, fetcher, notificationFactory, preloader
                )
            }
            // Needs the config builder from branch 15, so creating the service resolves the whole
            // download configuration chain.
            16 -> {
                val scope = first as Scope
                val context = scope.get<Context>(Context::class, null, null)
                val builder = scope.get<RenritecDownloadServiceConfigBuilder>(RenritecDownloadServiceConfigBuilder::class, null, null)
                PremierDownloadService(context, builder)
            }
            // Supplies the download error handler to the HTTP data source factory that branch 15
            // consumes.
            17 -> {
                val scope = first as Scope
                val handler = scope.get<DownloadErrorHandler>(DownloadErrorHandler::class, null, null)
                PremierDownloadHttpDataSourceFactory(handler)
            }
            18 -> {
                val scope = first as Scope
                // The CoroutineScope must be registered under this exact name; an unnamed
                // CoroutineScope or the background one from branch 20 will not match.
                val qualifier = named("DOWNLOADS_MAIN_SCOPE")
                val coroutineScope = scope.get<CoroutineScope>(CoroutineScope::class, qualifier, null)
                val provider = scope.get<RenritecDownloadManagerProvider>(RenritecDownloadManagerProvider::class, null, null)
                PremierDownloadManager(coroutineScope, provider)
            }
            // Wraps the service from branch 16. Branch 18 resolves this provider, so the manager
            // depends on the service indirectly.
            19 -> {
                val scope = first as Scope
                val service = scope.get<PremierDownloadService>(PremierDownloadService::class, null, null)
                RenritecDownloadManagerProvider(service)
            }
            20 -> {
                val scope = first as Scope
                // Asks for the background coroutine scope, a different definition from the main
                // scope requested in branch 18.
                val qualifier = named("DOWNLOADS_BACKGROUND_SCOPE")
                val coroutineScope = scope.get<CoroutineScope>(CoroutineScope::class, qualifier, null)
                val manager = scope.get<PremierDownloadManager>(PremierDownloadManager::class, null, null)
                val repository = scope.get<DownloadMetadataRepository>(DownloadMetadataRepository::class, null, null)
                val credentialHolder = scope.get<CredentialHolder>(CredentialHolder::class, null, null)
                PremierDownloadsFlowProvider(coroutineScope, manager, repository, credentialHolder)
            }
            // Branches 21 and 22 need nothing from the scope and build their factories with no
            // arguments.
            21 -> PremierOfflineDataSourceFactory()
            22 -> PremierDatabaseProviderFactory()
            23 -> {
                val scope = first as Scope
                // Gson comes from the scope, so the serializer uses whichever instance is
                // registered there.
                val gson = scope.get<Gson>(Gson::class, null, null)
                PremierDownloadVideoMetadataSerializer(gson)
            }
            24 -> {
                val scope = first as Scope
                PremierDownloadNotificationFactory(scope.get<DownloadMetadataInteractor>(DownloadMetadataInteractor::class, null, null))
            }
            25 -> {
                val scope = first as Scope
                // Combines the quality-dialog router, the quality interactor and the free-storage
                // use case; all three must be registered for the selector, and in turn the config
                // builder, to resolve.
                PremierDownloadTrackSelector(
                    scope.get<SelectDownloadVideoQualityDialogRouter>(SelectDownloadVideoQualityDialogRouter::class, null, null),
                    scope.get<DownloadVideoQualityInteractor>(DownloadVideoQualityInteractor::class, null, null),
                    scope.get<FreeStorageSpaceForDownloadUseCase>(FreeStorageSpaceForDownloadUseCase::class, null, null)
                )
            }
            // Wraps the search bar's progress in a one-element list.
            26 -> listOf((second as SearchBarState).progress)
            27 -> Unit
            // Reads through the registrar's d field; nothing else of the registrar is used.
            28 -> (second as SelectionRegistrarImpl).d.get()
            else -> first to second
        }
}
