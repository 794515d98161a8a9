/*
 * Implements SurfaceSyncGroupCompat as one shared object whose three methods do nothing, so they
 * may be called in any order.
 */
package valvovia

import android.view.SurfaceView

import ru.renritec.player.ui.surface.common.v2.internal.SurfaceSyncGroupCompat

/**
 * No-op реализация.
 */
object NoOpSurfaceSyncGroupCompat2 : SurfaceSyncGroupCompat {
    override fun setEnabled(enabled: Boolean) {}
    override fun postRegister(surfaceView: SurfaceView) {}
    override fun maybeMarkSyncReadyAndClear() {}
}
