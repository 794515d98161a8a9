/*
 * Adapts SurfaceHolder callbacks to the inherited TextureSurfaceState hooks and tracks the last
 * known surface size. On creation it records the frame size and, only if surfaceBlock is set,
 * launches an undispatched coroutine in the inherited scope. Size changes are forwarded only when
 * they differ. On destruction it notifies and then cancels the launched job.
 */
package valvovia

import android.view.SurfaceHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class SurfaceSizeCallback(scope: CoroutineScope) : TextureSurfaceState(scope), SurfaceHolder.Callback {

    var width = 0

    var height = 0

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // A repeated callback with the same size is dropped; for example, 1920x1080 reported twice
        // notifies once.
        if (this.width != width || this.height != height) {
            this.width = width
            this.height = height
            onSurfaceChanged?.invoke(holder.surface, width, height)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun surfaceCreated(holder: SurfaceHolder) {
        val frame = holder.surfaceFrame
        width = frame.width()
        height = frame.height()
        val surface = holder.surface
        if (surfaceBlock != null) {
            job = scope.launch(
                start = CoroutineStart.UNDISPATCHED,
                block = SurfaceLaunchLambda(this, surface, width, height, null, 2) as suspend CoroutineScope.() -> Unit
            )
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        onSurfaceDestroyed?.invoke(holder.surface)
        job?.cancel()
    }
}
