/*
 * Places a search bar's input field, divider and results while it animates. Horizontal and
 * vertical offsets are first derived from the current and starting back-event states and scaled by
 * the held progress. The input position is then interpolated from the collapsed bounds toward
 * those offsets by the search bar state's own progress. The divider and results are stacked from
 * the input's vertical position, and the results are placed with a graphics layer.
 */
package valvovia

import androidx.compose.material3.SearchBarKt
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.internal.BackEventProgress
import androidx.compose.material3.internal.SwipeEdge
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.util.lerp

// Placement lambda for the animated search bar: positions input, divider and results
// during back-gesture and expansion animations.
class SearchBarPlacer(
    private val backEventState: MutableState<BackEventProgress.InProgress?>,
    private val progress: Float,
    private val searchBarState: SearchBarState,
    private val inputPlaceable: Placeable,
    private val dividerPlaceable: Placeable,
    private val dividerSpacing: Int,
    private val resultsPlaceable: Placeable,
    private val resultsSpacing: Int,
    private val constraints: Long,
    private val measureScope: MeasureScope,
    private val horizontalPadding: Int,
    private val startBackState: MutableState<BackEventProgress.InProgress?>,
    private val verticalPadding: Int,
    private val verticalOffset: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val scope = p1 as Placeable.PlacementScope
        val backEvent = backEventState.value
        // With no back event in progress, both offsets stay 0, so the input only moves from the
        // collapsed corner toward (0, 0).
        val popupXPadding = if (backEvent != null) {
            val backMaxX =
                if (backEvent.swipeEdge == SwipeEdge.Left) {
                    Constraints(constraints).maxWidth -
                        with(measureScope) { SearchBarKt.i.roundToPx() } - horizontalPadding
                } else {
                    with(measureScope) { SearchBarKt.i.roundToPx() }
                }
            // The edge-derived value is first clamped below by the collapsed right edge minus the
            // padding, then above by the collapsed left edge. This means the result never exceeds
            // the collapsed left.
            backMaxX
                .coerceAtLeast(
                    SearchBarKt.collapsedBounds(
                        searchBarState
                    ).right - horizontalPadding
                )
                .coerceAtMost(
                    SearchBarKt.collapsedBounds(searchBarState).left
                )
        } else {
            0
        }
        val fullExpandedXOffset = lerp(0, popupXPadding, progress)
        val currentBackEvent = backEventState.value
        val startBackEvent = if (currentBackEvent != null) startBackState.value else null
        // A vertical offset is computed only when both the current and the starting back events
        // exist.
        val fullExpandedYOffset = if (currentBackEvent != null && startBackEvent != null) {
            val deltaY = currentBackEvent.touchY - startBackEvent.touchY
            // Float division by the maximum height gives a fraction. For example, a 200 px drag in
            // a 1000 px tall layout gives 0.2; with a limit of 100, the lerp yields 20, which is
            // negated for a negative delta before verticalOffset is added.
            val percentage =
                kotlin.math.abs(deltaY) / Constraints(constraints).maxHeight
            val displacementThreshold =
                with(measureScope) { SearchBarKt.j.roundToPx() }
            val predictiveBackMaxY = (((Constraints(constraints).maxHeight - verticalPadding) / 2 -
                    with(measureScope) { SearchBarKt.i.roundToPx() })
                .coerceAtLeast(0)
                .coerceAtMost(displacementThreshold))
            (lerp(0, predictiveBackMaxY, percentage) * kotlin.math.sign(deltaY)
                .toInt() + verticalOffset)
                .coerceAtMost(SearchBarKt.collapsedBounds(searchBarState).top)
        } else {
            0
        }
        val placementYOffset = lerp(0, fullExpandedYOffset, progress)
        // Example: a collapsed left of 40, a target offset of 0 and a state progress of 0.5 give
        // an input x of 20.
        val inputX = lerp(
            SearchBarKt.collapsedBounds(searchBarState).left,
            fullExpandedXOffset,
            searchBarState.progress
        )
        val inputY = lerp(
            SearchBarKt.collapsedBounds(searchBarState).top,
            placementYOffset,
            searchBarState.progress
        )

        with(scope) {
            inputPlaceable.place(inputX, inputY)
            // Place divider below input field
            val dividerY = inputY + dividerSpacing
            // The divider shares the input's x and sits dividerSpacing below the input's top. The
            // results follow after the divider's height plus resultsSpacing.
            dividerPlaceable.place(inputX, dividerY)
            // Place results below divider
            val resultsY = dividerY + dividerPlaceable.height + resultsSpacing
            resultsPlaceable.placeWithLayer(
                inputX,
                resultsY,
                layerBlock = SearchBarLayerBlock(
                    searchBarState,
                    1
                )
            )
        }
    }
}
