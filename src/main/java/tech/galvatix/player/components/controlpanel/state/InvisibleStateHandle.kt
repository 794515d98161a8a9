/*
 * Wraps another StateHandle so a state can keep working while the panel stays hidden. Properties,
 * the state setter, hiding, button switching and scheduled hiding all go to the wrapped handle.
 * Calls to showPermanent, showWithTimeout, showBottomPanel, showCentralButton, showProgressBar and
 * showPrevNextButtons do nothing. State.onEvent installs the wrapper on event 10007 with a true
 * flag and removes it otherwise, and states constructed from it inherit the wrapper.
 */
package tech.galvatix.player.components.controlpanel.state

import tech.galvatix.player.pub.view.IPlayerController

/**
 * Delegates to [handle] but ignores most of the show requests.
 */
class InvisibleStateHandle(
    val handle: StateHandle
) : StateHandle {
    override val playerController: IPlayerController
        get() = handle.playerController

    override val endScreen: Int
        get() = handle.endScreen

    override val visibilityMask: Int
        get() = handle.visibilityMask

    override val lastLifeCycleEvent: Int
        get() = handle.lastLifeCycleEvent

    override val hasBackgroundPlayback: Boolean
        get() = handle.hasBackgroundPlayback

    override var state: State
        get() = handle.state
        set(value) {
            // Writes through to the wrapped handle, so the real handle's current state stays in
            // step even while hidden.
            handle.state = value
        }

    override fun showBottomPanel() = Unit
    override fun showCentralButton() = Unit

    override fun switchToPlayButton() {
        handle.switchToPlayButton()
    }

    override fun switchToPauseButton() {
        handle.switchToPauseButton()
    }

    override fun switchToRepeatButton() {
        handle.switchToRepeatButton()
    }

    override fun hide() {
        handle.hide()
    }

    override fun showWithTimeout(shouldScheduleHiding: Boolean) = Unit

    override fun showPanelWithProgressBarWithTimeout() {
        // This call is still forwarded, so LoadingState.show brings up the panel while its
        // showProgressBar call is dropped.
        handle.showPanelWithProgressBarWithTimeout()
    }

    override fun scheduleHiding() {
        handle.scheduleHiding()
    }

    override fun hideCentralButton() {
        handle.hideCentralButton()
    }

    override fun showProgressBar() = Unit

    override fun showPrevNextButtons() = Unit
    override fun showBottomPanelExceptSeekBar() {
        handle.showBottomPanelExceptSeekBar()
    }
    override fun showPermanent() = Unit

    override fun hidePrevNextButtons() {
        handle.hidePrevNextButtons()
    }

    override fun hideBottomPanelExceptSeekBar(){
        handle.hideBottomPanelExceptSeekBar()
    }

    override fun hideProgressBar() {
        handle.hideProgressBar()
    }

    override fun hideBottomPanel() {
        handle.hideBottomPanel()
    }
}
