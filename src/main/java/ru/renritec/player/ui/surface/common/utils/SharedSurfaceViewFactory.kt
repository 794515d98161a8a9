/*
 * Contract for producing a SurfaceView already bound to a player.
 */
package ru.renritec.player.ui.surface.common.utils

import android.view.SurfaceView
import androidx.media3.common.Player

interface SharedSurfaceViewFactory {
    fun createSurfaceView(player: Player): SurfaceView
}
