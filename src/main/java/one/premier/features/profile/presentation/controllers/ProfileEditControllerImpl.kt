/*
 * Drives the kids profile editor: it seeds a `ProfileEditKidsStore` from an existing profile,
 * loads child avatars and avatar frames from `AccountManager`, and relays each field edit as a
 * store action through `dispatcher`. `saveProfile` validates the current editable fields, marks
 * the save as pending, and reports the backend result as the save state. All state changes go
 * through dispatched actions, while reads go through `state()`.
 */
package one.premier.features.profile.presentation.controllers

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.objects.account.Profile

import one.premier.base.flux.AbstractStore
import one.premier.base.flux.Dispatcher
import one.premier.features.profile.presentation.stores.ProfileEditKidsStore

import org.koin.java.KoinJavaComponent

/**
 * The default dispatcher registers whichever store is passed in; a dispatcher that is passed in is
 * used as is.
 */
class ProfileEditControllerImpl(
    override val store: AbstractStore<ProfileEditKidsStore.State> = ProfileEditKidsStore(),
    override val dispatcher: Dispatcher = Dispatcher().also {
        it.add(store)
    }
) : IProfileEditKidsController {

    // Resolved from Koin on first access, not at construction.
    private val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()

    // A missing surname becomes an empty string, so the last name field is never null.
    override fun initialize(profile: Profile) {
        dispatcher.handle(
            ProfileEditKidsStore.Actions.Initialize(
                firstName = profile.title,
                lastName = profile.surname ?: "",
                selectedAvatarId = profile.avatar?.id,
                selectedAvatarFrameId = profile.avatarFrame?.id
            )
        )
        // This editor always requests child avatars. Avatars and frames load independently of each
        // other.
        // A null avatar list is ignored.
        accountManager.getAvatars(true) { avatars, _ ->
            if (avatars != null) {
                dispatcher.handle(ProfileEditKidsStore.Actions.UpdateAvatars(avatars))
            }
        }
        // A null or empty frame list is ignored. The first frame is preselected only when none is
        // selected yet, before the frame list is dispatched.
        accountManager.getAvatarFrames { avatarFrames, _ ->
            if (!avatarFrames.isNullOrEmpty()) {
                // Initialize has already run when this callback fires, so a frame taken from the
                // profile is kept. Example: with no profile frame and frames [5, 8], frame 5 is
                // preselected.
                if (state().value.currentEditableFields.selectedAvatarFrameId == null) {
                    dispatcher.handle(ProfileEditKidsStore.Actions.InitSelectedAvatarFrame(avatarFrames.first().id))
                }
                dispatcher.handle(ProfileEditKidsStore.Actions.UpdateAvatarFrames(avatarFrames))
            }
        }
    }

    override fun updateFirstName(name: String) {
        dispatcher.handle(ProfileEditKidsStore.Actions.UpdateFirstName(name))
    }

    override fun updateLastName(lastName: String) {
        dispatcher.handle(ProfileEditKidsStore.Actions.UpdateLastName(lastName))
    }

    override fun updateAvatar(id: Int) {
        dispatcher.handle(ProfileEditKidsStore.Actions.UpdateSelectedAvatar(id))
    }

    override fun updateAvatarFrame(id: Int) {
        dispatcher.handle(ProfileEditKidsStore.Actions.UpdateSelectedAvatarFrame(id))
    }

    // If the first name is blank or no avatar is selected, nothing is dispatched and no request is
    // sent, so the save state is left as it was.
    override fun saveProfile(oldProfile: Profile) {
        val profileUiState = this.state().value

        when {
            // A name of only spaces, such as "  ", counts as blank and blocks saving.
            profileUiState.currentEditableFields.firstName.isNotBlank()
                    && profileUiState.currentEditableFields.selectedAvatarId != null -> {

                dispatcher.handle(
                    ProfileEditKidsStore.Actions.UpdateSaveState(Pending())
                )

                // Age and gender are passed through from the old profile unchanged; only the name,
                // surname, avatar and frame come from the edits.
                accountManager.editProfile(
                    id = oldProfile.id,
                    title = profileUiState.currentEditableFields.firstName,
                    avatarId = profileUiState.currentEditableFields.selectedAvatarId,
                    surname = profileUiState.currentEditableFields.lastName,
                    frameAvatar = profileUiState.currentEditableFields.selectedAvatarFrameId,
                    age = oldProfile.age,
                    gender = oldProfile.gender,
                ) { profiles, error ->
                    // A non-null list counts as success even when empty; with neither list nor
                    // error nothing is dispatched.
                    if (profiles != null) {
                        dispatcher.handle(ProfileEditKidsStore.Actions.UpdateSaveState(Success(Unit)))
                    } else if (error != null) {
                        dispatcher.handle(ProfileEditKidsStore.Actions.UpdateSaveState(Fail(error)))
                    }
                }
            }
        }
    }
}
