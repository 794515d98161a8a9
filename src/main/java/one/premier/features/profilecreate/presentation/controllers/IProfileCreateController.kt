/*
 * Declares the actions a profile-creation screen sends to its controller: editing the name,
 * toggling the child flag, and creating the profile with a callback that receives the restriction.
 */
package one.premier.features.profilecreate.presentation.controllers

import gpm.tnt_premier.objects.account.profile.ProfileRestriction
import one.premier.base.flux.IController
import one.premier.features.profilecreate.presentation.stores.ProfileCreateStore

interface IProfileCreateController : IController<ProfileCreateStore.State> {
    fun updateName(name: String)
    fun updateIsChild(isChecked: Boolean)
    fun createProfile(onSuccess: (profileRestriction: ProfileRestriction) -> Unit)
}
