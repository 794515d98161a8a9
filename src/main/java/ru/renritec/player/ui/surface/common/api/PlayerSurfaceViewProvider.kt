/*
 * Hands out a PlayerSurfaceView and later resets or releases it. invoke lets callers write
 * PlayerSurfaceViewProvider(context) to get a SingleSurfaceViewProvider that builds its view
 * through viewProducer, which defaults to the plain constructor.
 */
package ru.renritec.player.ui.surface.common.api

import android.content.Context
import androidx.compose.runtime.Immutable
import ru.renritec.player.ui.surface.common.PlayerSurfaceView

@Immutable
interface PlayerSurfaceViewProvider {
    fun get(): PlayerSurfaceView
    fun release()
    fun reset()

    companion object {
        operator fun invoke(
            context: Context,
            viewProducer: (Context) -> PlayerSurfaceView = { PlayerSurfaceView(it) }
        ): PlayerSurfaceViewProvider {
            return SingleSurfaceViewProvider(
                viewProducer = viewProducer,
                context = context
            )
        }
    }
}
