/*
 * Lets the control panel query and steer the VOD transport row's focus, seek bar position and
 * clickability without touching its views; VodPlaybackTransportRowPresenter implements it.
 */
package tech.galvatix.player.leanback.internal.feature.controls.vod

import tech.galvatix.player.pub.statistic.EventBundle

interface VodControlPanelViewHolder {

    fun changePosition(time: Long, duration: Long)

    fun isFocusOnControlPanel(): Boolean

    fun isFocusOnPlayPauseButton(): Boolean

    fun isFocusOnCaptions(): Boolean

    fun requestPlayPauseFocus()

    fun requestSeekBarFocus()

    fun requestNextButtonFocus()

    fun setPlaybackStartEnabled(isEnabled: Boolean)

    fun getSeekBarPositionBundle(): EventBundle?

    fun isFocusOnButtonsOfBottomMenu(): Boolean
}
