/*
 * Shows the app update screen inside a fragment through a Compose navigation host with one
 * destination. That destination builds an AppUpdatePage from the view model's update controller
 * and the fragment's UpdateParams.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.appupdate

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import one.premier.handheld.presentationlayer.fragments.AbstractComposeFragmentMobile
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate

class AppUpdateFragmentCompose : AbstractComposeFragmentMobile() {

    companion object {
        const val TAG = "AppUpdateFragment"
        const val APP_UPDATE_PAGE = "AppUpdatePage"

        /**
         * The args must be set here, before Content runs, because the page reads them when it is
         * built.
         */
        fun newInstance(params: UpdateParams) =
            AppUpdateFragmentCompose().apply {
                args = params
            }
    }

    /**
     * Scoped to this fragment through viewModels(), so the controller outlives configuration
     * changes.
     */
    private val viewModel: AppUpdateViewModel by viewModels()
    private var args: UpdateParams by argumentDelegate<UpdateParams>()

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        val navController = rememberNavController()
        NavHost(
            navController = navController,
            startDestination = APP_UPDATE_PAGE
        ) {
            // This route must match startDestination, or NavHost cannot find its start page.
            composable(APP_UPDATE_PAGE) {
                AppUpdatePage(
                    navController = navController,
                    appUpdateController = viewModel.appUpdateController,
                    args = args
                ).Create()
            }
        }
    }
}
