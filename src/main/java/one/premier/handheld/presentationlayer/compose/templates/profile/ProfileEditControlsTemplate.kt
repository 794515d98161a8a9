/*
 * Draws the action buttons under a profile edit form: a save button that is always present, and a
 * delete button shown in only one case. Content reads the state passed in on each call and turns
 * taps into fragment events sent to the listener, so the fragment handles saving and deleting, not
 * this template.
 */
package one.premier.handheld.presentationlayer.compose.templates.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.uikit.R

import one.premier.base.flux.android.IComposableComponent
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonContentState
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonState
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.buttons.AtomPrimaryMediumButton
import one.premier.composeatomic.mobile.buttons.AtomPrimaryMediumTextButton
import one.premier.composeatomic.modifiers.defaultContentHorizontalPadding
import one.premier.features.profile.presentation.controllers.ProfileEditController
import one.premier.features.profile.presentation.stores.ProfileEditStore
import one.premier.handheld.presentationlayer.fragments.profile.ProfileEditFragmentCompose
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

/**
 * Only the id of editedProfile is read, to compare it with the profile held in the state.
 */
class ProfileEditControlsTemplate(
    override val controller: ProfileEditController,
    private val editedProfile: Profile,
    private val listener: (ProfileEditFragmentCompose.Event) -> Unit,
    ) : IComposableComponent<ProfileEditStore.State, ProfileEditController> {
    /**
     * Content takes its state as a parameter and never reads this field.
     */
    override var currentState: ProfileEditStore.State? = null

    @Composable
    override fun Content(state: ProfileEditStore.State, configuration: DeviceScreenConfiguration) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // isSaveButtonActive only picks between Active and Disabled, and a tap sends
            // OnSaveClick to the listener.
            AtomPrimaryMediumButton(
                content = ButtonContentState.MessageValue(stringResource(id = R.string.save)),
                state = if (state.isSaveButtonActive) ButtonState.Active else ButtonState.Disabled,
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultContentHorizontalPadding(),
                onClick = {
                    listener(ProfileEditFragmentCompose.Event.OnSaveClick)
                }
            )

            // This 16 dp gap is added even when no delete button follows it.
            AtomSpace(16.dp)

            // Copying the value to a local val lets the is check below smart-cast it, so result
            // can be read as a Profile.
            val profile = state.currentProfileState

            // For any state other than Success, such as loading or failure, no delete button is
            // drawn.
            if (profile is Success<Profile>) {
                // Only the main profile may delete another profile, never itself
                if (profile.result.isMain && profile.result.id != editedProfile.id) {
                    // Once shown, this button is always Active, and a tap only sends
                    // OnDeleteClick.
                    AtomPrimaryMediumTextButton(
                        content = ButtonContentState.MessageValue(stringResource(id = gpm.tnt_premier.R.string.delete_profile)),
                        state = ButtonState.Active,
                        onClick = {
                            listener(ProfileEditFragmentCompose.Event.OnDeleteClick)
                        }
                    )
                }
            }
        }
    }
}
