package one.premier.handheld.presentationlayer.compose.pages

import androidx.navigation.NavController
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import org.koin.java.KoinJavaComponent

/**
 * Base of the handheld dialog pages: a mobile page that tells its content whether the current
 * profile is a child's.
 */
abstract class AbstractDialogPage(navController: NavController) : AbstractMobilePage(navController) {

    private val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()

    fun isChildProfile(): Boolean = accountManager.isChildProfile()
}
