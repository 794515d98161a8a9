/*
 * Drives a profile-selection view through the AccountManager. Attaching the view shows loading and
 * registers an account listener once. loadProfiles shows either the list or an error.
 * onProfileSelected either reports a blocked profile, holds the switch behind a PIN dialog, or
 * switches at once. applyPendingProfile finishes a held switch later. setCurrentProfile must be
 * called first for the PIN rule to work: with a null current profile, no selection is ever held.
 */
package gpm.tnt_premier.featureUserSelectProfile.presenters

import account.AccountManager
import appstate.AppStateHolder
import javax.inject.Inject
import mvp.BasePresenter
import profiles.Profile
import selectprofile.SelectProfileRepository
import tracking.ProfileEventTracker

public class UserSelectProfilePresenter @Inject constructor(
    userSelectProfileView: SelectProfileRepository,
    private val accountManager: AccountManager,
    private val contentAccessManager: AppStateHolder
) : BasePresenter<SelectProfileRepository>(userSelectProfileView) {

    /**
     * While true, a selection never switches profiles; it only restores the shown name or hides
     * loading.
     */
    private var isSelectionLocked = false
    private var accountUpdateListener: AccountUpdateListener? = null
    override fun onViewAttached() {
        super.onViewAttached()
        view?.showLoading()
        // The null check registers one listener per presenter, even when the view is attached
        // again.
        if (accountUpdateListener == null) {
            val listener = AccountUpdateListener(this)
            accountUpdateListener = listener
            accountManager.addListener(listener)
        }
    }

    private var currentProfile: Profile? = null
    /**
     * Profile held back while the PIN dialog is shown; it is consumed by applyPendingProfile.
     */
    private var pendingProfile: Profile? = null

    public fun getCurrentProfile(): Profile? {
        return currentProfile
    }

    fun loadProfiles() {
        accountManager.loadProfiles { profiles, error ->
            if (profiles != null) {
                view?.hideLoading()
                view?.showProfiles(profiles)
            } else {
                // A null error shows an empty message; loading is hidden after the error in either
                // branch.
                view?.showError(error?.message ?: "")
                view?.hideLoading()
            }
        }
    }

    /**
     * Does nothing with no pending profile. The field is cleared after switching, so a repeated
     * call is a no-op.
     */
    fun applyPendingProfile() {
        pendingProfile?.let { profile ->
            view?.setCurrentProfileName(view?.getCurrentProfileName() ?: "")
            ProfileEventTracker(profile.profileId).track()
            accountManager.switchProfile(
                profile,
                ProfileSwitchCallback(accountManager.getAccountId(), this)
            )
            pendingProfile = null
        }
    }

    public fun onProfileSelected(profile: Profile) {
        // Profiles with status 2 only trigger the blocked message; no switch happens.
        if (profile.status == 2) {
            view?.showBlockedProfile()
        } else {
            if (profile.isLoaded) {
                view?.setCurrentProfileName(view?.getProfileName(profile.name) ?: "")
            } else {
                view?.showLoading()
            }
            if (!isSelectionLocked && contentAccessManager.isAccessGranted()) {
                // Switching away from profile "0" is held back until applyPendingProfile() is called
                if (currentProfile?.profileId == "0" && profile.profileId != currentProfile?.profileId) {
                    // For example, with current "0" and selected "5", the profile is stored and
                    // the PIN dialog opens. Picking "0" again goes straight to the switch.
                    pendingProfile = profile
                    view?.showPinDialog()
                } else {
                    if (!isSelectionLocked) {
                        ProfileEventTracker(profile.profileId).track()
                        accountManager.switchProfile(
                            profile,
                            ProfileSwitchCallback(accountManager.getAccountId(), this)
                        )
                    } else {
                        if (currentProfile?.isLoaded == true) {
                            view?.setCurrentProfileName(view?.getCurrentProfileName() ?: "")
                        } else {
                            view?.hideLoading()
                        }
                    }
                }
            } else {
                // Without granted access, no PIN check applies, even when the current profile is
                // "0".
                if (!isSelectionLocked) {
                    ProfileEventTracker(profile.profileId).track()
                    accountManager.switchProfile(
                        profile,
                        ProfileSwitchCallback(accountManager.getAccountId(), this)
                    )
                } else {
                    if (currentProfile?.isLoaded == true) {
                        view?.setCurrentProfileName(view?.getCurrentProfileName() ?: "")
                    } else {
                        view?.hideLoading()
                    }
                }
            }

        }
    }

    public fun setCurrentProfile(profile: Profile?) {
        currentProfile = profile
    }

    public fun observeAccount() {
        // The observer is given NoOpCallback.instance, so its callback does nothing.
        accountManager.observe(AccountObserver(this, NoOpCallback.instance))
    }

    companion object
}
