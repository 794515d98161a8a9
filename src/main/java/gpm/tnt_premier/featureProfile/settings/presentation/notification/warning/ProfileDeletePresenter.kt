/*
 * Deletes a profile through AccountManager and, on a successful response, tells the view. Two API
 * error codes trigger an auth step followed by a retry of the same call.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.notification.warning

import com.arellomobile.mvp.InjectViewState

import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.objects.ApiException
import gpm.tnt_premier.objects.account.profile.StringResponse

import javax.inject.Inject

@InjectViewState
class ProfileDeletePresenter @Inject constructor(
    private val authInteractor: AuthInteractor
) : BasePresenter<ProfileDeleteView>() {

    /**
     * This field is injected after construction, unlike authInteractor, so it must be set before
     * deleteProfile runs.
     */
    @Inject
    lateinit var accountManager: AccountManager

    fun deleteProfile(id: String) {
        // The response and the exception are checked independently. Any failure other than codes
        // 1401 and 1402 ends without a view update or message.
        accountManager.removeProfile(id) { resp: StringResponse?, ex: Throwable? ->
            if (resp != null) {
                viewState.onProfileDeleted()
            }
            (ex as? ApiException)?.let {
                // 1401: log out, 1402: refresh the token; then retry the deletion
                when (it.code) {
                    1401 -> {
                        authInteractor.innerLogoutThenFunc { deleteProfile(id) }
                    }
                    1402 -> {
                        authInteractor.updateTokenThenFunc { deleteProfile(id) }
                    }
                    else -> {}
                }
            }
        }
    }
}
