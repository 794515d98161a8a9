/*
 * Implements several unrelated Compose bodies behind one Function3, and caseIndex picks which one
 * invoke runs. Case 0 returns a tooltip Modifier that animates scale and alpha. Cases 1 and 2 lay
 * out a titled benefits row. Case 3 builds a category column with a tab row. Case 4 is a measure
 * block for a dropdown menu. The remaining cases render dialog bodies. Each case casts firstArg
 * and secondArg to the types it needs, so pairing a caseIndex with the wrong arguments fails with
 * ClassCastException. Composable cases take the Composer as p2 and changed flags as p3, and their
 * remember calls must run in the same order on every composition.
 */
package valvovia

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.TransitionKt
import androidx.compose.animation.core.VectorConvertersKt
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.TabRowKt
import androidx.compose.material3.ExposedDropdownMenuKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerModifierKt
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.ConstraintsKt
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import one.premier.base.composekit.presentationlayer.modifiers.FillScreenWidthKt
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpaceKt
import one.premier.composeatomic.mobile.texts.TextsKt
import one.premier.composeatomic.modifiers.ModifierExtKt
import one.premier.features.catalog.businesslayer.RemoteFilterSource
import one.premier.features.catalog.businesslayer.query.Filter
import one.premier.features.catalog.businesslayer.query.Option
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogState
import one.premier.features.onboardings.impl.presentation.popup.modal.OnboardingModalDialogContentKt
import one.premier.features.player.playbackspeed.PlaybackSpeedType
import one.premier.features.player.settings.MobilePlayerSettingsUiEventsListener
import one.premier.features.player.settings.PlayerSetting
import one.premier.features.player.settings.PlayerSettingItem
import one.premier.features.player.settings.PlayerSettingsDialogOrganismKt
import one.premier.features.player.settings.model.PlayerSettingsState
import one.premier.features.player.settings.model.SettingsScreen
import one.premier.handheld.presentationlayer.compose.organisms.catalog.`ComposableSingletons$CatalogHomeCategoryOrganismKt`
import one.premier.ui.unsubscribe.impl.ui.view.UnsubscribeDialogViewState
import one.premier.ui.unsubscribe.impl.ui.view.UnsubscribeViewCallbacks
import one.premier.ui.unsubscribe.impl.ui.view.organism.UnsubscribeDialogContentKt
import one.premier.ui_core.localcomposition.DeviceConfigurationKt
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import one.premier.ui_core.shimmer.ShimmerEffect
import one.premier.ui_core.shimmer.ShimmerEffectKt
import one.premier.ui_core.tooltip.`BaseTooltipKt$animateTooltip$lambda$38$$inlined$animateFloat$1`
import one.premier.ui_core.tooltip.`BaseTooltipKt$animateTooltip$lambda$38$$inlined$animateFloat$2`
import one.premier.ui_core.tooltip.`BaseTooltipKt$animateTooltip$lambda$38$$inlined$animateFloat$3`
import one.premier.ui_core.tooltip.`BaseTooltipKt$animateTooltip$lambda$38$$inlined$animateFloat$4`
import one.premier.ui_core.tooltip.TooltipTokens
import one.premier.ui_mobile.theme.PremierTheme
import one.premier.ui_mobile.atoms.text.TextKt
import one.premier.composeatomic.theme.PremierTheme as AtomicPremierTheme

