package gpm.tnt_premier.deeplink.presentationlayer.models

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.objects.account.ProfileConfigLoaded
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import valvovia.ProfileConfigUpdater

/**
 * Tells a profile screen opened by a deep link whether the current profile config offers it (its
 * setting type is in the config's settings menu), and whether the user is signed in and on the
 * main profile.
 */
class ProfileScreenViewModel : ViewModel() {

    private val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()
    private val context: Context by KoinJavaComponent.getKoin().inject()

    /**
     * While set, config updates leave [isSettingAvailable] as it is. Set once the screen is shown,
     * so later config changes do not route the open screen again.
     */
    var skipConfigUpdates: Boolean = false

    /**
     * Holds no value until the config has been read for the screen.
     */
    val isSettingAvailable = MutableLiveData<Boolean>()

    val availability: Flow<Boolean> = isSettingAvailable.asFlow()

    /**
     * Becomes true once the screen may be shown ([authComplete]); the screen's content waits for it.
     */
    private val authCompleteState = MutableStateFlow(false)

    fun isAuthComplete(): StateFlow<Boolean> = authCompleteState

    val isAuthorized: Boolean
        get() = accountManager.isAuthorized()

    val isMainAccount: Boolean
        get() = accountManager.isCurrentProfileMain()

    fun configProvider(): AccountManager = accountManager

    /**
     * Follows the profile config and publishes whether [screen] is among its settings.
     */
    fun loadAvailability(screen: String) {
        viewModelScope.launch {
            configProvider().profileConfigState()
                .collectLatest(ProfileConfigUpdater(this@ProfileScreenViewModel, screen)::update)
        }
    }

    fun isScreenAvailable(screen: String): Boolean {
        val loaded = accountManager.profileConfigState().value as? ProfileConfigLoaded ?: return false
        return filterProfileSettingsMenuItems(loaded.result.result?.settingsMenu)
            ?.any { it?.type == screen } == true
    }

    /**
     * Drops empty entries, and the subscription restore entries when billing is off.
     */
    fun filterProfileSettingsMenuItems(
        items: List<ProfileConfigResponse.Result.SettingsMenu?>?,
    ): List<ProfileConfigResponse.Result.SettingsMenu?>? {
        val isBillingEnabled =
            context.resources.getBoolean(gpm.tnt_premier.feature.account.R.bool.gms_billing_enabled)
        return items?.filter {
            it != null &&
                !((it.type == "recover_subscriptions" || it.type == "restoreSubscriptions") && !isBillingEnabled)
        }
    }

    /**
     * The screen is shown: config updates no longer route it.
     */
    fun authComplete() {
        skipConfigUpdates = true
        authCompleteState.value = true
    }

    /**
     * After another profile was chosen, the config is loaded again, so the availability is checked
     * for the new profile.
     */
    fun retryAfterRestriction() {
        accountManager.updateProfileConfig(reset = true)
    }
}
