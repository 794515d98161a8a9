/*
 * Adapts SurfaceHolder callbacks: each event is forwarded to the given SurfaceHolderCallback, and
 * a size or format change also invokes the extra MultiCallFunction.
 */
package valvovia

import android.view.SurfaceHolder

class SurfaceCallbackDelegate(
    private val state: SurfaceHolderCallback,
    private val onSurfaceChanged: MultiCallFunction,
) : SurfaceHolder.Callback {

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // The state handles the change first, so the extra call runs only after it.
        state.surfaceChanged(holder, format, width, height)
        onSurfaceChanged.invoke()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        state.surfaceCreated(holder)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        state.surfaceDestroyed(holder)
    }
}
