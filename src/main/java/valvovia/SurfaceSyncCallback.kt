/*
 * One callback with two roles chosen by kind. Kind 0 draws a ContentDrawScope and then calls the
 * sync group's ready check; any other kind registers a SurfaceView through postRegister.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.view.SurfaceView
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import ru.renritec.player.ui.surface.common.v2.internal.SurfaceSyncGroupCompat

internal class SurfaceSyncCallback(private val syncGroup: SurfaceSyncGroupCompat, private val kind: Int) : Function1<
    Any, Unit>
{
    override fun invoke(value: Any) {
        when (this.kind) {
            0 -> {
                val drawScope = value as ContentDrawScope
                drawScope.drawContent()
                // Called after drawContent, so any readiness marking happens once this frame's
                // content is drawn.
                syncGroup.maybeMarkSyncReadyAndClear()
            }
            else -> {
                val surfaceView = value as SurfaceView
                syncGroup.postRegister(surfaceView)
                return
            }
        }
    }
}
