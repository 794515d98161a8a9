/*
 * Bundles several unrelated Compose callbacks into one Function1, with kind choosing the branch.
 * The branches place layout children, draw an image over content, gather text selection boxes
 * across paragraphs, draw an arc turned by a state value, draw a pull-refresh arc, draw a
 * segmented-control indicator, and set up a tab underline in a draw cache. Each constructor fills
 * up to three untyped slots plus one packed Long, and invoke casts them and p1 to the types its
 * branch expects. Mutable inputs arrive as Ref or State holders and are read only when invoke
 * runs, so later writes to them are the values used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import one.premier.ui_mobile.molecules.segmentedcontrol.segmented.SegmentProperties
import one.premier.ui_mobile.molecules.segmentedcontrol.segmented.SegmentTokens
import one.premier.ui_mobile.molecules.tab.TabProperties
import one.premier.ui_mobile.molecules.tab.TabTokens

/**
 * Any kind above 5 falls into the tab branch. A slot that holds the wrong type fails with
 * ClassCastException on the first invoke, not at construction.
 */
class DrawLambda : Function1<Any?, Any?> {
    /**
     * Selects the branch of invoke. Only the two general constructors let callers choose it; the
     * other two fix it at 2 or 3.
     */
    val kind: Int
    // Packed value class (constraints, size, text range, offset or color, depending on kind)
    val packed: Long
    /**
     * The meaning of first, second and third depends on kind. For kind 2, first is the write
     * cursor and second is the box array, which is the reverse of the parameter order of its
     * constructor.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(packed: Long, first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.packed = packed
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Fixes kind 2. The branch advances arrayStart and currentHeight on every call, so one
     * instance must see paragraphs in order, and reusing it for another selection starts from
     * wherever those refs were left.
     */
    constructor(packed: Long, boxes: FloatArray, arrayStart: Ref.IntRef, currentHeight: Ref.FloatRef) {
        kind = 2
        this.packed = packed
        second = boxes
        first = arrayStart
        third = currentHeight
    }

    /**
     * Fixes kind 3. topLeft holds an Offset as two float bit patterns, x in the high 32 bits and y
     * in the low 32 bits.
     */
    constructor(stroke: Stroke, rotation: State<*>, brush: Brush, topLeft: Long) {
        kind = 3
        first = stroke
        second = rotation
        third = brush
        packed = topLeft
    }

