/*
 * Backs profile creation: each method calls AccountManager with a callback that hands results to
 * the view through viewState. Each callback treats ApiException codes 1401 and 1402 the same way,
 * running an AuthInteractor step and then re-calling the same method with the same arguments. Only
 * createProfile shows a loader or a message.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.create

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.featureProfile.R
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.objects.ApiException
import javax.inject.Inject

@InjectViewState
class ProfileCreatePresenter @Inject constructor(
    val authInteractor: AuthInteractor
) : BasePresenter<ProfileCreateView>() {

    /**
     * Field-injected after construction, so calling any method before injection makes lateinit
     * access throw.
     */
    @Inject
    lateinit var accountManager: AccountManager


    fun createProfile(title: String, restriction: String, profileAvatar: Int) {
        // Loader text comes from a string resource; the callback hides the loader first, whether
        // the call succeeded or failed.
        viewState.showLoader(R.string.saving_profile)
        accountManager.createProfile(title, restriction, profileAvatar) { profile, error ->
            viewState.hideLoader()
            // A non-null result is passed on with the entered title; a null one makes no view call
            // here.
            profile?.let { viewState.onProfileCreated(it, title) }
            (error as? ApiException)?.run {
                // Repeat the request once the session has been restored
                when (code) {
                    1401 -> {
                        authInteractor.innerLogoutThenFunc {
                            createProfile(title, restriction, profileAvatar)
                        }
                    }
                    1402 -> {
                        authInteractor.updateTokenThenFunc {
                            createProfile(title, restriction, profileAvatar)
                        }
                    }
                }
                // Runs for every ApiException, 1401 and 1402 included, after the matching
                // AuthInteractor call returns; a null message becomes an empty string, and errors
                // of other types show nothing.
                viewState.showMessage(message ?: "")
            }


        }
    }

    fun getAvatars(isChild: Boolean) {
        accountManager.getAvatars(isChild) { list, error ->
            list?.let { viewState.onAvatarsFetched(it) }
            (error as? ApiException)?.run {
                when (code) {
                    1401 -> {
                        authInteractor.innerLogoutThenFunc {
                            getAvatars(isChild)
                        }
                    }
                    1402 -> {
                        authInteractor.updateTokenThenFunc {
                            getAvatars(isChild)
                        }
                    }
                }
            }

        }
    }

    fun getRestrictions() {
        accountManager.getRestrictions { list, error ->
            list?.let { viewState.onRestrictionsFetched(it) }
            (error as? ApiException)?.run {
                when (code) {
                    1401 -> {
                        authInteractor.innerLogoutThenFunc {
                            getRestrictions()
                        }
                    }
                    1402 -> {
                        authInteractor.updateTokenThenFunc {
                            getRestrictions()
                        }
                    }
                }
            }
        }
    }

}
