/*
 * Holds a single surface view made from the application context. get returns it until release,
 * after which get throws. reset forwards to the view and does nothing once the view is released.
 */
package one.premier.features.player.wrapper

import android.content.Context
import ru.renritec.player.ui.surface.common.PlayerSurfaceView
import ru.renritec.player.ui.surface.common.api.PlayerSurfaceViewProvider

internal class PlayerManagerSurfaceViewProvider(context: Context) : PlayerSurfaceViewProvider {
    private var surfaceView: PlayerSurfaceView? = PlayerSurfaceView(context.applicationContext)

    override fun get(): PlayerSurfaceView {
        return surfaceView ?: throw IllegalStateException("PlayerSurfaceViewProvider is released")
    }

    override fun release() {
        // The view is reset before the reference is dropped.
        reset()
        surfaceView = null
    }

    override fun reset() {
        surfaceView?.reset()
    }
}
