/*
 * Runs one of 30 two-argument bodies behind a single Function2, picked by the Int selector fixed
 * when the object is built. Selectors 0 to 3 handle Compose inputs: one intrinsic width query and
 * three savers that pack state into lists. Selector 22 is a composable body that reads the safe
 * drawing insets inside a replaceable group. Every other selector, including any value above 28 or
 * below 0, acts as a Koin definition. For those, the first argument is the resolving Scope and the
 * second is the ParametersHolder, and each builds one object from dependencies fetched with
 * scope.get. The only stored state is the fixed selector and the top-level insets lambda.
 */
package valvovia

import android.content.Context

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.layout.IntrinsicMeasurable

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.features.account.businesslayer.managers.providers.SubscriptionsProvider
import gpm.tnt_premier.features.downloads.domain.interactors.DownloadSettingsInteractor
import gpm.tnt_premier.features.downloads.domain.interactors.DownloadStorageInteractor
import gpm.tnt_premier.features.downloads.impl.data.database.DownloadMetadataRepository
import gpm.tnt_premier.features.downloads.impl.domain.facades.PremierDownloadManager
import gpm.tnt_premier.features.downloads.impl.domain.facades.PremierDownloadService
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadMetadataInteractor
import gpm.tnt_premier.features.downloads.impl.domain.sdk.PremierDownloadVideoMetadataSerializer
import gpm.tnt_premier.features.downloads.impl.domain.usecases.FreeStorageSpaceForDownloadUseCase
import gpm.tnt_premier.features.downloads.impl.domain.usecases.RenritecDownloadsMigrationUseCase
import gpm.tnt_premier.features.downloads.impl.domain.usecases.requirements.AttachProfileToAlreadyDownloadedContentUseCase
import gpm.tnt_premier.features.downloads.impl.domain.usecases.requirements.AuthorizeUserIfNeededUseCase
import gpm.tnt_premier.features.downloads.impl.domain.usecases.requirements.CheckAgeAndPinRestrictionsUseCase
import gpm.tnt_premier.features.downloads.impl.domain.usecases.requirements.CheckAllowDownloadOnMobileDataUseCase
import gpm.tnt_premier.features.downloads.impl.domain.usecases.requirements.PurchaseSubscriptionIfNeededUseCase
import gpm.tnt_premier.features.downloads.impl.domain.utils.ApplicationForegroundAwaiter
import gpm.tnt_premier.features.downloads.presentation.navigation.DownloadServiceScreenRouter
import gpm.tnt_premier.features.video.businesslayer.managers.VideoManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json

import one.premier.base.navigation.ScreenResultDispatcher
import one.premier.base.navigation.routers.AuthorizationScreenRouter
import one.premier.base.navigation.routers.InternalStorageSettingsRouter
import one.premier.base.navigation.routers.PinCodeRouter
import one.premier.base.navigation.routers.PurchaseSubscriptionRouter
import one.premier.base.storage.datalayer.IStorageAccessor
import one.premier.base.storage.datalayer.PreferencesStorageType
import one.premier.base.storage.datalayer.StorageFactory
import one.premier.core.connectivity.ConnectivityStateFeature
import one.premier.core.network.ApiCallHandler
import one.premier.core.network.AuthNetworkFeature
import one.premier.core.network.NonAuthNetworkFeature
import one.premier.core.network.entity.ApiType
import one.premier.core.websocket.impl.WebSocketFeatureImpl
import one.premier.core.websocket.impl.data.network.CentrifugoApi
import one.premier.core.websocket.impl.data.network.converters.DtoToEventConverter
import one.premier.core.websocket.impl.data.socket.NetworkStateObserver
import one.premier.core.websocket.impl.data.socket.ReconnectionScheduler
import one.premier.core.websocket.impl.data.socket.WebSocketMessageParser
import one.premier.core.websocket.impl.domain.WebSocketClientRepository
import one.premier.core.websocket.impl.domain.WebSocketInteractor
import one.premier.core.websocket.impl.lifecycle.WebSocketLifecycleInitializer
import one.premier.core.websocket.impl.lifecycle.WebSocketLifecycleObserver
import one.premier.feature.unsubscribe.UnsubscribeFeature
import one.premier.feature.unsubscribe.impl.UnsubscribeFeatureImpl
import one.premier.feature.unsubscribe.impl.data.UnsubscribeRepositoryImpl
import one.premier.feature.unsubscribe.impl.data.network.UnsubscribeApi
import one.premier.feature.unsubscribe.impl.domain.UnsubscribeInteractor
import one.premier.feature.unsubscribe.impl.domain.UnsubscribeRepository
import one.premier.features.pincode.domain.ContentAccessManager
import one.premier.features.tvchannels.busineslayer.ChannelUseCase
import one.premier.features.tvchannels.busineslayer.ChannelV2UseCase
import one.premier.features.tvchannels.presentationlayer.objects.ChannelToChannelItemConverter
import one.premier.ui.top.bar.handheld.impl.TopBarScreenHandheldUiFeatureImpl
import one.premier.ui.unsubscribe.impl.UnsubscribeDialogHandheldUIFeatureImpl
import one.premier.ui.unsubscribe.impl.ui.viewmodel.UnsubscribeDialogViewModel
import one.premier.ui.unsubscribe.impl.ui.viewmodel.UnsubscribeDialogViewStateConverter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

