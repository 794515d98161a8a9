/*
 * Hosts a SurfaceView inside Compose through AndroidView and ties it to a remembered
 * SurfaceHolderCallback that serves both as the AndroidExternalSurfaceScope for onInit and as the
 * holder's callback. The factory builds the view once, runs onInit, registers the callback and
 * then passes the view to onSurfaceChanged. The update lambda reapplies visibility, buffer size,
 * z-order and the secure flag whenever those inputs change.
 */
package ru.renritec.player.ui.surface.common.v2.internal

import android.content.Context
import android.view.SurfaceView
import androidx.compose.foundation.AndroidExternalSurfaceScope
import androidx.compose.foundation.AndroidExternalSurfaceZOrder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.isVisible
import valvovia.SurfaceHolderCallback

// Variant of androidx.compose.foundation.AndroidExternalSurface
// that also reports the created SurfaceView through onSurfaceChanged
@Composable
internal fun AndroidExternalSurfaceModified(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    surfaceSize: IntSize = IntSize.Zero,
    zOrder: AndroidExternalSurfaceZOrder = AndroidExternalSurfaceZOrder.Behind,
    secure: Boolean = false,
    onSurfaceChanged: (SurfaceView) -> Unit,
    onInit: AndroidExternalSurfaceScope.() -> Unit
) {
    val surfaceHolderCallback = rememberAndroidExternalSurfaceState()
    // Keyed on onInit, the callback and onSurfaceChanged, so a new lambda is created only when one
    // of them changes. onInit runs before addCallback, so whatever it sets up on the callback is
    // in place before the holder can deliver surface events.
    val factory: (Context) -> SurfaceView = remember(onInit, surfaceHolderCallback, onSurfaceChanged) {
        { context ->
            SurfaceView(context).apply {
                surfaceHolderCallback.onInit()
                holder.addCallback(surfaceHolderCallback)
                // onSurfaceChanged is invoked here, once per created view, and not on later
                // surface changes.
                onSurfaceChanged.invoke(this)
            }
        }
    }
    // A non-null no-op onReset lets AndroidView reuse the view inside reusable containers instead
    // of discarding it.
    val reset: (SurfaceView) -> Unit = remember { {} }
    val update: (SurfaceView) -> Unit = remember(surfaceSize, visible, zOrder, secure) {
        { view ->
            view.isVisible = visible
            // IntSize.Zero means the buffer follows the layout size. A size such as 1920x1080
            // fixes the buffer at that resolution whatever the on-screen bounds are.
            if (surfaceSize != IntSize.Zero) {
                view.holder.setFixedSize(surfaceSize.width, surfaceSize.height)
            } else {
                view.holder.setSizeFromLayout()
            }
            when (zOrder) {
                AndroidExternalSurfaceZOrder.MediaOverlay -> view.setZOrderMediaOverlay(true)
                AndroidExternalSurfaceZOrder.Behind -> view.setZOrderOnTop(false)
                AndroidExternalSurfaceZOrder.OnTop -> view.setZOrderOnTop(true)
            }
            view.setSecure(secure)
        }
    }
    AndroidView(factory = factory, modifier = modifier, onReset = reset, update = update)
}

@Composable
private fun rememberAndroidExternalSurfaceState(): SurfaceHolderCallback {
    val coroutineScope = rememberCoroutineScope()
    // Remembered without keys, so one callback is kept for the whole composition and bound to the
    // composition's coroutine scope.
    return remember {
        SurfaceHolderCallback(coroutineScope).apply {
            surfaceWidth = -1
            surfaceHeight = -1
        }
    }
}
