/*
 * Base class for Compose pages: subclasses supply Content, and Create wraps it in the app theme on
 * a background-colored Surface. Pages also share back navigation and link opening through a
 * CustomTabsRouter that is created lazily.
 */
package gpm.tnt_premier.handheld.presentationlayer.components.pages

import android.content.Context

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import gpm.tnt_premier.handheld.presentationlayer.components.theme.PremierMaterialTheme
import gpm.tnt_premier.handheld.presentationlayer.components.theme.PremierTheme
import gpm.tnt_premier.handheld.presentationlayer.handlers.CustomTabsRouter

abstract class AbstractPage(val navController: NavController) {
    companion object {
        const val BACK_TAG = "back"
    }

    private val customTabsRouter: CustomTabsRouter by lazy { CustomTabsRouter() }

    @Composable
    abstract fun Content()

    @Composable
    fun Create() {
        PremierMaterialTheme {
            Surface(color = PremierTheme.colors.background) { Content() }
        }
    }

    /**
     * Back navigates to the route named by BACK_TAG rather than popping the back stack directly.
     */
    fun onBack() {
        navController.navigate(BACK_TAG)
    }

    fun openBrowser(context: Context, url: String?) {
        customTabsRouter.openCustomTab(context, url)
    }
}
