package ru.renritec.player.ui.surface.common.utils

import android.os.Handler
import android.os.Looper
import android.view.SurfaceControl
import android.view.SurfaceView
import android.window.SurfaceSyncGroup
import androidx.annotation.RequiresApi

/**
 * API 34 sync helper: after a surface size change the next frame of the window is drawn together
 * with the relayout of the surface. Starts disabled, so postRegister does nothing until enabled.
 */
@RequiresApi(34)
internal class SurfaceSyncGroupCompatApi34 : SurfaceSyncGroupCompat {

    private val mainHandler = Handler(Looper.getMainLooper())

    private var surfaceSyncGroup: SurfaceSyncGroup? = null

    override var isEnabled: Boolean = false

    override fun postRegister(surfaceView: SurfaceView, invalidate: Runnable) {
        if (!isEnabled) return
        mainHandler.post {
            // A view that is not attached to a window has no root surface control to sync with.
            val rootSurfaceControl = surfaceView.rootSurfaceControl ?: return@post
            surfaceSyncGroup = SurfaceSyncGroup(SYNC_GROUP_NAME).also {
                it.add(rootSurfaceControl) {}
            }
            invalidate.run()
            rootSurfaceControl.applyTransactionOnDraw(SurfaceControl.Transaction())
        }
    }

    /**
     * The group is marked ready only when enabled, but the reference is always dropped so it is
     * never marked twice.
     */
    override fun maybeMarkSyncReadyAndClear() {
        if (isEnabled) {
            surfaceSyncGroup?.markSyncReady()
        }
        surfaceSyncGroup = null
    }

    private companion object {
        const val SYNC_GROUP_NAME = "player-surface-sync"
    }
}
