/*
 * Holds the profile edit screen's state as an immutable snapshot that is replaced by reducing
 * dispatched actions. Initialize sets the edited and initial field sets to the same values. After
 * that, the name, age, gender and avatar actions change only the edited set, and saving is enabled
 * while the two sets differ. The profile loading state, the avatar list and the error flags are
 * each set by their own action.
 */
package one.premier.features.profile.presentation.stores

import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.tnt_premier.objects.account.Avatar
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.account.profile.ProfileAge
import gpm.tnt_premier.objects.account.profile.ProfileGender
import one.premier.base.common.IAction
import one.premier.base.common.IState
import one.premier.base.flux.AbstractStore

class ProfileEditStore : AbstractStore<ProfileEditStore.State>(State()) {
    data class State(val currentProfileState: States<Profile> = Pending(),
                     val isShowAgeError: Boolean = false,
                     val isShowGenderError: Boolean = false,
                     val avatars: List<Avatar> = listOf(),
                     val editedValue: EditField = EditField(),
                     val initialValue: EditField = EditField()) : IState {

        data class EditField(val name: String = "",
                             val ageRestriction: ProfileAge? = null,
                             val gender: ProfileGender? = null,
                             val selectedAvatarId: Int? = null)

        /**
         * Data class equality compares every field, so changing the name and then typing the
         * original back makes this false again. Before Initialize, both sets are empty defaults
         * and this is false.
         */
        val isSaveButtonActive: Boolean get() = editedValue != initialValue
    }
    sealed class Actions : IAction {
        data class UpdateProfile(val state: States<Profile>) : Actions()
        data class UpdateAvatars(val avatars: List<Avatar>) : Actions()
        data class Initialize(val name: String,
                              val age: ProfileAge?,
                              val gender: ProfileGender?,
                              val selectedAvatarId: Int?) : Actions()
        data class UpdateSelectedAvatar(val avatarId: Int) : Actions()
        data class UpdateName(val name: String) : Actions()
        /**
         * UpdateAge and UpdateGender take non-null values, so once age or gender is set it returns
         * to null only through Initialize.
         */
        data class UpdateAge(val ageRestriction: ProfileAge) : Actions()
        data class UpdateGender(val gender: ProfileGender) : Actions()
        /**
         * Both flags are replaced together, so a dispatcher clearing one flag must pass the
         * current value of the other.
         */
        data class UpdateGenderAndAgeError(val isShowAgeError: Boolean, val isShowGenderError: Boolean) : Actions()
    }

    /**
     * Each branch returns a copy of oldState with only the fields the action carries replaced.
     * Unmatched actions go to the base store.
     */
    override fun newState(oldState: State, action: IAction): State {
        return when (action) {
            is Actions.Initialize ->
                State.EditField(
                    name = action.name,
                    ageRestriction = action.age,
                    gender = action.gender,
                    selectedAvatarId = action.selectedAvatarId
                ).let {
                    // One EditField instance serves both values, so saving is inactive right after
                    // this. A repeated Initialize discards unsaved edits.
                    oldState.copy(
                        editedValue = it,
                        initialValue = it
                    )
                }
            is Actions.UpdateProfile -> oldState.copy(
                currentProfileState = action.state
            )
            is Actions.UpdateAvatars -> oldState.copy(
                avatars = action.avatars
            )
            is Actions.UpdateSelectedAvatar -> oldState.copy(
                editedValue = oldState.editedValue.copy(selectedAvatarId = action.avatarId)
            )
            is Actions.UpdateName -> oldState.copy(
                editedValue = oldState.editedValue.copy(name = action.name)
            )
            is Actions.UpdateAge -> oldState.copy(
                editedValue = oldState.editedValue.copy(ageRestriction = action.ageRestriction)
            )
            is Actions.UpdateGender -> oldState.copy(
                editedValue = oldState.editedValue.copy(gender = action.gender)
            )
            is Actions.UpdateGenderAndAgeError -> oldState.copy(
                isShowAgeError = action.isShowAgeError,
                isShowGenderError = action.isShowGenderError
            )
            else -> super.newState(oldState, action)
        }
    }
}
