/*
 * One Function1 class serves many unrelated callbacks, chosen by the fixed mode given at
 * construction: semantics setters, Modifier sizing, a draw call, an HTTP client plugin install
 * step, Koin module registrations for download routers and builders, and a logging handler. invoke
 * casts arg to the type the chosen branch expects, so a mismatched argument throws
 * ClassCastException before anything else runs. Branches that only cast return Unit; the others
 * return the value their last expression produces.
 */
package valvovia

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FixedThreshold
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.horizontalScrollAxisRange
import androidx.compose.ui.semantics.isContainer
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.verticalScrollAxisRange
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.features.downloads.domain.entity.DownloadDeviceItem
import gpm.tnt_premier.features.downloads.presentation.navigation.DownloadServiceScreenRouter
import gpm.tnt_premier.features.downloads.presentation.navigation.devices.DownloadableDevicesScreenRouter
import gpm.tnt_premier.features.downloads.presentation.navigation.trackselector.SelectDownloadVideoQualityDialogRouter

import io.ktor.client.plugins.SaveBodyPluginConfig
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.statement.HttpReceivePipeline
import io.ktor.http.URLBuilder

import kotlinx.coroutines.debug.internal.DebugProbesImpl

import one.premier.features.downloads.ui_handheld.content_card.presentation.mappers.ContentCardDownloadButtonUiStateBuilder
import one.premier.features.downloads.ui_handheld.profile_downloads.utils.logger
import one.premier.features.downloads.ui_handheld.settings.domain.providers.DownloadSettingsListProvider
import one.premier.features.downloads.ui_handheld.shared.domain.mappers.DownloadButtonUiStateBuilder
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParam

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * mode is read on every call and never changes, so each instance always runs the same branch.
 */
