/*
 * Acts as a one-argument callback whose behaviour is picked by kind. Each variant either writes a
 * density-converted value into the shared state or builds a magnifier modifier. The magnifier
 * variants 1 and 4 create a follow-up instance of kind 2 or 5 as their size callback, so measured
 * magnifier sizes flow back into the same state as pixel IntSize values. The argument is cast to
 * the type each kind expects, so a mismatched argument throws a ClassCastException.
 */
package valvovia

import androidx.compose.foundation.PlatformMagnifierFactory
import androidx.compose.foundation.magnifier
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize

class DensityStateUpdater(
    private val density: Density,
    private val state: MutableState<Any?>,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? =
        when (kind) {
            // Stores the vertical position in the root, converted from pixels to dp.
            0 -> {
                state.value = with(density) { (scope as LayoutCoordinates).positionInRoot().y.toDp() }
                Unit
            }

            1 -> {
                // The argument is the source center provider, wrapped in PlayerViewModelFactory
                // with 25; size changes are routed to kind 2.
                Modifier.magnifier(
                    sourceCenter = PlayerViewModelFactory(
                        scope as () -> Any?,
                        25
                    ),
                    onSizeChanged = DensityStateUpdater(density, state, 2) as (DpSize) -> Unit,
                    useTextDefault = true,
                    platformMagnifierFactory = PlatformMagnifierFactory.getForCurrentPlatform(),
                )
            }

            // Rounds the reported dp size to pixels; for example, 10.4dp at density 2 gives 20.8,
            // which becomes 21px.
            2 -> {
                state.value = with(density) {
                    IntSize(
                        width = (scope as DpSize).width.roundToPx(),
                        height = (scope as DpSize).height.roundToPx()
                    )
                }
                Unit
            }

            // Keeps the largest width seen so far, in dp; the state must already hold a Dp, or the
            // cast fails.
            3 -> {
                state.value = maxOf(
                    with(density) { (scope as IntSize).width.toDp() },
                    state.value as Dp
                )
                Unit
            }

            4 -> {
                Modifier.magnifier(
                    sourceCenter = PlayerViewModelFactory(
                        scope as () -> Any?,
                        29
                    ),
                    onSizeChanged = DensityStateUpdater(density, state, 5) as (DpSize) -> Unit,
                    useTextDefault = true,
                    platformMagnifierFactory = PlatformMagnifierFactory.getForCurrentPlatform(),
                )
            }

            5 -> {
                state.value = with(density) {
                    IntSize(
                        width = (scope as DpSize).width.roundToPx(),
                        height = (scope as DpSize).height.roundToPx()
                    )
                }
                Unit
            }

            else -> {
                // Any other kind stores the layout's height in dp.
                state.value = with(density) { (scope as LayoutCoordinates).size.height.toDp() }
                Unit
            }
        }
}
