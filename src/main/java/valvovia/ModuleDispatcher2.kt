// Module._createdAtStart and Module.prepareForCreationAtStart are not public Koin API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.tokens.MotionTokens
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.objects.account.AvatarFrame
import gpm.tnt_premier.objects.account.Avatar
import gpm.tnt_premier.objects.account.ProfileConfigLoaded
import okhttp3.OkHttpClient
import one.premier.features.downloads.ui_handheld.profile_downloads.domain.mappers.DownloadListItemUiStateBuilders
import one.premier.features.downloads.ui_handheld.profile_downloads.domain.providers.DownloadUiStateItemsListFactory
import one.premier.features.downloads.ui_handheld.shared.domain.providers.DownloadsListUpdateEventsProvider
import one.premier.features.player.analytics.analyticsModule
import one.premier.features.player.di.playerCoroutinesModule
import one.premier.features.player.errors.PlayerErrorDataHolder
import one.premier.features.player.errors.PlayerFatalErrorCodeResolver
import one.premier.features.player.gesture.BrightnessGestureCalculator
import one.premier.features.player.gesture.VolumeGestureCalculator
import one.premier.features.player.listeners.exo.ExoBandwidthMeterEventListener
import one.premier.features.player.listeners.exo.ExoMediaSourceEventListener
import one.premier.features.player.listeners.stub.utils.PremierAutoUpdatingStubWrapper
import one.premier.features.player.listeners.stub.utils.PremierStubResolver
import one.premier.features.player.plugins.content.video.UmaContentProviderPlugin
import one.premier.features.player.plugins.content.video.UmaPlaylistContentProviderPlugin
import one.premier.features.player.plugins.url.PremierManifestUrlProviderPlugin
import one.premier.features.player.presentation.PlayerActivityResultEventBus
import one.premier.features.player.provider.ApiNeighborsNextPrevVideosProvider
import one.premier.features.player.provider.DeviceConfigProvider
import one.premier.features.player.provider.MssEpisodesProvider
import one.premier.features.player.provider.PlayerLoadContextProvider
import one.premier.features.player.provider.RecommendationRepository
import one.premier.features.player.provider.StartTimeProvider
import one.premier.features.player.provider.UmaProvider
import one.premier.features.player.provider.info.playerInfoModule
import one.premier.features.player.utils.AdsObserver
import one.premier.features.player.wrapper.PlayerManager
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import ru.renritec.player.offline.core.PlayerDownloadContent
import ru.renritec.player.ui.gestures.common.swipe.PlayerSurfaceSwipeGesturesDragDirection

