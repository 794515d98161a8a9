/*
 * Presenter that asks AccountManager to set a profile's PIN and reports back to NewPinView through
 * viewState. When profiles come back, it reports whether the profile with the given id now has a
 * PIN. Two ApiException codes run an AuthInteractor step and then call changePin again. Any other
 * failure with no profiles passes on the error message.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.pin

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.objects.ApiException
import javax.inject.Inject

@InjectViewState
class NewPinPresenter @Inject constructor(private val authInteractor: AuthInteractor) : BasePresenter<NewPinView>() {
    /**
     * Field-injected, so it must be set before changePin runs.
     */
    @Inject
    lateinit var accountManager: AccountManager

    fun changePin(profileId: String, value: String) {
        // True is passed on every call; a profile id missing from the returned list reports false.
        accountManager.changePincode(profileId, true, value) { profiles, throwable ->
            if (profiles != null) {
                viewState.onPinChanged(profiles.find { it.id == profileId }?.hasPin ?: false)
            }
            // On these API errors the request is repeated after the auth step
            when ((throwable as? ApiException)?.code) {
                1402 -> {
                    authInteractor.updateTokenThenFunc { changePin(profileId, value) }
                }
                1401 -> {
                    authInteractor.innerLogoutThenFunc { changePin(profileId, value) }
                }
                else -> if (profiles == null && throwable != null) viewState.onPinError(throwable.message.orEmpty())
            }
        }
    }
}
