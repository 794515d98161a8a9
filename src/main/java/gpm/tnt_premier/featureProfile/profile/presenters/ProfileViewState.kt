/*
 * Records every ProfileView call as a command in a Moxy command queue and forwards it to each
 * attached view, so a view that attaches later can be brought up to date by replaying the queue.
 * Each override follows the same order: build the command, let its strategy update the queue in
 * beforeApply, call the method on every attached view, then call afterApply. With no view attached
 * the method returns after beforeApply, leaving the command queued as its strategy placed it. Each
 * inner command class stores the call's arguments and calls the same view method again in apply
 * when the queue is replayed.
 */
package gpm.tnt_premier.featureProfile.profile.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import gpm.tnt_premier.featureBase.models.settings.SettingsTargetItem
import gpm.tnt_premier.featureProfile.profile.models.DisplayText
import gpm.tnt_premier.objects.account.Profile

// Moxy finds the view state by this exact class name
class `ProfileView$$State` : MvpViewState<ProfileView>(), ProfileView {

    /**
     * AddToEndStrategy appends each call without dropping earlier ones: after three calls with no
     * view attached, an attaching view receives showProfiles three times in order and ends on the
     * third list.
     */
    override fun showProfiles(profiles: List<Profile>, currentProfile: Profile?) {
        val command = ShowProfilesCommand(profiles, currentProfile)
        // The strategy edits the queue here, before any view is called, so the command is recorded
        // even when no view is attached.
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply, so the command stays as beforeApply left it; mViews is
        // a Java field and is checked for null as well as for being empty.
        if (mViews == null || mViews.isEmpty()) return
        for (it in mViews) {
            it.showProfiles(profiles, currentProfile)
        }
        // For AddToEndStrategy this step leaves the queue unchanged; other strategies use it to
        // drop the command once it has reached a view.
        mViewCommands.afterApply(command)
    }

