/*
 * Forwards each container size reported by layout to the zoom gestures state through
 * onContainerConfigurationChanged.
 */
package valvovia

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import ru.renritec.player.ui.gestures.common.zoom.PlayerSurfaceZoomGesturesState

/**
 * Listens for size changes of the container.
 * Just propagates these changes to the [PlayerSurfaceZoomGesturesState] instance.
 */
class ContainerSizeListener(
    val zoomState: PlayerSurfaceZoomGesturesState,
    val variant: Int
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Both branches do the same work, so any variant value, including values other than 0,
        // forwards the size taken from the coordinates.
        when (variant) {
            0 -> {
                val containerSize: IntSize = coordinates.size
                this.zoomState.onContainerConfigurationChanged(containerSize)
            }
            else -> {
                val containerSize: IntSize = coordinates.size
                this.zoomState.onContainerConfigurationChanged(containerSize)
            }
        }
    }
}
