/*
 * Renders the edit screen for a kids profile from a ProfileEditKidsStore.State and sends every
 * user action to the controller. Content stacks a card with two name fields, then optional avatar
 * and avatar-frame snap lists, then a save button. Text edits and avatar or frame picks go to the
 * controller's update methods, and the save button passes the constructor's profile to
 * controller.saveProfile. An effect watches the resulting saveState: it shows a toast on Fail and
 * calls onProfileSaved on Success, so the controller must publish a new state after saving.
 */
package one.premier.handheld.presentationlayer.compose.templates.profile

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.handheld.presentationlayer.components.common.RoundedTextField
import gpm.tnt_premier.handheld.presentationlayer.components.common.TextFieldState
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.base.flux.android.IComposableComponent
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonContentState
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonState
import one.premier.composeatomic.atomicdesign.atoms.other.AtomCard
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.buttons.AtomPrimaryMediumButton
import one.premier.features.profile.presentation.controllers.IProfileEditKidsController
import one.premier.features.profile.presentation.stores.ProfileEditKidsStore
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

/**
 * editedProfile is read only when the save button is tapped. errorHandler turns save errors into
 * toast text, and onProfileSaved runs once a save succeeds.
 */
internal class ProfileEditKidsTemplate(
    private val editedProfile: Profile,
    internal val errorHandler: IErrorHandler,
    internal val onProfileSaved: () -> Unit,
    override val controller: IProfileEditKidsController,
) : IComposableComponent<ProfileEditKidsStore.State, IProfileEditKidsController> {

    /**
     * Required by IComposableComponent. This class never assigns it, so it stays null unless
     * something else sets it.
     */
    override var currentState: ProfileEditKidsStore.State? = null

    @Composable
    override fun Content(state: ProfileEditKidsStore.State, configuration: DeviceScreenConfiguration) {

        val context = LocalContext.current
        // Each snap list gets its own remembered list state, so each keeps its own scroll position
        // across recompositions.
        val avatarListState = rememberLazyListState()
        val avatarFrameListState = rememberLazyListState()

        // reacts to changes of the save state: shows errors or reports a saved profile
        val saveState = state.saveState
        // Keyed on saveState, so the block runs again only when the save state value changes, not
        // on every recomposition. A toast or callback therefore fires once per transition.
        LaunchedMainEffect(saveState) {
            // Pending and any other state do nothing here; the save button shows the Pending state
            // instead. The tag string is passed to errorHandler with the error.
            when (val currentSaveState = state.saveState) {
                is Fail    -> Toast.makeText(context, errorHandler.handleWithMessage(currentSaveState.error, "ProfileEditKidsTemplate"), Toast.LENGTH_SHORT).show()
                is Success -> onProfileSaved()
                else       -> Unit
            }
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AtomSpace(height = 20.dp)
            // AboutKidsContent is an extension on State, so the name card reads this state as its
            // receiver.
            state.AboutKidsContent(configuration)
            AtomSpace(height = 12.dp)

            // avatar snap list
            if (state.avatars.isNotEmpty()) {
                // Only vertical padding is set, so the snap list has no horizontal inset inside
                // the card.
                AtomCard(
                    paddingValues = PaddingValues(
                        vertical = 24.dp
                    )
                ) {
                    ProfileKidsSnapListContent(
                        listState = avatarListState,
                        state = state,
                        avatarFrameList = false,
                        onAvatarFrameSelect = controller::updateAvatarFrame,
                        onAvatarSelect = controller::updateAvatar
                    )
                }
                // The spacer sits inside the check, so no gap is left when there are no avatars.
                AtomSpace(height = 12.dp)
            }

            // avatar frame snap list
            if (state.avatarFrames.isNotEmpty()) {
                AtomCard(
                    paddingValues = PaddingValues(
                        vertical = 24.dp
                    )
                ) {
                    // This uses the same composable as the avatar list. avatarFrameList = true
                    // makes it show frames. Both lists are given both callbacks.
                    ProfileKidsSnapListContent(
                        listState = avatarFrameListState,
                        state = state,
                        avatarFrameList = true,
                        onAvatarFrameSelect = controller::updateAvatarFrame,
                        onAvatarSelect = controller::updateAvatar
                    )
                }
                // The spacer is skipped along with the card when avatarFrames is empty.
                AtomSpace(height = 12.dp)
            }

            // button save
            AtomPrimaryMediumButton(
                content = if (state.saveState is Pending) ButtonContentState.Pending else ButtonContentState.MessageValue(stringResource(id = gpm.tnt_premier.uikit.R.string.save)),
                state = if (state.isSaveButtonActive()) ButtonState.Active else ButtonState.Disabled,
                modifier = Modifier.fillMaxWidth()
            ) { controller.saveProfile(editedProfile) }
            // Above this gap, the save button shows Pending content while saveState is Pending and
            // is enabled only when isSaveButtonActive() returns true. The edited names and avatars
            // reach the controller through its update calls, not through saveProfile.
            AtomSpace(height = 26.dp)
        }
    }

    /**
     * Wraps the name inputs in a card with 16 dp horizontal and 24 dp vertical padding.
     */
    @Composable
    private fun ProfileEditKidsStore.State.AboutKidsContent(
        configuration: DeviceScreenConfiguration
    ) {
        AtomCard(
            paddingValues = PaddingValues(
                horizontal = 16.dp,
                vertical = 24.dp
            ),
            content = {
                NameAndLastNameInputContent(state = this@AboutKidsContent)
            }
        )
    }


    /**
     * A new TextFieldState is built on every recomposition from currentEditableFields. The fields
     * therefore always show the store's text, and a keystroke appears only after the controller
     * updates the state.
     */
    @Composable
    fun NameAndLastNameInputContent(
        modifier: Modifier = Modifier,
        state: ProfileEditKidsStore.State
    ) {

        /**
         * Задаем максимальное количество символов для текстовых полей
         */
        val maxCharactersCount: Int? = 10

        // Both fields share maxCharactersCount, so each accepts at most 10 characters.
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Writes to firstName through controller.updateFirstName, with the nickname string as
            // placeholder.
            RoundedTextField(
                modifier = Modifier.fillMaxWidth(),
                textFieldState = TextFieldState().apply { text = state.currentEditableFields.firstName },
                placeholder = stringResource(gpm.tnt_premier.R.string.kids_profile_nickname),
                onValueChange = { controller.updateFirstName(it) },
                maxLength = maxCharactersCount
            )
            AtomSpace(height = 8.dp)
            // Same setup as the first field, bound to lastName and controller.updateLastName.
            RoundedTextField(
                modifier = Modifier.fillMaxWidth(),
                textFieldState = TextFieldState().apply { text = state.currentEditableFields.lastName },
                placeholder = stringResource(gpm.tnt_premier.R.string.kids_profile_last_name),
                onValueChange = { controller.updateLastName(it) },
                maxLength = maxCharactersCount
            )
        }
    }

    /**
     * Declared empty, with no members.
     */
    companion object
}
