/*
 * Gives control panel states one handle for reading player context and changing what the panel
 * shows: a state reads values such as the last life-cycle event, end screen or visibility mask,
 * then calls show, hide or button methods, and can swap itself out through the mutable state
 * property.
 */
package tech.galvatix.player.components.controlpanel.state

import tech.galvatix.player.pub.view.IPlayerController

internal interface StateHandle {

    var state: State

    val lastLifeCycleEvent: Int
    val endScreen: Int
    val visibilityMask: Int

    val hasBackgroundPlayback: Boolean

    val playerController: IPlayerController

    /**
     * With the default true, a plain call also asks for hiding to be scheduled after showing.
     */
    fun showWithTimeout(shouldScheduleHiding: Boolean = true)

    fun showPermanent()

    fun hide()

    fun scheduleHiding()

    fun showBottomPanel()

    fun hideBottomPanel()

    fun showProgressBar()

    fun hideProgressBar()

    fun showPanelWithProgressBarWithTimeout()

    fun switchToPlayButton()

    fun switchToPauseButton()

    fun switchToRepeatButton()

    fun showCentralButton()

    fun hideCentralButton()

    fun hidePrevNextButtons()

    fun showPrevNextButtons()

    fun showBottomPanelExceptSeekBar() {
        // does nothing by default
    }

    fun hideBottomPanelExceptSeekBar() {
        // does nothing by default
    }

}
