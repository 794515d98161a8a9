/*
 * Keeps the profile-edit screen's state in step with the account backend: default methods turn
 * user edits into actions sent through `dispatcher` to a `ProfileEditStore`, and fetch the current
 * profile and avatars from `AccountManager`, whose callbacks dispatch the results. `initialize`
 * seeds the edited fields from a `Profile` and then starts both loads. `saveProfile` reads the
 * store's current state and either sends an edit request or dispatches validation flags. `init`
 * builds a ready instance that registers a new store on a new dispatcher and injects the manager
 * from Koin.
 */
package one.premier.features.profile.presentation.controllers

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.objects.account.Avatar
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.account.profile.ProfileAge
import gpm.tnt_premier.objects.account.profile.ProfileGender


import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IController
import one.premier.features.profile.presentation.stores.ProfileEditStore

import org.koin.java.KoinJavaComponent

interface ProfileEditController : IController<ProfileEditStore.State> {
    val accountManager: AccountManager

    /**
     * Pending is dispatched before the request. The callback then dispatches Success with the
     * list's current profile, or Fail with the error's cause, which is null when no error was
     * passed either.
     */
    fun loadProfileList() {
        dispatcher.handle(ProfileEditStore.Actions.UpdateProfile(Pending()))
        accountManager.getProfileList { profileListEntity, profileError ->
            val state = if (profileListEntity != null) {
                Success(profileListEntity.current)
            } else {
                Fail(profileError?.cause)
            }
            dispatcher.handle(ProfileEditStore.Actions.UpdateProfile(state))
        }
    }

    /**
     * When the avatar list is null, nothing is dispatched and the store keeps its previous
     * avatars. Example: ids [3, 7, 9] with selected 7 give [7, 3, 9]; a null or unknown selected
     * id leaves the order unchanged.
     */
    fun loadAvatars(selectedAvatarId: Int?, isChild: Boolean) {
        accountManager.getAvatars(isChild) { avatars, _ ->
            if (avatars != null) {
                // Works on a copy; the selected avatar, if found, is moved to the front.
                val sortedAvatars = avatars.toMutableList()
                val avatar = sortedAvatars.firstOrNull { selectedAvatarId != null && it.id == selectedAvatarId }
                if (avatar != null) {
                    sortedAvatars.remove(avatar)
                    sortedAvatars.add(0, avatar)
                }
                dispatcher.handle(ProfileEditStore.Actions.UpdateAvatars(sortedAvatars))
            }
        }
    }

    /**
     * Initialize goes out first, so the edited fields are seeded before either load's callback can
     * dispatch. The age conversion may yield null, which later blocks saving a child profile.
     */
    fun initialize(isChild: Boolean, profile: Profile) {
        dispatcher.handle(
            ProfileEditStore.Actions.Initialize(
                name = profile.title,
                age = ProfileAge.getValueFromAgeOrNull(profile.age),
                gender = profile.gender,
                selectedAvatarId = profile.avatar?.id,
            )
        )

        loadProfileList()
        loadAvatars(profile.avatar?.id, isChild)
    }

    /**
     * Exactly 16 characters are still accepted. Length counts UTF-16 chars, so some emoji use two.
     */
    fun changeName(name: String) {
        // Names longer than 16 characters are ignored
        if (name.length <= 16) {
            dispatcher.handle(ProfileEditStore.Actions.UpdateName(name))
        }
    }

    fun changeAge(ageRestriction: ProfileAge) {
        dispatcher.handle(ProfileEditStore.Actions.UpdateAge(ageRestriction))
    }

    fun changeGender(gender: ProfileGender) {
        dispatcher.handle(ProfileEditStore.Actions.UpdateGender(gender))
    }

    fun changeAvatar(avatar: Avatar) {
        dispatcher.handle(ProfileEditStore.Actions.UpdateSelectedAvatar(avatar.id))
    }

    fun saveProfile(
        oldProfile: Profile,
        success: (String) -> Unit,
    ) {
        // The state is read once here, and the callbacks below report this snapshot's name, not
        // any later edit.
        val editedValue = this.state().value.editedValue

        when {
            // A child profile needs age, gender and avatar. Surname and frame are carried over
            // from the old profile, and the null check in the condition means requireNotNull
            // cannot throw here.
            oldProfile.isChild && editedValue.ageRestriction != null && editedValue.gender != null && editedValue.selectedAvatarId != null -> {
                accountManager.editProfile(
                    id = oldProfile.id,
                    title = editedValue.name,
                    avatarId = editedValue.selectedAvatarId,
                    surname = oldProfile.surname,
                    frameAvatar = oldProfile.avatarFrame?.id,
                    age = requireNotNull(editedValue.ageRestriction).age,
                    gender = editedValue.gender,
                ) { profiles, _ ->
                    // A saved profile hands the new name on.
                    if (profiles != null) success(editedValue.name)
                }
            }

            // An adult profile only needs an avatar; surname, frame, age and gender are sent as
            // null.
            !oldProfile.isChild && editedValue.selectedAvatarId != null -> {
                accountManager.editProfile(
                    id = oldProfile.id,
                    title = editedValue.name,
                    avatarId = editedValue.selectedAvatarId,
                    surname = null,
                    frameAvatar = null,
                    age = null,
                    gender = null,
                ) { profiles, _ ->
                    if (profiles != null) success(editedValue.name)
                }
            }

            else -> {
                // This branch is reached when the avatar is missing or a child profile lacks age
                // or gender. A missing avatar gets no flag of its own, so an adult with age and
                // gender unset still gets both flags.
                dispatcher.handle(
                    ProfileEditStore.Actions.UpdateGenderAndAgeError(
                        isShowAgeError = editedValue.ageRestriction == null,
                        isShowGenderError = editedValue.gender == null
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Each call creates a separate store and dispatcher, so instances share no state. The
         * store must be added to the dispatcher for handled actions to reach it, and the manager
         * is resolved lazily on first use.
         */
        fun init(): ProfileEditController {
            val koin = KoinJavaComponent.getKoin()

            return object : ProfileEditController {
                override val store: ProfileEditStore = ProfileEditStore()
                override val dispatcher: Dispatcher = Dispatcher().apply { add(store) }

                override val accountManager: AccountManager by koin.inject()
            }
        }
    }
}
