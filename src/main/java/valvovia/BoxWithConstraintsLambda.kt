/*
 * Renders one of two composable bodies inside a BoxWithConstraintsScope, picked by the mode field.
 * Mode 0 builds an interactive slider and mode 1 lays out image content. Each constructor fills
 * only its own mode's fields and sets the rest to null, zero or false, and invoke force-unwraps
 * the fields its branch needs, so the constructor used must match the branch that runs. The slider
 * branch turns the box width into a pixel track inset by the thumb size. It remembers offset state
 * and rebuilds its drag, scaling and gesture-end helpers when their inputs change, then passes tap
 * and drag modifiers to SliderImpl. The image branch hands the constraints to the size resolver
 * before invoking the content.
 */
package valvovia

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material.SliderColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import coil3.compose.AsyncImagePainter
import coil3.compose.ConstraintsSizeResolver
import coil3.compose.SubcomposeAsyncImageScope
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import kotlin.ranges.ClosedFloatingPointRange
import kotlinx.coroutines.CoroutineScope
import one.premier.base.compose.runtime.effect.rememberMainCoroutineScope
import one.premier.composeatomic.mobile.widgets.SliderImpl
import one.premier.composeatomic.mobile.widgets.SliderValueSync
import one.premier.composeatomic.mobile.widgets.lerp

/**
 * One class serves as both lambdas; because invoke switches on mode, a single type can be passed
 * wherever either content lambda is expected.
 */
