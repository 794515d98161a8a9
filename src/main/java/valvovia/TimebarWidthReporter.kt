/*
 * A layout callback that passes the node's measured height, converted from pixels to Dp with
 * density, to onWidth. Both variant branches run the same code, so variant does not change what is
 * reported.
 */
package valvovia

import androidx.compose.runtime.State
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import ru.renritec.player.ui.timebar.common.viewmodel.TimebarViewModel

internal class TimebarWidthReporter(
    val density: Density,
    val timebarStateRef: State<TimebarViewModel.TimebarState>,
    val onWidth: (Dp) -> Unit,
    val variant: Int
) : (LayoutCoordinates) -> Unit {

    // Reports the measured height in Dp once the timebar state is known.
    override fun invoke(coordinates: LayoutCoordinates) {
        when (variant) {
            0 -> with(density) {
                // The state is read on every callback, so nothing is sent while it is Unknown.
                if (timebarStateRef.value != TimebarViewModel.TimebarState.Unknown) {
                    // At density 2.0, a height of 96 px is reported as 48 dp.
                    onWidth(coordinates.size.height.toDp())
                }
            }

            else -> with(density) {
                if (timebarStateRef.value != TimebarViewModel.TimebarState.Unknown) {
                    onWidth(coordinates.size.height.toDp())
                }
            }
        }
    }
}
