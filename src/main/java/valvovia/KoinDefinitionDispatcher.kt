/*
 * Maps a fixed integer index to one of 29 numbered branches plus a fallback, so each instance runs
 * the same branch on every invoke call. Most branches are Koin definition bodies: they take a
 * Scope and a ParametersHolder, build a player, downloads or analytics object, and fetch its
 * constructor arguments with scope.get. Indices 12, 16 and 17 are instead small helpers for a hit
 * test, a slider-state saver and a URI host comparison. The only links between definitions are
 * those get calls; for example, index 27 asks for types that indices 18 to 21, 23 and 24
 * construct.
 */
package valvovia

import android.content.Context
import android.net.Uri
import androidx.compose.material3.RangeSliderState
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntRect
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.server.datalayer.interceptors.AuthInterceptor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import one.premier.feature.renritec.analytics.api.RenritecAnalyticsFeature
import one.premier.features.downloads.ui_handheld.profile_downloads.domain.mappers.DownloadListItemUiStateBuilders
import one.premier.features.downloads.ui_handheld.profile_downloads.domain.providers.DownloadUiStateItemsListFactory
import one.premier.features.downloads.ui_handheld.shared.domain.providers.DownloadsListUpdateEventsProvider
import one.premier.features.player.analytics.businessmetric.BusinessMetricsEventHandler
import one.premier.features.player.analytics.common.eventbus.AnalyticsPlayerEventBus
import one.premier.features.player.di.createCoroutineScope
import one.premier.features.player.errors.PlayerErrorDataHolder
import one.premier.features.player.errors.PlayerFatalErrorCodeResolver
import one.premier.features.player.listeners.stub.utils.PremierAutoUpdatingStubWrapper
import one.premier.features.player.listeners.stub.utils.PremierStubResolver
import one.premier.features.player.plugins.content.video.UmaPlaylistContentProviderPlugin
import one.premier.features.player.plugins.url.PremierManifestUrlProviderPlugin
import one.premier.features.player.presentation.PlayerActivityResultEventBus
import one.premier.features.player.provider.DeviceConfigProvider
import one.premier.features.player.provider.MssEpisodesProvider
import one.premier.features.player.provider.PlayerLoadContextProvider
import one.premier.features.player.provider.StartTimeProvider
import one.premier.features.player.provider.info.domain.PlayerDomainInfoProvider
import one.premier.features.player.provider.info.player.PlayerInfoProvider
import one.premier.features.player.provider.info.system.VolumeChangeProvider
import one.premier.features.player.rutubeanalytics.RedashAnalyticsDataHolder
import one.premier.features.player.rutubeanalytics.RedashEventsSender
import one.premier.features.player.rutubeanalytics.handlers.RedashAdsEventsHandler
import one.premier.features.player.rutubeanalytics.handlers.RedashBufferingEventsHandler
import one.premier.features.player.rutubeanalytics.handlers.RedashErrorEventsHandler
import one.premier.features.player.rutubeanalytics.handlers.RedashPlaybackDataChangedHandler
import one.premier.features.player.rutubeanalytics.handlers.RedashPlaybackEventsHandler
import one.premier.features.player.rutubeanalytics.handlers.RedashPremierPlayerEventsHandler
import one.premier.features.player.rutubeanalytics.handlers.RedashTimelineEventsHandler
import one.premier.features.player.rutubeanalytics.plugin.RedashAnalyticsClientPlugin
import one.premier.features.player.rutubeanalytics.plugin.RedashAnalyticsPlugin
import one.premier.features.player.rutubeanalytics.providers.RedashVolumeProvider
import one.premier.features.player.utils.AdsObserver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

