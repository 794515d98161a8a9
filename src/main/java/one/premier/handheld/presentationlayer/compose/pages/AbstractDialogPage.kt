package one.premier.handheld.presentationlayer.compose.pages

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import one.premier.base.composekit.presentationlayer.AbstractPage
import one.premier.ui_core.snackbar.SnackbarHostState
import one.premier.ui_mobile.organisms.snackbar.SnackbarHost
import one.premier.ui_mobile.theme.PremierTheme
import org.koin.java.KoinJavaComponent

/**
 * Base of the handheld dialog pages: a page of the [navController]'s graph whose snackbars are
 * shown by the mobile snackbar host in the app theme, and which tells its content whether the
 * current profile is a child's.
 */
abstract class AbstractDialogPage(val navController: NavController) : AbstractPage() {

    private val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()

    fun isChildProfile(): Boolean = accountManager.isChildProfile()

    @Composable
    override fun AppSnackbarHost(hostState: SnackbarHostState) {
        PremierTheme {
            SnackbarHost(hostState = hostState)
        }
    }
}
