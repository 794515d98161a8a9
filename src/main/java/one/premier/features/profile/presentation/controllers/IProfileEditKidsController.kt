/*
 * Contract for the controller that edits a kids profile. The update methods change the store's
 * draft fields, and saveProfile writes that draft back.
 */
package one.premier.features.profile.presentation.controllers

import gpm.tnt_premier.objects.account.Profile
import one.premier.base.flux.IController
import one.premier.features.profile.presentation.stores.ProfileEditKidsStore

interface IProfileEditKidsController : IController<ProfileEditKidsStore.State> {
    /**
     * Seeds the store from the profile being edited; call it before the update methods.
     */
    fun initialize(profile: Profile)
    fun updateFirstName(name: String)
    fun updateLastName(lastName: String)
    fun updateAvatar(id: Int)
    fun updateAvatarFrame(id: Int)
    /**
     * Receives the profile as it was before editing, so the implementation can compare it with the
     * edited draft.
     */
    fun saveProfile(oldProfile: Profile)
}
