/*
 * Acts as a no-argument function that either computes a horizontal pixel offset from the screen
 * configuration or installs drag anchors on a drawer. The Configuration constructor picks the
 * branch through classId, and ids 0 and 1 compute the same offset. The DrawerState constructor
 * fixes classId at 2, which selects the anchor branch, and that branch returns Unit instead of an
 * Int.
 */
package valvovia

import android.content.res.Configuration
import androidx.compose.material.DraggableAnchors
import androidx.compose.material.DrawerState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

class DrawerAnchorsProvider private constructor(
    private val classId: Int,
    private val target: Any,
    private val density: Density,
    private val width: Float
) : () -> Any {

    constructor(state: DrawerState, density: Density, width: Float) : this(2, state, density, width)

    constructor(density: Density, configuration: Configuration, width: Float, classId: Int) :
        this(classId, configuration, density, width)

    override fun invoke(): Any {
        return when (classId) {
            0 -> {
                // Offset that centers an element of the given width on the screen
                val screenWidthPx = with(density) { (target as Configuration).screenWidthDp.dp.toPx() }
                -(screenWidthPx / 2f - with(density) { Dp(width).toPx() } / 2f).roundToInt()
            }
            1 -> {
                // Worked example: a 400 dp screen at density 2 is 800 px, and a width of 100 dp is
                // 200 px, so 400 - 100 = 300 and the result is -300.
                val screenWidthPx = with(density) { (target as Configuration).screenWidthDp.dp.toPx() }
                -(screenWidthPx / 2f - with(density) { Dp(width).toPx() } / 2f).roundToInt()
            }
            else -> {
                val state = target as DrawerState
                // The state's density is set before updateAnchors runs.
                state.density = density
                val anchors = DraggableAnchors(AnchorsBuilder(width, 1))
                state.anchoredDraggableState.updateAnchors(anchors)
                Unit
            }
        }
    }
}
