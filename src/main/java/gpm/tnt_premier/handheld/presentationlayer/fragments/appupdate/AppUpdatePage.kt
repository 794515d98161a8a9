package gpm.tnt_premier.handheld.presentationlayer.fragments.appupdate

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.handheld.presentationlayer.compose.pages.AbstractMobilePage
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

class AppUpdatePage(
    navController: NavController,
    private val appUpdateController: IAppUpdateController,
    private val args: UpdateParams
) : AbstractMobilePage(navController) {

    /**
     * Built on first use and kept for the life of this page object.
     */
    private val template by lazy { AppUpdateTemplate(appUpdateController) }

    @Composable
    override fun Content(configuration: DeviceScreenConfiguration) {
        // Hands the update parameters to the controller once, when the page enters composition
        LaunchedMainEffect(Unit) {
            // Replaces any state the controller already held with this page's args.
            appUpdateController.init(args)
        }
        template()
    }
}
