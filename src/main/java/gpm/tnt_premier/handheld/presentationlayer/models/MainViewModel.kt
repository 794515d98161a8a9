package gpm.tnt_premier.handheld.presentationlayer.models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.handheld.presentationlayer.models.profile.ProfileEntity
import gpm.tnt_premier.objects.CatalagCount
import gpm.tnt_premier.objects.account.ProfileConfigEntity
import gpm.tnt_premier.objects.account.ProfileConfigFail
import gpm.tnt_premier.objects.account.ProfileConfigLoaded
import gpm.tnt_premier.objects.account.ProfileConfigLoading
import gpm.tnt_premier.objects.account.ProfileConfigNone
import gpm.tnt_premier.server.datalayer.accessors.IUmaProfileOnlineAccessor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import one.premier.base.errors.models.GetProfileConfigError
import one.premier.logger.Logger
import org.koin.java.KoinJavaComponent

/**
 * Shared by the main screen's fragments (activity scope): the profile with its tab bar config, the
 * profile switch state and the catalog counts shown on the bottom navigation.
 */
class MainViewModel : ViewModel() {

    val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()

    private val umaProfileAccessor: IUmaProfileOnlineAccessor by KoinJavaComponent.getKoin().inject()

    val profileStates = MutableLiveData<States<ProfileEntity>>()

    private var configJob: Job? = null

    init {
        updateConfig()
    }

    fun profileConfig(): Flow<States<ProfileEntity>> = profileStates.asFlow()

    /**
     * Asks the account manager for the profile config (at start, and again on retry); the result
     * arrives through [profileConfig]. Once a config has come, the config and profile states are
     * followed; a failure is posted as it is.
     */
    fun updateConfig() = accountManager.getProfileConfig { response, error ->
        if (response != null) {
            configJob?.cancel()
            configJob = viewModelScope.launch {
                launch {
                    accountManager.profileConfigState().collectLatest(::handleConfig)
                }
                launch {
                    // Every profile that arrives asks for its config again.
                    accountManager.profileState().collectLatest { profile ->
                        if (profile != null) accountManager.updateProfileConfig()
                    }
                }
            }
        } else profileStates.postValue(Fail(error))
    }

    fun profileChangeFlow(): MutableStateFlow<States<Unit>> = accountManager.profileChangeFlow()

    /**
     * The counts of the current profile, requested again for each profile.
     */
    fun catalogCounts(): Flow<List<CatalagCount>> =
        accountManager.profileState().map { profile ->
            umaProfileAccessor.catalogCounts(profile?.id, accountManager.profileAge()).result?.result.orEmpty()
        }

    private fun handleConfig(config: ProfileConfigEntity) {
        val state: States<ProfileEntity>? = when (config) {
            is ProfileConfigNone -> Fail(null)
            is ProfileConfigFail -> {
                Logger.error("MainViewModel", Throwable("ProfileConfig exception in MainViewModel. ${config.error}"))
                Fail(GetProfileConfigError())
            }
            // The profile is read from the account manager now and paired with the loaded config.
            is ProfileConfigLoaded -> Success(ProfileEntity(accountManager.profileState().value, config.result))
            // Loading posts nothing, so observers keep the last state until the config settles.
            ProfileConfigLoading -> null
        }
        if (state != null) profileStates.postValue(state)
    }
}