// Runs one of several one-argument lambda bodies, selected by classId.
class ModuleDispatcher2(@JvmField val classId: Int) : Function1<Any?, Any?> {
    /**
     * The unchecked-cast suppression covers the casts to KeyframesSpec.KeyframesSpecConfig<Float>
     * in branches 17 to 26: the Float type argument is erased at runtime, so only the raw config
     * type is checked by those casts.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // classId is fixed at construction, so one instance always runs the same branch. Apart
        // from branch 9, which accepts null, every branch starts by casting input to a non-null
        // type, so a null or mismatched input throws before any other work. Ids outside 0 to 28,
        // negatives included, fall to the else branch, which behaves exactly like 28.
        when (this.classId) {
            0 -> {
                // Each singleton block below repeats three steps. It builds a BeanDefinition in
                // the root scope with no qualifier and no secondary types, then registers it. If
                // the module was declared with createdAtStart, it also queues the returned factory
                // for eager creation when Koin starts.
                val module = input as Module
                // The fourth BeanDefinition argument is the definition lambda that Koin invokes to
                // build the instance. Here it is KoinDefinitionDispatcher with index 0; later
                // blocks pass other indexes of KoinDefinitionDispatcher or KoinDefinitionFactory.
                val okHttpDefinition = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    OkHttpClient::class,
                    null,
                    KoinDefinitionDispatcher(0),
                    Kind.Singleton,
                    emptyList()
                )
                // The value returned here is the factory that both the eager-start check and the
                // KoinDefinition call below receive, so registration has to run first.
                val okHttpFactory = ValueHelpers.registerSingleInstance(okHttpDefinition, module)
                // _createdAtStart carries the module-level createdAtStart flag. In this file only
                // Singleton definitions pass through this check, because Koin's Factory kind
                // builds a new instance on every request and has nothing to create up front.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(okHttpFactory)
                }

                // Pairs the module with the registered factory, the same object the Koin DSL
                // returns from single or factory declarations.
                KoinDefinition(module, okHttpFactory)
                // RecommendationRepository is the first Factory-kind definition. Each lookup gets
                // a fresh instance, so it goes through the factory registration helper and skips
                // the createdAtStart step.
                val recommendationDefinition = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    RecommendationRepository::class,
                    null,
                    KoinDefinitionFactory(22),
                    Kind.Factory,
                    emptyList()
                )
                // This is a different registration helper from the singleton one. Its result goes
                // straight to KoinDefinition with no eager-start check.
                val recommendationFactory = ComposeAndStringUtils.createFactoryInstance(recommendationDefinition, module)
                KoinDefinition(module, recommendationFactory)
                // From PlayerManager through DeviceConfigProvider every definition is a Singleton,
                // except PremierStubResolver and PremierAutoUpdatingStubWrapper, which are Factory
                // kind.
                val playerManagerDefinition = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    PlayerManager::class,
                    null,
                    KoinDefinitionFactory(25),
                    Kind.Singleton,
                    emptyList()
                )
                val playerManagerFactory = ValueHelpers.registerSingleInstance(playerManagerDefinition, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(playerManagerFactory)
                }

                KoinDefinition(module, playerManagerFactory)
                val mediaSourceListenerDefinition = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    ExoMediaSourceEventListener::class,
                    null,
                    KoinDefinitionFactory(26),
                    Kind.Singleton,
                    emptyList()
                )
                val mediaSourceListenerFactory = ValueHelpers.registerSingleInstance(mediaSourceListenerDefinition, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(mediaSourceListenerFactory)
                }

                KoinDefinition(module, mediaSourceListenerFactory)
                val bandwidthListenerDefinition = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    ExoBandwidthMeterEventListener::class,
                    null,
                    KoinDefinitionFactory(27),
                    Kind.Singleton,
                    emptyList()
                )
                val bandwidthListenerFactory = ValueHelpers.registerSingleInstance(bandwidthListenerDefinition, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(bandwidthListenerFactory)
                }

                KoinDefinition(module, bandwidthListenerFactory)
                val adsObserverDefinition = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    AdsObserver::class,
                    null,
                    KoinDefinitionFactory(28),
                    Kind.Singleton,
                    emptyList()
                )
                val adsObserverFactory = ValueHelpers.registerSingleInstance(adsObserverDefinition, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(adsObserverFactory)
                }

                KoinDefinition(module, adsObserverFactory)
                val contentPluginDefinition = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    UmaContentProviderPlugin::class,
                    null,
                    KoinDefinitionFactory(29),
                    Kind.Singleton,
                    emptyList()
                )
                val contentPluginFactory = ValueHelpers.registerSingleInstance(contentPluginDefinition, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(contentPluginFactory)
                }

                KoinDefinition(module, contentPluginFactory)
                // From here through DeviceConfigProvider the definition lambdas come from
                // KoinDefinitionDispatcher indexes 1 to 11, in order.
                val playlistPluginDefinition = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    UmaPlaylistContentProviderPlugin::class,
                    null,
                    KoinDefinitionDispatcher(1),
                    Kind.Singleton,
                    emptyList()
                )
                val playlistPluginFactory = ValueHelpers.registerSingleInstance(playlistPluginDefinition, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(playlistPluginFactory)
                }

                KoinDefinition(module, playlistPluginFactory)
                val manifestPluginDefinition = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    PremierManifestUrlProviderPlugin::class,
                    null,
                    KoinDefinitionDispatcher(2),
                    Kind.Singleton,
                    emptyList()
                )
                val manifestPluginFactory = ValueHelpers.registerSingleInstance(manifestPluginDefinition, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(manifestPluginFactory)
                }

                KoinDefinition(module, manifestPluginFactory)
                // Factory kind: every resolution builds a new PremierStubResolver, so
                // createdAtStart has no effect on it.
                val stubResolverDefinition = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    PremierStubResolver::class,
                    null,
                    KoinDefinitionDispatcher(3),
                    Kind.Factory,
                    emptyList()
                )
                val stubResolverFactory = ComposeAndStringUtils.createFactoryInstance(stubResolverDefinition, module)
                KoinDefinition(module, stubResolverFactory)
                // Factory kind as well, so each consumer gets its own wrapper instance rather than
                // a shared one.
                val stubWrapperDefinition = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    PremierAutoUpdatingStubWrapper::class,
                    null,
                    KoinDefinitionDispatcher(4),
                    Kind.Factory,
                    emptyList()
                )
                val stubWrapperFactory = ComposeAndStringUtils.createFactoryInstance(stubWrapperDefinition, module)
                KoinDefinition(module, stubWrapperFactory)
                val errorHolderDefinition = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    PlayerErrorDataHolder::class,
                    null,
                    KoinDefinitionDispatcher(5),
                    Kind.Singleton,
                    emptyList()
                )
                val errorHolderFactory = ValueHelpers.registerSingleInstance(errorHolderDefinition, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(errorHolderFactory)
                }

                KoinDefinition(module, errorHolderFactory)
                val errorCodeResolverDefinition = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    PlayerFatalErrorCodeResolver::class,
                    null,
                    KoinDefinitionDispatcher(6),
                    Kind.Singleton,
                    emptyList()
                )
                val errorCodeResolverFactory = ValueHelpers.registerSingleInstance(errorCodeResolverDefinition, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(errorCodeResolverFactory)
                }

                KoinDefinition(module, errorCodeResolverFactory)
                val loadContextDefinition = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    PlayerLoadContextProvider::class,
                    null,
                    KoinDefinitionDispatcher(7),
                    Kind.Singleton,
                    emptyList()
                )
                val loadContextFactory = ValueHelpers.registerSingleInstance(loadContextDefinition, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(loadContextFactory)
                }

                KoinDefinition(module, loadContextFactory)
                val eventBusDefinition = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    PlayerActivityResultEventBus::class,
                    null,
                    KoinDefinitionDispatcher(8),
                    Kind.Singleton,
                    emptyList()
                )
                val eventBusFactory = ValueHelpers.registerSingleInstance(eventBusDefinition, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(eventBusFactory)
                }

                KoinDefinition(module, eventBusFactory)
                val startTimeDefinition = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    StartTimeProvider::class,
                    null,
                    KoinDefinitionDispatcher(9),
                    Kind.Singleton,
                    emptyList()
                )
                val startTimeFactory = ValueHelpers.registerSingleInstance(startTimeDefinition, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(startTimeFactory)
                }

                KoinDefinition(module, startTimeFactory)
                val episodesDefinition = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    MssEpisodesProvider::class,
                    null,
                    KoinDefinitionDispatcher(10),
                    Kind.Singleton,
                    emptyList()
                )
                val episodesFactory = ValueHelpers.registerSingleInstance(episodesDefinition, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(episodesFactory)
                }

                KoinDefinition(module, episodesFactory)
                val deviceConfigDefinition = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    DeviceConfigProvider::class,
                    null,
                    KoinDefinitionDispatcher(11),
                    Kind.Singleton,
                    emptyList()
                )
                val deviceConfigFactory = ValueHelpers.registerSingleInstance(deviceConfigDefinition, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(deviceConfigFactory)
                }

                KoinDefinition(module, deviceConfigFactory)
                // UmaProvider and ApiNeighborsNextPrevVideosProvider use KoinDefinitionFactory
                // indexes 20 and 21 and stay singletons, registered with the eager-start step.
                val umaDefinition = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    UmaProvider::class,
                    null,
                    KoinDefinitionFactory(20),
                    Kind.Singleton,
                    emptyList()
                )
                val umaFactory = ValueHelpers.registerSingleInstance(umaDefinition, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(umaFactory)
                }

                KoinDefinition(module, umaFactory)
                val neighborsDefinition = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    ApiNeighborsNextPrevVideosProvider::class,
                    null,
                    KoinDefinitionFactory(21),
                    Kind.Singleton,
                    emptyList()
                )
                val neighborsFactory = ValueHelpers.registerSingleInstance(neighborsDefinition, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(neighborsFactory)
                }

                KoinDefinition(module, neighborsFactory)
                // Both gesture calculators, with KoinDefinitionFactory indexes 23 and 24, are
                // Factory kind. Each request gets a new calculator, so callers never share
                // calculator state.
                val volumeDefinition = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    VolumeGestureCalculator::class,
                    null,
                    KoinDefinitionFactory(23),
                    Kind.Factory,
                    emptyList()
                )
                val volumeFactory = ComposeAndStringUtils.createFactoryInstance(volumeDefinition, module)
                KoinDefinition(module, volumeFactory)
                val brightnessDefinition = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    BrightnessGestureCalculator::class,
                    null,
                    KoinDefinitionFactory(24),
                    Kind.Factory,
                    emptyList()
                )
                val brightnessFactory = ComposeAndStringUtils.createFactoryInstance(brightnessDefinition, module)
                KoinDefinition(module, brightnessFactory)
                // includes adds these three modules to this module's included list, so loading
                // this module also loads their definitions. They are attached after all the local
                // definitions above.
                module.includes(playerCoroutinesModule)
                module.includes(playerInfoModule)
                module.includes(analyticsModule)
                // The module builder is a Unit-returning lambda, so this branch yields no value;
                // its effect is the registrations on the passed module.
                return Unit
            }
            // Branches 1 and 2 only check that input is a drag direction and return Unit, acting
            // as callbacks that ignore the direction.
            1 -> {
                input as PlayerSurfaceSwipeGesturesDragDirection
                return Unit
            }
            2 -> {
                input as PlayerSurfaceSwipeGesturesDragDirection
                return Unit
            }
            // Branches 3 to 8 do the same for an Offset: the cast is their only effect, and a null
            // input throws.
            3 -> {
                input as Offset
                return Unit
            }
            4 -> {
                input as Offset
                return Unit
            }
            5 -> {
                input as Offset
                return Unit
            }
            6 -> {
                input as Offset
                return Unit
            }
            7 -> {
                input as Offset
                return Unit
            }
            8 -> {
                input as Offset
                return Unit
            }
            9 -> {
                // Null maps to 0L and any Long passes through unchanged. For example, null gives
                // 0L and 1500L gives 1500L. A boxed Int is not converted and throws
                // ClassCastException.
                return (input as Long?) ?: 0L
            }
            10 -> {
                // Only the cast runs, so the Boolean value itself is ignored.
                input as Boolean
                return Unit
            }
            11 -> {
                // Reads state once and reports whether the download item is in any of three
                // states.
                val state = (input as PlayerDownloadContent).state
                // True when any one flag is set; for example, a paused item yields true even
                // though isDownloading is false. Only a state with all three flags false yields
                // false. The chain stops at the first true flag.
                return state.isDownloading || state.isQueued || state.isPaused
            }
            12 -> {
                // Keeps PROCESS_TEXT activities that belong to this app or that it may launch
                val context = input as Context
                // Flags of 0 add no extra match options. The intent carries only an action and a
                // MIME type, so the resolved list can include activities from this app and from
                // other packages.
                val activities = context.packageManager.queryIntentActivities(
                    Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"),
                    0
                )
                // Sized to the full query result, which is the upper bound, since the loop only
                // drops entries and never adds extra ones.
                val result = ArrayList<ResolveInfo>(activities.size)
                val size = activities.size
                var index = 0

                // The index loop preserves the query order in the result.
                while (index < size) {
                    val info = activities[index]
                    // Entries from this app's own package skip both checks below and are always
                    // kept.
                    if (context.packageName != info.activityInfo.packageName) {
                        val activityInfo = info.activityInfo
                        // A non-exported activity in another package cannot be started by this
                        // app, so it is dropped.
                        if (!activityInfo.exported) {
                            index++
                            continue
                        }

                        val permission = activityInfo.permission
                        // checkSelfPermission returns PackageManager.PERMISSION_GRANTED, which is
                        // 0, only when the permission is held. An activity guarded by a permission
                        // this app lacks is dropped, while one with no permission passes.
                        if (permission != null && context.checkSelfPermission(permission) != 0) {
                            index++
                            continue
                        }
                    }

                    // Reached by own-package entries, and by other entries that are exported and
                    // either need no permission or need one this app holds.
                    result.add(info)
                    index++
                }

                // An empty query result yields an empty list rather than null.
                return result
            }
            // Registers the downloads UI definitions: three singletons built by
            // KoinDefinitionDispatcher indexes 13 to 15, each with the same eager-start step as
            // branch 0.
            13 -> {
                val module = input as Module
                val updateEventsDefinition = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    DownloadsListUpdateEventsProvider::class,
                    null,
                    KoinDefinitionDispatcher(13),
                    Kind.Singleton,
                    emptyList()
                )
                // Same singleton helper as in branch 0. Its returned factory feeds the
                // createdAtStart check and KoinDefinition below.
                val updateEventsFactory = ValueHelpers.registerSingleInstance(
                    updateEventsDefinition,
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(updateEventsFactory)
                }

                KoinDefinition(module, updateEventsFactory)
                val itemsListDefinition = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    DownloadUiStateItemsListFactory::class,
                    null,
                    KoinDefinitionDispatcher(14),
                    Kind.Singleton,
                    emptyList()
                )
                val itemsListFactory = ValueHelpers.registerSingleInstance(
                    itemsListDefinition,
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(itemsListFactory)
                }

                KoinDefinition(module, itemsListFactory)
                val buildersDefinition = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    DownloadListItemUiStateBuilders::class,
                    null,
                    KoinDefinitionDispatcher(15),
                    Kind.Singleton,
                    emptyList()
                )
                val buildersFactory = ValueHelpers.registerSingleInstance(
                    buildersDefinition,
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(buildersFactory)
                }

                KoinDefinition(module, buildersFactory)
                // Like branch 0, the result is Unit; the registrations on the module are the
                // effect.
                return Unit
            }
            14 -> {
                input as AvatarFrame
                // Returns the URL of the frame's image, one property deeper than the avatar branch
                // below, which reads url directly.
                return input.image.url
            }
            15 -> {
                input as Avatar
                return input.url
            }
            16 -> {
                input as ProfileConfigLoaded
                // Safe calls make the result null when the nested result or its profile is null;
                // otherwise the result is the profile id.
                return input.result.result?.profile?.id
            }
            17 -> {
                // In these keyframe branches, `value at ms` pins a value at that time. `using`
                // sets the easing for the interval that starts at that keyframe, and intervals
                // without one use Compose's default LinearEasing. Before the first keyframe the
                // value runs from the animation's start value, and after the last it runs toward
                // the target value, unless a keyframe sits at durationMillis.
                val config = input as KeyframesSpec.KeyframesSpecConfig<Float>
                with(config) {
                    // Branches 17, 22, 25 and 26 share a 1750 ms duration and easing e, with
                    // staggered 0-to-1 windows of 0–1000, 250–1250, 650–1500 and 900–1750 ms. Here
                    // the last 750 ms run from 1 toward the target value.
                    durationMillis = 1750
                    0.0F at 0 using ProgressIndicatorKt.e
                    1.0F at 1000
                }
                return Unit
            }
            18 -> {
                val config = input as KeyframesSpec.KeyframesSpecConfig<Float>
                with(config) {
                    durationMillis = 1800
                    // Branches 18 to 21 share an 1800 ms duration. Their 0-to-1 windows are 0–750,
                    // 333–1183, 1000–1567 and 1267–1800 ms, with easings d, e, f and g taken from
                    // androidx.compose.material's ProgressIndicatorKt, not the imported material3
                    // one.
                    0.0F at 0 using androidx.compose.material.ProgressIndicatorKt.d
                    1.0F at 750
                }
                return Unit
            }
            19 -> {
                val config = input as KeyframesSpec.KeyframesSpecConfig<Float>
                with(config) {
                    durationMillis = 1800
                    // Before 333 ms the value moves linearly from the start value to 0. The eased
                    // segment then lasts 850 ms, ending at 1183.
                    0.0F at 333 using androidx.compose.material.ProgressIndicatorKt.e
                    1.0F at 1183
                }
                return Unit
            }
            20 -> {
                val config = input as KeyframesSpec.KeyframesSpecConfig<Float>
                with(config) {
                    durationMillis = 1800
                    0.0F at 1000 using androidx.compose.material.ProgressIndicatorKt.f
                    1.0F at 1567
                }
                return Unit
            }
            21 -> {
                val config = input as KeyframesSpec.KeyframesSpecConfig<Float>
                with(config) {
                    durationMillis = 1800
                    0.0F at 1267 using androidx.compose.material.ProgressIndicatorKt.g
                    // The last keyframe lands exactly on durationMillis, so the value ends at 1.0
                    // whatever target the caller supplies.
                    1.0F at 1800
                }
                return Unit
            }
            22 -> {
                val config = input as KeyframesSpec.KeyframesSpecConfig<Float>
                with(config) {
                    durationMillis = 1750
                    // The window is the same 1000 ms length as branch 17, starting 250 ms later.
                    0.0F at 250 using ProgressIndicatorKt.e
                    1.0F at 1250
                }
                return Unit
            }
            23 -> {
                val config = input as KeyframesSpec.KeyframesSpecConfig<Float>
                with(config) {
                    // Over the first 3000 ms the value moves linearly from the start value to
                    // 0.87. It then eases with f down to 0.1 at 6000, the end, so the target
                    // passed in does not change the final value.
                    durationMillis = 6000
                    0.87F at 3000 using ProgressIndicatorKt.f
                    0.1F at 6000
                }
                return Unit
            }
            24 -> {
                val config = input as KeyframesSpec.KeyframesSpecConfig<Float>
                with(config) {
                    durationMillis = 6000
                    // Four quarter-turn steps, each a 300 ms move followed by a 1200 ms hold. The
                    // value goes from the start value to 90 by 300 ms, holds until 1500, climbs to
                    // 180 by 1800, and so on up to 360 at 6000. The emphasized-decelerate easing
                    // covers only the 300 to 1500 interval.
                    90.0F at 300 using MotionTokens.EasingEmphasizedDecelerateCubicBezier
                    90.0F at 1500
                    180.0F at 1800
                    180.0F at 3000
                    270.0F at 3300
                    270.0F at 4500
                    360.0F at 4800
                    360.0F at 6000
                }
                return Unit
            }
            25 -> {
                val config = input as KeyframesSpec.KeyframesSpecConfig<Float>
                with(config) {
                    durationMillis = 1750
                    // The window shrinks to 850 ms, from 650 to 1500 ms; the last 250 ms run from
                    // 1 toward the target value.
                    0.0F at 650 using ProgressIndicatorKt.e
                    1.0F at 1500
                }
                return Unit
            }
            26 -> {
                val config = input as KeyframesSpec.KeyframesSpecConfig<Float>
                with(config) {
                    durationMillis = 1750
                    // The last keyframe equals durationMillis, so, as in branch 21, the end value
                    // is fixed at 1.0.
                    0.0F at 900 using ProgressIndicatorKt.e
                    1.0F at 1750
                }
                return Unit
            }
            27 -> {
                // Only the cast runs; no semantics properties are set on the receiver.
                input as SemanticsPropertyReceiver
                return Unit
            }
            28 -> {
                input as Modifier
                // Appends a fixed 344 dp width to the incoming modifier chain. The else branch
                // repeats this, so unknown ids get the same width.
                return input.width(344.dp)
            }
            else -> {
                input as Modifier
                return input.width(344.dp)
            }
        }
    }
}
