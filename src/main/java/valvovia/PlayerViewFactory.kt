package valvovia

import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import one.premier.features.shorts.businesslayer.player.Media3Player
import one.premier.handheld.presentationlayer.compose.molecules.shorts.PlayerMoleculeOnDispose

/**
 * Creates the [PlayerView] for a [Media3Player] or the dispose result that goes with it,
 * depending on [kind].
 */
internal class PlayerViewFactory(
	private val player: Media3Player,
	private val listener: Player.Listener,
	private val kind: Int,
) : (Any?) -> Any {

	override fun invoke(arg: Any?): Any = when (kind) {
		// Builds a full-size PlayerView without controller, bound to the player and listener.
		0 -> {
			// Kind 0 requires a Context argument; anything else throws ClassCastException.
			val ctx = arg as Context
			val view = PlayerView(ctx)
			view.hideController()
			// The controller is hidden and disabled, so touches on the view never bring it back.
			view.setUseController(false)
			view.resizeMode = 0
			val ex = player.player
			// The listener added here is the same one passed to PlayerMoleculeOnDispose in the
			// other branch.
			ex.addListener(listener)
			view.player = ex
			view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
			view
		}
		// Dispose result of the player's DisposableEffect.
		else -> {
			// The cast only checks the argument type; the scope itself is not used.
			arg as DisposableEffectScope
			PlayerMoleculeOnDispose(player, listener)
		}
	}
}
