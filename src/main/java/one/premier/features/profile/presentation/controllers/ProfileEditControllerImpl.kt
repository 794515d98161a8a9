package one.premier.features.profile.presentation.controllers

import gpm.premier.component.presentationlayer.Pending
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.objects.account.Profile

import valvovia.ProfileEditResultHandler

import one.premier.base.flux.AbstractStore
import one.premier.base.flux.Dispatcher
import one.premier.features.profile.presentation.stores.ProfileEditKidsStore

import org.koin.java.KoinJavaComponent

class ProfileEditControllerImpl(
    override val store: AbstractStore<ProfileEditKidsStore.State> = ProfileEditKidsStore(),
    override val dispatcher: Dispatcher = Dispatcher().also {
        it.add(store)
    }
) : IProfileEditKidsController {

    // This is resolved from Koin on first access, not when the controller is constructed.
    private val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()

    override fun initialize(profile: Profile) {
        // A missing surname starts as an empty string, so last-name edits never begin from null.
        dispatcher.handle(
            ProfileEditKidsStore.Actions.Initialize(
                title = profile.title,
                lastName = profile.surname ?: "",
                avatarId = profile.avatar?.id,
                avatarFrameId = profile.avatarFrame?.id
            )
        )
        // This editor always requests child avatars. Avatars and frames load independently of each
        // other.
        accountManager.getAvatars(true, ProfileEditResultHandler(this, 2))
        accountManager.getAvatarFrames(ProfileEditResultHandler(this, 1))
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

    override fun saveProfile(oldProfile: Profile) {
        val profileUiState = this.state().value

        when {
            // Saving needs a non-blank first name and a selected avatar. Otherwise nothing is
            // dispatched and no error is shown.
            profileUiState.currentEditableFields.firstName.isNotBlank()
                    && profileUiState.currentEditableFields.selectedAvatarId != null -> {

                // The save state is set to pending before the request, so it holds until the
                // result handler runs.
                dispatcher.handle(
                    ProfileEditKidsStore.Actions.UpdateSaveState(Pending())
                )

                // Age and gender cannot be edited here, so the old profile's values are sent back
                // unchanged.
                accountManager.editProfile(
                    id = oldProfile.id,
                    name = profileUiState.currentEditableFields.firstName,
                    avatarId = profileUiState.currentEditableFields.selectedAvatarId,
                    lastName = profileUiState.currentEditableFields.lastName,
                    avatarFrameId = profileUiState.currentEditableFields.selectedAvatarFrameId,
                    age = oldProfile.age,
                    gender = oldProfile.gender,
                    callback = ProfileEditResultHandler(this, 0)
                )
            }
        }
    }
}
