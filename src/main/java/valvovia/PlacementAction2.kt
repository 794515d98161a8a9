/*
 * Supplies placement blocks for Compose layouts: each constructor stores its arguments in the same
 * four fields and sets kind, and invoke casts its argument to Placeable.PlacementScope and
 * branches on that kind. Kind 0 stacks two optional placeables at fixed y offsets. Kind 1
 * publishes the node's distances to the root edges into an InsetsHolder, then measures and places
 * a child at a fixed size. Kind 2 reads a RectRulers box, clamps it to the layout size and places
 * one placeable from the clamped edges.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.layout.InsetsValues
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.RectRulers
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.Constraints

class PlacementAction2 : Function1<Any?, Unit> {
    /**
     * width and height mean something different for each kind: two y offsets for kind 0, the fixed
     * child size for kind 1, and the clamp limits for kind 2.
     */
    val kind: Int
    val holder: Any?
    val source: Any?
    val width: Int
    val height: Int

    /**
     * Despite the parameter names, the two Int values become the y offsets of the first and second
     * placeables.
     */
    constructor(holder: Placeable?, systemBarsLeft: Int, holder2: Placeable?, systemBarsStart: Int) {
        this.kind = 0
        this.holder = holder
        this.width = systemBarsLeft
        this.source = holder2
        this.height = systemBarsStart
    }

    /**
     * The RectRulers goes into source and the trailing Placeable into holder, while the two Int
     * values become the clamp limits.
     */
    constructor(valuesRulers: RectRulers, sheetsDragSystemBarsInsets: Int, paddingHorizontalInPx: Int, paddingVerticalInPx: Placeable) {
        this.kind = 2
        this.source = valuesRulers
        this.width = sheetsDragSystemBarsInsets
        this.height = paddingHorizontalInPx
        this.holder = paddingVerticalInPx
    }

    /**
     * The Measurable is only measured when the block is invoked, at exactly width by height.
     */
    constructor(holder: InsetsHolder, value3Measurable: Measurable, boxMeasurePolicy: Int, context: Int) {
        this.kind = 1
        this.holder = holder
        this.source = value3Measurable
        this.width = boxMeasurePolicy
        this.height = context
    }

    override fun invoke(obj: Any?) {
        when (this.kind) {
            0 -> {
                val first = this.holder as Placeable?
                val second = this.source as Placeable?
                val scope = obj as Placeable.PlacementScope
                with(scope) {
                    if (first != null) {
                        // Both placeables sit at x 0; a null placeable is skipped, and the other
                        // is still placed at its own offset.
                        first.place(0, this@PlacementAction2.width)
                    }
                    if (second != null) {
                        second.place(0, this@PlacementAction2.height)
                    }
                }
            }
            1 -> {
                val insetsHolder = this.holder as InsetsHolder
                val measurable = this.source as Measurable
                val scope = obj as Placeable.PlacementScope
                val layoutCoordinates: LayoutCoordinates? = scope.coordinates
                // With no coordinates available, the insets are left as they are, but the child is
                // still measured and placed below.
                if (layoutCoordinates != null) {
                    val positionInRoot = layoutCoordinates.positionInRoot()
                    val size = layoutCoordinates.size
                    val bottomRightInRoot = layoutCoordinates.localToRoot(
                        Offset(size.width.toFloat(), size.height.toFloat())
                    )
                    val rootSize = layoutCoordinates.findRootCoordinates().size
                    val left = Math.round(positionInRoot.x)
                    val top = Math.round(positionInRoot.y)
                    // Example: a root of 1080 by 2400 with this node at (0, 100) and a size of
                    // 1080 by 2000 gives left 0, top 100, right 1080-1080 = 0 and bottom 2400-2100
                    // = 300.
                    val right = rootSize.width - Math.round(bottomRightInRoot.x)
                    val bottom = rootSize.height - Math.round(bottomRightInRoot.y)
                    val values: InsetsValues = insetsHolder.valueInsets.value
                    // Only publish new insets when the distances to the root edges changed
                    if (values.left != left || values.top != top || values.right != right || values.bottom != bottom) {
                        // The new value is stored before insetsInvalidated is called, so that call
                        // sees the updated insets.
                        insetsHolder.valueInsets.value = InsetsValues(left, top, right, bottom)
                        insetsHolder.insetsInvalidated()
                    }
                }
                with(scope) {
                    // Fixed constraints force the child to exactly width by height, whatever it
                    // would have chosen for itself.
                    measurable.measure(
                        Constraints.fixed(this@PlacementAction2.width, this@PlacementAction2.height)
                    ).place(0, 0)
                }
            }
            else -> {
                val rectRulers = this.source as RectRulers
                val placeable = this.holder as Placeable
                val scope = obj as Placeable.PlacementScope
                with(scope) {
                    val maxX = this@PlacementAction2.width
                    val maxY = this@PlacementAction2.height
                    // Each ruler falls back to the value passed to current when it is not
                    // provided: 0 for left and top, and the full width or height for right and
                    // bottom.
                    var left = MathRounding.roundToInt(rectRulers.left.current(0.0f))
                    // Every edge is clamped to the range 0 to max; for example, a left of -5
                    // becomes 0, and a right of 1200 with a maxX of 1080 becomes 1080.
                    if (left < 0) {
                        left = 0
                    }
                    if (left > maxX) {
                        left = maxX
                    }
                    var top = MathRounding.roundToInt(rectRulers.top.current(0.0f))
                    if (top < 0) {
                        top = 0
                    }
                    if (top > maxY) {
                        top = maxY
                    }
                    var right = MathRounding.roundToInt(rectRulers.right.current(maxX.toFloat()))
                    if (right < 0) {
                        right = 0
                    }
                    if (right > maxX) {
                        right = maxX
                    }
                    var bottom = MathRounding.roundToInt(rectRulers.bottom.current(maxY.toFloat()))
                    if (bottom < 0) {
                        bottom = 0
                    }
                    if (bottom > maxY) {
                        bottom = maxY
                    }
                    // The clamped edges and the limits for each axis go to RulerAlignment.align
                    // with the constant 2, and its two results become the x and y of the
                    // placement.
                    placeable.place(
                        RulerAlignment.align(left, right, maxX, 2),
                        RulerAlignment.align(top, bottom, maxY, 2)
                    )
                }
            }
        }
    }
}
