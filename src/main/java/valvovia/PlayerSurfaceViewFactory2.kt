/*
 * Factory function that takes a surface view from the provider and detaches it from any current
 * parent so the caller can attach it elsewhere; both index values do the same thing, and context
 * is not used.
 */
package valvovia

import android.content.Context
import ru.renritec.player.ui.surface.common.PlayerSurfaceView
import ru.renritec.player.ui.surface.common.api.PlayerSurfaceViewProvider

class PlayerSurfaceViewFactory2(
    @JvmField val provider: PlayerSurfaceViewProvider,
    @JvmField val index: Int
) : (Context) -> PlayerSurfaceView {
    override fun invoke(context: Context): PlayerSurfaceView {
        return when (index) {
            0 -> provider.get().also { it.detachFromParent() }
            else -> provider.get().also { it.detachFromParent() }
        }
    }
}
