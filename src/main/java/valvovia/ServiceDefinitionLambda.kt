/*
 * Serves many unrelated two-argument functions from one class, and the dispatchId fixed at
 * construction picks the branch. Dependency branches take a Koin Scope as p1 and build an object
 * from it. The saver branches turn the lazy grid, list or staggered grid state in p2 into a list
 * of positions. The rest throw, forward their arguments or create objects without using either
 * argument.
 */
package valvovia

import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.ui.unit.IntSize
import coil3.ImageLoader
import coil3.SingletonImageLoader
import gpm.tnt_premier.`KoinModulesKt$mainActivityIntentModule$1$1$1`
import gpm.tnt_premier.di.modules.providers.AuthProvider
import gpm.tnt_premier.features.feed.businesslayer.providers.RecommendationResourceProvider
import gpm.tnt_premier.handheld.presentationlayer.objects.AgeConfirmInteractor
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor
import io.ktor.client.plugins.HttpRetryModifyRequestContext
import io.ktor.client.request.HttpRequestBuilder
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import one.premier.base.navigation.ScreenResultDispatcher
import one.premier.feature.account.AccountFeature
import one.premier.feature.image.loader.impl.ImageLoaderFeatureImpl
import one.premier.feature.image.loader.impl.data.ImageRepositoryImpl
import one.premier.feature.image.loader.impl.domain.ImageLoaderInteractor
import one.premier.feature.image.loader.impl.domain.ImageRepository
import one.premier.features.handheld.domain.usecase.PlayInteractor
import one.premier.features.handheld.domain.usecase.SettingsInteractor
import one.premier.handheld.datalayer.repository.SettingsRepoImpl
import one.premier.handheld.datalayer.repository.gpmUma.PlayRepoImpl
import one.premier.shared.nav3router.Router
import one.premier.ui.profile.help.handheld.impl.HelpScreenHandheldUiFeatureImpl
import one.premier.ui.profile.help.handheld.impl.domain.HelpAnalyticsInteractor
import one.premier.ui.profile.help.handheld.impl.domain.HelpUrlsInteractorImpl
import one.premier.ui.profile.help.handheld.impl.ui.navigation.HelpNavGraphId
import one.premier.ui.profile.help.handheld.impl.ui.navigation.HelpRouterImpl
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.fragment.android.KoinFragmentFactory
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.ralveto.sdk.lite.a
import ru.ralveto.sdk.lite.g

/**
 * Koin definitions, savers and other two-argument lambdas, selected by [dispatchId].
 */
class ServiceDefinitionLambda(@JvmField val dispatchId: Int) : (Any?, Any?) -> Any? {
    /**
     * Any id outside 0..28, negative ones included, falls into else and expects a
     * LazyStaggeredGridState, and a wrong argument type in any branch throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (dispatchId) {
        0 -> {
            val scope = p1 as Scope
            // with makes the resolved accessor the receiver, so this is what is handed to the
            // provider.
            with(scope.get<IUmaOnlineAccessor>()) {
                RecommendationResourceProvider(
                    this
                )
            }
        }
        // Rethrows the exception passed as p2, and p1 is ignored.
        1 -> throw p2 as IOException
        // The Boolean comes in as p1 and the Throwable as p2, and they are passed on in swapped
        // order. Branch 3 does the same.
        2 -> a(p2 as Throwable, p1 as Boolean)
        3 -> g(p2 as Throwable, p1 as Boolean)
        4 -> HelpScreenHandheldUiFeatureImpl()
        5 -> Router<Any>()
        // After the cast in the first argument, p1 is smart-cast to Scope, so the second get needs
        // no cast.
        6 -> HelpRouterImpl(
            (p1 as Scope).get<Router<Any>>(),
            p1.get<HelpNavGraphId>()
        )
        7 -> HelpAnalyticsInteractor()
        8 -> HelpUrlsInteractorImpl(
            (p1 as Scope).get<AccountFeature>()
        )
        9 -> {
            // Both casts only check the argument types, and the request is left unchanged and Unit
            // is returned.
            p1 as HttpRetryModifyRequestContext
            p2 as HttpRequestBuilder
            Unit
        }
        10 -> ImageLoaderFeatureImpl(
            (p1 as Scope).get<ImageLoaderInteractor>()
        )
        11 -> ImageLoaderInteractor(
            (p1 as Scope).get<ImageRepository>()
        )
        // The CoroutineScope must be registered under the qualifier image_loader_feature_scope, or
        // Koin cannot resolve it.
        12 -> ImageRepositoryImpl(
            (p1 as Scope).get<ImageLoader>(),
            p1.get<CoroutineScope>(named("image_loader_feature_scope"))
        )
        // SupervisorJob keeps one failed child from cancelling its siblings, and Dispatchers.Main
        // runs the work on the main thread.
        13 -> CoroutineScope(SupervisorJob() + Dispatchers.Main)
        // Returns coil's process-wide image loader for the Android context that Koin holds.
        14 -> SingletonImageLoader.get((p1 as Scope).androidContext())
        15 -> tween<IntSize>(durationMillis = 150)
        16 -> KoinFragmentFactory()
        17 -> PlayInteractor()
        18 -> SettingsInteractor()
        19 -> SettingsRepoImpl()
        20 -> PlayRepoImpl()
        21 -> AuthProvider()
        22 -> ScreenResultDispatcher.getInstance()
        23 -> `KoinModulesKt$mainActivityIntentModule$1$1$1`()
        24 -> AgeConfirmInteractor()
        // Saves the first visible item's index and its scroll offset, so a grid at item 12
        // scrolled 40 px into it becomes [12, 40]. Branch 26 is identical.
        25 -> listOf((p2 as LazyGridState).firstVisibleItemIndex,
            (p2 as LazyGridState).firstVisibleItemScrollOffset)
        26 -> listOf((p2 as LazyGridState).firstVisibleItemIndex,
            (p2 as LazyGridState).firstVisibleItemScrollOffset)
        // Saves the same pair for a LazyListState, and branch 28 repeats it. The else branch saves
        // the staggered grid's c.indices and c.scrollOffsets instead.
        27 -> listOf((p2 as LazyListState).firstVisibleItemIndex,
            (p2 as LazyListState).firstVisibleItemScrollOffset)
        28 -> listOf((p2 as LazyListState).firstVisibleItemIndex,
            (p2 as LazyListState).firstVisibleItemScrollOffset)
        else -> listOf(
            (p2 as LazyStaggeredGridState).c.indices,
            (p2 as LazyStaggeredGridState).c.scrollOffsets)
    }
}
