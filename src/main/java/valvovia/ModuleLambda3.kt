/*
 * Implements one Function1 whose work is chosen by the constructor id, with no state beyond that
 * id, so one instance can be called any number of times. Each call casts its single argument to
 * the type its branch expects. Some branches register Koin bean definitions on a Module, some
 * configure a keyframe spec or semantics, one draws clipped content, one builds pull-to-refresh
 * state, and the rest rebuild Compose text and geometry values from saved parts. The Koin branches
 * build a BeanDefinition in the root scope, pass it with the module to
 * InspectorStringBuilder.indexSingle or ComposeGroupHelper.indexFactory, and wrap the returned
 * factory in a KoinDefinition. The restore branches read list positions in the same order as the
 * save side that wrote them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.material.ProgressIndicatorKt
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.NonNullValueClassSaver
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit
import com.welvenex.postauthscreen.ShowPostAuthScreenUseCase
import gpm.tnt_premier.features.promocodes.buisnesslayer.PromocodeManager
import gpm.tnt_premier.features.promocodes.buisnesslayer.providers.PromocodeProvider
import one.premier.altcraft.sdk.MessageAdapter
import one.premier.application.security.api.PremierProviderInstaller
import one.premier.feature.qrcode.impl.domain.QrCodeRepository
import one.premier.feature.renritec.analytics.api.RenritecAnalyticsFeature
import one.premier.feature.renritec.analytics.impl.data.network.RenritecAnalyticsApi
import one.premier.feature.renritec.analytics.impl.domain.AnalyticsInteractor
import one.premier.feature.renritec.analytics.impl.domain.AppDataInteractor
import one.premier.feature.renritec.analytics.impl.domain.BuilderInteractor
import one.premier.feature.renritec.analytics.impl.domain.DeviceTypeRepository
import one.premier.feature.renritec.analytics.impl.domain.EnableRenritecAnalyticsInDevFeatureFlag
import one.premier.feature.renritec.analytics.impl.domain.RenritecAnalyticsRepository
import one.premier.features.profile.presentation.mappers.ProfileItemsMapper
import one.premier.features.push.AbstractPushManager
import one.premier.qrcode.QrCodeFeature
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * Shared lambda dispatched by [id]: Koin module declarations, progress keyframes,
 * pull-to-refresh drawing/state and restore steps of text savers.
 */
