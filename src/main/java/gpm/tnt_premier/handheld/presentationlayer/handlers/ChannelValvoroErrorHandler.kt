/*
 * Handles an error reported by the player library: it logs the error id and code, hides the owning
 * handler's player fragment view and shows a generic PlayerError message in that handler's
 * processing view.
 */
package gpm.tnt_premier.handheld.presentationlayer.handlers

import android.view.View
import gpm.tnt_premier.handheld.businesslayer.objects.PlayerError
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerErrorHandler
import ru.welsavia.channelone.tv1player.player.model.ErrorId

class ChannelValvoroErrorHandler(private val handler: ChannelValvoroHandler) : ValvoroTVPlayerErrorHandler {
    override fun handleError(errorId: ErrorId, individualErrorCode: String?) {
        loggerValvoro.e { "handleError: $errorId, $individualErrorCode" }

        handler.playerFragment?.view?.visibility = View.GONE
        handler.processingView.message(PlayerError())
    }
}
