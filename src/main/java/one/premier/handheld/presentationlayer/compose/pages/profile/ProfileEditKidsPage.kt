/*
 * Shows the kids-profile edit screen inside a collapsing toolbar. An effect gives the edited
 * profile to the controller, and a template built from that profile, the error handler, the save
 * callback and the controller is drawn as the toolbar content. The system back press and the
 * toolbar click both go to onBack.
 */
package one.premier.handheld.presentationlayer.compose.pages.profile

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import gpm.tnt_premier.R
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler

import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.composeatomic.mobile.widgets.CollapsingToolbarComponent
import one.premier.features.profile.presentation.controllers.IProfileEditKidsController
import one.premier.handheld.presentationlayer.compose.pages.AbstractMobilePage
import one.premier.handheld.presentationlayer.compose.templates.profile.ProfileEditKidsTemplate
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

class ProfileEditKidsPage(
    navController: NavController,
    private val editedProfile: Profile,
    private val errorHandler: IErrorHandler,
    private val onProfileSaved: () -> Unit,
    private val profileEditKidsController: IProfileEditKidsController
): AbstractMobilePage(navController) {

    companion object {
        const val TAG = "ProfileKidsEditPage"
    }

    /**
     * The template is built on first read, and only then are the controller and error handler
     * wired in.
     */
    private val lazyValue = lazy {
        ProfileEditKidsTemplate(editedProfile, errorHandler, onProfileSaved, profileEditKidsController)
    }

    @Composable
    override fun Content(configuration: DeviceScreenConfiguration) {
        // The key is Unit and never changes, so recompositions do not rerun initialize.
        LaunchedMainEffect(key1 = Unit) {
            // The controller is seeded with the edited profile, which also loads avatars and frames.
            profileEditKidsController.initialize(editedProfile)
        }

        // Sends the system back press to the same onBack that the toolbar click below uses.
        BackHandler(onBack = { onBack() })

        one.premier.composeatomic.mobile.widgets.CollapsingToolbarComponent(
            title = stringResource(id = R.string.kids_profile_editing),
            onClick = ::onBack
        ) {
            // The lazy caches the template, so every recomposition draws the same instance instead
            // of building a new one.
            lazyValue.value()
        }
    }
}
