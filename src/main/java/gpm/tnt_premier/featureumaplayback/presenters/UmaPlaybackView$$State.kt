/*
 * Turns every UmaPlaybackView call into a command object and forwards it to the attached views, so
 * the MVP framework can replay stored commands to views that attach later. Each method follows the
 * same order. First beforeApply lets the command queue store the command according to its
 * strategy. The call is then forwarded only if a view is attached, and afterApply runs only after
 * forwarding. With no view attached the method returns early and the command stays queued.
 */
package gpm.tnt_premier.featureUmaPlayback.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

import gpm.tnt_premier.featureUmaPlayback.models.UmaPlaybackParams
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.account.Profile

import tech.galvatix.player.pub.view.IMobileUmaPlayer

class `UmaPlaybackView$$State` : MvpViewState<UmaPlaybackView?>(), UmaPlaybackView {
    /**
     * initPlayer uses OneExecutionStateStrategy, so after afterApply removes it, views that attach
     * later do not receive it again.
     */
    override fun initPlayer(params: UmaPlaybackParams, headers: Map<String, String>, currentProfile: Profile?) {
        var mViewCommand = InitPlayerCommand(params, headers, currentProfile)
        mViewCommands.beforeApply(mViewCommand)
        // Returning before afterApply keeps a one-execution command such as initPlayer queued
        // until some view actually receives it.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view?.initPlayer(params, headers, currentProfile)
        }
        mViewCommands.afterApply(mViewCommand)
    }

    /**
     * Under AddToEndSingleStrategy the queue keeps only the newest play command, replacing any
     * earlier one of the same type.
     */
    override fun play(umaPlayerView: IMobileUmaPlayer) {
        var mViewCommand = PlayCommand(umaPlayerView)
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view?.play(umaPlayerView)
        }
        mViewCommands.afterApply(mViewCommand)
    }

    /**
     * hidePlayer, setProcessingState and showMessage also use AddToEndSingleStrategy, so each
     * keeps only its latest value for replay.
     */
    override fun hidePlayer(visible: Boolean) {
        var mViewCommand = HidePlayerCommand(visible)
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view?.hidePlayer(visible)
        }
        mViewCommands.afterApply(mViewCommand)
    }

    override fun setProcessingState(state: ProcessingState) {
        var mViewCommand = SetProcessingStateCommand(state)
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view?.setProcessingState(state)
        }
        mViewCommands.afterApply(mViewCommand)
    }

    override fun showMessage(message: String) {
        var mViewCommand = ShowMessageCommand(message)
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view?.showMessage(message)
        }
        mViewCommands.afterApply(mViewCommand)
    }

    /**
     * Holds the call's arguments so apply can repeat the exact call on a view attached later. The
     * tag and strategy class passed to ViewCommand decide how the queue stores it.
     */
    inner class InitPlayerCommand(params: UmaPlaybackParams, headers: Map<String, String>, profile: Profile?
    ) : ViewCommand<UmaPlaybackView?>("initPlayer", OneExecutionStateStrategy::class.java) {
        val params: UmaPlaybackParams

        val headers: Map<String, String>

        val currentProfile: Profile?
        override fun apply(view: UmaPlaybackView?) {
            view?.initPlayer(params, headers, currentProfile)
        }

        init {
            this.params = params
            this.headers = headers
            currentProfile = profile
        }
    }

    /**
     * Keeps a reference to the player instance, so a replayed play command acts on that same
     * player.
     */
    inner class PlayCommand(umaPlayerView: IMobileUmaPlayer
    ) : ViewCommand<UmaPlaybackView?>("play", AddToEndSingleStrategy::class.java) {
        val umaPlayerView: IMobileUmaPlayer
        override fun apply(view: UmaPlaybackView?) {
            view?.play(umaPlayerView)
        }

        init {
            this.umaPlayerView = umaPlayerView
        }
    }

    inner class HidePlayerCommand(visible: Boolean
    ) : ViewCommand<UmaPlaybackView?>("hidePlayer", AddToEndSingleStrategy::class.java) {
        val visible: Boolean
        override fun apply(view: UmaPlaybackView?) {
            view?.hidePlayer(visible)
        }

        init {
            this.visible = visible
        }
    }

    inner class SetProcessingStateCommand(state: ProcessingState
    ) : ViewCommand<UmaPlaybackView?>("setProcessingState", AddToEndSingleStrategy::class.java) {
        val state: ProcessingState
        override fun apply(view: UmaPlaybackView?) {
            view?.setProcessingState(state)
        }

        init {
            this.state = state
        }
    }

    /**
     * A queued message is replayed to each newly attached view until a newer showMessage call
     * replaces it.
     */
    inner class ShowMessageCommand(message: String
    ) : ViewCommand<UmaPlaybackView?>("showMessage", AddToEndSingleStrategy::class.java) {
        val message: String
        override fun apply(view: UmaPlaybackView?) {
            view?.showMessage(message)
        }

        init {
            this.message = message
        }
    }
}
