package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.player.model.ErrorId

/**
 * The host's answer to the error dialog's exit button and to its dismissal.
 */
interface DialogButtonListener {
    fun onExitClick(errorId: ErrorId)

    fun onCancel(errorId: ErrorId)
}
