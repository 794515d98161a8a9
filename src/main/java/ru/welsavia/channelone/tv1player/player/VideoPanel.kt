/*
 * Declares the contract for a player control panel: visibility and enabled state, seekbar and
 * progress, quality and subtitle controls, display of playback states, and release. User input
 * flows back through an Actions implementation passed to onActionsListenerChanged, and toolbar
 * show/hide events go through a separately set ValvoroPlayerToolbarListener.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.entities.Subtitle
import ru.welsavia.channelone.tv1player.widget.ValvoroPlayerToolbarListener

interface VideoPanel {

    val isVisible: Boolean

    fun show()
    fun hide()

    fun enable()
    fun disable()

    fun gone()
    fun setIsEnabledRequestFocus(isEnabledRequestFocus: Boolean)
    fun setIsTvPlayer(isTvPlayer: Boolean)
    /**
     * Each call supplies a whole Actions object; emptyActionsListener can be passed when no
     * handling is wanted.
     */
    fun onActionsListenerChanged(listener: Actions)
    fun setToolbarListener(listener: ValvoroPlayerToolbarListener)

    fun setSeekbarMax(max: Int)
    fun updateCurrentProgress(currentTimestampMs: Long)
    fun setSeekbarProgress(progress: Int)
    fun setQualityButtonVisibility(isVisible: Boolean)

    fun setSubtitle(subtitle: Subtitle?)
    fun hasSubtitles(hasSubtitles: Boolean)

    fun showPlayState()
    fun showPauseState()
    fun showStopState()
    fun showEmptyState()
    fun showMuteState(mute: Boolean)
    fun showLoading()
    fun hideLoading()
    fun showSeekState()

    fun release()

    /**
     * Callbacks the panel raises for button clicks, seekbar touch tracking and the start,
     * continuation and end of panel interaction.
     */
    interface Actions {
        fun onPlayClick()
        fun onPauseClick()
        fun onStopClick()
        fun onWatchFromBeginningClick()
        fun onRecordedBroadcastsClick()
        fun onFeedbackClick()
        fun onQualityClick()
        fun onSubtitlesClick()

        fun onStartTrackingTouch()
        fun onStopTrackingTouch()
        fun onStartSeekInteraction()

        fun onStartInteractionWithPanel()
        fun onContinueInteractionWithPanel()
        // The flag tells the receiver whether the interaction ended with a click.
        fun onStopInteractionWithPanel(click: Boolean)
    }

    companion object {
        /**
         * Every callback is an empty body, so this object works as a default that needs no null
         * checks and ignores all input.
         */
        val emptyActionsListener: Actions = object : Actions {
            override fun onPlayClick() {}
            override fun onPauseClick() {}
            override fun onStopClick() {}
            override fun onWatchFromBeginningClick() {}
            override fun onRecordedBroadcastsClick() {}
            override fun onFeedbackClick() {}
            override fun onQualityClick() {}
            override fun onSubtitlesClick() {}
            override fun onStartTrackingTouch() {}
            override fun onStopTrackingTouch() {}
            override fun onStartSeekInteraction() {}
            override fun onStartInteractionWithPanel() {}
            override fun onContinueInteractionWithPanel() {}
            override fun onStopInteractionWithPanel(click: Boolean) {}
        }

        /**
         * A no-op toolbar listener that ignores both show and hide, usable as a default for
         * setToolbarListener.
         */
        val emptyValvoroToolbarListener: ValvoroPlayerToolbarListener = object : ValvoroPlayerToolbarListener {
            override fun hide() {}
            override fun show() {}
        }
    }

}
