package gpm.tnt_premier.handheld.presentationlayer.models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.feature.analytics.events.profile.mobile.ProfileListItemClickEvent
import gpm.tnt_premier.feature.analytics.events.profile.mobile.edit.EditProfileSaveClick
import gpm.tnt_premier.feature.analytics.events.profile.mobile.settings.ProfileSettingsClickEvent
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.objects.Header
import gpm.tnt_premier.features.account.objects.ProfileListEntity
import gpm.tnt_premier.objects.PostAuthScreen
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.account.ProfileConfigEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import one.premier.features.onboardings.api.presentation.OnboardingsConfigController
import one.premier.features.onboardings.api.presentation.lazyInjectOnboardingsConfigController
import one.premier.features.profile.presentation.controllers.ProfileController
import one.premier.features.profile.presentation.objects.ProfileItem
import one.premier.features.profile.presentation.stores.ProfileStore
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

    /**
     * The number shown on the header's notification icon: the main profile's notifications,
     * loaded again whenever collection starts; 0 when there are none or they can't be loaded.
     */
    val notificationIcon: Flow<Int> = controller.state()
        .map { it.notificationsCount ?: 0 }
        .distinctUntilChanged()
        .onStart { controller.updateNotificationCounter() }

    /**
     * The header's logo and icon for [profile], as the profile config answered for it gives them;
     * without a config the header has neither.
     */
    suspend fun logoHeader(profile: Profile?): Header {
        val config = accountManager.getProfileConfigOrNull()?.result ?: return Header()
        return Header(logo = config.headerLogo, icon = config.headerIcon)
    }

    /**
     * The profile picked while a child profile was current; it is switched to once the child PIN
     * has been entered (exitChildProfile).
     */
    private var profileAfterChildPin: Profile? = null

    fun addProfile() {
        controller.dispatcher.handle(ProfileStore.Navigation.CreateProfile)
    }

    /**
     * With a single profile that one is edited, a secondary profile is edited itself (the list's
     * entry when it has one), and the main profile among several gets the select-or-edit screen.
     */
    fun editProfile(selectedProfile: Profile) {
        ProfileSettingsClickEvent().send()
        val profiles = (controller.currentValue.profilesState as? Success<ProfileListEntity?>)?.result?.list.orEmpty()
        val navigation = when {
            profiles.size == 1 -> ProfileStore.Navigation.EditProfile(profiles.first())
            !selectedProfile.isMain -> ProfileStore.Navigation.EditProfile(
                profiles.firstOrNull { it.id == selectedProfile.id } ?: selectedProfile
            )
            else -> ProfileStore.Navigation.SelectOrEditProfile
        }
        controller.dispatcher.handle(navigation)
    }

    fun login() {
        controller.dispatcher.handle(ProfileStore.Navigation.Login)
    }

    /**
     * Leaving a child profile for another restriction level asks for the child PIN first while
     * the children restriction is on; otherwise the selected profile becomes current at once.
     */
    fun openProfile(currentProfile: Profile, selectedProfile: Profile) {
        if (controller.contentAccessManager.isChildrenRestrictionActivated() &&
            currentProfile.restriction == "0" &&
            selectedProfile.restriction != currentProfile.restriction
        ) {
            profileAfterChildPin = selectedProfile
            controller.dispatcher.handle(ProfileStore.Navigation.ChildPinExit(selectedProfile))
        } else {
            controller.changeProfile(selectedProfile)
        }
    }

    /**
     * Logout asks for confirmation first, both subscription types open the subscriptions screen
     * and every other type its own profile screen.
     */
    fun profileOptionClick(item: ProfileItem) {
        // Analytics names of the profile menu items
        val itemName = when (item.type) {
            "favorites" -> "izbrannoe"
            "activate_tv" -> "podkluchit_tv"
            "logout" -> "vyiti"
            "my_subscriptions" -> "moi_podpiski"
            "help" -> "pomosch"
            "activatePromocode" -> "aktivaciya_promokoda"
            "history" -> "istoriya"
            "downloads" -> "zagruzki"
            "settings" -> "nastroiki"
            "authByCode" -> "podkluchit_tv"
            "subscriptions" -> "moi_podpiski"
            else -> null
        }
        if (itemName != null) {
            ProfileListItemClickEvent(itemName).send()
        }
        val navigation = when (item.type) {
            "logout" -> ProfileStore.Navigation.LogoutConfirm
            "my_subscriptions", "subscriptions" -> ProfileStore.Navigation.Subscriptions(null)
            else -> ProfileStore.Navigation.ProfileScreen(item.type)
        }
        controller.dispatcher.handle(navigation)
    }

    /**
     * The child PIN was entered: switches to the profile picked in openProfile.
     */
    fun exitChildProfile() {
        val profile = profileAfterChildPin ?: return
        profileAfterChildPin = null
        controller.changeProfile(profile)
    }
}
