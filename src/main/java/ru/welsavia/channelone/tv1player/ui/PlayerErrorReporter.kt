/*
 * Sends one player error to the view model's player listener, with a fixed label and the code, and
 * to the optional error handler, with the id and message.
 */
package ru.welsavia.channelone.tv1player.ui

import ru.welsavia.channelone.tv1player.player.model.ErrorId

internal class PlayerErrorReporter(
    private val viewModel: ValvoroTVPlayerViewModel,
    private val errorCode: VideoPlayer.ErrorCode,
    private val errorId: ErrorId,
    private val message: String?,
) {
    fun report() {
        viewModel.listeners.valvoroTVPlayerListener.onErrorValvoroTVPlayer("Live Stream Info ErrorType", errorCode)
        viewModel.listeners.errorHandler?.handleError(errorId, message)
    }
}
