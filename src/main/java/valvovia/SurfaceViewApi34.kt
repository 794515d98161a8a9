package valvovia

import android.view.SurfaceView
import androidx.annotation.RequiresApi

/**
 * SurfaceView setup that exists only from API 34.
 */
@RequiresApi(34)
object SurfaceViewApi34 {

    /**
     * The surface lives as long as the view is attached to a window, not only while it is
     * visible, so hiding the view does not destroy the surface the player renders to.
     */
    fun configure(surfaceView: SurfaceView) {
        surfaceView.setSurfaceLifecycle(SurfaceView.SURFACE_LIFECYCLE_FOLLOWS_ATTACHMENT)
    }
}
