/*
 * Scrolls a horizontal tab row so that a newly selected tab sits in the centre. It animates only
 * when both the selection and the scroll target change. lastSelectedIndex stores the last index
 * passed in, so a repeated call with the same index does nothing, even when that index had no tab.
 */
package valvovia

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.TabPosition
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TabScrollController(
    val scrollState: ScrollState,
    val scope: CoroutineScope,
    val animationSpec: FiniteAnimationSpec<Float>,
) {
    var lastSelectedIndex: Int? = null

    fun scrollToTab(
        density: Density,
        horizontalScrollLimit: Int,
        selectableTabs: ArrayList<TabPosition>,
        newIndex: Int,
    ) {
        if (lastSelectedIndex != newIndex) {
            lastSelectedIndex = newIndex

            val newSelectedTab = selectableTabs.getOrNull(index = newIndex)

            if (newSelectedTab != null) {
                val maxLimit = with(density) { selectableTabs.last().right.roundToPx() + horizontalScrollLimit }
                // maxLimit is the full content width in pixels, so subtracting the scroll range
                // gives the width of the viewport.
                val visibleWidth = maxLimit - this.scrollState.maxValue

                // Centers the selected tab in the visible area, clamped to the scrollable range.
                val target = with(density) {
                    // With a 400 px viewport and a tab at left 700 with width 100, the target is
                    // 700 - (200 - 50) = 550, which is then clamped to the range 0 to maxLimit -
                    // 400.
                    newSelectedTab.left.roundToPx() - (visibleWidth / 2 - newSelectedTab.width.roundToPx() / 2)
                }.coerceIn(0, (maxLimit - visibleWidth).coerceAtLeast(0))

                // The scroll is launched in scope so the caller is not blocked; if the target is
                // already reached, no animation starts.
                if (this.scrollState.value != target) {
                    this.scope.launch {
                        scrollState.animateScrollTo(target, animationSpec)
                    }
                }
            }
        }
    }
}
