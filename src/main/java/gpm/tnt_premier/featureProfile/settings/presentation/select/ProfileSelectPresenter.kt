/*
 * Drives the profile-selection screen: it asks AccountManager for the profile list or the current
 * profile, pushes results to the view state, and restarts the app through the local router. An
 * ApiException with code 1401 or 1402 is handled by re-authenticating and then calling the same
 * method again. Other errors reach the view only as a hidden loader, or not at all. unParcelize
 * rebuilds domain profiles from parcel data.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.select

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.common.di.LocalRouter
import gpm.tnt_premier.common.util.ProfileParcel
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.objects.ApiException
import gpm.tnt_premier.objects.account.Avatar
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.account.profile.RestrictionItem
import javax.inject.Inject

@InjectViewState
class ProfileSelectPresenter @Inject constructor(
    @LocalRouter val localRouter: RouterWrapper,
    val authInteractor: AuthInteractor,
    var accountManager: AccountManager
) : BasePresenter<ProfileSelectView>() {

    /**
     * The result arrives in a callback. A non-null profile is shown even if an error comes with
     * it, and errors that are not ApiException, or carry other codes, are dropped.
     */
    fun getCurrentProfile() {
        accountManager.getCurrentProfile { profile, error ->
            if (profile != null) {
                viewState.onCurrentProfileFetched(profile)
            }
            if (error is ApiException) {
                // 1401: log out internally and retry; 1402: refresh the token and retry
                when (error.code) {
                    1401 -> authInteractor.innerLogoutThenFunc {
                        getCurrentProfile()
                    }
                    1402 -> authInteractor.updateTokenThenFunc {
                        getCurrentProfile()
                    }
                }
            }
        }
    }

    fun getProfiles() {
        // Shown before the request; a 1401 or 1402 retry calls getProfiles again, which shows the
        // loader once more.
        viewState.showLoader()
        accountManager.getProfiles { profiles, error ->
            if (profiles != null) {
                viewState.onProfilesFetched(profiles)
                viewState.hideLoader()
            }
            if (error is ApiException) {
                // 1401: log out internally and retry; 1402: refresh the token and retry
                when (error.code) {
                    1401 -> authInteractor.innerLogoutThenFunc {
                        getProfiles()
                    }
                    1402 -> authInteractor.updateTokenThenFunc {
                        getProfiles()
                    }
                }
            }
            // Runs for every callback, so the loader is hidden on success, on any error, and
            // before a retry finishes; on success it follows the hide already done above.
            viewState.hideLoader()
        }
    }

    fun restartRootActivity() {
        // Goes through the router injected with the @LocalRouter qualifier.
        localRouter.restartApp(FeatureScreen.RootFeatureScreen(1))
    }

    /**
     * A null list gives an empty list; otherwise order is kept, and each parcel's flat restriction
     * and avatar fields become nested RestrictionItem and Avatar objects.
     */
    fun unParcelize(profilesParcelList: ArrayList<ProfileParcel>?): List<Profile> {
        val profileList = mutableListOf<Profile>()
        profilesParcelList?.forEach { profileParcel ->
            profileList.add(
                Profile(
                    id = profileParcel.id,
                    title = profileParcel.title,
                    restriction = profileParcel.restriction,
                    restrictionItem = RestrictionItem(
                        id = profileParcel.restrictionItemId,
                        title = profileParcel.restrictionItemTitle
                    ),
                    avatar = Avatar(
                        id = profileParcel.avatarId,
                        avatarUrl = profileParcel.avatarUrl
                    ),
                    hasPin = profileParcel.hasPin,
                    isMain = profileParcel.isMain
                )
            )
        }
        return profileList
    }
}