// Reads the safe drawing insets inside the caller's composition.
private val safeDrawingInsets: @Composable () -> WindowInsets = { WindowInsets.safeDrawing }

// Shared two-argument body for savers, measure helpers, a composable lambda and Koin definitions, picked by selector.
public final class DefinitionDispatcher4(
    public val selector: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * A given instance always runs the same branch, because the selector never changes. Each
     * branch casts its arguments first, so a null or wrongly typed argument throws before any work
     * is done. Any selector outside 0..28, negative ones included, falls to the else branch.
     */
    override operator fun invoke(o: Any?, o1: Any?): Any? = when (selector) {
        // o1 is the height to measure against, and the Int result is boxed to fit the Any? return.
        // For example, o1 = 40 returns the measurable's minimum width at height 40.
        0 -> (o as IntrinsicMeasurable).minIntrinsicWidth(o1 as Int)
        1 -> {
            // The SaverScope is cast but never read; the cast only checks the argument type before
            // the state is saved.
            o as SaverScope
            val position = o1 as TextFieldScrollerPosition
            // Saves two entries in a fixed order: the scroll offset, then true for Vertical and
            // false for any other orientation. For example, offset 12f on a Horizontal scroller
            // gives [12.0, false].
            listOf(position.offset, position.orientation == Orientation.Vertical)
        }
        2 -> {
            o as SaverScope
            val state = o1 as androidx.compose.material3.A
            // Packs three values in this fixed order. The list index is the only thing that tells
            // them apart, so any code reading the list must use the same order.
            listOf(state.c.intValue, state.d.intValue, state.a)
        }
        3 -> {
            o as SaverScope
            val state = o1 as TopAppBarState
            // Three entries in a fixed order; the last two are the height and content offsets as
            // they stand at save time.
            listOf(state.a, state.heightOffset, state.contentOffset)
        }
        4 -> {
            // Selectors 4, 5, 6 and 9 fetch no dependencies, but their casts still run, so wrong
            // argument types fail before anything is built.
            o as Scope
            o1 as ParametersHolder
            TopBarScreenHandheldUiFeatureImpl()
        }
        5 -> {
            o as Scope
            o1 as ParametersHolder
            ChannelUseCase()
        }
        6 -> {
            o as Scope
            o1 as ParametersHolder
            ChannelV2UseCase()
        }
        7 -> {
            // Each get resolves its type from the Koin scope and throws if no definition is bound.
            // Every dependency fetched here must therefore be declared in a loaded module.
            val scope = o as Scope
            o1 as ParametersHolder
            val store = scope.get<SubscriptionStore>()
            val context = scope.get<Context>()
            ChannelToChannelItemConverter(store, context)
        }
        8 -> {
            // Selectors 8 and 10 to 14 form one chain. The API from 13 feeds the repository in 14.
            // The repository and a SubscriptionsProvider feed the interactor in 12, which feeds
            // the feature in 11. Both the dialog feature in 8 and the view model in 10 consume
            // that feature.
            val scope = o as Scope
            o1 as ParametersHolder
            val feature = scope.get<UnsubscribeFeature>()
            UnsubscribeDialogHandheldUIFeatureImpl(feature)
        }
        9 -> {
            o as Scope
            o1 as ParametersHolder
            UnsubscribeDialogViewStateConverter()
        }
        10 -> {
            val scope = o as Scope
            o1 as ParametersHolder
            val feature = scope.get<UnsubscribeFeature>()
            // The view model takes the converter from the scope rather than building one, so it
            // gets whatever definition the scope holds for that type.
            val converter = scope.get<UnsubscribeDialogViewStateConverter>()
            UnsubscribeDialogViewModel(feature, converter)
        }
        11 -> {
            val scope = o as Scope
            o1 as ParametersHolder
            val interactor = scope.get<UnsubscribeInteractor>()
            UnsubscribeFeatureImpl(interactor)
        }
        12 -> {
            val scope = o as Scope
            o1 as ParametersHolder
            val repository = scope.get<UnsubscribeRepository>()
            val provider = scope.get<SubscriptionsProvider>()
            UnsubscribeInteractor(repository, provider)
        }
        13 -> {
            val scope = o as Scope
            o1 as ParametersHolder
            // createAuthApi receives the class token, and its result is then cast; if it returns
            // any other type, the cast throws ClassCastException.
            scope.get<AuthNetworkFeature>()
                .createAuthApi(ApiType.PREMIER_MAIN, UnsubscribeApi::class) as UnsubscribeApi
        }
        14 -> {
            val scope = o as Scope
            o1 as ParametersHolder
            val api = scope.get<UnsubscribeApi>()
            val handler = scope.get<ApiCallHandler>()
            UnsubscribeRepositoryImpl(api, handler)
        }
        15 -> {
            val scope = o as Scope
            o1 as ParametersHolder
            // The named qualifier picks the CoroutineScope bound under DOWNLOADS_BACKGROUND_SCOPE,
            // not the unqualified scope that the else branch resolves.
            val backgroundScope = scope.get<CoroutineScope>(named("DOWNLOADS_BACKGROUND_SCOPE"))
            val manager = scope.get<PremierDownloadManager>()
            val serializer = scope.get<PremierDownloadVideoMetadataSerializer>()
            val repository = scope.get<DownloadMetadataRepository>()
            // The storage accessor does not come from Koin. It is fetched directly from
            // StorageFactory, using the MIGRATING_PREFS accessor of the common preferences
            // storage.
            val accessor: IStorageAccessor = StorageFactory.get(
                PreferencesStorageType.CommonPreferencesStorage,
                PreferencesStorageType.CommonPreferencesStorage.Accessors.MIGRATING_PREFS,
            )
            RenritecDownloadsMigrationUseCase(backgroundScope, manager, serializer, repository, accessor)
        }
        // Selectors 16 to 21 each build one download-related use case from scope dependencies.
        // Both 17 and 18 resolve CredentialHolder, and both 16 and 20 resolve
        // DownloadServiceScreenRouter.
        16 -> {
            val scope = o as Scope
            o1 as ParametersHolder
            val router = scope.get<DownloadServiceScreenRouter>()
            val interactor = scope.get<DownloadStorageInteractor>()
            val awaiter = scope.get<ApplicationForegroundAwaiter>()
            val storageSettingsRouter = scope.get<InternalStorageSettingsRouter>()
            FreeStorageSpaceForDownloadUseCase(router, interactor, awaiter, storageSettingsRouter)
        }
        17 -> {
            val scope = o as Scope
            o1 as ParametersHolder
            // Needs five bindings, the most of any branch; a missing one throws before the use
            // case exists.
            val manager = scope.get<PremierDownloadManager>()
            val serializer = scope.get<PremierDownloadVideoMetadataSerializer>()
            val credentialHolder = scope.get<CredentialHolder>()
            val awaiter = scope.get<ApplicationForegroundAwaiter>()
            val interactor = scope.get<DownloadMetadataInteractor>()
            AttachProfileToAlreadyDownloadedContentUseCase(manager, serializer, credentialHolder, awaiter, interactor)
        }
        18 -> {
            val scope = o as Scope
            o1 as ParametersHolder
            val credentialHolder = scope.get<CredentialHolder>()
            val router = scope.get<AuthorizationScreenRouter>()
            AuthorizeUserIfNeededUseCase(credentialHolder, router)
        }
        19 -> {
            val scope = o as Scope
            o1 as ParametersHolder
            val videoManager = scope.get<VideoManager>()
            val router = scope.get<PinCodeRouter>()
            val accessManager = scope.get<ContentAccessManager>()
            CheckAgeAndPinRestrictionsUseCase(videoManager, router, accessManager)
        }
        20 -> {
            val scope = o as Scope
            o1 as ParametersHolder
            val router = scope.get<DownloadServiceScreenRouter>()
            val interactor = scope.get<DownloadSettingsInteractor>()
            // Both this branch and selector 28 and the else branch resolve
            // ConnectivityStateFeature, so all three rely on the same binding.
            val service = scope.get<PremierDownloadService>()
            val feature = scope.get<ConnectivityStateFeature>()
            CheckAllowDownloadOnMobileDataUseCase(router, interactor, service, feature)
        }
        21 -> {
            val scope = o as Scope
            o1 as ParametersHolder
            val store = scope.get<SubscriptionStore>()
            val dispatcher = scope.get<ScreenResultDispatcher>()
            val router = scope.get<PurchaseSubscriptionRouter>()
            // Arguments are passed by position in the order the constructor declares them: store,
            // result dispatcher, then router.
            PurchaseSubscriptionIfNeededUseCase(store, dispatcher, router)
        }
        22 -> {
            val composer = o as Composer
            val changed = o1 as Int
            // The replace group opened here is closed just before the value is returned. The same
            // key is given to the trace event, so both refer to this one group.
            composer.startReplaceGroup(834203217)
            // Each trace call is guarded by isTraceInProgress, so when no trace is running the
            // group adds no trace events.
            if (isTraceInProgress()) {
                traceEventStart(
                    834203217,
                    changed,
                    -1,
                    "one.premier.handheld.presentationlayer.compose.organisms.showcases.ViewingProgressModalActions.<anonymous> (ViewingProgressModalActions.kt:58)",
                )
            }
            // The lambda is declared as composable. It is cast to an explicit (Composer, Int)
            // function so the composer and a changed value can be passed to it. The cast is
            // unchecked because function type parameters are erased at runtime.
            @Suppress("UNCHECKED_CAST")
            val safeDrawing = (safeDrawingInsets as (Composer, Int) -> WindowInsets)(composer, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceGroup()
            // The insets are read inside the group and returned after it closes. The changed value
            // taken from o1 goes only to the trace; the lambda receives a fixed value instead.
            safeDrawing
        }
        23 -> {
            // Selectors 23 to 28 and the else branch build the websocket parts. Selector 26 wraps
            // the client repository in an interactor, and 27 wraps that interactor in the feature.
            val scope = o as Scope
            o1 as ParametersHolder
            val observer = scope.get<WebSocketLifecycleObserver>()
            WebSocketLifecycleInitializer(observer)
        }
        24 -> {
            val scope = o as Scope
            o1 as ParametersHolder
            val converter = scope.get<DtoToEventConverter>()
            val json = scope.get<Json>()
            WebSocketMessageParser(converter, json)
        }
        25 -> {
            val scope = o as Scope
            o1 as ParametersHolder
            // Follows the same pattern as selector 13 but uses the non-auth network feature, with
            // the same cast check on the returned object.
            scope.get<NonAuthNetworkFeature>()
                .createNonAuthApi(ApiType.PREMIER_MAIN, CentrifugoApi::class) as CentrifugoApi
        }
        26 -> {
            val scope = o as Scope
            o1 as ParametersHolder
            val repository = scope.get<WebSocketClientRepository>()
            WebSocketInteractor(repository)
        }
        27 -> {
            val scope = o as Scope
            o1 as ParametersHolder
            val interactor = scope.get<WebSocketInteractor>()
            WebSocketFeatureImpl(interactor)
        }
        28 -> {
            val scope = o as Scope
            o1 as ParametersHolder
            val feature = scope.get<ConnectivityStateFeature>()
            // The observer only receives the connectivity feature; it gets no coroutine scope of
            // its own.
            NetworkStateObserver(feature)
        }
        else -> {
            val scope = o as Scope
            o1 as ParametersHolder
            // Adding Dispatchers.IO replaces only the dispatcher element of the context, and the
            // Job is kept. Cancelling the resolved scope therefore also cancels work the scheduler
            // starts in ioScope.
            val ioScope = CoroutineScope(scope.get<CoroutineScope>().coroutineContext + Dispatchers.IO)
            val feature = scope.get<ConnectivityStateFeature>()
            ReconnectionScheduler(ioScope, feature)
        }
    }
}
