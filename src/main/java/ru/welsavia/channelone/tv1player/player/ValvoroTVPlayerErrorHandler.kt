/*
 * Receives a player error as an ErrorId plus an optional individual code.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.player.model.ErrorId

interface ValvoroTVPlayerErrorHandler {
    fun handleError(errorId: ErrorId, individualErrorCode: String?)
}