    override fun setProfileShown(isProfileShown: Boolean) {
        val command = SetProfileShownCommand(isProfileShown)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (it in mViews) {
            it.setProfileShown(isProfileShown)
        }
        mViewCommands.afterApply(command)
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (it in mViews) {
            it.showTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Queued with OneExecutionStateStrategy, so each message is shown once and then leaves the
     * queue.
     */
    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (it in mViews) {
            it.showToast(message)
        }
        // Removes the toast command now that the attached views have shown it; if no view was
        // attached, the early return above keeps it queued until one attaches.
        mViewCommands.afterApply(command)
    }

    override fun showProfile(profileName: String?) {
        val command = ShowProfileCommand(profileName)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (it in mViews) {
            it.showProfile(profileName)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps only the newest setItems command, so a reattached view builds
     * the settings list once from the last items passed, not from every earlier list.
     */
    override fun setItems(items: List<SettingsTargetItem>) {
        val command = SetItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (it in mViews) {
            it.setItems(items)
        }
        mViewCommands.afterApply(command)
    }

    override fun setLogOutVisible(isVisible: Boolean) {
        val command = SetLogOutVisibleCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (it in mViews) {
            it.setLogOutVisible(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The interface declares no strategy for this method; SetNeedUpdateProfileCommand queues it
     * with AddToEndStrategy, so every call is kept and replayed.
     */
    override fun setNeedUpdateProfile(needUpdate: Boolean) {
        val command = SetNeedUpdateProfileCommand(needUpdate)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (it in mViews) {
            it.setNeedUpdateProfile(needUpdate)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * ShowLoader and HideLoader are separate commands, each held once: calling show, hide, then
     * show leaves the queue as hide, show, because the repeated show is moved to the end, so
     * replay ends with the loader visible.
     */
    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (it in mViews) {
            it.showLoader()
        }
        mViewCommands.afterApply(command)
    }

    override fun hideLoader() {
        val command = HideLoaderCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (it in mViews) {
            it.hideLoader()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each PIN request runs once with the profile passed at call time, then leaves the queue.
     */
    override fun enterByPin(profile: Profile) {
        val command = EnterByPinCommand(profile)
        mViewCommands.beforeApply(command)
        // With no view attached the PIN request is left in the queue, so the first view to attach
        // later receives enterByPin for this profile.
        if (mViews == null || mViews.isEmpty()) return
        for (it in mViews) {
            it.enterByPin(profile)
        }
        mViewCommands.afterApply(command)
    }

    override fun hideAuthButton() {
        val command = HideAuthButtonCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (it in mViews) {
            it.hideAuthButton()
        }
        mViewCommands.afterApply(command)
    }

    override fun showAuthPrompt(text: DisplayText.Auth) {
        val command = ShowAuthPromptCommand(text)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (it in mViews) {
            it.showAuthPrompt(text)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The interface declares no strategy for this method; ClearProfileNameAndIconCommand queues it
     * with AddToEndStrategy.
     */
    override fun clearProfileNameAndIcon() {
        val command = ClearProfileNameAndIconCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (it in mViews) {
            it.clearProfileNameAndIcon()
        }
        mViewCommands.afterApply(command)
    }

    override fun showDebugMenuBtn(isShow: Boolean) {
        val command = ShowDebugMenuBtnCommand(isShow)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (it in mViews) {
            it.showDebugMenuBtn(isShow)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Only the newest error command is kept, so a view attaching later is shown the last message
     * passed here, not earlier ones.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (it in mViews) {
            it.showError(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Every fetched profile is queued with AddToEndStrategy and replayed to an attaching view in
     * call order.
     */
    override fun onCurrentProfileFetched(profile: Profile) {
        val command = OnCurrentProfileFetchedCommand(profile)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (it in mViews) {
            it.onCurrentProfileFetched(profile)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The tag string matches the view method name. This class, not the ProfileView annotation,
     * decides how the command is queued.
     */
    inner class SetProfileShownCommand(val isProfileShown: Boolean) : ViewCommand<ProfileView>("setProfileShown", AddToEndStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.setProfileShown(isProfileShown)
        }
    }
    inner class ShowToastCommand(val message: String) : ViewCommand<ProfileView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showToast(message)
        }
    }
    inner class ShowTitleCommand(val title: String) : ViewCommand<ProfileView>("showTitle", AddToEndStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showTitle(title)
        }
    }
    inner class ShowLoaderCommand : ViewCommand<ProfileView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showLoader()
        }
    }
    inner class HideLoaderCommand : ViewCommand<ProfileView>("hideLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.hideLoader()
        }
    }
    inner class HideAuthButtonCommand : ViewCommand<ProfileView>("hideAuthButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.hideAuthButton()
        }
    }
    inner class ShowErrorCommand(val message: String) : ViewCommand<ProfileView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showError(message)
        }
    }
    inner class ShowAuthPromptCommand(val text: DisplayText.Auth) : ViewCommand<ProfileView>("showAuthPrompt", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showAuthPrompt(text)
        }
    }
    inner class ClearProfileNameAndIconCommand : ViewCommand<ProfileView>("clearProfileNameAndIcon", AddToEndStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.clearProfileNameAndIcon()
        }
    }
    inner class ShowDebugMenuBtnCommand(val isShow: Boolean) : ViewCommand<ProfileView>("showDebugMenuBtn", AddToEndStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showDebugMenuBtn(isShow)
        }
    }
    /**
     * Stores the list and the current profile as passed at call time and replays them unchanged; a
     * null currentProfile is replayed as null.
     */
    inner class ShowProfilesCommand(val profiles: List<Profile>, val currentProfile: Profile?) : ViewCommand<ProfileView>("showProfiles", AddToEndStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showProfiles(profiles, currentProfile)
        }
    }
    /**
     * OneExecutionStateStrategy gives the PIN request the same once-only lifetime as a toast.
     */
    inner class EnterByPinCommand(val profile: Profile) : ViewCommand<ProfileView>("enterByPin", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.enterByPin(profile)
        }
    }
    /**
     * profileName may be null and is replayed as null; only the newest showProfile command stays
     * queued.
     */
    inner class ShowProfileCommand(val profileName: String?) : ViewCommand<ProfileView>("showProfile", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showProfile(profileName)
        }
    }
    inner class SetItemsCommand(val items: List<SettingsTargetItem>) : ViewCommand<ProfileView>("setItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.setItems(items)
        }
    }
    /**
     * Every command of this class stays queued under AddToEndStrategy, so each recorded needUpdate
     * value is replayed in order and the last one applied is the one that remains.
     */
    inner class SetNeedUpdateProfileCommand(val needUpdate: Boolean) : ViewCommand<ProfileView>("setNeedUpdateProfile", AddToEndStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.setNeedUpdateProfile(needUpdate)
        }
    }
    inner class SetLogOutVisibleCommand(val isVisible: Boolean) : ViewCommand<ProfileView>("setLogOutVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.setLogOutVisible(isVisible)
        }
    }
    /**
     * Replays the same Profile reference that was passed in, kept under AddToEndStrategy like
     * showProfiles.
     */
    inner class OnCurrentProfileFetchedCommand(val profile: Profile) : ViewCommand<ProfileView>("onCurrentProfileFetched", AddToEndStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.onCurrentProfileFetched(profile)
        }
    }

}