public class BoxWithConstraintsLambda : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    // 0: slider content, 1: subcompose image content
    public val mode: Int
    /**
     * Image-mode inputs, set only by the first constructor; they stay null in slider mode and are
     * unwrapped only in the image branch.
     */
    public val sizeResolver: ConstraintsSizeResolver?
    public val content: Function3<SubcomposeAsyncImageScope, Composer, Int, Unit>?
    public val painter: AsyncImagePainter?
    public val contentDescription: String?
    public val alignment: Alignment?
    public val contentScale: ContentScale?
    public val alpha: Float
    public val colorFilter: ColorFilter?
    public val clipToBounds: Boolean
    /**
     * Slider-mode inputs, set only by the second constructor; in image mode the nullable ones are
     * null and the scalars are zero or false.
     */
    public val valueRange: ClosedFloatingPointRange<Float>?
    public val value: Float
    /**
     * Passed both to the gesture-end action and to SliderImpl, so the same tick positions drive
     * drawing and whatever the end action does with them.
     */
    public val tickFractions: List<Float>?
    public val onValueChangeFinished: (() -> Unit)?
    public val interactionSource: MutableInteractionSource?
    public val enabled: Boolean
    public val colors: SliderColors?
    public val thumbSize: MutableState<Dp>?
    public val onValueChangeState: State<(Float) -> Unit>?

    public constructor(
        sizeResolver: ConstraintsSizeResolver,
        content: Function3<SubcomposeAsyncImageScope, Composer, Int, Unit>,
        painter: AsyncImagePainter,
        contentDescription: String?,
        alignment: Alignment,
        contentScale: ContentScale,
        alpha: Float,
        colorFilter: ColorFilter?,
        clipToBounds: Boolean
    ) {
        // Mode 1 selects the image branch of invoke; every slider field is cleared below.
        mode = 1
        this.sizeResolver = sizeResolver
        this.content = content
        this.painter = painter
        this.contentDescription = contentDescription
        this.alignment = alignment
        this.contentScale = contentScale
        this.alpha = alpha
        this.colorFilter = colorFilter
        this.clipToBounds = clipToBounds
        valueRange = null
        value = 0f
        tickFractions = null
        onValueChangeFinished = null
        interactionSource = null
        enabled = false
        colors = null
        thumbSize = null
        onValueChangeState = null
    }

    public constructor(
        valueRange: ClosedFloatingPointRange<Float>,
        value: Float,
        tickFractions: List<Float>,
        onValueChangeFinished: () -> Unit,
        interactionSource: MutableInteractionSource,
        enabled: Boolean,
        colors: SliderColors,
        thumbSize: MutableState<Dp>,
        onValueChangeState: State<(Float) -> Unit>
    ) {
        // Mode 0 selects the slider branch; every image field is cleared below.
        mode = 0
        this.valueRange = valueRange
        this.value = value
        this.tickFractions = tickFractions
        this.onValueChangeFinished = onValueChangeFinished
        this.interactionSource = interactionSource
        this.enabled = enabled
        this.colors = colors
        this.thumbSize = thumbSize
        this.onValueChangeState = onValueChangeState
        sizeResolver = null
        content = null
        painter = null
        contentDescription = null
        alignment = null
        contentScale = null
        alpha = 0f
        colorFilter = null
        clipToBounds = false
    }

    @Suppress("UNCHECKED_CAST")
    public override fun invoke(boxWithConstraintsScope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        // Only 0 picks the slider body; any other value, not just 1, runs the image body.
        when (mode) {
            0 -> {
                // These unwraps throw if this instance came from the image constructor, because
                // that constructor leaves every slider field null.
                val valueRange = valueRange!!
                val tickFractions = tickFractions!!
                val onValueChangeFinished = onValueChangeFinished!!
                val interactionSource = interactionSource!!
                val colors = colors!!
                val thumbSize = thumbSize!!
                val onValueChangeState = onValueChangeState!!
                // When the caller's flags leave the scope's status unknown, the composer is asked
                // whether the scope changed, and the result is merged into dirty.
                var dirty: Int = changed
                if ((changed and 6) == 0) {
                    dirty = dirty or (if (composer.changed(boxWithConstraintsScope)) 4 else 2)
                }
                // If the composer reports nothing to redo, the whole body is skipped and the
                // previous output is kept through skipToGroupEnd.
                if (composer.shouldExecute((dirty and 19) != 18, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1367553868,
                            dirty,
                            -1,
                            "one.premier.composeatomic.mobile.widgets.Slider.<anonymous> (Slider.kt:115)"
                        )
                    }
                    // Used both for the tap modifier and as reverseDirection on the draggable, so
                    // a right-to-left layout mirrors the drag.
                    val isRtl = composer.consume(LocalLayoutDirection) == LayoutDirection.Rtl
                    val width = boxWithConstraintsScope.constraints.maxWidth.toFloat()
                    // The bounds are held in FloatRef boxes because the drag, scale and end-action
                    // objects capture the boxes rather than copies of the numbers. Fresh boxes are
                    // made on each composition, and that is why those objects are rebuilt when
                    // minPx or maxPx change.
                    val maxPx = Ref.FloatRef()
                    val minPx = Ref.FloatRef()
                    val density = composer.consume(LocalDensity)
                    // The track is inset by one thumb size on each side. For example, a width of
                    // 300px and a thumb of 40px give maxPx 260 and minPx 40. If the thumb is wider
                    // than the box, maxPx is 0 and minPx is clamped to 0.
                    maxPx.element = max(width - with(density) { thumbSize.value.toPx() }, 0f)
                    minPx.element = min(with(density) { thumbSize.value.toPx() }, maxPx.element)
                    val coroutineScope = rememberMainCoroutineScope(composer, 0)
                    // The raw offset is seeded from value only on first composition. With range
                    // 0..10 and value 2.5, the fraction is 0.25 and the offset is lerp(40, 260,
                    // 0.25) = 95. A zero-width range uses fraction 0, which avoids dividing by
                    // zero.
                    var rawOffset = composer.rememberedValue()
                    if (rawOffset == Composer.Empty) {
                        val start = valueRange.start
                        val span = valueRange.endInclusive - start
                        rawOffset = mutableStateOf(
                            lerp(
                                minPx.element,
                                maxPx.element,
                                (if (span == 0f) 0f else (value - start) / span).coerceIn(0f, 1f)
                            )
                        )
                        composer.updateRememberedValue(rawOffset)
                    }
                    val rawOffsetState = rawOffset as MutableState<Float>
                    // Starts at 0 and is shared with the drag lambda and the tap modifier, which
                    // both receive this state.
                    var pressOffset = composer.rememberedValue()
                    if (pressOffset == Composer.Empty) {
                        pressOffset = mutableStateOf(0f)
                        composer.updateRememberedValue(pressOffset)
                    }
                    val pressOffsetState = pressOffset as MutableState<Float>
                    // The infix or evaluates every composer.changed call, unlike the
                    // short-circuiting ||, so each compared value is stored for the next
                    // comparison. The draggable state is rebuilt when the bounds or the range
                    // move, so its lambda never works with stale pixel limits.
                    val draggableInvalid = composer.changed(minPx.element) or composer.changed(maxPx.element) or
                        composer.changed(valueRange)
                    var draggable = composer.rememberedValue()
                    if (draggableInvalid || draggable == Composer.Empty) {
                        draggable = SliderDraggableState(
                            SliderDragLambda(rawOffsetState, pressOffsetState, minPx, maxPx, onValueChangeState, valueRange, 4)
                        )
                        composer.updateRememberedValue(draggable)
                    }
                    val draggableState = draggable as SliderDraggableState
                    val scaleInvalid = composer.changed(valueRange) or composer.changed(minPx.element) or
                        composer.changed(maxPx.element)
                    var scaleToOffset = composer.rememberedValue()
                    if (scaleInvalid || scaleToOffset == Composer.Empty) {
                        // Maps a slider value to a pixel offset using the captured range and bound
                        // boxes; it is rebuilt under the same conditions as the draggable.
                        scaleToOffset = ScaleToOffsetFunction(valueRange, minPx, maxPx)
                        composer.updateRememberedValue(scaleToOffset)
                    }
                    // Receives the value-to-pixel mapping, the pixel range and the raw offset
                    // state together with the current value.
                    SliderValueSync(
                        scaleToOffset as (Float) -> Float,
                        valueRange,
                        minPx.element..maxPx.element,
                        rawOffsetState,
                        value,
                        composer,
                        3072
                    )
                    // Lists and objects are compared with changedInstance and the floats and
                    // callback with changed. A change to any of them replaces the remembered end
                    // action.
                    val endActionInvalid = composer.changedInstance(tickFractions) or composer.changed(minPx.element) or
                        composer.changed(maxPx.element) or composer.changedInstance(coroutineScope) or
                        composer.changedInstance(draggableState) or composer.changed(onValueChangeFinished)
                    var endAction = composer.rememberedValue()
                    if (endActionInvalid || endAction == Composer.Empty) {
                        endAction = GestureEndLambda(
                            rawOffsetState,
                            tickFractions,
                            minPx,
                            maxPx,
                            coroutineScope,
                            draggableState,
                            onValueChangeFinished,
                            1
                        )
                        composer.updateRememberedValue(endAction)
                    }
                    // Wrapping the end action in updated state lets the stop handler below read
                    // the newest action through .value. That handler therefore only needs
                    // rebuilding when the state object itself changes.
                    val gestureEndAction = rememberUpdatedState(endAction as (Float) -> Unit, composer, 0)
                    // The inspector block only describes the modifier for tooling; the tap
                    // behavior comes from TapModifierFactory, which gets the same state objects as
                    // the draggable.
                    val tapModifier = Modifier.composed(
                        debugInspectorInfo {
                            name = "sliderTapModifier"
                            properties["draggableState"] = draggableState
                            properties["interactionSource"] = interactionSource
                            properties["maxPx"] = width
                            properties["isRtl"] = isRtl
                            properties["rawOffset"] = rawOffsetState
                            properties["gestureEndAction"] = gestureEndAction
                            properties["pressOffset"] = pressOffsetState
                            properties["enabled"] = enabled
                        },
                        TapModifierFactory(
                            enabled,
                            draggableState,
                            interactionSource,
                            width,
                            isRtl,
                            pressOffsetState,
                            rawOffsetState,
                            gestureEndAction,
                            1
                        )
                    )
                    // The stop handler forwards the fling velocity to whatever end action the
                    // state currently holds.
                    val stopInvalid = composer.changed(gestureEndAction)
                    var onDragStopped = composer.rememberedValue()
                    if (stopInvalid || onDragStopped == Composer.Empty) {
                        val stopAction: suspend CoroutineScope.(Float) -> Unit = { velocity ->
                            gestureEndAction.value.invoke(velocity)
                        }
                        onDragStopped = stopAction
                        composer.updateRememberedValue(onDragStopped)
                    }
                    // When the draggable state already reports an active drag, the drag starts
                    // without waiting for touch slop, so a gesture begun by the tap modifier
                    // continues smoothly.
                    val dragModifier = Modifier.draggable(
                        draggableState,
                        Orientation.Horizontal,
                        enabled,
                        interactionSource,
                        startDragImmediately = draggableState.isDragging.value,
                        onDragStopped = onDragStopped as suspend CoroutineScope.(Float) -> Unit,
                        reverseDirection = isRtl,
                    )
                    // The value is clamped before the fraction is computed. With range 0..10, a
                    // value of 12 becomes 10 and gives fraction 1, while the unclamped value is
                    // still passed as the first argument.
                    val coercedValue = value.coerceIn(valueRange.start, valueRange.endInclusive)
                    val valueStart = valueRange.start
                    val valueSpan = valueRange.endInclusive - valueStart
                    SliderImpl(
                        value,
                        enabled,
                        (if (valueSpan == 0f) 0f else (coercedValue - valueStart) / valueSpan).coerceIn(0f, 1f),
                        tickFractions,
                        colors,
                        maxPx.element,
                        interactionSource,
                        thumbSize.value,
                        tapModifier.then(dragModifier),
                        valueRange,
                        composer,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps all remembered slots as they are; nothing in this branch
                    // reruns.
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // The image branch uses the same skip check on the scope as the slider branch.
                var dirty: Int = changed
                if ((changed and 6) == 0) {
                    dirty = dirty or (if (composer.changed(boxWithConstraintsScope)) 4 else 2)
                }
                if (composer.shouldExecute((dirty and 19) != 18, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -374957172,
                            dirty,
                            -1,
                            "coil3.compose.SubcomposeAsyncImage.<anonymous> (SubcomposeAsyncImage.kt:215)"
                        )
                    }
                    // The constraints go to the size resolver before the content runs, so the
                    // image request can size itself to this box.
                    this.sizeResolver!!.setConstraints(boxWithConstraintsScope.constraints)
                    // The content lambda receives a scope that combines the box scope with the
                    // painter and drawing settings stored by the image constructor.
                    this.content!!.invoke(
                        ImageContentScope(
                            boxWithConstraintsScope,
                            this.painter!!,
                            this.contentDescription,
                            this.alignment!!,
                            this.contentScale!!,
                            this.alpha,
                            this.colorFilter,
                            this.clipToBounds
                        ),
                        composer,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
