/*
 * Holds one view, created eagerly at construction. get returns it until release, then throws
 * IllegalStateException. reset delegates to the view, and release also drops it.
 */
package ru.renritec.player.ui.surface.common.api

import android.content.Context
import ru.renritec.player.ui.surface.common.PlayerSurfaceView

class SingleSurfaceViewProvider(
    viewProducer: (Context) -> PlayerSurfaceView,
    context: Context
) : PlayerSurfaceViewProvider {
    /**
     * Built once, from the application context rather than the context passed in.
     */
    private var view: PlayerSurfaceView? = viewProducer(context.applicationContext)

    override fun get(): PlayerSurfaceView = view
        ?: throw IllegalStateException("PlayerSurfaceViewProvider is released")

    override fun release() {
        reset()
        view = null
    }

    override fun reset() {
        view?.reset()
    }
}
