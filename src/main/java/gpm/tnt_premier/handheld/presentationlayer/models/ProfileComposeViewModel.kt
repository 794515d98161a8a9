package gpm.tnt_premier.handheld.presentationlayer.models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.objects.PostAuthScreen
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.account.ProfileConfigEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import one.premier.features.onboardings.api.presentation.OnboardingsConfigController
import one.premier.features.onboardings.api.presentation.lazyInjectOnboardingsConfigController
import one.premier.features.profile.presentation.controllers.ProfileController
import org.koin.java.KoinJavaComponent

/**
 * The current account and profile as the handheld profile screens see them: authorization, the
 * kind of the current profile, the profile and its config, plus the profile screen's controller
 * and onboarding dialogs.
 */
class ProfileComposeViewModel : ViewModel() {

    private val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()

    /**
     * Built once per view model, so the screen keeps its store across configuration changes.
     */
    val controller: ProfileController = ProfileController.init()

    val onboardingsConfigController: OnboardingsConfigController by lazyInjectOnboardingsConfigController(viewModelScope)

    fun isAuthorized(): Boolean = accountManager.isAuthorized()

    fun isMain(): Boolean = accountManager.isCurrentProfileMain()

    fun isChild(): Boolean = accountManager.isChildProfile()

    /**
     * Requests the account's profiles and calls [onLoaded] once they have arrived; a failed request
     * calls nothing.
     */
    fun getProfileList(onLoaded: () -> Unit) {
        accountManager.getProfileList { profiles, _ ->
            if (profiles != null) onLoaded()
        }
    }

    fun observePostAuthScreen(): Flow<PostAuthScreen> = accountManager.postAuthScreenEvent

    /**
     * The profile config's states; the screen waits for a loaded config here.
     */
    fun stateFlow(): StateFlow<ProfileConfigEntity> = accountManager.profileConfigState()

    fun profile(): StateFlow<Profile?> = accountManager.profileState()

    fun profileConfigState(): StateFlow<ProfileConfigEntity> = accountManager.profileConfigState()
}