    /**
     * Writes the same fields as the first constructor, with packed in third position, so the two
     * differ only in argument order at call sites.
     */
    constructor(first: Any?, second: Any?, packed: Long, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.packed = packed
        this.third = third
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Places every child at the origin, measured with the captured maximum size
                val maxWidth = first as Ref.IntRef
                val maxHeight = second as Ref.IntRef
                val measurables = third as List<Measurable>
                val scope = p1 as Placeable.PlacementScope
                // copy keeps the minimum width and height at 0, so a child may measure smaller
                // than the maximum. The refs are read at placement time, so whatever they hold
                // then is used.
                val childConstraints = Constraints(packed).copy(0, maxWidth.element, 0, maxHeight.element)
                for (measurable in measurables) {
                    with(scope) {
                        measurable.measure(childConstraints).placeRelative(0, 0)
                    }
                }
                Unit
            }
            1 -> {
                val rect = first as Rect
                val imageRef = second as Ref.ObjectRef<*>
                val filter = third as ColorFilter?
                val scope = p1 as ContentDrawScope
                // Content is drawn first, so the image lands on top of it.
                scope.drawContent()
                val left = rect.left
                val top = rect.top
                // Translating by the rect's top-left puts the image's origin at that corner.
                // srcSize takes its width from the high 32 bits and its height from the low 32
                // bits, so 100 in the high half and 50 in the low half give 100 x 50. A ref still
                // holding null fails the non-null cast.
                scope.translate(left, top) {
                    drawImage(
                        image = imageRef.element as ImageBitmap,
                        srcSize = IntSize((packed shr 32).toInt(), packed.toInt()),
                        colorFilter = filter
                    )
                }
                Unit
            }
            2 -> {
                // Collects the bounding boxes of the selected range in this paragraph,
                // shifted down by the height of the paragraphs before it
                val boxes = second as FloatArray
                val arrayStart = first as Ref.IntRef
                val currentHeight = third as Ref.FloatRef
                val info = p1 as ParagraphInfo
                // The selection is unpacked as start in the high half and end in the low half. min
                // and max make the clipping below work for reversed selections too.
                val range = TextRange((packed shr 32).toInt(), packed.toInt())
                // Clips the selection to this paragraph. A selection of 5..15 against a paragraph
                // spanning 10..30 gives 10..15, which toLocalIndex turns into 0..5.
                val start = if (info.startIndex > range.min) info.startIndex else range.min
                val end = if (info.endIndex < range.max) info.endIndex else range.max
                val localRange = with(info) { TextRange(start.toLocalIndex(), end.toLocalIndex()) }
                // Writes four floats per character (left, top, right, bottom) from arrayStart
                // onward, in the paragraph's own coordinates.
                info.paragraph.fillBoundingBoxes(localRange, boxes, arrayStart.element)
                val nextStart = localRange.length * 4 + arrayStart.element
                // Only tops (index + 1) and bottoms (index + 3) are shifted, because the
                // paragraphs stack vertically. With a first paragraph 20 px tall, a box at top 4
                // in the second paragraph ends at top 24.
                for (index in arrayStart.element until nextStart step 4) {
                    val topIndex = index + 1
                    val offset = currentHeight.element
                    boxes[topIndex] += offset
                    boxes[index + 3] += offset
                }
                // Advancing both cursors makes the next paragraph append after these boxes and
                // below this paragraph. Five characters move arrayStart by 20. An empty clipped
                // range writes nothing but still adds this paragraph's height.
                arrayStart.element = nextStart
                currentHeight.element = info.paragraph.height + currentHeight.element
                Unit
            }
            3 -> {
                val stroke = first as Stroke
                val rotation = second as State<*>
                val brush = third as Brush
                val scope = p1 as DrawScope
                // The diameter comes from the width only; the height is never consulted, so a
                // non-square scope still gets a circular arc.
                val diameter = scope.size.width - stroke.width
                // The state may hold any Number and is read again on every draw.
                val angle = (rotation.value as Number).toFloat()
                scope.rotate(angle) {
                    // Sweeping 288 degrees from 36 leaves a 72-degree gap, and the whole arc turns
                    // by the state's angle.
                    drawArc(
                        brush,
                        36.0f,
                        288.0f,
                        false,
                        Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt())),
                        Size(diameter, diameter),
                        style = stroke
                    )
                }
                Unit
            }
            4 -> {
                val state = first as PullRefreshState
                val alphaState = second as State<*>
                val colorValue = packed
                val path = third as Path
                val scope = p1 as DrawScope
                val progress = state.progress
                // Progress at or below 0.4 gives 0. With progress 0.7, adjustedPercent = 0.3 * 5 /
                // 3 = 0.5 and there is no overshoot, so rotation = (0.2 - 0.25) * 0.5 = -0.025.
                // That makes startAngle -9 and endAngle 0.375 * 360 = 135, a sweep of 144 degrees.
                val adjustedPercent = max(min(1.0f, progress) - 0.4f, 0.0f) * 5 / 3
                // Past full progress the arc keeps turning with shrinking gain. At progress 1.4
                // the overshoot is 0.4 and linearTension is 0.4 - 0.04 = 0.36. The overshoot is
                // capped at 2, where linearTension reaches 1.
                val overshootPercent = (abs(progress) - 1.0f).coerceIn(0.0f, 2.0f)
                val linearTension = overshootPercent - overshootPercent.pow(2) / 4
                val rotation = (adjustedPercent * 0.4f + -0.25f + linearTension) * 0.5f
                val startAngle = rotation * 360
                val endAngle = (0.8f * adjustedPercent + rotation) * 360
                // Hands the end angle and a scale capped at 1 to the call after the arc.
                val arrowValues = ArrowArcValues()
                arrowValues.endAngle = endAngle
                arrowValues.scale = min(1.0f, adjustedPercent)
                val alpha = (alphaState.value as Number).toFloat()
                scope.rotate(rotation) {
                    val arcRadius = Dp(PullRefreshIndicatorKt.c).toPx()
                    val strokeWidth = PullRefreshIndicatorKt.d
                    val radius = Dp(strokeWidth).toPx() / 2.0f + arcRadius
                    // The bounds form a square centred in the scope whose half-side is the
                    // computed radius.
                    val arcBounds = Rect(
                        size.center.x - radius,
                        size.center.y - radius,
                        size.center.x + radius,
                        size.center.y + radius
                    )
                    // The colour is rebuilt from its packed ULong bits, and the same packed Long
                    // is passed unchanged to the next call.
                    drawArc(
                        color = Color(colorValue.toULong()),
                        startAngle = startAngle,
                        sweepAngle = endAngle - startAngle,
                        useCenter = false,
                        topLeft = arcBounds.topLeft,
                        size = arcBounds.size,
                        alpha = alpha,
                        style = Stroke(width = Dp(strokeWidth).toPx(), cap = StrokeCap.Square)
                    )
                    PullRefreshIndicatorKt.b(this, path, arcBounds, colorValue, alpha, arrowValues)
                }
                Unit
            }
            5 -> {
                val offsetState = first as State<*>
                val widthState = second as State<*>
                val size = third as SegmentProperties.Size
                val scope = p1 as DrawScope
                // The indicator slides horizontally with the offset state and always starts at y =
                // 0. Its height comes from the size tokens, not from the scope.
                val topLeft = Offset((offsetState.value as Number).toFloat(), 0.0f)
                val width = (widthState.value as Number).toFloat()
                val tokens = SegmentTokens
                val height = with(scope) { tokens.segmentedHeight(size).toPx() }
                val rectSize = Size(width, height)
                val radius = with(scope) { tokens.segmentedRadius(size).toPx() }
                val cornerRadius = CornerRadius(radius, radius)
                scope.drawRoundRect(Color(packed.toULong()), topLeft, rectSize, cornerRadius)
                Unit
            }
            else -> {
                val size = first as TabProperties.Size
                val widthState = second as MutableFloatState
                val animatable = third as Animatable<*, *>
                val scope = p1 as CacheDrawScope
                val height = scope.size.height
                // Vertical position of the underline below the tab content
                val underlineY = with(scope) { TabTokens.underlinePadding(size).toPx() } + height
                // Storing the width on every cache rebuild keeps the state in step with the
                // current tab width.
                widthState.floatValue = scope.size.width
                // The branch returns the DrawResult from onDrawWithContent, which is what a
                // draw-cache block must yield.
                scope.onDrawWithContent(TabUnderlineDraw(packed, widthState, animatable, underlineY))
            }
        }
    }
}