class MultiLambda(@JvmField val mode: Int) : Function1<Any?, Any?> {
    @OptIn(ExperimentalMaterialApi::class)
    override fun invoke(arg: Any?): Any? {
        // Modes are matched exactly; every value outside 0 to 28, negatives included, falls to the
        // else branch.
        return when(mode) {

            // Both value and maxValue of the range come from ScrollValueLambda(23), and
            // reverseScrolling keeps its default of false.
            0 -> {
                (arg as SemanticsPropertyReceiver).horizontalScrollAxisRange =
                    ScrollAxisRange(ScrollValueLambda(23), ScrollValueLambda(23))
                Unit
            }

            // Modes 1, 2 and 3 only check the receiver type and set nothing, returning Unit.
            1 -> {
                arg as SemanticsPropertyReceiver
                Unit
            }

            2 -> {
                arg as SemanticsPropertyReceiver
                Unit
            }

            3 -> {
                arg as SemanticsPropertyReceiver
                Unit
            }

            4 -> {
                (arg as SemanticsPropertyReceiver).isContainer = true
                Unit
            }

            // Same construction as mode 0, but applied to the vertical axis.
            5 -> {
                (arg as SemanticsPropertyReceiver).verticalScrollAxisRange =
                    ScrollAxisRange(ScrollValueLambda(23), ScrollValueLambda(23))
                Unit
            }

            // Returns the negation of DebugProbesImpl.d for the cast coroutine owner, so the
            // result is a Boolean.
            6 -> {
                !DebugProbesImpl.d(arg as DebugProbesImpl.CoroutineOwner<*>)
            }

            // The key is only type-checked; every call returns a new empty ArrayList, so no two
            // callers share one list.
            7 -> {
                arg as AccumulatedParam.Key
                ArrayList<Any?>()
            }

            // Modes 8, 11 and 12 are identical: each makes the receiver a traversal group.
            8 -> {
                (arg as SemanticsPropertyReceiver).isTraversalGroup = true
                Unit
            }

            // list needs at least two elements, an Int then a Float; a shorter list throws
            // IndexOutOfBoundsException. For [3, 0.5f, x] this yields PositionedValue(3, 0.5f,
            // IndexedListGetter(list, 2)), the getter being given the whole list and 2.
            9 -> {
                val list = arg as List<*>
                PositionedValue(list[0] as Int,
                    list[1] as Float,
                    IndexedListGetter(list, 2))
            }

            // Like modes 1 to 3, modes 10, 13, 14, 26 and 28 only cast the argument and return
            // Unit.
            10 -> {
                arg as URLBuilder
                Unit
            }

            11 -> {
                (arg as SemanticsPropertyReceiver).isTraversalGroup = true
                Unit
            }

            12 -> {
                (arg as SemanticsPropertyReceiver).isTraversalGroup = true
                Unit
            }

            13 -> {
                arg as Placeable.PlacementScope
                Unit
            }

            14 -> {
                arg as Placeable.PlacementScope
                Unit
            }

            // Caps width at 430 dp and leaves the minimum unspecified; the returned Modifier is
            // the result.
            15 -> {
                (arg as Modifier).widthIn(max = 430.dp)
            }

            // Any DismissValue yields true, so the value never decides the outcome.
            16 -> {
                arg as DismissValue
                true
            }

            17 -> {
                (arg as Modifier).height(300.dp)
            }

            // drawCircle's defaults apply: radius is half the smaller side and the centre is the
            // draw area's centre, so a 40 by 30 area gets a 15 px circle in the middle.
            18 -> {
                (arg as DrawScope).drawCircle(
                    color = Color.White
                )
                Unit
            }

            // The interceptor is added at HttpReceivePipeline.Before, the first phase of the
            // receive pipeline, and gets the config's disabled flag with a null second argument.
            19 -> {
                val builder = arg as ClientPluginBuilder<*>
                val disabled = (builder.pluginConfig as SaveBodyPluginConfig).disabled
                builder.client.receivePipeline.intercept(
                    HttpReceivePipeline.Before,
                    SaveBodyInterceptor(disabled, null)
                )
                Unit
            }


            20 -> {
                (arg as DownloadDeviceItem).id
            }

            // Every direction, whatever arg is, gets the same fixed 150 dp threshold.
            21 -> {
                arg as DismissDirection
                FixedThreshold(150.dp)
            }

            // Registers three definitions into the module in order: two factories, each built anew
            // per request, then one singleton.
            22 -> {
                val downloadManagerModule: Module = arg as Module

                // Each BeanDefinition lives in the root scope, has no qualifier so it is found by
                // type alone, and binds no secondary types.
                val devicesFactory = FactoryDefinitionHelper.register(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        DownloadableDevicesScreenRouter::class,
                        null,
                        DownloadsDefinitionLambda(24),
                        Kind.Factory,
                        emptyList()
                    ),
                    downloadManagerModule
                )
                KoinDefinition(downloadManagerModule, devicesFactory)

                val qualityDialogFactory = FactoryDefinitionHelper.register(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        SelectDownloadVideoQualityDialogRouter::class,
                        null,
                        DownloadsDefinitionLambda(25),
                        Kind.Factory,
                        emptyList()
                    ),
                    downloadManagerModule
                )
                KoinDefinition(downloadManagerModule, qualityDialogFactory)

                val serviceFactory = SingletonDefinitionHelper.register(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        DownloadServiceScreenRouter::class,
                        null,
                        DownloadsDefinitionLambda(26),
                        Kind.Singleton,
                        emptyList()
                    ),
                    downloadManagerModule
                )
                // Only the singleton is checked for eager creation: when the module was declared
                // createdAtStart, it is queued to be built at Koin start; factories have no such
                // step.
                if (downloadManagerModule._createdAtStart) {
                    downloadManagerModule.prepareForCreationAtStart(serviceFactory)
                }
                KoinDefinition(downloadManagerModule, serviceFactory)
                Unit
            }

            // Modes 23, 25 and 27 follow the same one-singleton pattern as the last part of mode
            // 22, each for another class.
            23 ->  {
                val downloadSettingsModule: Module = arg as Module

                val factory = SingletonDefinitionHelper.register(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        DownloadSettingsListProvider::class,
                        null,
                        DownloadsDefinitionLambda(27),
                        Kind.Singleton,
                        emptyList()
                    ),
                    downloadSettingsModule
                )
                if (downloadSettingsModule._createdAtStart) {
                    downloadSettingsModule.prepareForCreationAtStart(factory)
                }
                KoinDefinition(downloadSettingsModule, factory)
                Unit
            }

            24 -> {
                // A non-Throwable arg throws ClassCastException before anything is logged.
                logger.e(arg as Throwable, LogMessageLambda(11))
                Unit
            }

            25 -> {
                val downloadsContentCardModule: Module = arg as Module

                val factory = SingletonDefinitionHelper.register(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        ContentCardDownloadButtonUiStateBuilder::class,
                        null,
                        DownloadsDefinitionLambda(28),
                        Kind.Singleton,
                        emptyList()
                    ),
                    downloadsContentCardModule
                )
                if (downloadsContentCardModule._createdAtStart) {
                    downloadsContentCardModule.prepareForCreationAtStart(factory)
                }
                KoinDefinition(downloadsContentCardModule, factory)
                Unit
            }

            26 -> {
                arg as LazyListScope
                Unit
            }

            27 -> {
                val downloadsSharedModule: Module = arg as Module

                // Unlike modes 23 and 25, the definition lambda here is
                // SharedDefinitionLambda(13).
                val factory = SingletonDefinitionHelper.register(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        DownloadButtonUiStateBuilder::class,
                        null,
                        SharedDefinitionLambda(13),
                        Kind.Singleton,
                        emptyList()
                    ),
                    downloadsSharedModule
                )
                if (downloadsSharedModule._createdAtStart) {
                    downloadsSharedModule.prepareForCreationAtStart(factory)
                }
                KoinDefinition(downloadsSharedModule, factory)
                Unit
            }

            28 -> {
                arg as Offset
                Unit
            }
            else -> {
                // Same as mode 28: only an Offset cast, then Unit.
                arg as Offset
                Unit
            }
        }

    }
}
