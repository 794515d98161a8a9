/*
 * Contract for what displays the zoom: reset clears it, animate takes a scale and offset, attach
 * supplies the modifier that shows them, and default builds a ZoomGesturesAnimator.
 */
package ru.renritec.player.ui.gestures.common.zoom

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import valvovia.ZoomGesturesAnimator

interface PlayerSurfaceZoomGesturesAnimator {

    fun reset()

    fun animate(zoom: Float, offset: Offset)

    @Stable
    @Composable
    fun Modifier.attach(): Modifier

    companion object {
        fun default(): PlayerSurfaceZoomGesturesAnimator {
            return ZoomGesturesAnimator()
        }
    }
}
