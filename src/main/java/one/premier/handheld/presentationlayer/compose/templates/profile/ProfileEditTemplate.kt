/*
 * Renders the profile edit form from the store's state: a name field, age and gender drop-downs
 * shown only when the edited profile is a child, and an avatar picker. Every shown value is read
 * from state.editedValue, and every user change goes to the controller (changeName, changeAge,
 * changeGender, changeAvatar) rather than being kept here. The constructor's editedProfile is read
 * only to decide whether the child-only fields appear. Errors on the name field go to the injected
 * errorHandler, and age and gender errors come from flags in the state.
 */
package one.premier.handheld.presentationlayer.compose.templates.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.components.common.DropDownMenuComponent
import gpm.tnt_premier.handheld.presentationlayer.components.common.StyledTextField
import gpm.tnt_premier.handheld.presentationlayer.components.common.TextFieldState
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.account.profile.ProfileAge
import gpm.tnt_premier.objects.account.profile.ProfileGender
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import one.premier.base.flux.android.IComposableComponent
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.modifiers.defaultContentHorizontalPadding
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.profile.presentation.controllers.ProfileEditController
import one.premier.features.profile.presentation.stores.ProfileEditStore
import one.premier.handheld.presentationlayer.compose.organisms.profile.ProfileAvatarListOrganism
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

class ProfileEditTemplate(
    override val controller: ProfileEditController,
    private val errorHandler: IErrorHandler,
    private val editedProfile: Profile,
) : IComposableComponent<ProfileEditStore.State, ProfileEditController> {

    override var currentState: ProfileEditStore.State? = null

    @Composable
    override fun Content(state: ProfileEditStore.State, configuration: DeviceScreenConfiguration) {
        // The context is taken here because the textItem lambdas below are not composable and
        // cannot call stringResource. They resolve their labels through context.getString instead.
        val context = LocalContext.current
        // A fresh field state is built on each composition from the edited value
        val profileNameTextFieldState = TextFieldState().apply {
            // The field's text comes from the store's state, not from local input. What it shows
            // follows whatever name the controller has put back into state.editedValue.
            text = state.editedValue.name
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The unnamed 40.dp is passed by position as the second parameter, after the named
            // modifier. Reordering the arguments would change which parameter receives it.
            StyledTextField(
                modifier = Modifier.defaultContentHorizontalPadding(),
                40.dp,
                state = profileNameTextFieldState,
                onValueChange = { controller.changeName(it) },
                placeholderText = stringResource(R.string.profile_name),
                handler = errorHandler,
                contentColor = PremierTheme.typography.textSettingsItem.color,
            )

            AtomSpace(8.dp)

            // дети
            if (editedProfile.isChild) {
                // The options are every ProfileAge entry in declaration order, each labelled with
                // its age value through the format string. remember(controller) keeps the same
                // changeAge reference across recompositions for as long as the controller instance
                // stays the same.
                DropDownMenuComponent(
                    modifier = Modifier.defaultContentHorizontalPadding(),
                    label = stringResource(R.string.profile_age),
                    selectedItem = state.editedValue.ageRestriction,
                    menuItems = ProfileAge.entries,
                    isError = state.isShowAgeError,
                    textItem = { context.getString(R.string.profile_age_more_then_with_data, it.age) },
                    onSelect = remember(controller) { controller::changeAge },
                )

                AtomSpace(16.dp)

                DropDownMenuComponent(
                    modifier = Modifier.defaultContentHorizontalPadding(),
                    label = stringResource(R.string.profile_gender),
                    selectedItem = state.editedValue.gender,
                    menuItems = ProfileGender.entries,
                    isError = state.isShowGenderError,
                    textItem = {
                        context.getString(
                            when (it) {
                                ProfileGender.GIRL -> R.string.girl_gender
                                ProfileGender.BOY -> R.string.boy_gender
                                ProfileGender.COLLECTIVE -> R.string.collective_gender
                            }
                        )
                    },
                    onSelect = remember(controller) { controller::changeGender }
                )

                AtomSpace(16.dp)
            }


            // The avatar list is shown for every profile, child or not. The selected avatar comes
            // from the edited value, and a click goes to changeAvatar.
            ProfileAvatarListOrganism(
                selectedAvatarId = state.editedValue.selectedAvatarId,
                avatars = state.avatars,
                onAvatarClick = remember(controller) { controller::changeAvatar }
            )
        }
    }
}
