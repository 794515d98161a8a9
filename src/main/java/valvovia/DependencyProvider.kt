/*
 * Returns one default value or factory per integer id, choosing it afresh by `id` on every invoke
 * with nothing cached, so ids that construct objects yield a new instance per call. Ids 6, 9 and
 * 10 resolve an Android `Context` from the Koin root scope, so they need a started global Koin and
 * a registered `Context`. Ids 14, 15 and any unlisted id build Coil component lists from
 * service-loader targets. The other ids return serializers, theme objects, configuration objects
 * or constants, and ids 27 and 28 return null.
 */
package valvovia

import android.content.Context
import androidx.compose.foundation.OverscrollConfiguration
import androidx.compose.material.RippleConfiguration
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import coil3.decode.Decoder
import coil3.fetch.Fetcher
import coil3.util.DecoderServiceLoaderTarget
import coil3.util.FetcherServiceLoaderTarget
import coil3.util.ServiceLoaderComponentRegistry
import coil3.util.toImmutableList
import gpm.premier.component.presentationlayer.misc.isTv
import gpm.tnt_premier.objects.account.subscriptions.ProductCode
import java.util.ServiceLoader
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import one.premier.composeatomic.theme.PremierGradients
import one.premier.composeatomic.theme.PremierShapes
import one.premier.composeatomic.theme.PremierTypography
import one.premier.composeatomic.theme.resources.colorsPremier
import one.premier.composeatomic.theme.resources.defaultResources
import one.premier.features.onboardings.impl.data.network.entity.OnboardingConfigCampaignDto
import one.premier.features.onboardings.impl.data.network.entity.OnboardingConfigDto
import one.premier.features.onboardings.impl.data.network.entity.OnboardingConfigElementDto
import one.premier.features.onboardings.impl.data.network.entity.OnboardingConfigsResultDto
import one.premier.storage.cid.CID
import one.premier.ui_mobile.tokens.resolution.Resolution
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools
import ru.renritec.adsdk.sdk.internal.common.eventbus.EventBus

// Merged default-value providers; [id] selects which value is created.
public class DependencyProvider(public val id: Int) : () -> Any? {
    /**
     * Distinct ids can share a body. Ids 8 and 25 both call `CID.getOrCreate`. Ids 23 and 24 build
     * event buses with identical arguments, though each call still makes a separate bus.
     */
    public override operator fun invoke(): Any? {
        return when (id) {
            0 -> OnboardingConfigCampaignDto.stringListSerializer()
            1 -> OnboardingConfigDto.elementsSerializer()
            2 -> OnboardingConfigElementDto.carouselPictureListSerializer()
            3 -> OnboardingConfigElementDto.pictureListSerializer()
            4 -> OnboardingConfigElementDto.actionListSerializer()
            5 -> OnboardingConfigsResultDto.resultSerializer()
            6 -> {
                // The lookup goes through the global Koin instance rather than
                // `KoinScopeProvider`, but it still reads the same root scope for the `Context`.
                val koin = KoinJavaComponent.getKoin()
                val mode = KoinPlatformTools.defaultLazyMode()
                val rootScope = koin.scopeRegistry.rootScope
                // The lazy is read with `.value` at once, so it defers nothing: the `Context` is
                // resolved during this invoke.
                isTv(lazy(mode) { rootScope.get<Context>(null, null) }.value)
            }
            7 -> OverscrollConfiguration()
            8 -> CID.getOrCreate()
            // The string resource is resolved through the root-scope `Context`, so the result
            // follows that context's configuration.
            9 -> KoinScopeProvider.rootScope().get<Context>(Context::class, null, null)
                .getString(gpm.tnt_premier.feature.analytics.R.string.touch_point)
            10 -> {
                val deviceType = KoinScopeProvider.rootScope().get<Context>(Context::class, null, null)
                    .getString(gpm.tnt_premier.uikit.R.string.device_type)
                // The replacement is case-sensitive and covers every occurrence; a value without
                // `android_tv` is returned unchanged, while `android_tv` itself becomes `tv`.
                deviceType.replace("android_tv", "tv", false)
            }
            11 -> Unit
            // The list holds eleven product codes in the order written here, and callers see that
            // order.
            12 -> listOf(
                ProductCode.PREMIER,
                ProductCode.PREMIER_MATCH,
                ProductCode.SPORT,
                ProductCode.GAZPROM_BONUS,
                ProductCode.PREMIER_START,
                ProductCode.START,
                ProductCode.MATCH,
                ProductCode.UNITED,
                ProductCode.PREMIER_RENRITEC_GAZPROM_BONUS,
                ProductCode.PREMIER_RENRITEC_START,
                ProductCode.PREMIER_RENRITEC_GAZPROM_BONUS_LITE,
            )
            13 -> PullToRefreshStateImpl()
            14 -> {
                // The sort is stable and descending, so higher-priority fetchers come first and
                // equal priorities keep registry order.
                val targets = ServiceLoaderComponentRegistry.fetchers.sortedByDescending { it.priority() }
                val factories = ArrayList<Pair<Fetcher.Factory<Any>, KClass<Any>>>()
                for (i in 0 until targets.size) {
                    @Suppress("UNCHECKED_CAST")
                    val target = targets[i] as FetcherServiceLoaderTarget<Any>
                    val factory = target.factory()
                    // A target is kept only when both its factory and its type are non-null. For
                    // example, three targets where one has a null type give a list of two pairs.
                    val pair = if (factory != null) {
                        val type = target.type()
                        if (type != null) factory to type else null
                    } else {
                        null
                    }
                    if (pair != null) {
                        factories.add(pair)
                    }
                }
                factories
            }
            15 -> {
                // The decoders are sorted the same way as in id 14, but a decoder is skipped only
                // when its factory is null, since no type is paired with it.
                val targets = ServiceLoaderComponentRegistry.decoders.sortedByDescending { it.priority() }
                val factories = ArrayList<Decoder.Factory>()
                for (i in 0 until targets.size) {
                    val factory = (targets[i] as DecoderServiceLoaderTarget).factory()
                    if (factory != null) {
                        factories.add(factory)
                    }
                }
                factories
            }
            16 -> Resolution.R_360
            17 -> colorsPremier
            18 -> defaultResources
            19 -> PremierTypography()
            20 -> PremierShapes()
            21 -> PremierGradients()
            22 -> RippleConfiguration()
            23 -> EventBus(Dispatchers.Main.immediate, extraBufferCapacity = 5, onBufferOverflow = BufferOverflow.DROP_LATEST)
            24 -> EventBus(Dispatchers.Main.immediate, extraBufferCapacity = 5, onBufferOverflow = BufferOverflow.DROP_LATEST)
            25 -> CID.getOrCreate()
            26 -> MapBackedStore(LinkedHashMap())
            // Ids 27 and 28 give null. Any other id outside 0..28, negative ones included, reaches
            // the else branch, which loads fetcher targets through `ServiceLoader` with that
            // class's own loader and returns them unsorted and unfiltered, unlike id 14.
            27 -> null
            28 -> null
            else -> ServiceLoader.load(FetcherServiceLoaderTarget::class.java, FetcherServiceLoaderTarget::class.java.classLoader)
                .iterator()
                .asSequence()
                .toList()
                .toImmutableList()
        }
    }
}
