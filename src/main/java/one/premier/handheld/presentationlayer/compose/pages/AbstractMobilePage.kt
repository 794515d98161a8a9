package one.premier.handheld.presentationlayer.compose.pages

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import one.premier.base.composekit.presentationlayer.AbstractPage
import one.premier.ui_core.snackbar.SnackbarHostState
import one.premier.ui_mobile.organisms.snackbar.SnackbarHost
import one.premier.ui_mobile.theme.PremierTheme

/**
 * Base of the handheld Compose pages: a page of the [navController]'s graph whose snackbars are
 * shown by the mobile snackbar host in the app theme.
 */
abstract class AbstractMobilePage(val navController: NavController) : AbstractPage() {

    @Composable
    override fun AppSnackbarHost(hostState: SnackbarHostState) {
        PremierTheme {
            SnackbarHost(hostState = hostState)
        }
    }
}
