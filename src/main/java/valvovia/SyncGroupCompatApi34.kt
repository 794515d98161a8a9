package valvovia

import android.view.SurfaceControl
import android.view.SurfaceView
import android.window.SurfaceSyncGroup
import androidx.annotation.RequiresApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.renritec.player.ui.surface.common.v2.internal.SurfaceSyncGroupCompat

/**
 * API 34 sync helper of the compose surface (v2), the counterpart of utils.SurfaceSyncGroupCompatApi34:
 * after registration the next frame of the window is drawn together with the surface's redraw.
 * Registration is posted on [scope]'s main dispatcher; starts disabled, so postRegister does
 * nothing until enabled.
 */
@RequiresApi(34)
internal class SyncGroupCompatApi34(private val scope: CoroutineScope) : SurfaceSyncGroupCompat {

    private var isEnabled: Boolean = false

    private var surfaceSyncGroup: SurfaceSyncGroup? = null

    override fun setEnabled(isEnabled: Boolean) {
        this.isEnabled = isEnabled
    }

    override fun postRegister(surfaceView: SurfaceView) {
        if (!isEnabled) return
        scope.launch(Dispatchers.Main) {
            // A view that is not attached to a window has no root surface control to sync with.
            val rootSurfaceControl = surfaceView.rootSurfaceControl ?: return@launch
            surfaceSyncGroup = SurfaceSyncGroup(SYNC_GROUP_NAME).also {
                it.add(rootSurfaceControl) {}
            }
            surfaceView.invalidate()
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
