/*
 * Measures the single child and lays itself out at exactly the child's size. Placement is handed
 * to PullToRefreshPlacement together with the refresh state, enabled flag, start and end offsets
 * and shape.
 */
package valvovia

import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class PullToRefreshMeasurePolicy(
  private val refreshState: PullToRefreshState,
  private val enabled: Boolean,
  private val offsetStart: Float,
  private val offsetEnd: Float,
  private val shape: Shape
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {

  override fun invoke(
    scope: MeasureScope,
    measurable: Measurable,
    constraints: Constraints
  ): MeasureResult {

    val pullToRefreshDefaults = PullToRefreshDefaults
    // The child gets the parent's constraints unchanged, so the size it picks within them becomes
    // this layout's size.
    val placeable = measurable.measure(constraints)
    return scope.layout(
      width = placeable.width,
      height = placeable.height,
      placementBlock = PullToRefreshPlacement(
        placeable, refreshState, enabled, offsetStart, offsetEnd, shape
      )
    )
  }
}
