/*
 * Implements one Function1 whose behaviour is chosen by the constructor index, so a single class
 * can serve as many different one-argument lambdas: drawing and semantics callbacks, value
 * converters, saver restorers, Ktor client plugin setup and two Koin module bodies. invoke first
 * casts its argument to the type the selected branch expects. It then returns that branch's value,
 * or Unit for branches that only act for their side effects. The index is fixed at construction
 * and there is no other state, so an instance always runs the same branch. The two Koin branches
 * build bean definitions whose factories are themselves indexed dispatcher instances.
 */
package valvovia

import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.EmojiSupportMatch
import androidx.compose.ui.text.NonNullValueClassSaver
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.Savers_androidKt
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.style.LineBreak
import androidx.savedstate.serialization.SavedStateConfigurationKt
import androidx.savedstate.serialization.serializers.MutableStateFlowSerializer
import androidx.savedstate.serialization.serializers.SparseArraySerializer
import androidx.sqlite.SQLiteStatement

import com.misavel.prevention.ActorBase
import com.misavel.prevention.EnumIntConverter
import com.misavel.prevention.OrdinalEnum

import gpm.tnt_premier.feature.analytics.misc.AnalityticsNameConverter

import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.observer.ResponseObserverConfig
import io.ktor.client.plugins.observer.ResponseObserverKt
import io.ktor.client.plugins.sse.SSEConfig
import io.ktor.client.plugins.sse.SSEKt
import io.ktor.client.statement.HttpResponsePipeline
import io.ktor.http.RangeUnits

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer

import okio.internal.ResourceFileSystem
import okio.internal.ZipEntry

import one.premier.feature.regulation.check.RegulationCheckFeature
import one.premier.feature.regulation.check.impl.data.RegulationCheckStatusConverter
import one.premier.feature.regulation.check.impl.data.network.RegulationCheckApi
import one.premier.feature.regulation.check.impl.di.RegulationCheckFeatureModuleKt
import one.premier.feature.regulation.check.impl.di.`RegulationCheckFeatureModuleKt$regulationCheckFeatureModule$lambda$5$$inlined$singleOf$default$1`
import one.premier.feature.regulation.check.impl.di.`RegulationCheckFeatureModuleKt$regulationCheckFeatureModule$lambda$5$$inlined$singleOf$default$2`
import one.premier.feature.regulation.check.impl.di.`RegulationCheckFeatureModuleKt$regulationCheckFeatureModule$lambda$5$$inlined$singleOf$default$3`
import one.premier.feature.regulation.check.impl.domain.RegulationCheckInteractor
import one.premier.feature.regulation.check.impl.domain.RegulationCheckRepository
import one.premier.feature.regulation.check.impl.domain.VpnToggleFeatureFlag
import one.premier.feature.renritec.analytics.api.entity.RedashPlaybackStage
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsData
import one.premier.features.player.rutubeanalytics.RedashAnalyticsDataHolder
import one.premier.features.player.rutubeanalytics.RedashAnalyticsModuleKt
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

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry

/**
 * Runs one of several single-argument lambda bodies, chosen by [dispatchIndex].
 */
