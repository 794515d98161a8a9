/*
 * Serves three jobs from one function object chosen by classId. Values 0 and 1 both place a
 * Placeable at rounded offsets. Any other value converts two Dp amounts to pixels and returns an
 * updated TimebarStateInfo, with dp1 holding the Placeable or the Density to match.
 */
package valvovia

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlin.math.roundToInt

import ru.renritec.player.ui.timebar.common.api.TimebarStateInfo

internal class PlaceableOrTimebarLambda : (Any) -> Any {
    private val dp0: Float
    private val dp1: Any
    private val dp2: Float
    private val classId: Int

    /**
     * Argument order differs from field order: dp2 comes second and dp1 last.
     */
    constructor(dp0: Float, dp2: Float, classId: Int, dp1: Any) {
        this.classId = classId
        this.dp0 = dp0
        this.dp1 = dp1
        this.dp2 = dp2
    }

    override operator fun invoke(p1: Any): Any =
        when (classId) {
            // roundToInt rounds half up, so dp0 = 12.5 and dp2 = -3.4 place at (13, -3).
            0 -> {
                with(p1 as Placeable.PlacementScope) {
                    (dp1 as Placeable).place(
                        dp0.roundToInt(),
                        dp2.roundToInt()
                    )
                }
            }
            1 -> {
                with(p1 as Placeable.PlacementScope) {
                    (dp1 as Placeable).place(
                        dp0.roundToInt(),
                        dp2.roundToInt()
                    )
                }
            }
            else -> {
                (p1 as TimebarStateInfo).copy(
                    positionInRoot =
                        (dp1 as Density).run { Dp(dp0).toPx() },
                    timebarHalfThicknessPx =
                        dp1.run { Dp(dp2).toPx() }
                )
            }
        }
}
