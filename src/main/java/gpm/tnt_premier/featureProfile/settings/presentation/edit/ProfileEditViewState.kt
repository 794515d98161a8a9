/*
 * Acts as the ProfileEditView that ProfileEditPresenter calls: each call is wrapped in a
 * ViewCommand, recorded in mViewCommands, then forwarded to every attached view. Because every
 * command uses AddToEndSingleStrategy, the history holds at most one entry per command class,
 * replaced by the newest call. When no view is attached the command is still recorded but not
 * delivered, and a view attaching later receives it through the command's apply. Every method
 * follows the same order: build command, beforeApply, check views, deliver, afterApply.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.edit

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import gpm.tnt_premier.domain.entity.profile.viewLayer.Restriction
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.account.profile.Avatar

class `ProfileEditView$$State`: MvpViewState<ProfileEditView>(), ProfileEditView {
    override fun onCurrentProfileFetched(currentProfile: Profile) {
        val command = OnCurrentProfileFetchedCommand(currentProfile)

        // Recording happens before the view check, so the command is kept for replay even with no
        // view attached; under AddToEndSingleStrategy an earlier OnCurrentProfileFetchedCommand is
        // dropped first.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so afterApply runs only when at least one view has
        // received the call.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for(view in mViews) {
            view.onCurrentProfileFetched(currentProfile)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Holds the profile so apply can hand it to a view attaching later; the strategy class given
     * here decides how this entry replaces earlier ones.
     */
    inner class OnCurrentProfileFetchedCommand(val currentProfile: Profile): ViewCommand<ProfileEditView>("onCurrentProfileFetched", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileEditView) {
            view.onCurrentProfileFetched(currentProfile)
        }
    }

    override fun onRestrictionsFetched(restrictions: List<Restriction>) {
        val command = OnRestrictionsFetchedCommand(restrictions)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for(view in mViews) {
            view.onRestrictionsFetched(restrictions)
        }

        mViewCommands.afterApply(command)
    }

    inner class OnRestrictionsFetchedCommand(val restrictions: List<Restriction>): ViewCommand<ProfileEditView>("onRestrictionsFetched", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileEditView) {
            view.onRestrictionsFetched(restrictions)
        }
    }

    /**
     * showLoader and hideLoader use different command classes, so a later hideLoader does not
     * remove a stored showLoader; both stay and replay in order, show then hide.
     */
    override fun showLoader(resId: Int) {
        val command = ShowLoaderCommand(resId)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for(view in mViews) {
            view.showLoader(resId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Keeps resId so the same loader text resource is shown again on replay.
     */
    inner class ShowLoaderCommand(val resId: Int): ViewCommand<ProfileEditView>("showLoader", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileEditView) {
            view.showLoader(resId)
        }
    }

    override fun hideLoader() {
        val command = HideLoaderCommand()

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for(view in mViews) {
            view.hideLoader()
        }

        mViewCommands.afterApply(command)
    }

    inner class HideLoaderCommand: ViewCommand<ProfileEditView>("hideLoader", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileEditView) {
            view.hideLoader()
        }
    }

    /**
     * The command carries no data; each call replaces the previous one, so a view attaching after
     * two edits is told once.
     */
    override fun onProfileEdited() {
        val command = OnProfileEditedCommand()

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for(view in mViews) {
            view.onProfileEdited()
        }

        mViewCommands.afterApply(command)
    }

    inner class OnProfileEditedCommand: ViewCommand<ProfileEditView>("onProfileEdited", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileEditView) {
            view.onProfileEdited()
        }
    }

    /**
     * Each call replaces the stored message: after errors with messages A then B, a newly attached
     * view is shown only B.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for(view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val message: String): ViewCommand<ProfileEditView>("showMessage", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileEditView) {
            view.showMessage(message)
        }
    }

    /**
     * Avatars are delivered like the other results; if no view is attached the list waits in the
     * history until one attaches.
     */
    override fun onAvatarsFetched(avatars: List<Avatar>) {
        val command = OnAvatarsFetchedCommand(avatars)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for(view in mViews) {
            view.onAvatarsFetched(avatars)
        }

        mViewCommands.afterApply(command)
    }

    inner class OnAvatarsFetchedCommand(val avatars: List<Avatar>): ViewCommand<ProfileEditView>("onAvatarsFetched", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileEditView) {
            view.onAvatarsFetched(avatars)
        }
    }

    /**
     * With no attached view the profiles stay recorded and reach the next view that attaches.
     */
    override fun onProfilesFetched(profiles: List<Profile>) {
        val command = OnProfilesFetchedCommand(profiles)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for(view in mViews) {
            view.onProfilesFetched(profiles)
        }

        mViewCommands.afterApply(command)
    }

    inner class OnProfilesFetchedCommand(val profiles: List<Profile>): ViewCommand<ProfileEditView>("onProfilesFetched", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileEditView) {
            view.onProfilesFetched(profiles)
        }
    }
}
