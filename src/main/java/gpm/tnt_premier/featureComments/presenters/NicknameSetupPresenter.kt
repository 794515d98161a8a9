/*
 * Drives the nickname setup screen. On first attach it pushes a starting state to the view. The
 * action button trims the entered text and shows an error when nothing remains, and back leaves
 * through the router.
 */
package gpm.tnt_premier.featureComments.presenters

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.featureComments.R
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.premier.component.ui.resources.ResourceManager
import javax.inject.Inject

@InjectViewState
class NicknameSetupPresenter @Inject constructor(
    private val resourceManager: ResourceManager,
    private val router: RouterWrapper
) : BasePresenter<NicknameSetupView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Clears processing and error and focuses the input, so the screen starts from a known
        // state.
        viewState.setProcessing(false)
        viewState.setError("")
        viewState.setInputFocused(true)
    }

    fun onActionClicked(newNickname: String) {
        val processedNickname = newNickname.trim()
        // Whitespace-only input such as "   " trims to an empty string and gets the empty-nickname
        // error.
        if (processedNickname.isEmpty()) {
            viewState.setError(resourceManager.getString(R.string.nickname_setup_screen_empty_error))
        }
    }

    fun onBackClicked() {
        // The toolbar's back closes this screen without applying anything.
        router.exit()
    }
}
