/*
 * Creates PlayerSurfaceView instances for callers. DEFAULT builds a plain view from the given
 * context with no attributes. @Immutable lets Compose treat implementations as stable.
 */
package ru.renritec.player.ui.surface.common.api

import android.content.Context
import androidx.compose.runtime.Immutable
import ru.renritec.player.ui.surface.common.PlayerSurfaceView

@Immutable
interface PlayerSurfaceViewFactory {
    fun create(context: Context): PlayerSurfaceView

    companion object {
        val DEFAULT: PlayerSurfaceViewFactory = object : PlayerSurfaceViewFactory {
            override fun create(context: Context): PlayerSurfaceView {
                return PlayerSurfaceView(context)
            }
        }
    }
}
