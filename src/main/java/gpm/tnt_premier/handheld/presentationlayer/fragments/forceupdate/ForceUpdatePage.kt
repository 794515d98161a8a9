/*
 * Renders the force-update page. On first composition it hands the params to the controller, then
 * draws a template bound to that same controller.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.forceupdate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import one.premier.handheld.presentationlayer.compose.pages.AbstractMobilePage
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

class ForceUpdatePage(
    navController: NavController,
    private val forceUpdateController: IForceUpdateController,
    private val args: ForceUpdateParams
) : AbstractMobilePage(navController) {

    private val templateLazy = lazy {
        ForceUpdateTemplate(forceUpdateController)
    }

    @Composable
    override fun Content(configuration: DeviceScreenConfiguration) {
        // Keyed on Unit, so init runs once each time the page enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            forceUpdateController.init(args)
        }
        templateLazy.value()
    }
}
