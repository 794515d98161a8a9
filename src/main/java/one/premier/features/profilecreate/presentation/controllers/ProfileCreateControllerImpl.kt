/*
 * Implements profile creation over ProfileCreateStore by turning each call into a store action
 * sent through the dispatcher. createProfile reads the current state once and marks creation
 * pending. For a child profile it then finishes at once; otherwise it fetches avatars and creates
 * an adult profile through AccountManager before reporting success.
 */
package one.premier.features.profilecreate.presentation.controllers

import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.objects.account.profile.ProfileRestriction
import one.premier.base.flux.AbstractStore
import one.premier.base.flux.Dispatcher
import one.premier.features.profilecreate.presentation.stores.ProfileCreateStore
import org.koin.java.KoinJavaComponent

class ProfileCreateControllerImpl(
    override val store: AbstractStore<ProfileCreateStore.State> = ProfileCreateStore(),
    override val dispatcher: Dispatcher = Dispatcher().apply {
        add(store)
    },
) : IProfileCreateController {

    // Resolved lazily from Koin on first access, which here happens only in the adult branch of
    // createProfile.
    private val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()

    override fun updateName(name: String) {
        dispatcher.handle(ProfileCreateStore.Actions.UpdateProfileName(name))
    }

    override fun updateIsChild(isChecked: Boolean) {
        dispatcher.handle(ProfileCreateStore.Actions.UpdateIsKids(isChecked))
    }

    override fun createProfile(onSuccess: (profileRestriction: ProfileRestriction) -> Unit) {
        // Snapshot taken before the Pending action, so the name and child flag used below are the
        // ones the user set.
        val currentState = state().value
        dispatcher.handle(ProfileCreateStore.Actions.UpdateCreateState(Pending()))
        // For a child, no account call is made: the state goes straight to Success and the caller
        // receives CHILD.
        if (currentState.isKids) {
            dispatcher.handle(ProfileCreateStore.Actions.UpdateCreateState(Success(Unit)))
            onSuccess(ProfileRestriction.CHILD)
        } else {
            accountManager.getAvatars(false) { avatars, _ ->
                dispatcher.handle(ProfileCreateStore.Actions.UpdateAvatars(avatars))
                // Picks a random avatar id, and a null or empty list gives 0; for example, ids [3,
                // 7] yield either 3 or 7.
                val avatarId = avatars?.randomOrNull()?.id?.toInt() ?: 0
                accountManager.createProfile(
                    title = currentState.name,
                    restriction = ProfileRestriction.ADULT.value,
                    profileAvatar = avatarId,
                    age = null,
                    gender = null
                ) { _, _ ->
                    dispatcher.handle(ProfileCreateStore.Actions.UpdateCreateState(Success(Unit)))
                    // Success and onSuccess follow whatever values the create callback receives,
                    // since neither of its arguments is read.
                    onSuccess(ProfileRestriction.ADULT)
                }
            }
        }
    }
}
