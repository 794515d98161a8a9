/*
 * Backs the profile-edit screen: each public method asks AccountManager for data or an edit and
 * hands the outcome to viewState. The result and the throwable arrive in one callback and are
 * checked separately, so a callback carrying both would deliver the data and also show an error.
 * For ApiException codes 1401 and 1402 control passes to AuthInteractor, whose callback calls the
 * same method again with the same arguments. accountManager is field-injected, so every method
 * relies on injection having finished first.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.edit

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.logger.AbstractLog
import gpm.tnt_premier.logger.Logger
import gpm.tnt_premier.objects.ApiException
import javax.inject.Inject

@InjectViewState
class ProfileEditPresenter @Inject constructor(@JvmField val authInteractor: AuthInteractor) : BasePresenter<ProfileEditView>() {
    companion object {
        val logger: AbstractLog = Logger.createLogger("ProfileEditPresenter")
    }
    /**
     * Being lateinit, any call before injection sets it throws
     * UninitializedPropertyAccessException instead of reaching AccountManager.
     */
    @Inject
    lateinit var accountManager: AccountManager

    /**
     * isChild is passed unchanged to AccountManager and to every retry, so a retry asks for the
     * same avatar set as the first call.
     */
    fun getAvatars(isChild: Boolean) {
        accountManager.getAvatars(isChild) { it, throwable ->
            it?.let {
                viewState.onAvatarsFetched(it)
            }
            // ApiException codes 1401 and 1402 are retried; every other throwable shows its message.
            throwable?.let {
                (throwable as? ApiException)?.let {
                    // 1401: log out internally and retry, 1402: refresh the token and retry
                    when (it.code) {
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
                        else -> viewState.showMessage(it.message ?: "")
                    }
                } ?: viewState.showMessage(it.message ?: "")
            }
        }
    }

    /**
     * Unlike getAvatars, the when below has no else branch and is followed by showMessage, so
     * every ApiException shows its message, including 1401 and 1402 right after their retry is
     * started.
     */
    fun getCurrentProfile() {
        accountManager.getCurrentProfile { it, throwable ->
            it?.let {
                viewState.onCurrentProfileFetched(it)
            }
            throwable?.let {
                (throwable as? ApiException)?.let {
                    when (it.code) {
                        1401 -> {
                            authInteractor.innerLogoutThenFunc {
                                getCurrentProfile()
                            }
                        }
                        1402 -> {
                            authInteractor.updateTokenThenFunc {
                                getCurrentProfile()
                            }
                        }
                    }
                    // Runs for every ApiException code, so a 1402 both starts the token refresh
                    // with a retry and shows the message.
                    viewState.showMessage(it.message ?: "")
                } ?: viewState.showMessage(it.message ?: "")
            }
        }
    }

    /**
     * Same flow as getCurrentProfile: profiles go to onProfilesFetched, and an ApiException
     * message is shown even when its code also triggers a retry.
     */
    fun getProfiles() {
        accountManager.getProfiles { result, throwable ->
            result?.let {
                viewState.onProfilesFetched(result)
            }
            throwable?.let {
                (throwable as? ApiException)?.let {
                    when (it.code) {
                        1401 -> {
                            authInteractor.innerLogoutThenFunc {
                                getProfiles()
                            }
                        }
                        1402 -> {
                            authInteractor.updateTokenThenFunc {
                                getProfiles()
                            }
                        }
                    }
                    viewState.showMessage(it.message ?: "")
                } ?: viewState.showMessage(it.message ?: "")
            }
        }
    }

    /**
     * Retries reuse id, title and avatarId, so a repeated attempt sends identical values; success
     * is reported through onProfileEdited, which takes no arguments, so the result value itself is
     * not passed on.
     */
    fun editProfile(id: String, title: String, avatarId: Int) {
        accountManager.editProfile(id, title, avatarId) { result, throwable ->
            result?.let {
                this.viewState.onProfileEdited()
            }
            throwable?.let {
                (throwable as? ApiException)?.let { apiException ->
                    when (apiException.code) {
                        1401 -> {
                            authInteractor.innerLogoutThenFunc {
                                editProfile(id, title, avatarId)
                            }
                        }
                        1402 -> {
                            authInteractor.updateTokenThenFunc {
                                editProfile(id, title, avatarId)
                            }
                        }
                        else -> viewState.showMessage(apiException.message ?: "")
                    }
                } ?: viewState.showMessage(it.message ?: "")
            }
        }
    }
}
