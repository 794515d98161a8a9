package one.premier.handheld.presentationlayer.compose.pages.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import gpm.tnt_premier.R
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler

import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.composeatomic.mobile.widgets.CollapsingToolbarComponent
import one.premier.features.pincode.presentation.controllers.IProfileSettingsPinCodeController
import one.premier.features.profile.presentation.controllers.ProfileEditController
import one.premier.handheld.presentationlayer.compose.pages.AbstractMobilePage
import one.premier.handheld.presentationlayer.compose.templates.profile.ProfileEditControlsTemplate
import one.premier.handheld.presentationlayer.compose.templates.profile.ProfileEditTemplate
import one.premier.handheld.presentationlayer.compose.templates.profile.ProfilePinCodeSettingsTemplate
import one.premier.handheld.presentationlayer.fragments.profile.ProfileEditFragmentCompose
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * Compose page for editing a profile: the edit form, the pin code settings and the save/delete
 * controls, each template created once per page instance, on first use.
 */
internal class ProfileEditPage(
    navController: NavController,
    private val editedProfile: Profile,
    private val profileEditController: ProfileEditController,
    private val pinCodeEditController: IProfileSettingsPinCodeController,
    private val listener: (ProfileEditFragmentCompose.Event) -> Unit
): AbstractMobilePage(navController) {

    companion object {
        const val TAG = "ProfileEditePage"
    }

    /**
     * Koin resolves this qualified handler lazily, on first read of value inside the template
     * factory.
     */
    private val errorHandlerLazy = KoinJavaComponent.getKoin()
        .inject<IErrorHandler>(named("ERROR_HANDLER_WITH_DOWNLOAD_ACTION_TAG"))

    private val controlsLazy = lazy {
        ProfileEditControlsTemplate(profileEditController, editedProfile, listener)
    }

    /**
     * One edit form per page: it draws the state of the controller that received initialize.
     */
    private val stateLazy = lazy {
        ProfileEditTemplate(
            controller = profileEditController,
            errorHandler = errorHandlerLazy.value,
            editedProfile = editedProfile,
        )
    }
    private val actionLazy = lazy {
        // Pin code toggles and the reset link are handed to the listener as fragment events.
        ProfilePinCodeSettingsTemplate(pinCodeEditController, listener)
    }

    @Composable
    override fun Content(configuration: DeviceScreenConfiguration) {
        LaunchedMainEffect(key1 = Unit) {
            // The controller is seeded with the edited profile before the form depends on it.
            profileEditController.initialize(editedProfile.isChild, editedProfile)
        }

        CollapsingToolbarComponent(
            title = stringResource(id = R.string.profile_settings), onClick = { onBack() }
        ) {
            Column {
                stateLazy.value()
                actionLazy.value()
                controlsLazy.value()
            }
        }

        LaunchedMainEffect(key1 = Unit) {
        }
    }
}
