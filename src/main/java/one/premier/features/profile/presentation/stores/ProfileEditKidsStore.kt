/*
 * Keeps the state of a kids-profile edit form as a reducer that returns a copied State for each
 * dispatched action and never mutates the old one. Edits to the name, avatar or frame change only
 * the current field set. Initialize and InitSelectedAvatarFrame write to both the current and the
 * initial set, so the save button becomes active only once the user's edits make the two sets
 * differ. The avatar lists, frame lists and save status are stored exactly as they are given.
 */
package one.premier.features.profile.presentation.stores

import gpm.premier.component.presentationlayer.States
import gpm.tnt_premier.objects.account.Avatar
import gpm.tnt_premier.objects.account.AvatarFrame
import one.premier.base.common.IAction
import one.premier.base.common.IState
import one.premier.base.flux.AbstractStore

class ProfileEditKidsStore : AbstractStore<ProfileEditKidsStore.State>(State()) {
    data class State(
        val saveState: States<Unit>? = null,
        val avatars: List<Avatar> = emptyList(),
        val avatarFrames: List<AvatarFrame> = emptyList(),
        val currentEditableFields: EditableFields = EditableFields(),
        val initialEditableFields: EditableFields = EditableFields(),
    ) : IState {
        /**
         * Uses data-class equality over all four fields. For example, editing an initial firstName
         * of "Anna" to "Ann" activates the button, and typing "Anna" again deactivates it.
         */
        fun isSaveButtonActive(): Boolean = currentEditableFields != initialEditableFields

        data class EditableFields(
            val firstName: String = "",
            val lastName: String = "",
            val selectedAvatarId: Int? = null,
            val selectedAvatarFrameId: Int? = null,
        )
    }

    sealed class Actions : IAction {
        data class Initialize(
            val firstName: String,
            val lastName: String,
            val selectedAvatarId: Int?,
            val selectedAvatarFrameId: Int?,
        ) : Actions()

        /**
         * Sets the frame as a baseline value, not as an edit, so it does not enable saving.
         */
        data class InitSelectedAvatarFrame(
            val frameId: Int
        ) : Actions()

        data class UpdateSelectedAvatar(val avatarId: Int) : Actions()

        data class UpdateSelectedAvatarFrame(val frameId: Int) : Actions()

        data class UpdateFirstName(val firstName: String) : Actions()

        data class UpdateLastName(val lastName: String) : Actions()

        data class UpdateAvatars(val avatars: List<Avatar>) : Actions()

        data class UpdateAvatarFrames(val avatarFrames: List<AvatarFrame>) : Actions()

        data class UpdateSaveState(val state: States<Unit>) : Actions()
    }

    override fun newState(oldState: State, action: IAction): State {
        when (action) {
            is Actions.Initialize -> {
                // The same instance goes into both sets, so right after Initialize the save button
                // is inactive and any earlier edits are dropped.
                val editableFields = State.EditableFields(
                    firstName = action.firstName,
                    lastName = action.lastName,
                    selectedAvatarId = action.selectedAvatarId,
                    selectedAvatarFrameId = action.selectedAvatarFrameId
                )
                return oldState.copy(
                    currentEditableFields = editableFields,
                    initialEditableFields = editableFields
                )
            }

            is Actions.InitSelectedAvatarFrame -> {
                // Applies the frame id to both sets so that they stay equal on this field.
                // UpdateSelectedAvatarFrame, below, touches only the current set.
                return oldState.copy(
                    currentEditableFields = oldState.currentEditableFields.copy(
                        selectedAvatarFrameId = action.frameId
                    ),
                    initialEditableFields = oldState.initialEditableFields.copy(
                        selectedAvatarFrameId = action.frameId
                    )
                )
            }

            is Actions.UpdateSelectedAvatar -> {
                // Only the current set changes. Selecting the initial avatar id again restores
                // equality with the initial set.
                return oldState.copy(
                    currentEditableFields = oldState.currentEditableFields.copy(
                        selectedAvatarId = action.avatarId
                    )
                )
            }

            is Actions.UpdateSelectedAvatarFrame -> {
                return oldState.copy(
                    currentEditableFields = oldState.currentEditableFields.copy(
                        selectedAvatarFrameId = action.frameId
                    )
                )
            }

            is Actions.UpdateFirstName -> {
                return oldState.copy(
                    currentEditableFields = oldState.currentEditableFields.copy(
                        firstName = action.firstName
                    )
                )
            }

            is Actions.UpdateLastName -> {
                return oldState.copy(
                    currentEditableFields = oldState.currentEditableFields.copy(
                        lastName = action.lastName
                    )
                )
            }

            is Actions.UpdateAvatars -> {
                // Replaces the list as a whole. Nothing checks that the selected avatar id exists
                // in it.
                return oldState.copy(avatars = action.avatars)
            }

            is Actions.UpdateAvatarFrames -> {
                return oldState.copy(avatarFrames = action.avatarFrames)
            }

            is Actions.UpdateSaveState -> {
                // saveState stays null until the first UpdateSaveState, and Initialize does not
                // reset it.
                return oldState.copy(saveState = action.state)
            }
        }

        // Reached only for actions outside Actions, because every Actions subtype returns in an
        // earlier branch.
        return super.newState(oldState, action)
    }
}
