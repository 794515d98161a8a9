/*
 * Routes a click to the channel handler by caseId: 0 asks for picture-in-picture with the
 * handler's remote actions, 1 enters full screen and any other value leaves it.
 */
package valvovia

import android.view.View
import gpm.tnt_premier.handheld.presentationlayer.handlers.ChannelValvoroHandler

/**
 * Click handler of the channel showcase: picture-in-picture (0), enter full screen (1)
 * or leave full screen (otherwise).
 */
class ChannelValvoroClickListener : View.OnClickListener {
	@JvmField val caseId: Int
	@JvmField val viewHandler: ChannelValvoroHandler

	constructor(viewHandler: ChannelValvoroHandler, caseId: Int) {
		this.caseId = caseId
		this.viewHandler = viewHandler
	}

	override fun onClick(p1: View) {
		when (caseId) {
			// Nothing happens when no player container is found.
			0 -> viewHandler.findPlayerContainer()?.switchToPipMode(viewHandler.createPipRemoteActions())
			// Both directions update the style listener, then the external listener, then the
			// stored state.
			1 -> {
				viewHandler.playerStyleListener.onOpenFullScreenClicked()
				viewHandler.listener().onFullscreenChanged(true)
				viewHandler.setFullScreenState(true)
			}
			else -> {
				viewHandler.playerStyleListener.onCloseFullScreenClicked()
				viewHandler.listener().onFullscreenChanged(false)
				viewHandler.setFullScreenState(false)
			}
		}
	}
}
