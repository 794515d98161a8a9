/*
 * Sits between ProfileCreatePresenter and its views: each ProfileCreateView call is wrapped in a
 * ViewCommand, registered with mViewCommands, then forwarded to every attached view. The strategy
 * on each command decides what is kept for replay to views that attach later:
 * AddToEndSingleStrategy keeps only the newest command of each kind, while SkipStrategy keeps
 * none, so onProfileCreated reaches only views attached at that moment.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.create

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.account.Restriction
import gpm.tnt_premier.objects.account.profile.Avatar

class `ProfileCreateView$$State`: MvpViewState<ProfileCreateView>(), ProfileCreateView {

    /**
     * Holds the argument so apply can replay the call on a view attaching later.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<ProfileCreateView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileCreateView) {
            view.showMessage(message)
        }

    }

    inner class HideLoaderCommand : ViewCommand<ProfileCreateView>("hideLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileCreateView) {
            view.hideLoader()
        }

    }

    /**
     * Loader show and hide are different kinds, so both can sit in the queue: after showLoader
     * then hideLoader, a newly attached view replays both in that order and ends with the loader
     * hidden.
     */
    inner class ShowLoaderCommand(val resId: Int) : ViewCommand<ProfileCreateView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileCreateView) {
            view.showLoader(resId)
        }

    }

    /**
     * A null list is stored and forwarded unchanged.
     */
    inner class OnProfileCreatedCommand(val list: List<Profile>?, val title: String) : ViewCommand<ProfileCreateView>("onProfileCreated", SkipStrategy::class.java) {
        override fun apply(view: ProfileCreateView) {
            view.onProfileCreated(list, title)
        }

    }

    inner class OnAvatarsFetchedCommand(val avatars: List<Avatar>) : ViewCommand<ProfileCreateView>("onAvatarsFetched", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileCreateView) {
            view.onAvatarsFetched(avatars)
        }

    }

    inner class OnRestrictionsFetchedCommand(val restrictions: List<Restriction>) : ViewCommand<ProfileCreateView>("onRestrictionsFetched", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileCreateView) {
            view.onRestrictionsFetched(restrictions)
        }

    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        // Registered before delivery so the replay queue is updated even when no view is attached.
        mViewCommands.beforeApply(command)

        // With no views the method returns before afterApply, but beforeApply has already queued
        // the command.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showMessage(message)
        }

        // Reached only after every attached view has received the call.
        mViewCommands.afterApply(command)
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

    override fun showLoader(resId: Int) {
        val command = ShowLoaderCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoader(resId)
        }

        mViewCommands.afterApply(command)
    }

    override fun onProfileCreated(list: List<Profile>?, title: String) {
        val command = OnProfileCreatedCommand(list, title)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onProfileCreated(list, title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Same sequence as showMessage; each call displaces the previous OnAvatarsFetchedCommand, so
     * replay shows the latest list only.
     */
    override fun onAvatarsFetched(avatars: List<Avatar>) {
        val command = OnAvatarsFetchedCommand(avatars)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onAvatarsFetched(avatars)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * As with avatars, only the newest restriction list survives for replay.
     */
    override fun onRestrictionsFetched(restrictions: List<Restriction>) {
        val command = OnRestrictionsFetchedCommand(restrictions)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onRestrictionsFetched(restrictions)
        }

        mViewCommands.afterApply(command)
    }
}
