package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints

/**
 * A modifier element that wraps the layout measurement of the wrapped modifier element or
 * [LayoutNode]. Delegates layout measurement to [LayoutModifier.measure].
 */
interface LayoutModifier : Modifier.Element {
    /**
     * Implement [measure] with custom measuring and placing logic.
     * @param [measurable] is the [Measurable] of the modified [LayoutNode].
     */
    fun measure(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult

    /**
     * Calculates the minimum intrinsic width of a modifier. The default implementation returns
     * the minimum intrinsic width of [measurable].
     */
    fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int = measurable.minIntrinsicWidth(height)

    /**
     * Calculates the minimum intrinsic height of a modifier. The default implementation returns
     * the minimum intrinsic height of [measurable].
     */
    fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int = measurable.minIntrinsicHeight(width)

    /**
     * Calculates the maximum intrinsic width of a modifier. The default implementation returns
     * the maximum intrinsic width of [measurable].
     */
    fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int = measurable.maxIntrinsicWidth(height)

    /**
     * Calculates the maximum intrinsic height of a modifier. The default implementation returns
     * the maximum intrinsic height of [measurable].
     */
    fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int = measurable.maxIntrinsicHeight(width)
}
