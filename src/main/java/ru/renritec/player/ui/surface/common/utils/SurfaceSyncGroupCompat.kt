/*
 * Hides surface sync group behaviour behind an interface with a flag, a method to register a
 * SurfaceView with an invalidate callback, and a method to mark the sync as ready. A factory picks
 * the implementation by SDK level.
 */
package ru.renritec.player.ui.surface.common.utils

import android.os.Build
import android.view.SurfaceView
import valvovia.NoOpSurfaceSyncGroupCompat

/**
 * Helper interface to allow us to abstract out the platform specific features.
 */
internal interface SurfaceSyncGroupCompat {

    var isEnabled: Boolean

    fun postRegister(surfaceView: SurfaceView, invalidate: Runnable)

    fun maybeMarkSyncReadyAndClear()

    companion object {
        fun create(): SurfaceSyncGroupCompat {
            // This is an equality check, so only API 34 gets the real implementation. Every other
            // level, older or newer, gets the no-op object.
            return if (Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                SurfaceSyncGroupCompatApi34()
            } else {
                NoOpSurfaceSyncGroupCompat
            }
        }
    }
}