class ModuleLambda3(val id: Int) : Function1<Any?, Any?> {
    /**
     * The argument is cast without a prior type check, so a value of the wrong type for the branch
     * selected by id throws ClassCastException. Branches that only register or configure return
     * Unit, and the others return the value they build.
     */
    override fun invoke(p: Any?): Any? {
        when (id) {
            // Returns true only for a non-empty list, so [] gives false and [x] gives true.
            0 -> {
                val list = p as List<*>
                return !list.isEmpty()
            }
            1 -> {
                val module = p as Module
                val definition = DefinitionLambda(22)
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Singleton
                // indexSingle receives the new BeanDefinition together with the module and returns
                // the factory used below. DefinitionLambda(22) is the creation lambda that Koin
                // runs when ShowPostAuthScreenUseCase is resolved.
                val factory = InspectorStringBuilder.indexSingle(
                    BeanDefinition(rootScopeQualifier, ShowPostAuthScreenUseCase::class, null, definition, kind, emptyList()),
                    module
                )
                // If the module was declared with createdAtStart, the singleton factory is queued
                // for eager creation. Without this step, creation would wait until the first
                // lookup.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                // The KoinDefinition is built and then dropped, and the branch returns Unit either
                // way.
                KoinDefinition(module, factory)
                return Unit
            }
            2 -> {
                val module = p as Module
                val definition = DefinitionLambda(23)
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Factory
                // A Factory kind goes through indexFactory and gets no createdAtStart check, so
                // every lookup of ProfileItemsMapper runs DefinitionLambda(23) again.
                val factory = ComposeGroupHelper.indexFactory(
                    BeanDefinition(rootScopeQualifier, ProfileItemsMapper::class, null, definition, kind, emptyList()),
                    module
                )
                KoinDefinition(module, factory)
                return Unit
            }
            3 -> {
                (p as KeyframesSpec.KeyframesSpecConfig<Float>).apply {
                    // Over 1332 ms the value is 0 at time 0, eases from there with
                    // ProgressIndicatorKt.h, and reaches 290 at 666 ms, which is the midpoint.
                    durationMillis = 1332
                    at(0.0f, 0).using(ProgressIndicatorKt.h)
                    at(290.0f, 666)
                }
                return Unit
            }
            4 -> {
                (p as KeyframesSpec.KeyframesSpecConfig<Float>).apply {
                    durationMillis = 1332
                    // This mirrors branch 3. The value is 0 at 666 ms, eases from there with h,
                    // and reaches 290 at durationMillis. durationMillis reads 1332 only because
                    // the line above assigned it first.
                    at(0.0f, 666).using(ProgressIndicatorKt.h)
                    at(290.0f, durationMillis)
                }
                return Unit
            }
            5 -> {
                (p as SemanticsPropertyReceiver).progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate
                return Unit
            }
            6 -> {
                val module = p as Module
                val definition = DefinitionLambda(24)
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Singleton
                val factory = InspectorStringBuilder.indexSingle(
                    BeanDefinition(rootScopeQualifier, PromocodeManager::class, null, definition, kind, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                KoinDefinition(module, factory)
                // The Singleton kind from the first registration is reused here. PromocodeProvider
                // is therefore also a singleton and follows the same createdAtStart rule.
                val definition1 = DefinitionLambda(25)
                val rootScopeQualifier1 = ScopeRegistry.rootScopeQualifier
                val factory1 = InspectorStringBuilder.indexSingle(
                    BeanDefinition(rootScopeQualifier1, PromocodeProvider::class, null, definition1, kind, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory1)
                }
                KoinDefinition(module, factory1)
                return Unit
            }
            7 -> {
                val module = p as Module
                val definition = DefinitionLambda(26)
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Singleton
                val factory = InspectorStringBuilder.indexSingle(
                    BeanDefinition(rootScopeQualifier, PremierProviderInstaller::class, null, definition, kind, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                // Registers PremierProviderInstaller in the same way as branch 1, only with
                // DefinitionLambda(26).
                KoinDefinition(module, factory)
                return Unit
            }
            8 -> {
                val contentScope = p as ContentDrawScope
                val clipOp = ClipOp.Intersect
                // The clip rectangle is unbounded to the left, right and below but starts at y =
                // 0, so only content drawn above the top edge is cut. For example, a child drawn
                // at y = -20 disappears, while one drawn at x = -20 stays visible.
                with(contentScope.drawContext) {
                    val size = size
                    // The canvas is saved and the size captured before clipping, so
                    // restoreDrawContext in finally can undo the clip even if drawContent throws.
                    canvas.save()
                    try {
                        transform.clipRect(-Float.MAX_VALUE, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE, clipOp)
                        contentScope.drawContent()
                    } finally {
                        InspectorStringBuilder.restoreDrawContext(this, size)
                    }
                }
                return Unit
            }
            9 -> {
                val initialValue = p as Float
                // The initial float is boxed in an Animatable with the Float converter so the
                // state's value can be animated. For example, 0f starts the state at 0.
                val animatable = Animatable(initialValue, Float.VectorConverter)
                return PullToRefreshStateImpl(animatable)
            }
            10 -> {
                val module = p as Module
                val definition = DefinitionLambda(28)
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Singleton
                val factory = InspectorStringBuilder.indexSingle(
                    BeanDefinition(rootScopeQualifier, AbstractPushManager::class, null, definition, kind, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                // Registers AbstractPushManager as an eager-capable singleton, the same pattern as
                // branches 1, 7 and 11.
                KoinDefinition(module, factory)
                return Unit
            }
            11 -> {
                val module = p as Module
                val definition = DefinitionLambda(29)
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Singleton
                val factory = InspectorStringBuilder.indexSingle(
                    BeanDefinition(rootScopeQualifier, MessageAdapter::class, null, definition, kind, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                KoinDefinition(module, factory)
                return Unit
            }
            12 -> {
                val module = p as Module
                // QrCodeRepository is registered as a factory with no eager creation.
                // QrCodeFeature below is a singleton that follows createdAtStart.
                val definition = FeatureDefinitionLambda(0)
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Factory
                val factory = ComposeGroupHelper.indexFactory(
                    BeanDefinition(rootScopeQualifier, QrCodeRepository::class, null, definition, kind, emptyList()),
                    module
                )
                KoinDefinition(module, factory)
                val definition1 = FeatureDefinitionLambda(1)
                val rootScopeQualifier1 = ScopeRegistry.rootScopeQualifier
                val kind1 = Kind.Singleton
                val factory1 = InspectorStringBuilder.indexSingle(
                    BeanDefinition(rootScopeQualifier1, QrCodeFeature::class, null, definition1, kind1, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory1)
                }
                KoinDefinition(module, factory1)
                return Unit
            }
            13 -> {
                val module = p as Module
                // One Factory kind is shared by the seven analytics classes below, so each lookup
                // builds a new instance. Only RenritecAnalyticsFeature is registered as a singleton.
                val kind = Kind.Factory
                // Each analytics class gets its own FeatureDefinitionLambda id, from 3 through 10.
                // Branch 12 uses ids 0 and 1.
                val definition = FeatureDefinitionLambda(3)
                val factory = ComposeGroupHelper.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, RenritecAnalyticsApi::class, null, definition, kind, emptyList()),
                    module
                )
                KoinDefinition(module, factory)
                val definition1 = FeatureDefinitionLambda(4)
                val factory1 = ComposeGroupHelper.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, DeviceTypeRepository::class, null, definition1, kind, emptyList()),
                    module
                )
                KoinDefinition(module, factory1)
                val definition2 = FeatureDefinitionLambda(5)
                val factory2 = ComposeGroupHelper.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, RenritecAnalyticsRepository::class, null, definition2, kind, emptyList()),
                    module
                )
                KoinDefinition(module, factory2)
                val definition3 = FeatureDefinitionLambda(6)
                val factory3 = ComposeGroupHelper.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, AppDataInteractor::class, null, definition3, kind, emptyList()),
                    module
                )
                KoinDefinition(module, factory3)
                val definition4 = FeatureDefinitionLambda(7)
                val factory4 = ComposeGroupHelper.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, BuilderInteractor::class, null, definition4, kind, emptyList()),
                    module
                )
                KoinDefinition(module, factory4)
                val definition5 = FeatureDefinitionLambda(8)
                val factory5 = ComposeGroupHelper.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, EnableRenritecAnalyticsInDevFeatureFlag::class, null, definition5, kind, emptyList()),
                    module
                )
                KoinDefinition(module, factory5)
                val definition6 = FeatureDefinitionLambda(9)
                val factory6 = ComposeGroupHelper.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, AnalyticsInteractor::class, null, definition6, kind, emptyList()),
                    module
                )
                KoinDefinition(module, factory6)
                val definition7 = FeatureDefinitionLambda(10)
                val kind1 = Kind.Singleton
                val factory7 = InspectorStringBuilder.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, RenritecAnalyticsFeature::class, null, definition7, kind1, emptyList()),
                    module
                )
                // Only the singleton RenritecAnalyticsFeature can be created eagerly; the factories
                // above are never prepared at start.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory7)
                }
                KoinDefinition(module, factory7)
                return Unit
            }
            14 -> {
                val map = p as Map<Any?, Any?>
                // Wraps the restored map in LinkedMapHolder. A non-Map argument fails the cast.
                return LinkedMapHolder(map)
            }
            15 -> {
                // Restores by identity, returning the saved value unchanged whatever its type,
                // including null.
                return p
            }
            16 -> {
                val list = p as List<*>
                // Each of the four list slots is restored through the saver in SaversKt.i. A slot
                // holding null becomes a null style, and so does a slot holding false when that
                // saver is not a NonNullValueClassSaver. For example, [a, false, null, b] yields
                // (restore(a), null, null, restore(b)). The list needs at least four entries, or
                // indexing throws.
                val spanStyleSaver = SaversKt.i
                val item = list[0]
                val spanStyle = if ((item != false || spanStyleSaver is NonNullValueClassSaver<*, *>) && item != null) {
                    spanStyleSaver.restore(item)
                } else {
                    null
                }
                val item2 = list[1]
                val spanStyle2 = if ((item2 != false || spanStyleSaver is NonNullValueClassSaver<*, *>) && item2 != null) {
                    spanStyleSaver.restore(item2)
                } else {
                    null
                }
                val item3 = list[2]
                val spanStyle3 = if ((item3 != false || spanStyleSaver is NonNullValueClassSaver<*, *>) && item3 != null) {
                    spanStyleSaver.restore(item3)
                } else {
                    null
                }
                val item4 = list[3]
                val spanStyle4 = if ((item4 != false || spanStyleSaver is NonNullValueClassSaver<*, *>) && item4 != null) {
                    spanStyleSaver.restore(item4)
                } else {
                    null
                }
                // The four results are passed to TextLinkStyles in list order, so the save side
                // must write them in that same order.
                return TextLinkStyles(spanStyle, spanStyle2, spanStyle3, spanStyle4)
            }
            17 -> {
                val list = p as List<*>
                val item = list[1]
                // Slot 1 holds the saved annotations and slot 0 holds the text. A null or false
                // slot 1 gives a null list, while slot 0 must be a String or the cast throws.
                val listSaver = SaversKt.b
                val nullableList = if ((item != false || listSaver is NonNullValueClassSaver<*, *>) && item != null) {
                    listSaver.restore(item)
                } else {
                    null
                }
                val text = list[0] as String
                return AnnotatedString(nullableList, text)
            }
            18 -> {
                // Rebuilds the value class from its saved Int. Branches 25, 27 and 28 follow the
                // same one-line pattern.
                return TextDecoration(p as Int)
            }
            19 -> {
                val list = p as List<*>
                // Going through Number accepts any numeric box, so a saved Double 1.5 and a saved
                // Int 2 both become Floats.
                val floatValue = (list[0] as Number).toFloat()
                val floatValue2 = (list[1] as Number).toFloat()
                return TextGeometricTransform(floatValue, floatValue2)
            }
            20 -> {
                val list = p as List<*>
                val item = list[0]
                val textUnitSaver = TextUnit.Saver
                // Unlike the style branches, a null or false slot here ends in !! and throws
                // NullPointerException. Both indents must be present in the saved list.
                val firstLine = (if ((item != false || textUnitSaver is NonNullValueClassSaver<*, *>) && item != null) {
                    textUnitSaver.restore(item)
                } else {
                    null
                })!!
                val item2 = list[1]
                val textUnitSaver2 = TextUnit.Saver
                val restLine = (if ((item2 != false || textUnitSaver2 is NonNullValueClassSaver<*, *>) && item2 != null) {
                    textUnitSaver2.restore(item2)
                } else {
                    null
                })!!
                return TextIndent(firstLine, restLine)
            }
            21 -> {
                // The saved value must be a boxed Int. FontWeight's own check rejects weights
                // outside 1..1000.
                return FontWeight(p as Int)
            }
            22 -> {
                // The saved value must be a boxed Float, so a Double fails the cast here rather
                // than being converted.
                return BaselineShift(p as Float)
            }
            23 -> {
                val list = p as List<*>
                val start = list[0] as Int
                val end = list[1] as Int
                // A saved [2, 5] becomes TextRange(2, 5). Both entries must be boxed Ints, so a
                // Long throws ClassCastException.
                return TextRange(start, end)
            }
            24 -> {
                val list = p as List<*>
                val item = list[0]
                val colorSaver = Color.Saver
                // Color and offset are both required through !!. Slot 2 is cast straight to Float,
                // so a Double blur radius throws instead of being converted as in branch 19.
                val color = (if ((item != false || colorSaver is NonNullValueClassSaver<*, *>) && item != null) {
                    colorSaver.restore(item)
                } else {
                    null
                })!!
                val item2 = list[1]
                val offsetSaver = Offset.Saver
                val offset = (if ((item2 != false || offsetSaver is NonNullValueClassSaver<*, *>) && item2 != null) {
                    offsetSaver.restore(item2)
                } else {
                    null
                })!!
                val blurRadius = list[2] as Float
                return Shadow(color, offset, blurRadius)
            }
            25 -> {
                return TextAlign(p as Int)
            }
            26 -> {
                val list = p as List<*>
                val item = list[0] as String
                val item2 = list[1]
                // Slot 0 is the URL string. Slot 1 restores the link styles through SaversKt.j and
                // may come back null, which gives a Url annotation with no styles.
                val textLinkStylesSaver = SaversKt.j
                val textLinkStyles = if ((item2 != false || textLinkStylesSaver is NonNullValueClassSaver<*, *>) && item2 != null) {
                    textLinkStylesSaver.restore(item2)
                } else {
                    null
                }
                return LinkAnnotation.Url(url = item, styles = textLinkStyles)
            }
            27 -> {
                return TextDirection(p as Int)
            }
            28 -> {
                return Hyphens(p as Int)
            }
            else -> {
                // Any other id lands here, including negative ids and any id above 28. Each list
                // entry is restored through SaversKt.c and then passed through !!. A null entry
                // throws, and so does a false entry when that saver is not a
                // NonNullValueClassSaver. An empty list gives an empty result.
                val list = p as List<*>
                return list.map {
                    val rangeSaver = SaversKt.c
                    val range = if ((it != false || rangeSaver is NonNullValueClassSaver<*, *>) && it != null) {
                        rangeSaver.restore(it)
                    } else {
                        null
                    }
                    range!!
                }
            }
        }
    }
}
