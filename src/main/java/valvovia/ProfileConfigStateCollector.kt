/*
 * Collects ViewModel flows into a MainViewModel, choosing the handler by mode. Mode 0 maps each
 * profile config state to a States value and posts it to profileStates, logging failures. Any
 * other mode asks the account manager to update the profile config whenever a non-null profile
 * arrives.
 */
package valvovia

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.handheld.presentationlayer.models.MainViewModel
import gpm.tnt_premier.handheld.presentationlayer.models.profile.ProfileEntity
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.account.ProfileConfigEntity
import gpm.tnt_premier.objects.account.ProfileConfigFail
import gpm.tnt_premier.objects.account.ProfileConfigLoaded
import gpm.tnt_premier.objects.account.ProfileConfigLoading
import gpm.tnt_premier.objects.account.ProfileConfigNone
import one.premier.base.errors.models.GetProfileConfigError
import one.premier.logger.Logger

/**
 * Lambda collector for ViewModel state flows
 */
class ProfileConfigStateCollector(
    val viewModel: MainViewModel,
    val mode: Int
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when {
            mode == 0 -> handleConfig(value as ProfileConfigEntity)
            else -> handleProfile(value as Profile?)
        }
    }

    private fun handleConfig(config: ProfileConfigEntity) {
        // The when has no else branch, so any new ProfileConfigEntity subtype needs its own branch
        // here.
        val state: States<ProfileEntity>? = when (config) {
            is ProfileConfigNone -> Fail<ProfileEntity>(null)
            is ProfileConfigFail -> {
                // The original error goes only to the log; the posted Fail carries a new
                // GetProfileConfigError instead.
                Logger.error(
                    "MainViewModel",
                    Throwable("ProfileConfig exception in MainViewModel. ${config.error}")
                )
                Fail(GetProfileConfigError())
            }
            is ProfileConfigLoaded -> {
                // Pairs the profile value read at this moment with the loaded config.
                val entity = ProfileEntity(
                    viewModel.accountManager.profileState().value,
                    config.result
                )
                Success(entity)
            }
            // Loading maps to null, so nothing is posted and profileStates keeps its previous
            // value.
            ProfileConfigLoading -> null
        }
        if (state != null) {
            viewModel.profileStates.postValue(state)
        }
    }

    private fun handleProfile(profile: Profile?) {
        // A null profile triggers no update.
        if (profile != null) {
            viewModel.accountManager.updateProfileConfig()
        }
    }
}
