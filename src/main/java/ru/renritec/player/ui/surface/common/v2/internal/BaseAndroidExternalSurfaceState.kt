/*
 * Stores the callbacks that a Compose external-surface block registers and replays them when the
 * owner reports surface lifecycle events. A surface creation launches the registered onSurface
 * block in the given scope, with a scope object that routes onChanged and onDestroyed back to this
 * state. Size changes go to the stored changed callback. Destruction runs the destroyed callback
 * and then cancels the running job.
 */
package ru.renritec.player.ui.surface.common.v2.internal

import android.view.Surface
import androidx.compose.foundation.AndroidExternalSurfaceScope
import androidx.compose.foundation.SurfaceCoroutineScope
import androidx.compose.foundation.SurfaceScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

internal abstract class BaseAndroidExternalSurfaceState(
    private val scope: CoroutineScope,
) : AndroidExternalSurfaceScope, SurfaceScope {

    private var changedCallback: ((Surface, Int, Int) -> Unit)? = null
    private var destroyedCallback: ((Surface) -> Unit)? = null
    private var surfaceCallback:
        (suspend SurfaceCoroutineScope.(Surface, Int, Int) -> Unit)? = null
    /**
     * Job of the current onSurface block, replaced on each creation and cleared on destruction.
     */
    private var surfaceJob: Job? = null

    // SurfaceScope
    override fun Surface.onChanged(onChanged: (Surface, Int, Int) -> Unit) {
        changedCallback = onChanged
    }

    override fun Surface.onDestroyed(onDestroyed: (Surface) -> Unit) {
        destroyedCallback = onDestroyed
    }

    // AndroidExternalSurfaceScope
    override fun onSurface(
        onSurface: suspend SurfaceCoroutineScope.(Surface, Int, Int) -> Unit,
    ) {
        surfaceCallback = onSurface
    }

    fun notifySurfaceChanged(surface: Surface, width: Int, height: Int) {
        changedCallback?.invoke(surface, width, height)
    }

    fun dispatchSurfaceCreated(surface: Surface, width: Int, height: Int) {
        // With no onSurface block registered, nothing is launched and surfaceJob keeps its earlier
        // value.
        if (surfaceCallback == null) return
        // Started undispatched, so the previous job is still stored when it gets cancelled
        surfaceJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            // Waits for the previous block to finish cancelling, so the old block has ended before
            // the new one runs.
            surfaceJob?.cancelAndJoin()
            with(
                object :
                    SurfaceCoroutineScope,
                    SurfaceScope,
                    CoroutineScope by this {
                    override fun Surface.onChanged(onChanged: (Surface, Int, Int) -> Unit) {
                        with(this@BaseAndroidExternalSurfaceState) { onChanged(onChanged) }
                    }

                    override fun Surface.onDestroyed(onDestroyed: (Surface) -> Unit) {
                        with(this@BaseAndroidExternalSurfaceState) { onDestroyed(onDestroyed) }
                    }
                },
            ) {
                surfaceCallback?.invoke(this, surface, width, height)
            }
        }
    }

    fun dispatchSurfaceDestroyed(surface: Surface) {
        destroyedCallback?.invoke(surface)
        // The destroyed callback runs first, while the block's job is still active.
        surfaceJob?.cancel()
        surfaceJob = null
    }
}
