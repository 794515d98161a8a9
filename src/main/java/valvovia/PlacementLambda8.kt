/*
 * Runs the placement step of a Compose layout in one of two modes, fixed by the constructor used.
 * One mode places a single measured child inside a box with an alignment. The other places each
 * child of a column at precomputed vertical offsets with a cross-axis alignment. The fields are
 * typed Any so both modes share storage, and invoke casts them back according to branch.
 */
package valvovia

import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.placeInBox
import androidx.compose.foundation.layout.rowColumnParentData
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

class PlacementLambda8 : (Placeable.PlacementScope) -> Unit {

    // 0 places one child in a box, 1 places the children of a column
    val branch: Int
    /**
     * Holds a single Placeable in box mode and an array of them in column mode.
     */
    val placeables: Any
    /**
     * Holds a Measurable in box mode and a ColumnMeasurePolicy in column mode.
     */
    val source: Any
    val measureScope: MeasureScope
    val primarySize: Int
    val secondarySize: Int
    /**
     * Holds an AlignmentHolder in box mode and the per-child vertical positions in column mode.
     */
    val extra: Any

    constructor(
        placeable: Placeable,
        measurable: Measurable,
        measureScope: MeasureScope,
        primarySize: Int,
        secondarySize: Int,
        alignmentHolder: AlignmentHolder,
    ) {
        this.branch = 0
        this.placeables = placeable
        this.source = measurable
        this.measureScope = measureScope
        this.primarySize = primarySize
        this.secondarySize = secondarySize
        this.extra = alignmentHolder
    }

    constructor(
        placeables: Array<Placeable?>,
        columnMeasurePolicy: ColumnMeasurePolicy,
        primarySize: Int,
        secondarySize: Int,
        measureScope: MeasureScope,
        positions: IntArray,
    ) {
        this.branch = 1
        this.placeables = placeables
        this.source = columnMeasurePolicy
        this.primarySize = primarySize
        this.secondarySize = secondarySize
        this.measureScope = measureScope
        this.extra = positions
    }

    override fun invoke(scope: Placeable.PlacementScope) {
        // Each cast below matches what the constructor that set branch stored, so a mismatched
        // branch would throw ClassCastException.
        when (branch) {
            0 -> {
                val placeable = placeables as Placeable
                val measurable = source as Measurable
                val alignmentHolder = extra as AlignmentHolder
                val layoutDirection = measureScope.layoutDirection
                placeInBox(scope, placeable, measurable, layoutDirection, primarySize, secondarySize, alignmentHolder.alignment)
            }
            else -> {
                val placeableArray = placeables as Array<Placeable?>
                val columnMeasurePolicy = source as ColumnMeasurePolicy
                val positions = extra as IntArray
                var index = 0
                for (element in placeableArray) {
                    val next = index + 1
                    // Every slot must be filled before placement, because a null entry throws
                    // here.
                    val placeable = element!!
                    val rowColumnParentData = placeable.rowColumnParentData
                    val layoutDirection = measureScope.layoutDirection
                    val crossAxisAlignment = rowColumnParentData?.crossAxisAlignment
                    // A child's own cross-axis alignment from its parent data takes precedence,
                    // and otherwise the alignment falls back to columnMeasurePolicy.b.
                    val x = if (crossAxisAlignment != null) {
                        crossAxisAlignment.align(primarySize, columnMeasurePolicy.crossAxisSize(placeable), layoutDirection, placeable, secondarySize)
                    } else {
                        columnMeasurePolicy.b.align(columnMeasurePolicy.crossAxisSize(placeable), primarySize, layoutDirection)
                    }
                    // x comes from the alignment and y from positions at the same index, so the
                    // third child lands at y = positions[2]. This means positions must be at least
                    // as long as the array.
                    scope.place(placeable, x, positions[index])
                    index = next
                }
            }
        }
    }
}
