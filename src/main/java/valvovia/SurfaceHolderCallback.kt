package valvovia

import android.view.SurfaceHolder
import androidx.compose.foundation.SurfaceCoroutineScope
import androidx.compose.foundation.SurfaceScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * A [SurfaceHolder.Callback] which keeps track of the current [width][surfaceWidth] and [height][surfaceHeight] of the surface.
 * When the surface is created, the surface callback is launched in [scope][ExternalSurfaceScope.scope]; the launched job
 * is cancelled when the surface is destroyed.
 *
 * @param scope The [CoroutineScope] in which the surface callback is launched
 */
class SurfaceHolderCallback(
    scope: CoroutineScope
) : ExternalSurfaceScope(scope), SurfaceHolder.Callback {
    var surfaceWidth = 0
    var surfaceHeight = 0

    override fun surfaceChanged(
        holder: SurfaceHolder,
        format: Int,
        width: Int,
        height: Int
    ) {
        // Fires only on a real size change, so a surfaceChanged reporting the size already taken
        // from surfaceFrame is not passed on.
        if (surfaceWidth != width || surfaceHeight != height) {
            surfaceWidth = width
            surfaceHeight = height
            changedCallback?.invoke(holder.surface, width, height)
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // Seeds the size before surfaceChanged arrives so the surface callback starts with real
        // dimensions.
        holder.surfaceFrame.also {
            surfaceWidth = it.width()
            surfaceHeight = it.height()
        }
        surfaceCallback?.run {
            // UNDISPATCHED runs the callback up to its first suspension before surfaceCreated
            // returns.
            job = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                invoke(object : SurfaceCoroutineScope, SurfaceScope by this@SurfaceHolderCallback, CoroutineScope by this {}, holder.surface, surfaceWidth, surfaceHeight)
            }
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        destroyedCallback?.invoke(holder.surface)
        job?.cancel()
        // Cleared so the next surfaceCreated starts a fresh job.
        job = null
    }
}
