/*
 * Renders the first profile-creation screen from ProfileCreateStore state: a name field, a kids
 * checkbox and a continue button in a scrollable, tagged column. Input flows one way: the field
 * and checkbox report to the controller, and the store's new state comes back through Content.
 * Errors arrive as one-off events from controller.event() and go to ProfileCreateErrorLambda.
 * toNotificationData turns an error into a NotificationData.
 */
package one.premier.handheld.presentationlayer.compose.templates.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import gpm.premier.component.presentationlayer.Pending
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.components.common.StyledTextField
import gpm.tnt_premier.handheld.presentationlayer.components.common.TextFieldState
import gpm.tnt_premier.objects.account.profile.ProfileRestriction
import gpm.tnt_premier.uikit.R as UiKitR
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler

import valvovia.DefaultNotificationData
import valvovia.NotificationData
import valvovia.ProfileCreateErrorLambda
import valvovia.ResourceNotificationData

import one.premier.base.composekit.presentationlayer.localSnackbarBus
import one.premier.base.flux.android.IComposableComponent
import one.premier.base.flux.android.SingleEventEffect
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonContentState
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonState
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.buttons.AtomPrimaryMediumButton
import one.premier.composeatomic.mobile.buttons.PremierCheckBox
import one.premier.composeatomic.modifiers.defaultContentHorizontalPadding
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.profilecreate.R as ProfileCreateR
import one.premier.features.profilecreate.presentation.controllers.IProfileCreateController
import one.premier.features.profilecreate.presentation.objects.CreateProfileException
import one.premier.features.profilecreate.presentation.objects.GetAvatarsProfileException
import one.premier.features.profilecreate.presentation.stores.ProfileCreateStore
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

/**
 * testTag of the outer column in Content.
 */
public const val PROFILE_CREATE_SCREEN_TAG: String = "profileCreateTemplate"

/**
 * testTag of the kids checkbox in Content.
 */
public const val KIDS_PROFILE_CHECKBOX_TAG: String = "checkbox"

/**
 * Draws the name field, the child-profile checkbox and the continue button from store state.
 * onProfileCreate receives the restriction that createProfile hands to its callback.
 */
internal class ProfileCreateTemplate(
    override val controller: IProfileCreateController,
    internal val errorHandler: IErrorHandler,
    internal val onProfileCreate: (profile: ProfileRestriction) -> Unit,
) : IComposableComponent<ProfileCreateStore.State, IProfileCreateController> {

    /**
     * Required by IComposableComponent; Content reads its state parameter instead.
     */
    override var currentState: ProfileCreateStore.State? = null

    @Composable
    override fun Content(state: ProfileCreateStore.State, configuration: DeviceScreenConfiguration) {
        val context = LocalContext.current
        // May be null; the safe call at the continue button then skips hiding the keyboard.
        val keyboardController = LocalSoftwareKeyboardController.current

        val snackbarBus = localSnackbarBus.current

        // Registers ProfileCreateErrorLambda on the controller's event stream through
        // SingleEventEffect. The lambda is built with this template, the snackbar bus from the
        // composition local and the context.
        controller.event().SingleEventEffect(ProfileCreateErrorLambda(this, snackbarBus, context))

        // verticalScroll lets the form scroll whenever its content is taller than the space it
        // gets.
        Column(
            Modifier
                .defaultContentHorizontalPadding()
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .testTag(PROFILE_CREATE_SCREEN_TAG),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A new TextFieldState holding the store's name is built on every recomposition, so
            // the field always shows what the store holds. Typed text appears only after
            // updateName changes the store.
            StyledTextField(
                onValueChange = { controller.updateName(it) },
                state = TextFieldState().apply { text = state.name },
                placeholderText = stringResource(R.string.type_name),
                contentColor = PremierTheme.typography.textSettingsItem.color,
                fieldHeight = 40.dp,
                singleLine = true,
            )
            AtomSpace(height = 32.dp)
            // Locked while createState is Pending, so the kids choice cannot change during a
            // create request.
            PremierCheckBox(
                modifier = Modifier.testTag(KIDS_PROFILE_CHECKBOX_TAG),
                text = stringResource(R.string.child_profile),
                isChecked = state.isKids,
                isEnabled = state.createState !is Pending,
                onClick = controller::updateIsChild,
            )
            AtomSpace(height = 36.dp)
            // Example: with createState Pending the button shows a spinner; otherwise it reads
            // continue and is active only when isCreateEnabled is true. The keyboard is hidden
            // through also right after createProfile returns, not inside the callback that hands
            // the restriction to onProfileCreate.
            AtomPrimaryMediumButton(
                modifier = Modifier.fillMaxWidth(),
                content = if (state.createState is Pending) {
                    ButtonContentState.Pending
                } else {
                    ButtonContentState.MessageValue(stringResource(id = UiKitR.string.continue_btn_text))
                },
                state = if (state.isCreateEnabled) ButtonState.Active else ButtonState.Disabled,
                onClick = { controller.createProfile { onProfileCreate(it) }.also { keyboardController?.hide() } }
            )
        }
    }

    /**
     * Checks GetAvatarsProfileException first, so an error matching both types gets the avatar
     * messages. Each match returns a title and subtitle resource pair from the profile-create
     * feature's resources.
     */
    internal fun toNotificationData(error: Throwable): NotificationData {
        if (error is GetAvatarsProfileException) {
            return ResourceNotificationData(
                ProfileCreateR.string.profile_create_error_get_avatars_title,
                ProfileCreateR.string.profile_create_error_get_avatars_subtitle,
            )
        }
        if (error is CreateProfileException) {
            return ResourceNotificationData(
                ProfileCreateR.string.profile_create_error_title,
                ProfileCreateR.string.profile_create_error_subtitle,
            )
        }
        // Any other Throwable falls back to DefaultNotificationData.
        return DefaultNotificationData
    }
}
