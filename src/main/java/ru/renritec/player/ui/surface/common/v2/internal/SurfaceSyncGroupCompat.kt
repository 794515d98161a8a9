package ru.renritec.player.ui.surface.common.v2.internal

import android.view.SurfaceView
import androidx.compose.runtime.Immutable

/**
 * Compat wrapper for the SurfaceSyncGroup api
 */
@Immutable
internal interface SurfaceSyncGroupCompat {
    /**
     * Called again on every composition of rememberSurfaceSyncGroupCompat.
     */
    fun setEnabled(isEnabled: Boolean)

    fun maybeMarkSyncReadyAndClear()

    /**
     * Schedules registration of [surfaceView] in the sync group.
     */
    fun postRegister(surfaceView: SurfaceView)
}