class ModuleLambdaDispatcher(
    val dispatchIndex: Int
) : Function1<Any?, Any?> {
    /**
     * Every branch starts by casting receiver, so a value of the wrong type throws
     * ClassCastException instead of producing null. Indices 0 to 28 select their own branches, and
     * any other value, including a negative one, falls through to the else branch, which builds a
     * LineBreak.
     */
    override fun invoke(receiver: Any?): Any? = when (dispatchIndex) {
        0 -> {
            // Only the cast checks anything here. The branch returns Unit whatever the receiver
            // holds.
            val semanticsPropertyReceiver = receiver as SemanticsPropertyReceiver
            PullRefreshIndicatorKt.a
            Unit
        }
        1 -> {
            // The draw context is read once from this scope, and the canvas, transform and size
            // below all come from that same context.
            val contentDrawScope = receiver as ContentDrawScope
            val intersect = ClipOp.Intersect
            val drawContext = contentDrawScope.drawContext
            // The size is read before clipping and drawing so that the same value is passed to the
            // restore call in the finally block.
            val size = drawContext.size
            // The canvas state is saved before clipping so the clip affects only this content and
            // can be undone once drawing ends.
            drawContext.canvas.save()
            try {
                // The clip rectangle runs from negative to positive Float.MAX_VALUE horizontally
                // and from 0 downward. Intersecting with it cuts off only what is drawn above the
                // top edge, so content that overflows left, right or below stays visible.
                drawContext.transform.clipRect(
                    -Float.MAX_VALUE,
                    0.0f,
                    Float.MAX_VALUE,
                    Float.MAX_VALUE,
                    intersect
                )
                // The content is drawn while the clip is active, so the clip applies to everything
                // it paints.
                contentDrawScope.drawContent()
            } finally {
                // Running in finally hands back the saved state even when drawContent throws,
                // which keeps the save and the restore paired on the shared canvas.
                ValueHelpers.restoreCanvas(drawContext, size)
            }
            Unit
        }
        2 -> {
            val analytityNameConverter = receiver as String
            // The converter's result becomes the lambda's return value unchanged.
            AnalityticsNameConverter.convert(analytityNameConverter)
        }
        3 -> {
            val exception = receiver as Exception
            // Returns whatever ActorBase builds from the exception. The exception is passed on as
            // a value and is not rethrown here.
            ActorBase.fromException(exception)
        }
        4 -> {
            val enumIntConverter = receiver as OrdinalEnum
            // Cases 4 and 5 both use EnumIntConverter: here an OrdinalEnum goes to fromEnum, and
            // in case 5 an Int goes to fromInt. Each result is returned as it comes back.
            EnumIntConverter.fromEnum(enumIntConverter)
        }
        5 -> {
            val int = receiver as Int
            EnumIntConverter.fromInt(int)
        }
        6 -> {
            val string = receiver as String
            // The comparison uses exact String equality, so a token in different letter case or
            // with surrounding spaces yields false.
            string == RangeUnits.Bytes.unitToken
        }
        7 -> {
            // Cases 7 and 8 only require the receiver to be an Int and return Unit without using
            // it.
            receiver as Int
            Unit
        }
        8 -> {
            receiver as Int
            Unit
        }
        9 -> {
            val dragAndDropEvent = receiver as DragAndDropEvent
            // Accepts every drag-and-drop event without inspecting it.
            true
        }
        10 -> {
            val renritecAnalyticsData = receiver as RenritecAnalyticsData
            val companion = RedashAnalyticsDataHolder.Companion
            // Returns the result of copy with only isAutoplayEnabled given, set to true. Every
            // other parameter is left to copy's defaults.
            renritecAnalyticsData.copy(
                isAutoplayEnabled = true
            )
        }
        11 -> {
            val renritecAnalyticsData = receiver as RenritecAnalyticsData
            val companion = RedashAnalyticsDataHolder.Companion
            // Returns the result of copy with only playbackStage given, set to IN_PROGRESS. Other
            // parameters are left to copy's defaults.
            renritecAnalyticsData.copy(
                playbackStage = RedashPlaybackStage.IN_PROGRESS
            )
        }
        // Registers the analytics graph on the given module in the root scope: a named
        // CoroutineScope, the analytics plugin, a client plugin, the events sender, the data
        // holder, seven event handlers and a volume provider.
        12 -> {
            val module = receiver as Module
            val redashModule = RedashAnalyticsModuleKt.redashAnalyticsModule
            // The qualifier separates this CoroutineScope from any other CoroutineScope binding,
            // so consumers must ask for it by this same name.
            val named = named("REDASH_ANALYTICS_SCOPE")
            val definition1 = KoinDefinitionDispatcher(22)
            val companion = ScopeRegistry.Companion
            val kind = Kind.Singleton
            // Each singleton follows the same three steps. First the BeanDefinition is wrapped in
            // a single-instance factory for the module. Next that factory is marked for eager
            // creation if the module is flagged createdAtStart. Finally the factory is wrapped in
            // a KoinDefinition.
            val instanceFactory1 = ValueHelpers.createSingleInstanceFactory(
                BeanDefinition(companion.rootScopeQualifier, CoroutineScope::class, named, definition1, kind, emptyList()),
                module
            )
            // Without this check, singletons in a module flagged for start-up creation would be
            // built only on first lookup.
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(instanceFactory1)
            }
            KoinDefinition(module, instanceFactory1)
            val definition2 = KoinDefinitionDispatcher(26)
            val instanceFactory2 = ValueHelpers.createSingleInstanceFactory(
                BeanDefinition(companion.rootScopeQualifier, RedashAnalyticsPlugin::class, null, definition2, kind, emptyList()),
                module
            )
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(instanceFactory2)
            }
            KoinDefinition(module, instanceFactory2)
            val definition3 = KoinDefinitionDispatcher(27)
            // RedashAnalyticsClientPlugin is this branch's one Factory binding, so each resolution
            // yields a new instance. It has no eager-creation check, unlike the singletons around
            // it.
            val kind2 = Kind.Factory
            val factoryInstanceFactory = ComposeAndStringUtils.createFactoryInstanceFactory(
                BeanDefinition(companion.rootScopeQualifier, RedashAnalyticsClientPlugin::class, null, definition3, kind2, emptyList()),
                module
            )
            KoinDefinition(module, factoryInstanceFactory)
            val definition4 = KoinDefinitionDispatcher(28)
            val instanceFactory3 = ValueHelpers.createSingleInstanceFactory(
                BeanDefinition(companion.rootScopeQualifier, RedashEventsSender::class, null, definition4, kind, emptyList()),
                module
            )
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(instanceFactory3)
            }
            KoinDefinition(module, instanceFactory3)
            val definition5 = KoinDefinitionDispatcher(29)
            val instanceFactory4 = ValueHelpers.createSingleInstanceFactory(
                BeanDefinition(companion.rootScopeQualifier, RedashAnalyticsDataHolder::class, null, definition5, kind, emptyList()),
                module
            )
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(instanceFactory4)
            }
            KoinDefinition(module, instanceFactory4)
            // The ads handler takes its definition from KoinDefinitionDispatcher3, while the other
            // beans in this branch use KoinDefinitionDispatcher.
            val definition6 = KoinDefinitionDispatcher3(0)
            val instanceFactory5 = ValueHelpers.createSingleInstanceFactory(
                BeanDefinition(companion.rootScopeQualifier, RedashAdsEventsHandler::class, null, definition6, kind, emptyList()),
                module
            )
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(instanceFactory5)
            }
            KoinDefinition(module, instanceFactory5)
            val definition7 = KoinDefinitionDispatcher(18)
            val instanceFactory6 = ValueHelpers.createSingleInstanceFactory(
                BeanDefinition(companion.rootScopeQualifier, RedashBufferingEventsHandler::class, null, definition7, kind, emptyList()),
                module
            )
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(instanceFactory6)
            }
            KoinDefinition(module, instanceFactory6)
            val definition8 = KoinDefinitionDispatcher(19)
            val instanceFactory7 = ValueHelpers.createSingleInstanceFactory(
                BeanDefinition(companion.rootScopeQualifier, RedashErrorEventsHandler::class, null, definition8, kind, emptyList()),
                module
            )
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(instanceFactory7)
            }
            KoinDefinition(module, instanceFactory7)
            val definition9 = KoinDefinitionDispatcher(20)
            val instanceFactory8 = ValueHelpers.createSingleInstanceFactory(
                BeanDefinition(companion.rootScopeQualifier, RedashPremierPlayerEventsHandler::class, null, definition9, kind, emptyList()),
                module
            )
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(instanceFactory8)
            }
            KoinDefinition(module, instanceFactory8)
            val definition10 = KoinDefinitionDispatcher(21)
            val instanceFactory9 = ValueHelpers.createSingleInstanceFactory(
                BeanDefinition(companion.rootScopeQualifier, RedashPlaybackEventsHandler::class, null, definition10, kind, emptyList()),
                module
            )
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(instanceFactory9)
            }
            KoinDefinition(module, instanceFactory9)
            val definition11 = KoinDefinitionDispatcher(23)
            val instanceFactory10 = ValueHelpers.createSingleInstanceFactory(
                BeanDefinition(companion.rootScopeQualifier, RedashPlaybackDataChangedHandler::class, null, definition11, kind, emptyList()),
                module
            )
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(instanceFactory10)
            }
            KoinDefinition(module, instanceFactory10)
            val definition12 = KoinDefinitionDispatcher(24)
            val instanceFactory11 = ValueHelpers.createSingleInstanceFactory(
                BeanDefinition(companion.rootScopeQualifier, RedashTimelineEventsHandler::class, null, definition12, kind, emptyList()),
                module
            )
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(instanceFactory11)
            }
            KoinDefinition(module, instanceFactory11)
            val definition13 = KoinDefinitionDispatcher(25)
            val instanceFactory12 = ValueHelpers.createSingleInstanceFactory(
                BeanDefinition(companion.rootScopeQualifier, RedashVolumeProvider::class, null, definition13, kind, emptyList()),
                module
            )
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(instanceFactory12)
            }
            KoinDefinition(module, instanceFactory12)
            Unit
        }
        13 -> {
            val module = receiver as Module
            val regulationModule = RegulationCheckFeatureModuleKt.regulationCheckFeatureModule
            // Registers the regulation-check graph: the feature, its interactor, status converter,
            // VPN toggle flag, API and repository. All six are singletons in the root scope with
            // no qualifier, each following the same factory, eager-check and KoinDefinition steps
            // as case 12.
            val featureDefinition = KoinDefinitionDispatcher3(1)
            val companion = ScopeRegistry.Companion
            val kind = Kind.Singleton
            val instanceFactory1 = ValueHelpers.createSingleInstanceFactory(
                BeanDefinition(companion.rootScopeQualifier, RegulationCheckFeature::class, null, featureDefinition, kind, emptyList()),
                module
            )
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(instanceFactory1)
            }
            KoinDefinition(module, instanceFactory1)
            // The interactor, converter and flag use singleOf-style definition classes and pass
            // their KoinDefinition through onOptions with no options block. The feature, API and
            // repository use KoinDefinitionDispatcher3 and skip onOptions.
            val interactorDefinition =
                `RegulationCheckFeatureModuleKt$regulationCheckFeatureModule$lambda$5$$inlined$singleOf$default$1`()
            val instanceFactory2 = ValueHelpers.createSingleInstanceFactory(
                BeanDefinition(companion.rootScopeQualifier, RegulationCheckInteractor::class, null, interactorDefinition, kind, emptyList()),
                module
            )
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(instanceFactory2)
            }
            KoinDefinition(module, instanceFactory2).onOptions(null)
            val converterDefinition =
                `RegulationCheckFeatureModuleKt$regulationCheckFeatureModule$lambda$5$$inlined$singleOf$default$2`()
            val instanceFactory3 = ValueHelpers.createSingleInstanceFactory(
                BeanDefinition(companion.rootScopeQualifier, RegulationCheckStatusConverter::class, null, converterDefinition, kind, emptyList()),
                module
            )
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(instanceFactory3)
            }
            KoinDefinition(module, instanceFactory3).onOptions(null)
            val vpnToggleDefinition =
                `RegulationCheckFeatureModuleKt$regulationCheckFeatureModule$lambda$5$$inlined$singleOf$default$3`()
            val instanceFactory4 = ValueHelpers.createSingleInstanceFactory(
                BeanDefinition(companion.rootScopeQualifier, VpnToggleFeatureFlag::class, null, vpnToggleDefinition, kind, emptyList()),
                module
            )
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(instanceFactory4)
            }
            KoinDefinition(module, instanceFactory4).onOptions(null)
            val apiDefinition = KoinDefinitionDispatcher3(2)
            val instanceFactory5 = ValueHelpers.createSingleInstanceFactory(
                BeanDefinition(companion.rootScopeQualifier, RegulationCheckApi::class, null, apiDefinition, kind, emptyList()),
                module
            )
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(instanceFactory5)
            }
            KoinDefinition(module, instanceFactory5)
            val repositoryDefinition = KoinDefinitionDispatcher3(3)
            val instanceFactory6 = ValueHelpers.createSingleInstanceFactory(
                BeanDefinition(companion.rootScopeQualifier, RegulationCheckRepository::class, null, repositoryDefinition, kind, emptyList()),
                module
            )
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(instanceFactory6)
            }
            KoinDefinition(module, instanceFactory6)
            Unit
        }
        14 -> {
            val string = receiver as String
            // Returns the string unchanged, acting as an identity mapping.
            string
        }
        15 -> {
            (receiver as Function0<*>).invoke()
            Unit
        }
        16 -> {
            val zipEntry = receiver as ZipEntry
            // Returns what ResourceFileSystem.b yields for the entry.
            ResourceFileSystem.b(zipEntry)
        }
        17 -> {
            val clientPluginBuilder = receiver as ClientPluginBuilder<*>
            val observer = ResponseObserverKt.a
            // Both settings are read from the plugin's config, which must be a
            // ResponseObserverConfig, or the cast throws.
            val responseHandler = (clientPluginBuilder.pluginConfig as ResponseObserverConfig).responseHandler
            val filter = (clientPluginBuilder.pluginConfig as ResponseObserverConfig).filter
            val responseObserverInterceptor = ResponseObserverInterceptor(filter, clientPluginBuilder, responseHandler, null)
            // Attaches the interceptor, built from the filter, the builder and the handler, to the
            // receive hook of this plugin.
            clientPluginBuilder.on(ReceiveHandlerHook.instance, responseObserverInterceptor)
            Unit
        }
        18 -> {
            // Formats one axis as its quoted name followed by a space and its value, with null
            // passed as the density. For example, an axis named wght whose value comes back as
            // 700.0 gives the text 'wght' 700.0.
            val setting = receiver as FontVariation.Setting
            "'" + setting.axisName + "' " + setting.toVariationValue(null)
        }
        19 -> {
            // Only checks that the receiver is a SQLiteStatement. The statement is not touched,
            // and Unit is returned.
            receiver as SQLiteStatement
            Unit
        }
        20 -> {
            // Cases 20 to 23 each accept an Offset and return Unit without reading it.
            val offset = receiver as Offset
            Unit
        }
        21 -> {
            val offset2 = receiver as Offset
            Unit
        }
        22 -> {
            val offset3 = receiver as Offset
            Unit
        }
        23 -> {
            val offset4 = receiver as Offset
            Unit
        }
        24 -> {
            val clientPluginBuilder = receiver as ClientPluginBuilder<*>
            val logger = SSEKt.a
            // All three SSE settings are copied out of the config once, when the plugin is
            // installed, so later changes to the config do not reach the interceptor built from
            // them.
            val reconnectionTime = (clientPluginBuilder.pluginConfig as SSEConfig).reconnectionTime
            val showCommentEvents = (clientPluginBuilder.pluginConfig as SSEConfig).showCommentEvents
            val showRetryEvents = (clientPluginBuilder.pluginConfig as SSEConfig).showRetryEvents
            val sseRequestInterceptor = SseRequestInterceptor(reconnectionTime, showCommentEvents, showRetryEvents, null)
            // Request-side handling goes through the hook, while response conversion is added
            // separately below in the Transform phase of the client's response pipeline.
            clientPluginBuilder.on(ApplicationStartedHook.instance, sseRequestInterceptor)
            clientPluginBuilder.client.responsePipeline
                .intercept(HttpResponsePipeline.Phases.Transform, SseTransformInterceptor(3, null))
            Unit
        }
        25 -> {
            // The first element must be a KSerializer. An empty list makes first() throw
            // NoSuchElementException, and any further elements are ignored.
            val serializers = receiver as List<*>
            val serializersModule = SavedStateConfigurationKt.a
            MutableStateFlowSerializer(serializers.first() as KSerializer<Any?>)
        }
        26 -> {
            val serializers = receiver as List<*>
            // Same contract as case 25: the first serializer in the list is wrapped, this time in
            // a SparseArraySerializer.
            SparseArraySerializer(serializers.first() as KSerializer<Any?>)
        }
        27 -> {
            val saver = Savers_androidKt.a
            // Restores a PlatformParagraphStyle from a two-element list: index 0 holds the Boolean
            // passed as its second constructor argument, and index 1 the saved emoji match.
            val list = receiver as List<Any>
            val first = list[0]
            // A null first element fails the !! with NullPointerException, and a non-Boolean one
            // fails the cast.
            val booleanValue = (if (first != null) first as Boolean else null)!!
            val second = list[1]
            val emojiSupportMatchSaver = EmojiSupportMatch.Saver
            // A stored false marks a missing value unless the saver handles non-null value classes itself.
            val match = if (second == false && emojiSupportMatchSaver !is NonNullValueClassSaver<*, *> || second == null) {
                null
            } else {
                emojiSupportMatchSaver.restore(second)
            }
            // If the match ends up null, this !! throws. For example, the list [true, null] takes
            // the null path above and then fails here, so index 1 must hold a restorable value.
            PlatformParagraphStyle(match!!, booleanValue)
        }
        28 -> {
            val saver2 = Savers_androidKt.a
            // The Int is wrapped as the match's raw value without any range check.
            EmojiSupportMatch(receiver as Int)
        }
        else -> {
            Savers_androidKt.a
            // Reached for every index outside 0 to 28. The Int is wrapped as a LineBreak value.
            LineBreak(receiver as Int)
        }
    }
}
