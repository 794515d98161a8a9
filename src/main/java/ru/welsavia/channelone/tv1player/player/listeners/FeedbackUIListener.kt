package ru.welsavia.channelone.tv1player.player.listeners

import ru.welsavia.channelone.tv1player.api.entries.FeedbackJSONOption
import ru.welsavia.channelone.tv1player.entities.FeedbackResult

/**
 * Set by the host app to show feedback in its own UI instead of the player's dialog and toast.
 */
interface FeedbackUIListener {

    /**
     * Shows the options; the user's choice is passed to [onResult], which sends it.
     */
    fun onShowDialog(feedbackOptions: List<FeedbackJSONOption>, onResult: (FeedbackResult) -> Unit)

    fun onSendSuccess()

    /**
     * @param extras details of the failed send
     */
    fun onSendError(extras: String)
}
