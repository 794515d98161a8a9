/*
 * Moxy view state for ProfileSelectView: each view method wraps its arguments in a ViewCommand,
 * records it in the command queue, and forwards the call to every attached view. The command is
 * queued through beforeApply before the empty-view check, so calls made while no view is attached
 * are kept and replayed through each command's apply once a view attaches. The strategy named in
 * each command decides what the queue keeps: AddToEndSingleStrategy keeps only the latest command
 * with that tag, while AddToEndStrategy keeps all of them in order.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.select

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import gpm.tnt_premier.objects.account.Profile

class `ProfileSelectView$$State` :
    MvpViewState<ProfileSelectView>(),
    ProfileSelectView {

    /**
     * Tagged onProfilesFetched with AddToEndSingleStrategy, so a re-attached view gets only the
     * most recent profile list, not every earlier one.
     */
    inner class OnProfilesFetchedCommand(val profiles: List<Profile>) : ViewCommand<ProfileSelectView>(
        "onProfilesFetched",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProfileSelectView) {
            view.onProfilesFetched(profiles)
        }
    }

    override fun onProfilesFetched(profiles: List<Profile>) {
        val command = OnProfilesFetchedCommand(profiles)
        // Recording first means the command survives even when the early return below skips
        // delivery.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onProfilesFetched(profiles)
        }

        // Gives the strategy its post-delivery hook, which runs only when at least one view
        // received the call.
        mViewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val message: String) : ViewCommand<ProfileSelectView>(
        "showMessage",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProfileSelectView) {
            view.showMessage(message)
        }
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy keeps every selection, so restoring a view replays each queued
     * onProfilesSelected call in the order it was made.
     */
    inner class OnProfilesSelectedCommand(val profiles: Profile) : ViewCommand<ProfileSelectView>(
        "onProfilesSelected",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ProfileSelectView) {
            view.onProfilesSelected(profiles)
        }
    }

    override fun onProfilesSelected(profiles: Profile) {
        val command = OnProfilesSelectedCommand(profiles)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onProfilesSelected(profiles)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Show and hide loader commands both use AddToEndStrategy, so restoring a view replays the
     * whole sequence of show and hide calls in their original order, ending in whichever came
     * last.
     */
    inner class ShowLoaderCommand : ViewCommand<ProfileSelectView>(
        "showLoader",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ProfileSelectView) {
            view.showLoader()
        }
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoader()
        }

        mViewCommands.afterApply(command)
    }

    inner class HideLoaderCommand : ViewCommand<ProfileSelectView>(
        "hideLoader",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ProfileSelectView) {
            view.hideLoader()
        }
    }

    override fun hideLoader() {
        val command = HideLoaderCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideLoader()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Single strategy under this tag: only the newest current profile is replayed.
     */
    inner class OnCurrentProfileFetchedCommand(
        val currentProfile: Profile
    ) : ViewCommand<ProfileSelectView>(
        "onCurrentProfileFetched",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProfileSelectView) {
            view.onCurrentProfileFetched(currentProfile)
        }
    }

    override fun onCurrentProfileFetched(currentProfile: Profile) {
        val command = OnCurrentProfileFetchedCommand(currentProfile)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onCurrentProfileFetched(currentProfile)
        }

        mViewCommands.afterApply(command)
    }
}
