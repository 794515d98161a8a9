/*
 * Builds a full-size SurfaceView that takes no clicks or focus and binds it as the player's video
 * output, clearing the player's earlier video surface first.
 */
package ru.renritec.player.ui.surface.common.utils

import android.content.Context
import android.util.Log
import android.view.SurfaceView
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.media3.common.Player

@StabilityInferred(parameters = 0)
class DefaultSharedSurfaceViewFactory(private val context: Context) :
    SharedSurfaceViewFactory {
    override fun createSurfaceView(player: Player): SurfaceView {
        // The application context keeps the view from holding a reference to whatever
        // shorter-lived context was passed in.
        val surfaceView = SurfaceView(context.applicationContext)
        surfaceView.isClickable = false
        surfaceView.isFocusable = false
        surfaceView.isFocusableInTouchMode = false
        surfaceView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        Log.e("DEBUG_SOMETHING", "surfaceView attached")

        player.clearVideoSurface()
        player.setVideoSurfaceView(surfaceView)
        return surfaceView
    }
}
