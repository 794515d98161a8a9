/*
 * Hosts the force-update screen in a fragment. newInstance stores the params as the fragment's
 * arguments. Content builds a navigation graph with one destination, which renders a
 * ForceUpdatePage wired to the view model's controller and the stored params.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.forceupdate

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import one.premier.base.composekit.presentationlayer.AbstractComposeFragment
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate

class ForceUpdateFragmentCompose: AbstractComposeFragment() {

    companion object {
        const val TAG: String = "ForceUpdateFragment"
        const val FORCE_UPDATE_PAGE = "ForceUpdatePage"
        /**
         * args is read when Content composes, so callers should create the fragment through this
         * factory rather than the bare constructor.
         */
        fun newInstance(params: ForceUpdateParams): ForceUpdateFragmentCompose {
            return ForceUpdateFragmentCompose().also {
                it.args = params
            }
        }
    }

    private var args: ForceUpdateParams by argumentDelegate()
    /**
     * viewModels() scopes this to the fragment, so the controller outlives recompositions and
     * configuration changes.
     */
    private val viewModel: ForceUpdateViewModel by viewModels()

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        val navController = rememberNavController()
        NavHost(
            navController = navController,
            startDestination = FORCE_UPDATE_PAGE
        ) {

            composable(FORCE_UPDATE_PAGE) {
                ForceUpdatePage(
                    navController = navController,
                    forceUpdateController = viewModel.forceUpdateController,
                    args = args
                ).also {
                    it.Create()
                }
            }
        }
    }
}
