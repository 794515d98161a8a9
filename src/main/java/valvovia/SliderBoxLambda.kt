/*
 * Composes a slider's body inside a BoxWithConstraints. From the box's max width and the thumb
 * radius it derives the pixel ends of the track. It remembers a coroutine scope, the thumb offset,
 * the press offset, a SliderDragState and a value-to-offset function, rebuilding the last two when
 * the track ends or the range change. A tap modifier and a horizontal draggable modifier share the
 * drag state, offsets and gesture-end action, and both are passed with the steps and colors to
 * SliderKt.e. When the composer reports nothing changed, the whole body is skipped.
 */
package valvovia

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material.SliderColors
import androidx.compose.material.SliderKt
import androidx.compose.material.`SliderKt$sliderTapModifier$$inlined$debugInspectorInfo$1`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.PrimitiveSnapshotStateKt
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.InspectableValueKt
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.MathHelpersKt
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.reflect.KFunction
import kotlinx.coroutines.CoroutineScope

class SliderBoxLambda(
    val valueRange: ClosedFloatingPointRange<Float>,
    val value: Float,
    val steps: List<Float>,
    val onValueChangeFinished: (() -> Unit)?,
    val interactionSource: MutableInteractionSource,
    val enabled: Boolean,
    val colors: SliderColors,
    val rawOffset: State<Float>,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    public override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        var dirty = changed
        @Suppress("UNUSED_VARIABLE")
        val radius = SliderKt.a
        // If the caller gives no change information for scope, the composer is asked instead; the
        // resulting bits feed the skip check below.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2085116814, dirty, -1, "androidx.compose.material.Slider.<anonymous> (Slider.kt:195)")
            }
            val isRtl = composer.consume(CompositionLocalsKt.getLocalLayoutDirection()) === LayoutDirection.Rtl
            // Track width in pixels comes from the box's max width constraint, so an unbounded
            // width would flow into every derived value below.
            val widthPx = Constraints.`getMaxWidth-impl`(scope.`getConstraints-msEJaDk`()).toFloat()
            val maxPx = Ref.FloatRef()
            val minPx = Ref.FloatRef()
            val density: Density = composer.consume(CompositionLocalsKt.getLocalDensity())
            val thumbRadius = SliderKt.a
            // For a 300px width and a 10px thumb radius, maxPx is 290 and minPx is 10. For a 15px
            // width, both become 5, and below 10px both are 0, giving a zero-length track.
            maxPx.element = Math.max(widthPx - density.`toPx-0680j_4`(thumbRadius), 0.0f)
            minPx.element = Math.min(density.`toPx-0680j_4`(thumbRadius), maxPx.element)

            var scopeValue = composer.rememberedValue()
            val companion = Composer.Companion
            // The remembered scope is created on first composition only and reused afterwards, so
            // coroutines started by gesture callbacks outlive a single recomposition.
            if (scopeValue === companion.getEmpty()) {
                scopeValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                composer.updateRememberedValue(scopeValue)
            }
            val coroutineScope = scopeValue as CoroutineScope

            var offsetValue = composer.rememberedValue()
            val empty = companion.getEmpty()
            val valueRange = this.valueRange
            val value = this.value
            // The start offset is computed only on first composition. With minPx 10, maxPx 290 and
            // a fraction of 0.5 from SliderKt.h, it is 150. Later changes to value or width do not
            // recompute it here.
            if (offsetValue === empty) {
                val start = valueRange.start
                val end = valueRange.endInclusive
                offsetValue = PrimitiveSnapshotStateKt.mutableFloatStateOf(
                    MathHelpersKt.lerp(minPx.element, maxPx.element, SliderKt.h(start, end, value))
                )
                composer.updateRememberedValue(offsetValue)
            }
            val offsetState = offsetValue as MutableFloatState

            var pressValue = composer.rememberedValue()
            if (pressValue === companion.getEmpty()) {
                pressValue = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f)
                composer.updateRememberedValue(pressValue)
            }
            val pressOffset = pressValue as MutableFloatState

            // Kotlin's Boolean or does not short-circuit, so every changed call runs on each
            // composition and the composer's remembered slots stay in the same order.
            val dragStateChanged = composer.changed(minPx.element) or composer.changed(maxPx.element) or composer.changed(valueRange)
            var dragStateValue = composer.rememberedValue()
            if (dragStateChanged || dragStateValue === companion.getEmpty()) {
                // A new drag state captures this composition's minPx and maxPx refs, together with
                // both offset states, rawOffset and the range.
                dragStateValue = SliderDragState(OffsetChangeLambda(offsetState, pressOffset, minPx, maxPx, rawOffset, valueRange, 5))
                composer.updateRememberedValue(dragStateValue)
            }
            val dragState = dragStateValue as SliderDragState

            val scaleChanged = composer.changed(valueRange) or composer.changed(minPx.element) or composer.changed(maxPx.element)
            var scaleValue = composer.rememberedValue()
            if (scaleChanged || scaleValue === companion.getEmpty()) {
                // The scale function is keyed on the same three inputs as the drag state, so both
                // always use the same track bounds.
                scaleValue = ValueToOffsetFunction(valueRange, minPx, maxPx)
                composer.updateRememberedValue(scaleValue)
            }
            @Suppress("UNCHECKED_CAST")
            SliderKt.a(
                (scaleValue as KFunction<*>) as (Float) -> Float,
                valueRange,
                minPx.element..maxPx.element,
                offsetState,
                value,
                composer,
                3072
            )

            val steps = this.steps
            // Steps, the scope and the drag state are compared by instance, so a new list with
            // equal contents still rebuilds the end lambda.
            val endInputsChanged = composer.changedInstance(steps) or composer.changed(minPx.element) or
                composer.changed(maxPx.element) or composer.changedInstance(coroutineScope) or
                composer.changedInstance(dragState)
            val onFinished = onValueChangeFinished
            val endChanged = endInputsChanged or composer.changed(onFinished)
            var gestureEndLambda = composer.rememberedValue()
            if (endChanged || gestureEndLambda === companion.getEmpty()) {
                val lambda = GestureEndLambda(offsetState, steps, minPx, maxPx, coroutineScope, dragState, onFinished, 0)
                composer.updateRememberedValue(lambda)
                gestureEndLambda = lambda
            }
            // rememberUpdatedState returns the same State across recompositions and only swaps its
            // value. Modifiers and callbacks holding it therefore always call the latest end
            // lambda without being rebuilt.
            @Suppress("UNCHECKED_CAST")
            val gestureEndAction = SnapshotStateKt.rememberUpdatedState(gestureEndLambda as (Float) -> Unit, composer, 0)

            val modifierCompanion = Modifier.Companion
            val debugInspectorInfoEnabled = InspectableValueKt.isDebugInspectorInfoEnabled()
            val source = interactionSource
            val isEnabled = enabled
            // The inspector lambda is built only when debug inspector info is enabled; otherwise
            // the shared no-op is used.
            val inspectorInfo: (InspectorInfo) -> Unit = if (debugInspectorInfoEnabled) {
                `SliderKt$sliderTapModifier$$inlined$debugInspectorInfo$1`(
                    dragState, source, widthPx, isRtl, offsetState, gestureEndAction, pressOffset, isEnabled
                )
            } else {
                InspectableValueKt.getNoInspectorInfo()
            }
            // The tap handling is created per call site through composed, and it sees the same
            // drag state, width, layout direction and offsets as the drag modifier.
            val pressGestureModifier = ComposedModifierKt.composed(
                modifierCompanion,
                inspectorInfo,
                TapModifierFactory(isEnabled, dragState, source, widthPx, isRtl, pressOffset, offsetState, gestureEndAction, 0)
            )

            val orientation = Orientation.Horizontal
            val isDragging = dragState.isDragging.value as Boolean
            val endActionChanged = composer.changed(gestureEndAction)
            var dragStoppedValue = composer.rememberedValue()
            // Because gestureEndAction keeps its identity, the stop callback is normally built
            // once; it is rebuilt only if the composer reports that state as changed.
            if (endActionChanged || dragStoppedValue === companion.getEmpty()) {
                dragStoppedValue = DragStoppedLambda(0, gestureEndAction, null)
                composer.updateRememberedValue(dragStoppedValue)
            }
            @Suppress("UNCHECKED_CAST")
            val dragGestureModifier = modifierCompanion.draggable(
                dragState,
                orientation,
                isEnabled,
                source,
                isDragging,
                onDragStopped = dragStoppedValue as suspend CoroutineScope.(Float) -> Unit,
                reverseDirection = isRtl,
            )

            // The value is clamped before the fraction is taken, so a range of 0 to 10 with a
            // value of 12 is drawn as 10.
            val coercedValue = value.coerceIn(valueRange.start, valueRange.endInclusive)
            val fraction = SliderKt.h(valueRange.start, valueRange.endInclusive, coercedValue)
            // This is the usable track length between the thumb-radius insets, for example 290 -
            // 10 = 280.
            val gapSize = maxPx.element - minPx.element
            val combinedModifier = pressGestureModifier.then(dragGestureModifier)
            SliderKt.e(isEnabled, fraction, steps, colors, gapSize, source, combinedModifier, composer, 0)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // Skipping is allowed only when no tracked input changed; the remembered values above
            // then stay as they were.
            composer.skipToGroupEnd()
        }
    }
}
