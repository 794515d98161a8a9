/*
 * UI requests from the player: opening feedback or quality controls, starting or finishing a
 * blackout, and the stream player being enabled or disabled.
 */
package ru.welsavia.channelone.tv1player.player.callbacks

interface PlayerUiRequestCallbacks {
    fun showFeedbackDialog()
    fun showQualityControl()
    fun onBlackoutStart(isNeedDefaultBlackoutMessage: Boolean)
    fun onBlackoutFinish(isNeedHideBlackoutMessage: Boolean)
    fun onStreamPlayerEnabled()
    fun onStreamPlayerDisabled(showProgressBar: Boolean)
}
