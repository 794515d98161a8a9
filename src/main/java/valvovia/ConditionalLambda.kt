/*
 * Packs several unrelated one-argument callbacks into one Function1 class. kind picks the branch,
 * and first, second and threshold are captured values that each branch casts to its own types,
 * with p1 as the call-time argument. Branches cover a tap-distance check, a rotated image overlay,
 * clamped scroll stepping, anchors for Material and Material3 bottom sheets, a ContentTransform,
 * two horizontal placements and per-frame animation stepping. A kind paired with the wrong
 * argument types fails with ClassCastException on invoke.
 */
package valvovia

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScopeKt
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt
import androidx.compose.material.DraggableAnchorsConfig
import androidx.compose.material.ModalBottomSheetKt
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToLong

class ConditionalLambda : Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke: 0 to 7 each have a branch, and any other value runs the final
     * frame-stepping branch.
     */
    val kind: Int
    /**
     * Read per branch as a squared distance, an x shift, a scroll bound, the hidden anchor, a
     * z-index, a dp offset, a fallback offset or a time divisor.
     */
    val threshold: Float
    val first: Any?
    val second: Any?

    constructor(
        threshold: Float,
        first: Any?,
        second: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.threshold = threshold
        this.first = first
        this.second = second
    }

    constructor(
        first: Placeable,
        second: Any?,
        threshold: Float,
        kind: Int
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.threshold = threshold
    }

    constructor(
        first: Any?,
        threshold: Float,
        second: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.first = first
        this.threshold = threshold
        this.second = second
    }

    override fun invoke(
        p1: Any?
    ): Any? = when (kind) {
        0 -> {
            val targetX = first as PointerInputChange
            val onTap = second as () -> Unit
            val currentX = p1 as PointerInputChange
            // getDistanceSquared is already squared, so threshold must be a squared length:
            // positions 3 and 4 px apart give 25, which fires onTap only when threshold exceeds
            // 25.
            val distance = abs(
                (currentX.position - targetX.position).getDistanceSquared()
            )
            if (distance < threshold) {
                onTap()
            }
            Unit
        }

        1 -> {
            val image = first as ImageBitmap
            val colorFilter = second as ColorFilter?
            val drawContext = p1 as ContentDrawScope
            val contentScale = AndroidCursorHandle_androidKt.a

            drawContext.drawContent()
            val graphicsLayer = drawContext.drawContext.size
            // The finally block passes the size read before any transform to
            // ValueHelpers.restoreAndResize, so it runs even if translate, rotate or drawImage
            // throws.
            drawContext.drawContext.canvas.save()
            try {
                drawContext.drawContext.transform.translate(
                    left = threshold
                )
                // The pivot is the origin after the translate, so the image tilts 45 degrees
                // around the point threshold pixels right of the original origin.
                drawContext.drawContext.transform.rotate(
                    degrees = 45.0f,
                    pivot = Offset.Zero
                )
                drawContext.drawImage(
                    image = image,
                    colorFilter = colorFilter
                )
            } finally {
                ValueHelpers.restoreAndResize(
                    drawContext
                        .drawContext,
                    graphicsLayer
                )
            }
            Unit
        }

        2 -> {
            val lastCandidateProgress = first as Ref.FloatRef
            val scrollScope = second as LazyLayoutScrollScope
            val progressState = p1 as AnimationScope<Float, AnimationVector1D>
            val contentScale = LazyLayoutScrollScopeKt.a

            // Clamps the animated value toward the bound in threshold's sign: with threshold 300 a
            // value of 320 becomes 300, and a threshold of 0 always yields 0.
            val nextProgress = when {
                threshold > 0.0f -> {
                    progressState.value
                        .coerceAtMost(
                            maximumValue = threshold
                        )
                }
                threshold < 0.0f -> {
                    progressState.value
                        .coerceAtLeast(threshold)
                }
                else -> 0.0f
            }
            val delta = nextProgress -
                lastCandidateProgress.element
            val canConsume = scrollScope.scrollBy(
                pixels = delta
            )
            // Cancels once the scroll consumed less than asked or the value was clamped; e.g. last
            // 250, value 320, bound 300 gives delta 50 and cancels even if all 50 are consumed.
            if (
                canConsume != delta
                || nextProgress != progressState.value
            ) {
                progressState.cancelAnimation()
            }
            // Adds the requested delta, not what scrollBy consumed, so the ref tracks animation
            // progress rather than the actual scroll.
            lastCandidateProgress.element +=
                delta
            Unit
        }

        3 -> {
            val sheetState = first as ModalBottomSheetState
            val layoutInfo = second as IntSize
            val config = p1 as DraggableAnchorsConfig<ModalBottomSheetValue>
            val contentScale = ModalBottomSheetKt.a

            // Hidden sits at threshold; the next two anchors depend on the sheet height in
            // layoutInfo, e.g. threshold 1000 and height 700 give HalfExpanded 500 and Expanded
            // 300.
            with(config) {
                ModalBottomSheetValue.Hidden at threshold
            }

            val value = threshold / 2f
            // HalfExpanded is added only when not skipped and the sheet is taller than half of
            // threshold; a 400-high sheet gets only Hidden and Expanded at 600.
            if (
                !sheetState.isSkipHalfExpanded &&
                layoutInfo.height > value
            ) {
                with(config) {
                    ModalBottomSheetValue.HalfExpanded at value
                }
            }

            if (layoutInfo.height != 0) {
                with(config) {
                    // A sheet taller than threshold, e.g. 1200 against 1000, is pinned at 0
                    // instead of -200.
                    ModalBottomSheetValue.Expanded at max(
                        a = 0.0f,
                        b = threshold - layoutInfo.height
                    )
                }
            }
            Unit
        }

        4 -> {
            val measuredHeight = first as IntSize
            val sheetState = second as SheetState
            val config = p1 as androidx.compose.material3.internal.DraggableAnchorsConfig<SheetValue>
            val contentScale = androidx.compose
                .material3.ModalBottomSheetKt.a

            // Same anchor rules as kind 3 for the Material3 sheet, with PartiallyExpanded at half
            // of threshold gated by skipPartiallyExpanded.
            with(config) {
                SheetValue.Hidden at threshold
            }

            if (
                measuredHeight.height > threshold / 2 &&
                !sheetState.skipPartiallyExpanded
            ) {
                with(config) {
                    SheetValue.PartiallyExpanded at threshold / 2f
                }
            }

            if (measuredHeight.height != 0) {
                with(config) {
                    SheetValue.Expanded at max(
                        a = 0.0f,
                        b = threshold - measuredHeight.height
                    )
                }
            }
            Unit
        }

        5 -> {
            val sizeTransformProvider =
                first as Function1<AnimatedContentTransitionScope<*>,
                    ContentTransform>
            val sizeTransform = second as SizeTransform?
            val transitionScope = p1 as AnimatedContentTransitionScope<*>
            // The provider is invoked twice, so enter and exit come from separate results; its own
            // z-index and size transform are replaced by threshold and second.
            ContentTransform(
                targetContentEnter =
                    sizeTransformProvider(
                        transitionScope
                    ).targetContentEnter,
                initialContentExit =
                    sizeTransformProvider(
                        transitionScope
                    ).initialContentExit,
                targetContentZIndex = threshold,
                sizeTransform = sizeTransform
            )
        }

        6 -> {
            val placeable = first as Placeable
            val density = second as MeasureScope
            val placementScope = p1 as Placeable.PlacementScope

            // place does not mirror in right-to-left layouts; threshold is read as dp and rounded
            // to px, e.g. 8 dp at density 2.5 gives x = 20.
            with(placementScope) {
                placeable.place(
                    x =
                        with(density) {
                            Dp(threshold).roundToPx()
                        },
                    y = 0
                )
            }
        }

        7 -> {
            val placeable = first as Placeable
            val animatableY = second as OffsetAnimationState
            val placementScope =
                p1 as Placeable.PlacementScope

            val animatable = animatableY.animatable
            // Without an animatable, threshold is the offset; toInt truncates toward zero, so 12.7
            // gives 12 and -3.6 gives -3, and placeRelative mirrors x in right-to-left layouts.
            val offset = if (
                animatable != null
            ) {
                animatable.value as Number
            } else threshold

            with(placementScope) {
                placeable.placeRelative(
                    x = offset.toFloat().toInt(),
                    y = 0
                )
            }
        }

        else -> {
            val animationState =
                first as UpdatableAnimationState
            val onFrame = second as (Float) -> Unit
            val frameTime = p1 as Long

            // When b equals Long.MIN_VALUE it is set to this frame time, so with a nonzero
            // threshold the first frame sees zero elapsed time and reports a delta of 0.
            if (
                animationState.b ==
                Long.MIN_VALUE
            ) {
                animationState.b = frameTime
            }
            val initialValue = AnimationVector1D(
                animationState.e
            )
            // threshold 0 uses the full duration from a, reaching the end value in one frame;
            // otherwise elapsed nanos are divided by threshold, e.g. 16,000,000 over 2 gives
            // 8,000,000.
            val duration =
                if (threshold == 0f) {
                    animationState.a
                        .getDurationNanos(
                            AnimationVector1D(
                                animationState.e
                            ),
                            UpdatableAnimationState
                                .f,
                            animationState.c
                        )
                } else {
                    ((frameTime - animationState.b) /
                        threshold).roundToLong()
                }

            val currentValue = (
                animationState.a.getValueFromNanos(
                    duration,
                    initialValue,
                    UpdatableAnimationState
                        .f,
                    animationState.c
                ) as AnimationVector1D
            ).value
            // The result of getVelocityFromNanos is stored in c, which the next frame passes back
            // in as the velocity argument.
            animationState.c =
                animationState.a
                    .getVelocityFromNanos(
                        duration,
                        initialValue,
                        UpdatableAnimationState
                            .f,
                        animationState.c
                    ) as AnimationVector1D
            animationState.b = frameTime

            // onFrame receives the drop in e this frame, e.g. e 100 and new value 80 give 20,
            // after which e holds 80.
            val delta = animationState.e -
                currentValue
            animationState.e = currentValue
            onFrame(delta)
        }
    }
}
