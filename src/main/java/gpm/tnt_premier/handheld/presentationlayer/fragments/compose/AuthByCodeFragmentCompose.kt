/*
 * Hosts a Compose screen reported under the "activate_tv" key. Content builds a NavHost with one
 * route, and that route renders AuthByCodePage with the screen's view model and three callbacks.
 * Going back uses the base handleBack. Opening the profile goes through the fragment navigator on
 * the activity's fragment manager. Errors appear in an injected dialog on this fragment's child
 * fragment manager. newInstance attaches deep-link arguments only when params are given.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.compose

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import gpm.tnt_premier.handheld.presentationlayer.fragments.deeplinkshelpers.AbstractComposeProfileScreenFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.deeplinkshelpers.IProfileScreenFragmentMobile
import gpm.tnt_premier.handheld.presentationlayer.models.AuthByCodeViewModel
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class AuthByCodeFragmentCompose : AbstractComposeProfileScreenFragment() {

    /**
     * Overrides the base screen key with a constant that the getter returns on every access.
     */
    override val screen: String
        get() = "activate_tv"

    // Resolved lazily from the Koin root scope
    private val errorHandler: Lazy<IErrorHandler> =
        KoinJavaComponent.getKoin().inject(named("ERROR_HANDLER_WITH_DOWNLOAD_ACTION_TAG"))

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        // Obtained outside the NavHost, so it is scoped to the enclosing owner rather than to the
        // navigation back-stack entry, and the page gets this one instance.
        val viewModel: AuthByCodeViewModel = viewModel()
        val navigationController: NavHostController = rememberNavController()
        NavHost(
            navController = navigationController,
            startDestination = "AuthByCodePage",
            builder = {
                composable(
                    route = "AuthByCodePage",
                ) {
                    // The first showErrorDialog call is what resolves the lazy errorHandler. Every
                    // call sets the fixed oops title and the page's text as the message, then
                    // shows the dialog under the default tag.
                    AuthByCodePage(
                        viewModel = viewModel,
                        goBack = ::handleBack,
                        openProfile = {
                            activity?.let {
                                // Runs only while the fragment has an activity; when activity is
                                // null the profile request is dropped.
                                fragmentNavigator.openProfileFragment(
                                    it.supportFragmentManager,
                                    DeepLinkParamsBuilder.build(),
                                )
                            }
                        },
                        showErrorDialog = { text ->
                            errorHandler.value.setTitle(getString(R.string.error_title_oops))
                            errorHandler.value.setMessage(text)
                            errorHandler.value.show(childFragmentManager, IErrorHandler.DEFAULT_DIALOG_TAG)
                        }
                    )
                }
            }
        )
    }

    companion object {

        const val TAG: String = "AuthByCodeFragmentCompose"

        fun newInstance(params: DeepLinkParams? = null): AuthByCodeFragmentCompose =
            AuthByCodeFragmentCompose()
                .apply {
                    // With null params, arguments stays null; otherwise it holds the deep-link
                    // bundle built from params.
                    arguments = params?.let { IProfileScreenFragmentMobile.deeplinkArgs(it) }
                }
    }
}