// Koin definitions and small two-argument lambdas, selected by index.
class KoinDefinitionDispatcher(
    val definitionIndex: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Many branches cast params, and some cast scope, without reading them; this suppression
     * silences the unused-local warnings for those values.
     */
    @Suppress(
        "UNUSED_VARIABLE",
    )
    /**
     * Both arguments are cast before anything is built, so passing a value of the wrong type
     * throws ClassCastException and constructs nothing.
     */
    override fun invoke(tmpCtx: Any?, tmpParams: Any?): Any? = when (definitionIndex) {
        // Builds a fresh OkHttpClient with AuthInterceptor each time this branch runs; whether it
        // is reused depends on how the definition is registered.
        0 -> { val scope: Scope = tmpCtx as Scope
        val params: ParametersHolder = tmpParams as ParametersHolder
        OkHttpClient.Builder().addInterceptor(AuthInterceptor()).build() }
        1 -> { val scope: Scope = tmpCtx as Scope
        val params: ParametersHolder = tmpParams as ParametersHolder
        // The PLAYER_MAIN_SCOPE qualifier picks one named CoroutineScope binding; Koin's get
        // throws if no binding with that qualifier can be resolved.
        UmaPlaylistContentProviderPlugin(scope.get<CoroutineScope>(named("PLAYER_MAIN_SCOPE")))           as Any}
        2 -> { val scope: Scope = tmpCtx as Scope
        val params: ParametersHolder = tmpParams as ParametersHolder
        PremierManifestUrlProviderPlugin()           as Any}
        3 -> { val scope: Scope = tmpCtx as Scope
        val params: ParametersHolder = tmpParams as ParametersHolder
        // The error holder and fatal-code resolver requested here are types that indices 5 and 6
        // construct, and the resolver in turn asks for the DeviceConfigProvider built at index 11.
        PremierStubResolver(scope.get<Context>(), scope.get<PlayerErrorDataHolder>(), scope.get<PlayerFatalErrorCodeResolver>(), scope.get<PlayerDomainInfoProvider>())           as Any}
        4 -> { val scope: Scope = tmpCtx as Scope
        val params: ParametersHolder = tmpParams as ParametersHolder
        PremierAutoUpdatingStubWrapper(scope.get<Context>())           as Any}
        5 -> { val scope: Scope = tmpCtx as Scope
        val params: ParametersHolder = tmpParams as ParametersHolder
        PlayerErrorDataHolder()           as Any}
        6 -> { val scope: Scope = tmpCtx as Scope
        val params: ParametersHolder = tmpParams as ParametersHolder
        PlayerFatalErrorCodeResolver(scope.get<DeviceConfigProvider>())           as Any}
        7 -> { val scope: Scope = tmpCtx as Scope
        val params: ParametersHolder = tmpParams as ParametersHolder
        // This takes the same PlayerErrorDataHolder type as index 3, so both consumers depend on
        // how index 5 is bound in the scope.
        PlayerLoadContextProvider(scope.get<PlayerErrorDataHolder>())           as Any}
        8 -> { val scope: Scope = tmpCtx as Scope
        val params: ParametersHolder = tmpParams as ParametersHolder
        PlayerActivityResultEventBus()           as Any}
        9 -> { val scope: Scope = tmpCtx as Scope
        val params: ParametersHolder = tmpParams as ParametersHolder
        StartTimeProvider()           as Any}
        10 -> { val scope: Scope = tmpCtx as Scope
        val params: ParametersHolder = tmpParams as ParametersHolder
        MssEpisodesProvider()           as Any}
        11 -> { val scope: Scope = tmpCtx as Scope
        val params: ParametersHolder = tmpParams as ParametersHolder
        DeviceConfigProvider()           as Any}
        12 -> {
            // The cast to a nullable Offset lets a null first argument through; that case falls to
            // the else branch and yields false.
            val offset: Offset? = tmpCtx as Offset?
            val bounds: IntRect = tmpParams as IntRect

            // true when the point lies outside the rectangle
            if (offset != null && (offset.x < bounds.left || offset.x > bounds.right || offset.y < bounds.top || offset.y > bounds.bottom)) {
                true
            } else {
                false
            }

        }
        13 -> { val scope: Scope = tmpCtx as Scope
        val params: ParametersHolder = tmpParams as ParametersHolder
        DownloadsListUpdateEventsProvider()           as Any}
        14 -> { val scope: Scope = tmpCtx as Scope
        val params: ParametersHolder = tmpParams as ParametersHolder
        DownloadUiStateItemsListFactory()           as Any}
        15 -> { val scope: Scope = tmpCtx as Scope
        val params: ParametersHolder = tmpParams as ParametersHolder
        DownloadListItemUiStateBuilders()           as Any}
        16 -> {
            // The saver scope is unused; the saved value depends only on the slider state.
            val saverScope: SaverScope = tmpCtx as SaverScope
            val state: RangeSliderState = tmpParams as RangeSliderState

// Saves a three-element list, two Floats then an Int. For example, a range of 0.2 to 0.8 with 4
// steps becomes [0.2, 0.8, 4], and anything restoring it must read the elements in that order.
listOf(state.activeRangeStart, state.activeRangeEnd, state.steps)
}
        17 -> {
            // Either Uri may be null, and a safe call on null yields a null host.
            val uri: Uri? = tmpCtx as Uri?
            val other: Uri? = tmpParams as Uri?

(uri?.host == other?.host)
}
        18 -> { val scope: Scope = tmpCtx as Scope
        val params: ParametersHolder = tmpParams as ParametersHolder
        // Unlike indices 24, 27 and 28, this asks for the unqualified CoroutineScope binding
        // rather than REDASH_ANALYTICS_SCOPE.
        RedashBufferingEventsHandler(scope.get<CoroutineScope>())           as Any}
        19 -> { val scope: Scope = tmpCtx as Scope
        val params: ParametersHolder = tmpParams as ParametersHolder
        RedashErrorEventsHandler()           as Any}
        20 -> { val scope: Scope = tmpCtx as Scope
        val params: ParametersHolder = tmpParams as ParametersHolder
        // Composes the handlers of indices 24, 19 and 21 with the volume provider of index 25.
        // Because each get resolves at call time, a dependency cycle among these definitions would
        // fail here rather than at registration.
        RedashPremierPlayerEventsHandler(scope.get<RedashTimelineEventsHandler>(), scope.get<RedashErrorEventsHandler>(), scope.get<RedashPlaybackEventsHandler>(), scope.get<RedashVolumeProvider>())           as Any}
        21 -> { val scope: Scope = tmpCtx as Scope
        val params: ParametersHolder = tmpParams as ParametersHolder
        // The BusinessMetricsEventHandler is requested here but is not constructed by any branch
        // of this dispatcher.
        RedashPlaybackEventsHandler(scope.get<RedashBufferingEventsHandler>(), scope.get<BusinessMetricsEventHandler>())           as Any}
        22 -> { val scope: Scope = tmpCtx as Scope
        val params: ParametersHolder = tmpParams as ParametersHolder
        // Builds a scope on the DISPATCHERS_MAIN_IM dispatcher and passes the same string that
        // indices 24, 27 and 28 use as their CoroutineScope qualifier.
        createCoroutineScope(scope.get<CoroutineDispatcher>(named("DISPATCHERS_MAIN_IM")), "REDASH_ANALYTICS_SCOPE") }
        23 -> { val scope: Scope = tmpCtx as Scope
        val params: ParametersHolder = tmpParams as ParametersHolder
        RedashPlaybackDataChangedHandler(scope.get<RedashVolumeProvider>())           as Any}
        24 -> { val scope: Scope = tmpCtx as Scope
        val params: ParametersHolder = tmpParams as ParametersHolder
        RedashTimelineEventsHandler(scope.get<CoroutineScope>(named("REDASH_ANALYTICS_SCOPE")))           as Any}
        25 -> { val scope: Scope = tmpCtx as Scope
        val params: ParametersHolder = tmpParams as ParametersHolder
        RedashVolumeProvider()           as Any}
        26 -> { val scope: Scope = tmpCtx as Scope
        val params: ParametersHolder = tmpParams as ParametersHolder
        RedashAnalyticsPlugin(scope.get<RedashAnalyticsClientPlugin>())           as Any}
        27 -> { val scope: Scope = tmpCtx as Scope
        val params: ParametersHolder = tmpParams as ParametersHolder
        // The fourteen dependencies are resolved left to right, so the first one that cannot be
        // resolved aborts construction before later gets run.
        RedashAnalyticsClientPlugin(scope.get<CoroutineScope>(named("REDASH_ANALYTICS_SCOPE")), scope.get<AnalyticsPlayerEventBus>(), scope.get<RedashEventsSender>(), scope.get<AdsObserver>(), scope.get<PlayerInfoProvider>(), scope.get<PlayerDomainInfoProvider>(), scope.get<VolumeChangeProvider>(), scope.get<RedashPremierPlayerEventsHandler>(), scope.get<RedashPlaybackEventsHandler>(), scope.get<RedashPlaybackDataChangedHandler>(), scope.get<RedashTimelineEventsHandler>(), scope.get<RedashAdsEventsHandler>(), scope.get<RedashErrorEventsHandler>(), scope.get<BusinessMetricsEventHandler>())           as Any}
        28 -> { val scope: Scope = tmpCtx as Scope
        val params: ParametersHolder = tmpParams as ParametersHolder
        // Shares the REDASH_ANALYTICS_SCOPE qualifier with the client plugin and takes the data
        // holder type produced by the fallback branch.
        RedashEventsSender(scope.get<CoroutineScope>(named("REDASH_ANALYTICS_SCOPE")), scope.get<RenritecAnalyticsFeature>(), scope.get<RedashAnalyticsDataHolder>(), scope.get<CredentialHolder>())           as Any}
        else -> { val scope: Scope = tmpCtx as Scope
        val params: ParametersHolder = tmpParams as ParametersHolder
        RedashAnalyticsDataHolder()           as Any}
    }
}
