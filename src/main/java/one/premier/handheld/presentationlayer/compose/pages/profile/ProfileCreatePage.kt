/*
 * Shows the general profile creation screen: a collapsing toolbar titled with the new-profile
 * string, with ProfileCreateTemplate as its body. The toolbar's back action goes straight to the
 * onBackClick callback. The template is built from the controller, the error handler and
 * onProfileCreate, which receives the chosen ProfileRestriction.
 */
package one.premier.handheld.presentationlayer.compose.pages.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import gpm.tnt_premier.R
import gpm.tnt_premier.objects.account.profile.ProfileRestriction
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler

import one.premier.composeatomic.mobile.widgets.CollapsingToolbarComponent
import one.premier.features.profilecreate.presentation.controllers.IProfileCreateController
import one.premier.handheld.presentationlayer.compose.pages.AbstractMobilePage
import one.premier.handheld.presentationlayer.compose.templates.profile.ProfileCreateTemplate
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

class ProfileCreatePage(
    navController: NavController,
    private val controller: IProfileCreateController,
    private val errorHandler: IErrorHandler,
    private val onBackClick: () -> Unit,
    private val onProfileCreate: (ProfileRestriction) -> Unit,
) : AbstractMobilePage(navController) {

    /**
     * Built lazily on the first composition of Content and then reused by this page instance, so
     * recompositions do not recreate the template or its wiring to the controller.
     */
    private val template by lazy { ProfileCreateTemplate(controller, errorHandler, onProfileCreate) }

    @Composable
    override fun Content(configuration: DeviceScreenConfiguration) {
        // Back navigation here is left entirely to the supplied onBackClick callback, with no step
        // handling of its own.
        CollapsingToolbarComponent(
            stringResource(id = R.string.new_profile),
            onBackClick
        ) {
            template()
        }
    }

    companion object {
        const val TAG = "ProfileCreatePage"
    }
}
