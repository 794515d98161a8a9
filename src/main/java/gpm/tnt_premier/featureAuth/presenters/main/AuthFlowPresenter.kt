/*
 * Runs the authorization flow: when the first view attaches, it opens the pass-media web login as
 * the new root screen, tagged with the screen the user came from. It checks whether the user is
 * authorized through the interactor, and on logout it clears the session and replaces the flow
 * with the root feature screen. `sourceScreen` is shared state between `setScreen` and
 * `onFirstViewAttach`.
 */
package gpm.tnt_premier.featureAuth.presenters.main

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.common.di.AuthFlowRouter
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import javax.inject.Inject

@InjectViewState
class AuthFlowPresenter @Inject constructor(
    @AuthFlowRouter private val router: RouterWrapper,
    private val credentialHolder: CredentialHolder,
    private val authInteractor: AuthInteractor,
) : BasePresenter<AuthFlowView>() {

    companion object {
        private const val PASS_MEDIA_WEB_URL = "https://tv-service.example/app/v1.1.3/passmedia/login"
    }

    /**
     * Read only in `onFirstViewAttach`, so `setScreen` must be called before the first view
     * attaches; later changes never reach the web screen.
     */
    var sourceScreen: String = "UNKNOWN"

    fun checkAuth(): Boolean = authInteractor.isUserAuthorized()

    fun logout() {
        authInteractor.innerLogout()
        // Replaces the current screen rather than stacking a new one, so back does not return into
        // the flow.
        router.replaceScreen(FeatureScreen.RootFeatureScreen())
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Uses a new root so the login page is the flow's only screen; `needClearCookie` asks it
        // to start without earlier cookies.
        router.newRootScreen(
            FeatureScreen.PassMediaWeb(
                url = PASS_MEDIA_WEB_URL,
                needClearCookie = true,
                fromScreen = sourceScreen
            )
        )
    }

    fun relieveNeedUpdate() {
        // Setting this to null is the only change made; nothing is reset on the router or the
        // view.
        credentialHolder.authFromVideo = null
    }

    fun setScreen(screen: String?) {
        // A null argument falls back to "UNKNOWN", the same value the field starts with.
        sourceScreen = screen ?: "UNKNOWN"
    }
}
