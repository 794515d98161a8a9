package valvovia

import android.view.SurfaceView

import ru.renritec.player.ui.surface.common.utils.SurfaceSyncGroupCompat

/**
 * No-op реализация: below API 34 there is no SurfaceSyncGroup, so nothing is synced.
 */
object NoOpSurfaceSyncGroupCompat : SurfaceSyncGroupCompat {

    override var isEnabled: Boolean = false

    override fun postRegister(surfaceView: SurfaceView, invalidate: Runnable) {}

    override fun maybeMarkSyncReadyAndClear() {}
}