// Shared implementation of several three-argument composable lambdas and a measure block;
// caseIndex selects which body runs, firstArg/secondArg/enabled are its captured values.
class MultiCaseComposableLambda(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val enabled: Boolean,
    @JvmField val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Only reorders the parameters. The object it builds is the same as the primary constructor's,
     * so call sites can pass (first, enabled, second) without changing behaviour.
     */
    constructor(firstArg: Any?, enabled: Boolean, secondArg: Any?, caseIndex: Int) : this(firstArg, secondArg, enabled, caseIndex)

    /**
     * Same as the other secondary constructor, but for call sites that pass the flag first. No
     * field is computed differently.
     */
    constructor(enabled: Boolean, firstArg: Any?, secondArg: Any?, caseIndex: Int) : this(firstArg, secondArg, enabled, caseIndex)

    /**
     * The meaning of p1, p2 and p3 depends on the case. For composable cases they are (receiver or
     * modifier, Composer, changed flags); for case 4 they are (MeasureScope, Measurable,
     * Constraints). Any caseIndex outside 0..6 falls through to the unsubscribe dialog branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (caseIndex) {
        0 -> {
            // Tooltip show/hide modifier: animated scale and alpha applied through a graphics layer
            val tokens = firstArg as TooltipTokens
            // The state is only used as a key for the launched effect and passed into it; this
            // case never reads or writes it directly.
            val state = secondArg as MutableState<*>
            val modifier = p1 as Modifier
            val composer = p2 as Composer
            // The changed flags are only forwarded to tracing here. Case 0 has no skip check, so
            // the modifier is rebuilt on every call.
            val changedFlags = p3 as Int
            // This group wraps the whole tooltip body. It must be closed by the endReplaceGroup
            // just before the modifier is returned, or the composer's group stack is left
            // unbalanced.
            composer.startReplaceGroup(999616617)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(999616617, changedFlags, -1,
                    "one.premier.ui_core.tooltip.animateTooltip.<anonymous> (BaseTooltip.kt:308)")
            }
            // On the first composition the slot holds the Empty sentinel, so a
            // MutableTransitionState starting at false is created and stored. This means the
            // tooltip begins hidden. Later compositions reuse that same instance, so animation
            // progress survives recomposition.
            var transitionStateValue = composer.rememberedValue()
            val companion = Composer.Companion
            if (transitionStateValue === companion.getEmpty()) {
                transitionStateValue = MutableTransitionState(false)
                composer.updateRememberedValue(transitionStateValue)
            }
            val transitionState = transitionStateValue as MutableTransitionState<Boolean>
            // The target is set on every call. When enabled flips from false to true, the
            // transition animates from hidden toward shown, and it animates back when enabled
            // returns to false.
            transitionState.setTargetState(enabled)
            // The transition is driven by the remembered state. Every animation below is keyed on
            // this transition instance, so a new instance invalidates all cached values derived
            // from it.
            val transition = TransitionKt.updateTransition(transitionState, "Tooltip transition", composer,
                MutableTransitionState.`$stable` or 0x30, 0)
            // A spec factory for scale (selector 0; alpha uses selector 1). It is invoked later
            // with the current segment to yield the FiniteAnimationSpec passed to
            // createTransitionAnimation.
            val scaleSpec = TooltipAnimationSpec(tokens, 0)
            val floatCompanion = Float.Companion
            val floatConverter = VectorConvertersKt.getVectorConverter(floatCompanion)
            // When the transition is seeking, the current state is read directly on each call.
            // Otherwise it is cached and refreshed only when the transition instance changes or
            // the slot is empty.
            val seeking = transition.isSeeking()
            var scaleCurrent: Any?
            if (!seeking) {
                composer.startReplaceGroup(1666573488)
                val changed = composer.changed(transition)
                scaleCurrent = composer.rememberedValue()
                // The read happens inside a non-observable snapshot, so this composition does not
                // subscribe to currentState. The try/finally restores the previous snapshot and
                // read observer even if the read throws.
                if (changed || scaleCurrent === companion.getEmpty()) {
                    // Read the current state without registering a snapshot read
                    val snapshotCompanion = Snapshot.Companion
                    val currentThreadSnapshot = snapshotCompanion.getCurrentThreadSnapshot()
                    val readObserver = currentThreadSnapshot?.getReadObserver()
                    val snapshot = snapshotCompanion.makeCurrentNonObservable(currentThreadSnapshot)
                    try {
                        scaleCurrent = transition.getCurrentState()
                    } finally {
                        snapshotCompanion.restoreNonObservable(currentThreadSnapshot, snapshot, readObserver)
                    }
                    composer.updateRememberedValue(scaleCurrent)
                }
                composer.endReplaceGroup()
            } else {
                // This empty group mirrors the group opened in the non-seeking branch, so both
                // paths emit a group at this point in the slot table.
                composer.startReplaceGroup(1666827533)
                composer.endReplaceGroup()
                scaleCurrent = transition.getCurrentState()
            }
            // The current boolean maps to a start value. For example, a hidden tooltip that has
            // just been enabled has current false, so the scale starts at tooltipScaleOut while
            // the target below resolves through tooltipScaleIn.
            val scaleVisible = scaleCurrent as Boolean
            composer.startReplaceGroup(-274858619)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-274858619, 0, -1,
                    "one.premier.ui_core.tooltip.animateTooltip.<anonymous>.<anonymous> (BaseTooltip.kt:326)")
            }
            val scaleInitial = if (scaleVisible) tokens.tooltipScaleIn() else tokens.tooltipScaleOut()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
            composer.endReplaceGroup()
            val scaleTargetChanged = composer.changed(transition)
            var scaleTargetState = composer.rememberedValue()
            if (scaleTargetChanged || scaleTargetState === companion.getEmpty()) {
                // The derived state wraps a lambda over the transition and is rebuilt only when
                // the transition changes. Its value is read as a Boolean and mapped to
                // tooltipScaleIn or tooltipScaleOut, the same way as the current state, to give
                // the target value.
                scaleTargetState = SnapshotStateKt.derivedStateOf(`BaseTooltipKt$animateTooltip$lambda$38$$inlined$animateFloat$1`(transition))
                composer.updateRememberedValue(scaleTargetState)
            }
            val scaleTargetVisible = (scaleTargetState as State<*>).getValue() as Boolean
            composer.startReplaceGroup(-274858619)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-274858619, 0, -1,
                    "one.premier.ui_core.tooltip.animateTooltip.<anonymous>.<anonymous> (BaseTooltip.kt:326)")
            }
            val scaleTarget = if (scaleTargetVisible) tokens.tooltipScaleIn() else tokens.tooltipScaleOut()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
            composer.endReplaceGroup()
            val scaleSegmentChanged = composer.changed(transition)
            var scaleSegmentState = composer.rememberedValue()
            if (scaleSegmentChanged || scaleSegmentState === companion.getEmpty()) {
                // This derived state supplies the segment that scaleSpec receives, so the spec can
                // differ between showing and hiding.
                scaleSegmentState = SnapshotStateKt.derivedStateOf(`BaseTooltipKt$animateTooltip$lambda$38$$inlined$animateFloat$2`(transition))
                composer.updateRememberedValue(scaleSegmentState)
            }
            // Builds the scale animation from the start value, target value, segment-chosen spec
            // and Float converter. The result becomes a key for the graphics layer and is captured
            // by it.
            val scale = TransitionKt.createTransitionAnimation(transition, scaleInitial, scaleTarget,
                scaleSpec.invoke((scaleSegmentState as State<*>).getValue(), composer, 0) as FiniteAnimationSpec<Float>,
                floatConverter, "", composer, 196608)
            // The alpha animation repeats the scale steps exactly, including the cached current
            // state, the two derived states and the segment spec. Only the token getters
            // (tooltipAlphaIn/Out) and the spec selector 1 differ.
            val alphaSpec = TooltipAnimationSpec(tokens, 1)
            val alphaConverter = VectorConvertersKt.getVectorConverter(floatCompanion)
            var alphaCurrent: Any?
            if (!transition.isSeeking()) {
                composer.startReplaceGroup(1666573488)
                val changed = composer.changed(transition)
                alphaCurrent = composer.rememberedValue()
                if (changed || alphaCurrent === companion.getEmpty()) {
                    val snapshotCompanion = Snapshot.Companion
                    val currentThreadSnapshot = snapshotCompanion.getCurrentThreadSnapshot()
                    val readObserver = currentThreadSnapshot?.getReadObserver()
                    val snapshot = snapshotCompanion.makeCurrentNonObservable(currentThreadSnapshot)
                    try {
                        alphaCurrent = transition.getCurrentState()
                    } finally {
                        snapshotCompanion.restoreNonObservable(currentThreadSnapshot, snapshot, readObserver)
                    }
                    composer.updateRememberedValue(alphaCurrent)
                }
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1666827533)
                composer.endReplaceGroup()
                alphaCurrent = transition.getCurrentState()
            }
            val alphaVisible = alphaCurrent as Boolean
            composer.startReplaceGroup(1509158809)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1509158809, 0, -1,
                    "one.premier.ui_core.tooltip.animateTooltip.<anonymous>.<anonymous> (BaseTooltip.kt:337)")
            }
            val alphaInitial = if (alphaVisible) tokens.tooltipAlphaIn() else tokens.tooltipAlphaOut()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
            composer.endReplaceGroup()
            val alphaTargetChanged = composer.changed(transition)
            var alphaTargetState = composer.rememberedValue()
            if (alphaTargetChanged || alphaTargetState === companion.getEmpty()) {
                alphaTargetState = SnapshotStateKt.derivedStateOf(`BaseTooltipKt$animateTooltip$lambda$38$$inlined$animateFloat$3`(transition))
                composer.updateRememberedValue(alphaTargetState)
            }
            val alphaTargetVisible = (alphaTargetState as State<*>).getValue() as Boolean
            composer.startReplaceGroup(1509158809)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1509158809, 0, -1,
                    "one.premier.ui_core.tooltip.animateTooltip.<anonymous>.<anonymous> (BaseTooltip.kt:337)")
            }
            val alphaTarget = if (alphaTargetVisible) tokens.tooltipAlphaIn() else tokens.tooltipAlphaOut()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
            composer.endReplaceGroup()
            val alphaSegmentChanged = composer.changed(transition)
            var alphaSegmentState = composer.rememberedValue()
            if (alphaSegmentChanged || alphaSegmentState === companion.getEmpty()) {
                alphaSegmentState = SnapshotStateKt.derivedStateOf(`BaseTooltipKt$animateTooltip$lambda$38$$inlined$animateFloat$4`(transition))
                composer.updateRememberedValue(alphaSegmentState)
            }
            val alpha = TransitionKt.createTransitionAnimation(transition, alphaInitial, alphaTarget,
                alphaSpec.invoke((alphaSegmentState as State<*>).getValue(), composer, 0) as FiniteAnimationSpec<Float>,
                alphaConverter, "", composer, 196608)
            // The non-short-circuit or makes every changed() call run. Each call consumes a
            // composer slot, so skipping one with || would shift the remaining slots out of
            // alignment.
            val effectKeysChanged = composer.changed(transition) or composer.changed(alpha) or composer.changed(tokens) or
                composer.changed(state)
            var visibilityEffect = composer.rememberedValue()
            if (effectKeysChanged || visibilityEffect === companion.getEmpty()) {
                // A new suspend work object is remembered whenever the transition, alpha, tokens
                // or state changes, and the previous one is reused otherwise.
                val work = SuspendWork(transition, tokens, state, alpha, null, 3)
                composer.updateRememberedValue(work)
                visibilityEffect = work
            }
            // Because the effect is keyed on Unit, its coroutine starts once when this code enters
            // composition. It is not restarted when a new work object is remembered above.
            EffectsKt.LaunchedEffect(Unit, visibilityEffect as Function2<CoroutineScope, Continuation<Unit>, Any?>, composer, 6)
            val layerKeysChanged = composer.changed(scale) or composer.changed(alpha)
            var tooltipGraphicsLayer = composer.rememberedValue()
            // The layer block built from scale and alpha is cached until either of them changes,
            // so graphicsLayer receives the same lambda instance between compositions.
            if (layerKeysChanged || tooltipGraphicsLayer === companion.getEmpty()) {
                tooltipGraphicsLayer = RadioButtonDrawLambda(scale, alpha, 0)
                composer.updateRememberedValue(tooltipGraphicsLayer)
            }
            // The layer is appended to the caller's modifier rather than replacing it, so any
            // modifiers the caller already applied stay in front of it.
            val tooltipModifier = GraphicsLayerModifierKt.graphicsLayer(modifier,
                tooltipGraphicsLayer as Function1<GraphicsLayerScope, Unit>)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
            composer.endReplaceGroup()
            // The return value of the whole invoke for case 0 is this modifier, not Unit.
            tooltipModifier
        }
        1 -> {
            // Benefits row for phones: heading followed by a horizontal lazy row
            val title = firstArg as String?
            val itemContent = secondArg as Function1<Any?, Any?>
            // p1 is unused in this case; only the Composer and the changed flags are read.
            val composer = p2 as Composer
            val changedFlags = p3 as Int
            // The composer may skip this body only when bit 0x10 is set and bit 0x1 is clear. For
            // example, flags 16 give 16 and 0x11 = 16, which allows skipping, while flags 17 or 0
            // force execution.
            if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1032688633, changedFlags, -1,
                        "one.premier.ui.subscriptions.handheld.impl.ui.view.content.BenefitsMobileRow.<anonymous> (Benefits.kt:208)")
                }
                val theme = PremierTheme.INSTANCE
                val themeStable = PremierTheme.`$stable`
                // The shimmer is remembered with the theme's secondary background colour. The same
                // instance is reused while the colour is unchanged, which keeps the cached heading
                // lambda below stable.
                val shimmerEffect: ShimmerEffect = ShimmerEffectKt.rememberShimmerEffect_ek8zF_U(
                    theme.getColorScheme(composer, themeStable).getBgSecondary_0d7_KjU(), composer, 0)
                // The heading is left out only when enabled is false and title is null. If enabled
                // is true with a null title, an empty text with the shimmer modifier is shown. If
                // enabled is false with a title, plain text is shown. Both branches open a group
                // so their slot layouts stay distinct.
                if (!enabled && title == null) {
                    composer.startReplaceGroup(-31270295)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-23538616)
                    val base = SizeKt.`fillMaxWidth$default`(Modifier.Companion, 0.0f, 1, null)
                    val effectChanged = composer.changedInstance(shimmerEffect)
                    var lambda = composer.rememberedValue()
                    if (effectChanged || lambda === Composer.Companion.getEmpty()) {
                        // The lambda is cached per shimmer instance. changedInstance compares
                        // identity, so a newly remembered shimmer object rebuilds it.
                        lambda = ShimmerLazyContentFunction(shimmerEffect, 1)
                        composer.updateRememberedValue(lambda)
                    }
                    // The conditional helper receives the enabled flag and the cached shimmer
                    // lambda together with the full-width base modifier.
                    val headingModifier = ModifierExtKt.conditional(base, enabled, lambda as Function1<Modifier, Modifier>)
                    val text = title ?: ""
                    TextKt.Text_r0FwUIY(text, headingModifier, 0L, 0, false, 0, 0, 0,
                        theme.getTypography(composer, themeStable).getHeading1(), null, composer, 0, 764)
                    composer.endReplaceGroup()
                }
                val companion = Modifier.Companion
                // A fixed 20dp gap separates the heading from the row on phones; the tablet
                // variant uses 24dp.
                SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, Dp.constructor_impl(20f)), composer, 6)
                // The row spans the full screen width rather than the parent's width. Items are
                // 12dp apart, and the content padding is 16dp horizontally with the vertical
                // padding left at its default.
                val rowModifier = FillScreenWidthKt.fillScreenWidth(companion)
                val spacing = Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(12f))
                val contentPadding = PaddingKt.`PaddingValues_YgX7TsA$default`(Dp.constructor_impl(16f), 0.0f, 2, null)
                val contentChanged = composer.changed(itemContent)
                var rowContent = composer.rememberedValue()
                if (contentChanged || rowContent === Composer.Companion.getEmpty()) {
                    // The list content lambda is rebuilt only when itemContent changes. This keeps
                    // the LazyRow's content block stable across compositions.
                    rowContent = LazyListContentLambda(itemContent, 7)
                    composer.updateRememberedValue(rowContent)
                }
                LazyDslKt.LazyRow(rowModifier, null, contentPadding, false, spacing, null, null, false, null,
                    rowContent as Function1<LazyListScope, Unit>, composer, 24960, 490)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                // When skipping, nothing is emitted and the previous output of this group is kept.
                composer.skipToGroupEnd()
            }
            Unit
        }
        2 -> {
            // Benefits row for tablets: heading followed by a horizontally scrolling row
            val title = firstArg as String?
            val rowContent = secondArg as Function4<RowScope, ScrollState, Composer, Int, Unit>
            val composer = p2 as Composer
            val changedFlags = p3 as Int
            if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1325920703, changedFlags, -1,
                        "one.premier.ui.subscriptions.handheld.impl.ui.view.content.BenefitsTabletRow.<anonymous> (Benefits.kt:120)")
                }
                val theme = PremierTheme.INSTANCE
                val themeStable = PremierTheme.`$stable`
                // The heading shimmer is set up the same way as in the phone variant, but with
                // selector 0 for the cached shimmer lambda.
                val shimmerEffect: ShimmerEffect = ShimmerEffectKt.rememberShimmerEffect_ek8zF_U(
                    theme.getColorScheme(composer, themeStable).getBgSecondary_0d7_KjU(), composer, 0)
                // The scroll state starts at offset 0 and is remembered across compositions. It is
                // shared by the row's horizontalScroll modifier and the caller's rowContent, so
                // the content can read the live scroll position.
                val scrollState = ScrollKt.rememberScrollState(0, composer, 0, 1)
                // Same heading rule as the phone row: the heading is omitted only when enabled is
                // false and title is null.
                if (!enabled && title == null) {
                    composer.startReplaceGroup(305819457)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(310742784)
                    val base = SizeKt.`fillMaxWidth$default`(Modifier.Companion, 0.0f, 1, null)
                    val effectChanged = composer.changedInstance(shimmerEffect)
                    var lambda = composer.rememberedValue()
                    if (effectChanged || lambda === Composer.Companion.getEmpty()) {
                        lambda = ShimmerLazyContentFunction(shimmerEffect, 0)
                        composer.updateRememberedValue(lambda)
                    }
                    TextKt.Text_r0FwUIY(title ?: "",
                        ModifierExtKt.conditional(base, enabled, lambda as Function1<Modifier, Modifier>), 0L, 0, false, 0, 0, 0,
                        theme.getTypography(composer, themeStable).getHeading1(), null, composer, 0, 764)
                    composer.endReplaceGroup()
                }
                val companion = Modifier.Companion
                SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, Dp.constructor_impl(24f)), composer, 6)
                // The horizontal scroll is applied to a screen-width modifier, so the row can
                // scroll past the parent's horizontal bounds.
                val rowModifier = ScrollKt.`horizontalScroll$default`(FillScreenWidthKt.fillScreenWidth(companion),
                    scrollState, false, null, false, 14, null)
                // These steps build a Row layout node by hand. The measure policy is
                // start-arranged and top-aligned, and the composite key hash and local map are
                // taken before the node is created.
                val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0)
                val rowKey = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val rowLocals = composer.getCurrentCompositionLocalMap()
                val rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier)
                val nodeCompanion = ComposeUiNode.Companion
                val rowFactory = nodeCompanion.getConstructor()
                // A null applier means the node cannot be attached, and invalidApplier throws
                // instead of continuing.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier()
                }
                // On first insertion a new layout node is created; on recomposition the existing
                // node is reused. Everything emitted before endNode becomes a child of this row.
                composer.startReusableNode()
                if (composer.getInserting()) {
                    composer.createNode(rowFactory)
                } else {
                    composer.useNode()
                }
                // The updater pushes the measure policy, composition locals, key hash and
                // materialized modifier onto the node in that fixed sequence.
                val updater = Updater.constructor_impl(composer)
                ComposeNodeSetup.setMeasurePolicyAndLocals(nodeCompanion, updater, rowPolicy, updater, rowLocals)
                Updater.set_impl_2(updater, rowMaterialized,
                    ComposeNodeKeys.setKeyHashAndGetModifierSetter(nodeCompanion, updater, rowKey, updater))
                val rowScope = RowScopeInstance.INSTANCE
                // Fixed 32dp spacers on both sides of the content act as leading and trailing
                // insets inside the scrolling area. For example, the first item starts 32dp from
                // the row's left edge and can still scroll fully into view at the end.
                val edgeWidth = 32f
                SpacerKt.Spacer(SizeKt.width_3ABfNKs(companion, Dp.constructor_impl(edgeWidth)), composer, 6)
                // The caller's content receives the RowScope and the shared scroll state. Flags 6
                // are forwarded as its changed mask.
                rowContent.invoke(rowScope, scrollState, composer, 6)
                SpacerKt.Spacer(SizeKt.width_3ABfNKs(companion, Dp.constructor_impl(edgeWidth)), composer, 6)
                // Closes the row node opened above. Omitting this would leave later emissions
                // nested inside the row.
                composer.endNode()
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        3 -> {
            // Catalog home category block: optional title and a scrollable tab row of filter options
            val selectedCategories = firstArg as RemoteFilterSource.Categories?
            val onCategoryClick = secondArg as Function2<Any?, Any?, Unit>
            val composer = p2 as Composer
            val changedFlags = p3 as Int
            if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1169514598, changedFlags, -1,
                        "one.premier.handheld.presentationlayer.compose.organisms.catalog.catalogHomeCategoryOrganism.<anonymous> (CatalogHomeCategoryOrganism.kt:35)")
                }
                val companion = Modifier.Companion
                // These steps build a Column node by hand with top arrangement and start
                // alignment, using the same create-or-reuse sequence as a Row. The node stays open
                // until endNode, so the title and tab row become its children.
                val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0)
                val columnKey = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val columnLocals = composer.getCurrentCompositionLocalMap()
                val columnModifier = ComposedModifierKt.materializeModifier(composer, companion)
                val nodeCompanion = ComposeUiNode.Companion
                val columnFactory = nodeCompanion.getConstructor()
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.getInserting()) {
                    composer.createNode(columnFactory)
                } else {
                    composer.useNode()
                }
                val updater = Updater.constructor_impl(composer)
                ComposeNodeSetup.setMeasurePolicyAndLocals(nodeCompanion, updater, columnPolicy, updater, columnLocals)
                Updater.set_impl_2(updater, columnModifier,
                    ComposeNodeKeys.setKeyHashAndGetModifierSetter(nodeCompanion, updater, columnKey, updater))
                // Flattens every filter's options into (filter, option) pairs, keeping filter
                // order. For example, filters A=[a1,a2] and B=[b1] become [(A,a1),(A,a2),(B,b1)].
                // reduceOrNull returns null when there are no filters.
                val categories = selectedCategories?.getFilters() ?: emptyList<Filter>()
                val options = categories.map { category: Filter ->
                    category.getOptions()
                        .map { option: Option -> category to option }
                }.reduceOrNull { a: List<Pair<Filter, Option>>, b: List<Pair<Filter, Option>> -> a + b }
                // A null reduction, caused by missing categories or no filters, becomes an empty
                // list. An empty list hides the title and gives the tab row no content.
                val flatOptions = options ?: emptyList<Pair<Filter, Option>>()

                // The category title is shown only when enabled is false and at least one option
                // exists. Its bottom padding is 8dp, and the other sides are left at their
                // defaults.
                if (!enabled && !flatOptions.isEmpty()) {
                    composer.startReplaceGroup(28590651)
                    val titleModifier = PaddingKt.`padding_qDBjuR0$default`(Modifier.Companion, 0.0f, 0.0f, 0.0f,
                        Dp.constructor_impl(8f), 7, null)
                    TextsKt.AtomTextTitle_BpUwfb0(
                        StringResources_androidKt.stringResource(gpm.tnt_premier.R.string.category, composer, 0),
                        titleModifier,
                        AtomicPremierTheme.INSTANCE.getColors(composer, AtomicPremierTheme.`$stable`).getColorText_0d7_KjU(),
                        0, 0, null, composer, 48, 56)
                } else {
                    // Each branch opens exactly one group, and the single endReplaceGroup after
                    // the if/else closes whichever group was opened.
                    composer.startReplaceGroup(26755730)
                }
                composer.endReplaceGroup()

                // Reads the device screen configuration provided through the composition local, so
                // a change of orientation recomposes this block.
                val deviceConfig: DeviceScreenConfiguration =
                    composer.consume(DeviceConfigurationKt.getLocalDeviceScreenConfiguration())
                // Horizontal padding for the tab content: 16dp when enabled in portrait, 10dp when
                // enabled in landscape, and 12dp whenever enabled is false, whatever the
                // orientation.
                val horizontalPadding = when {
                    enabled && !deviceConfig.isLandscape() -> Dp.constructor_impl(16f)
                    enabled && deviceConfig.isLandscape() -> Dp.constructor_impl(10f)
                    else -> Dp.constructor_impl(12f)
                }
                // The two branches differ only in the singleton indicator and divider lambdas, the
                // composable lambda key, and the CategoryTabsContent selector (0 or 1). The
                // padding, pairs, categories and click handler are passed the same way in both.
                if (enabled) {
                    composer.startReplaceGroup(29175001)
                    val singletons = `ComposableSingletons$CatalogHomeCategoryOrganismKt`.INSTANCE
                    val tabLambda = singletons.`getLambda$_936591422$TntPremier_2_129_0_10919461__Mobile_prodGoogleRelease`()
                    val tabsLambda = singletons.`getLambda$1105080193$TntPremier_2_129_0_10919461__Mobile_prodGoogleRelease`()
                    // The tab content lambda is remembered under a fixed key and tracked, so its
                    // instance stays stable while the captured padding, options, categories and
                    // click handler are updated.
                    val contentLambda = ComposableLambdaKt.rememberComposableLambda(1891430850, true,
                        CategoryTabsContent(horizontalPadding, flatOptions, selectedCategories, onCategoryClick, 0), composer, 54)
                        as Function2<Composer, Int, Unit>
                    // The tab row gets -1 as its selected index, full width, a transparent
                    // background and zero edge padding. The content colour is left at its default.
                    TabRowKt.ScrollableTabRow_sKfQg0A(-1, SizeKt.`fillMaxWidth$default`(Modifier.Companion, 0.0f, 1, null),
                        Color.Companion.getTransparent_0d7_KjU(), 0L, Dp.constructor_impl(0f), tabLambda, tabsLambda,
                        contentLambda, composer, 14377398, 8)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(30450403)
                    val singletons = `ComposableSingletons$CatalogHomeCategoryOrganismKt`.INSTANCE
                    val tabLambda = singletons.`getLambda$1691536651$TntPremier_2_129_0_10919461__Mobile_prodGoogleRelease`()
                    val tabsLambda = singletons.`getLambda$_1689575286$TntPremier_2_129_0_10919461__Mobile_prodGoogleRelease`()
                    val contentLambda = ComposableLambdaKt.rememberComposableLambda(-137920757, true,
                        CategoryTabsContent(horizontalPadding, flatOptions, selectedCategories, onCategoryClick, 1), composer, 54)
                        as Function2<Composer, Int, Unit>
                    TabRowKt.ScrollableTabRow_sKfQg0A(-1, SizeKt.`fillMaxWidth$default`(Modifier.Companion, 0.0f, 1, null),
                        Color.Companion.getTransparent_0d7_KjU(), 0L, Dp.constructor_impl(0f), tabLambda, tabsLambda,
                        contentLambda, composer, 14377398, 8)
                    composer.endReplaceGroup()
                }
                // Closes the column node opened at the start of this case.
                composer.endNode()
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        4 -> {
            // Measure block sizing the dropdown menu against the anchor's width and height
            val widthRef = firstArg as MutableIntState
            val heightRef = secondArg as MutableIntState
            val scope = p1 as MeasureScope
            val measurable = p2 as Measurable
            val outer = p3 as Constraints
            // The anchor width is read from the first MutableIntState and clamped into the
            // incoming width bounds. For example, an anchor of 600 within outer bounds 0..1080
            // stays 600.
            val menuWidth = ExposedDropdownMenuKt.`_access$ExposedDropdownMenuBox$lambda$5`(widthRef)
            // constrainWidth and constrainHeight keep the measured size inside the outer
            // constraints, so the menu never asks for more than its parent allows.
            val maxWidth = ConstraintsKt.constrainWidth_K40F9xA(outer.unbox_impl(), menuWidth)
            val menuHeight = ExposedDropdownMenuKt.`_access$ExposedDropdownMenuBox$lambda$8`(heightRef)
            val maxHeight = ConstraintsKt.constrainHeight_K40F9xA(outer.unbox_impl(), menuHeight)
            // When enabled is true, both the minimum and maximum width equal the clamped anchor
            // width, so the menu is exactly as wide as the anchor. When enabled is false, the
            // outer width range is kept, for example 0..1080.
            val minWidth = if (enabled) maxWidth.toInt() else Constraints.getMinWidth_impl(outer.unbox_impl())
            val finalMaxWidth = if (enabled) maxWidth.toInt() else Constraints.getMaxWidth_impl(outer.unbox_impl())
            // The maximum height becomes the clamped anchor-derived height, for example 2000
            // against an outer maximum of 1500 gives 1500. The minimum height is left at its
            // default, which keeps the outer minimum.
            val menuConstraints = Constraints.`copy_Zbe2FdA$default`(outer.unbox_impl(), minWidth, finalMaxWidth, 0,
                maxHeight.toInt(), 4, null)
            // The menu content is measured exactly once with the adjusted constraints, as a
            // measure block requires.
            val menuPlaceable = measurable.measure_BRTryo0(menuConstraints)
            // The layout takes the placeable's own size, and the placement block wraps the
            // placeable. The result of layout is what invoke returns for case 4.
            MeasureScope.`layout$default`(scope, menuPlaceable.getWidth(), menuPlaceable.getHeight(), null,
                PlacementLambda6(menuPlaceable, 9), 4, null)
        }
        5 -> {
            // Onboarding modal dialog body
            val dialogState = firstArg as OnboardingDialogState
            val dialogCallbacks = secondArg as Function1<Any?, Unit>
            val composer = p2 as Composer
            val changedFlags = p3 as Int
            if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1076116722, changedFlags, -1,
                        "one.premier.features.onboardings.impl.presentation.popup.modal.OnboardingModalDialogCompose.<anonymous> (OnboardingModalDialogCompose.kt:37)")
                }
                // The flag is forwarded as the content's third parameter. Changed flags of 0 make
                // the content compare its own inputs instead of relying on this caller.
                OnboardingModalDialogContentKt.OnboardingModalDialogContent(dialogState, dialogCallbacks, enabled, composer, 0, 0)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        6 -> {
            // Player settings dialog body, switching on the current settings screen
            val dialogState = firstArg as State<PlayerSettingsState>
            val eventListener = secondArg as MobilePlayerSettingsUiEventsListener
            val composer = p2 as Composer
            val changedFlags = p3 as Int
            if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1002348484, changedFlags, -1,
                        "one.premier.features.player.settings.PlayerSettingsDialogOrganism.<anonymous> (PlayerSettingsDialogOrganism.kt:74)")
                }
                // The dialog state is read several times below rather than once. Each read inside
                // composition registers a snapshot read, so any state change recomposes this body.
                // A screen matching none of the four handled values throws a branch error.
                val currentScreen = dialogState.getValue().getCurrentScreen()
                when (currentScreen) {
                    SettingsScreen.Default -> {
                        composer.startReplaceGroup(1184221744)
                        PlayerSettingsDialogOrganismKt.DefaultSettings(
                            dialogState.getValue().getQualityState(),
                            dialogState.getValue().getPlaybackSpeedState(),
                            dialogState.getValue().getTextTracksState(),
                            eventListener, composer, 0
                        )
                        composer.endReplaceGroup()
                    }

                    SettingsScreen.VideoQuality -> {
                        composer.startReplaceGroup(-1943509229)
                        // Builds one item per available quality. An item is selected only when it
                        // is the same instance as the current quality, because === compares
                        // references and not equality. For example, with [q1, q2, q3] and current
                        // q2, only the second item is selected.
                        val items = dialogState.getValue().getQualityState().getAvailableQualities().map {
                            PlayerSettingItem(
                                dialogState.getValue().getQualityState()
                                    .getCurrentQuality() === it,
                                PlayerSetting.Quality(it)
                            )
                        }.toImmutableList()
                        val title = StringResources_androidKt.stringResource(
                            one.premier.base.player.renritec.R.string.player_settings_quality,
                            composer,
                            0
                        )
                        // The provider is rebuilt whenever the items list is a different instance,
                        // since changedInstance compares identity.
                        val itemsChanged = composer.changedInstance(items)
                        var itemsProvider = composer.rememberedValue()
                        if (itemsChanged || itemsProvider === Composer.Companion.getEmpty()) {
                            itemsProvider = ImmutableItemsProvider(items, 2)
                            composer.updateRememberedValue(itemsProvider)
                        }
                        PlayerSettingsDialogOrganismKt.ItemsScreen(
                            title,
                            itemsProvider as Function0<List<PlayerSettingItem>>,
                            eventListener,
                            composer,
                            0
                        )
                        composer.endReplaceGroup()
                    }

                    SettingsScreen.PlaybackSpeed -> {
                        composer.startReplaceGroup(-1942818177)
                        // Every PlaybackSpeedType entry becomes an item, in declaration order, and
                        // the entry identical to the current speed is marked selected.
                        val items = PlaybackSpeedType.getEntries().map {
                            PlayerSettingItem(
                                dialogState.getValue().getPlaybackSpeedState()
                                    .getCurrentPlaybackSpeed() === it,
                                PlayerSetting.PlaybackSpeed(it)
                            )
                        }.toImmutableList()
                        val title = StringResources_androidKt.stringResource(
                            one.premier.features.player.handheld.R.string.player_settings_playback_speed, composer, 0,
                        )
                        val itemsChanged = composer.changedInstance(items)
                        var itemsProvider = composer.rememberedValue()
                        if (itemsChanged || itemsProvider === Composer.Companion.getEmpty()) {
                            itemsProvider = ImmutableItemsProvider(items, 2)
                            composer.updateRememberedValue(itemsProvider)
                        }
                        PlayerSettingsDialogOrganismKt.ItemsScreen(
                            title,
                            itemsProvider as Function0<List<PlayerSettingItem>>,
                            eventListener,
                            composer,
                            0,
                        )
                        composer.endReplaceGroup()
                    }

                    SettingsScreen.TextTracks -> {
                        composer.startReplaceGroup(-1942133821)
                        val textTracks = dialogState.getValue().getTextTracksState().getTextTracks()
                        val selectedTextTrack =
                            dialogState.getValue().getTextTracksState().getCurrentTextTrack()
                        // The text track items are remembered and rebuilt only when the track list
                        // or the selected track changes. Both checks run because they are joined
                        // with a non-short-circuit or.
                        val tracksChanged = composer.changed(textTracks) or composer.changed(selectedTextTrack)
                        var rememberedItems = composer.rememberedValue()
                        // Selection here compares track ids with ==, not instance identity. A null
                        // track list yields an empty item list, so the screen renders with no
                        // entries.
                        if (tracksChanged || rememberedItems === Composer.Companion.getEmpty()) {
                            rememberedItems =
                                dialogState.getValue().getTextTracksState().getTextTracks()?.map { track ->
                                    PlayerSettingItem(
                                        dialogState.getValue().getTextTracksState().getCurrentTextTrack()?.getId() ==
                                            track?.getId(),
                                        PlayerSetting.TextTrack(track),
                                    )
                                } ?: emptyList<PlayerSettingItem>()
                            composer.updateRememberedValue(rememberedItems)
                        }
                        // The remembered value is used as a list without checking element types;
                        // it is only ever populated with PlayerSettingItem values here.
                        val items = rememberedItems as List<*>
                        val title = StringResources_androidKt.stringResource(
                            one.premier.base.player.renritec.R.string.player_settings_subtitles,
                            composer,
                            0,
                        )
                        val itemsChanged = composer.changedInstance(items)
                        var itemsProvider = composer.rememberedValue()
                        if (itemsChanged || itemsProvider === Composer.Companion.getEmpty()) {
                            // The provider wraps the remembered list and is recreated only when a
                            // new list instance is remembered above.
                            itemsProvider = ItemListProvider(items, 5)
                            composer.updateRememberedValue(itemsProvider)
                        }
                        PlayerSettingsDialogOrganismKt.ItemsScreen(
                            title,
                            itemsProvider as Function0<List<PlayerSettingItem>>,
                            eventListener,
                            composer,
                            0,
                        )
                        composer.endReplaceGroup()
                    }

                    else -> throw ComposeBranchErrors.noMatchingBranch(composer, 1184221806)
                }

                // A 24dp space is appended after the active screen only when enabled is true. Both
                // branches open a group that the shared endReplaceGroup closes.
                if (enabled) {
                    composer.startReplaceGroup(-1941243315)
                    AtomSpaceKt.AtomSpace_ixp7dh8(Dp.constructor_impl(24f), 0.0f, composer, 6, 2)
                } else {
                    composer.startReplaceGroup(-1947122434)
                }
                composer.endReplaceGroup()
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            // Unsubscribe dialog body
            val dialogState = firstArg as UnsubscribeDialogViewState
            val callbacks = secondArg as UnsubscribeViewCallbacks
            val composer = p2 as Composer
            val changedFlags = p3 as Int
            if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1526591640, changedFlags, -1,
                        "one.premier.ui.unsubscribe.impl.ui.view.UnsubscribeDialogView.<anonymous> (UnsubscribeDialogView.kt:38)")
                }
                // Only the callbacks' button-click handler is passed on. The dialog state and the
                // flag go unchanged to the content, with changed flags 0.
                val confirmCallback = callbacks.getOnButtonClick()
                UnsubscribeDialogContentKt.UnsubscribeDialogContent(
                    dialogState,
                    enabled,
                    confirmCallback,
                    composer,
                    0
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
