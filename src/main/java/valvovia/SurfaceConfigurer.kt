/*
 * Configures a SurfaceView's holder size, format, z-order and secure flag from the captured
 * values. The branch for id 0 and the else branch run identical steps, so id does not change the
 * result.
 */
package valvovia

import android.view.SurfaceView

import androidx.compose.foundation.AndroidExternalSurfaceZOrder
import androidx.compose.ui.unit.IntSize

/**
 * Applies size, pixel format, z-order and secure flag to a [SurfaceView].
 */
class SurfaceConfigurer(
    private val surfaceSize: IntSize,
    private val isOpaque: Boolean,
    private val zOrder: AndroidExternalSurfaceZOrder,
    private val isSecure: Boolean,
    private val id: Int
) : Function1<SurfaceView, Unit> {

    override fun invoke(view: SurfaceView) {
        when (id) {
            0 -> {
                // Only exactly IntSize.Zero falls back to layout sizing. For example, 1280x720
                // fixes the buffer at that size, while 0x0 lets the view's layout decide.
                if (surfaceSize != IntSize.Zero) {
                    view.holder.setFixedSize(surfaceSize.width, surfaceSize.height)
                } else {
                    view.holder.setSizeFromLayout()
                }
                view.holder.setFormat(if (isOpaque) -1 else -3)
                // Behind only clears on-top and does not undo a media overlay set earlier. A
                // zOrder equal to none of the three checked values leaves the z-order as it was.
                if (zOrder == AndroidExternalSurfaceZOrder.Behind) {
                    view.setZOrderOnTop(false)
                } else if (zOrder == AndroidExternalSurfaceZOrder.MediaOverlay) {
                    view.setZOrderMediaOverlay(true)
                } else if (zOrder == AndroidExternalSurfaceZOrder.OnTop) {
                    view.setZOrderOnTop(true)
                }
                view.setSecure(isSecure)
            }
            else -> {
                if (surfaceSize != IntSize.Zero) {
                    view.holder.setFixedSize(surfaceSize.width, surfaceSize.height)
                } else {
                    view.holder.setSizeFromLayout()
                }
                view.holder.setFormat(if (isOpaque) -1 else -3)
                if (zOrder == AndroidExternalSurfaceZOrder.Behind) {
                    view.setZOrderOnTop(false)
                } else if (zOrder == AndroidExternalSurfaceZOrder.MediaOverlay) {
                    view.setZOrderMediaOverlay(true)
                } else if (zOrder == AndroidExternalSurfaceZOrder.OnTop) {
                    view.setZOrderOnTop(true)
                }
                view.setSecure(isSecure)
            }
        }
    }
}
