/*
 * Drives the profile screen's state. Each default method calls the account, logout or promo code
 * services and turns the outcome into actions for the dispatcher, which carries them to
 * ProfileStore. Loading methods first mark their section Pending, then dispatch Success or Fail
 * from the callback. Navigation methods dispatch only when their input calls for a screen or
 * dialog. init() gives the one implementation, pairing a new store with its dispatcher and
 * injecting the services lazily from the global Koin container.
 */
package one.premier.features.profile.presentation.controllers

import com.welvenex.logout.businesslayer.usecases.LogoutUseCase
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presentationlayer.onFailure
import gpm.premier.component.presentationlayer.onSuccess
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.objects.ProfileListEntity
import gpm.tnt_premier.features.account.objects.PromoCodeStates
import gpm.tnt_premier.features.downloads.DownloadFeature
import gpm.tnt_premier.features.promocodes.buisnesslayer.PromocodeManager
import gpm.tnt_premier.objects.account.Profile
import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IController
import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import one.premier.features.pincode.domain.ContentAccessManager
import one.premier.features.profile.presentation.mappers.ProfileItemsMapper
import one.premier.features.profile.presentation.objects.ProfileItem
import one.premier.features.profile.presentation.stores.ProfileStore
import one.premier.ui.subscriptions.handheld.entity.DeepLinkSubscriptionsType
import org.koin.java.KoinJavaComponent

interface ProfileController : IController<ProfileStore.State> {

    val credentialHolder: CredentialHolder
    val accountManager: AccountManager
    val logoutUseCase: LogoutUseCase
    val businessMetricsFeature: BusinessMetricsFeature
    val promocodeManager: PromocodeManager
    val contentAccessManager: ContentAccessManager
    val downloadFeature: DownloadFeature
    val mapper: ProfileItemsMapper

    /**
     * Resets both the profile list and the options menu to Pending before anything is reloaded.
     */
    fun setPendingAction() {
        dispatcher.handle(ProfileStore.ProfileAction(Pending()))
        dispatcher.handle(ProfileStore.OptionsAction(Pending()))
    }

    fun hideInternetTooltip() {
        dispatcher.handle(ProfileStore.HideInternetTooltip)
    }

    /**
     * The counter is loaded only for an authorized main profile. A null count is sent for every
     * other profile and for load errors, while a missing list with no error counts as 0.
     */
    fun updateNotificationCounter() {
        if (accountManager.isAuthorized() && accountManager.isCurrentProfileMain()) {
            accountManager.loadNotifications { notifications, error ->
                if (error == null) {
                    dispatcher.handle(ProfileStore.NotificationsCounterAction(notifications?.size ?: 0))
                } else {
                    dispatcher.handle(ProfileStore.NotificationsCounterAction(null))
                }
            }
        } else {
            dispatcher.handle(ProfileStore.NotificationsCounterAction(null))
        }
    }

    /**
     * Options are always rebuilt after the fetch. A result that has no settings menu maps as an
     * empty list, and a missing config becomes Fail with the callback's error, which may be null.
     */
    fun getProfileConfig() {
        dispatcher.handle(ProfileStore.OptionsAction(Pending()))
        accountManager.getProfileConfig { profileConfig, error ->
            if (profileConfig != null) {
                val items = mapper.mapOptions(profileConfig.result?.settingsMenu.orEmpty(), accountManager.isAuthorized())
                dispatcher.handle(ProfileStore.OptionsAction(Success(items)))
            } else {
                dispatcher.handle(ProfileStore.OptionsAction(Fail(error)))
            }
        }
    }

    fun updateProfiles() {
        dispatcher.handle(ProfileStore.ProfileAction(Pending()))
        accountManager.getProfileList { profile, error ->
            if (profile != null) {
                dispatcher.handle(ProfileStore.ProfileAction(Success(profile)))
            } else {
                dispatcher.handle(
                    ProfileStore.ProfileAction(Fail(error))
                )
            }
        }
    }

    /**
     * A guest gets Success(null) in place of a profile list. The options and the notification
     * counter are requested whatever the login state.
     */
    fun updateProfileInfo() {
        if (accountManager.isAuthorized()) {
            updateProfiles()
        } else {
            dispatcher.handle(ProfileStore.ProfileAction(Success(null)))
        }
        getProfileConfig()
        updateNotificationCounter()
    }

    fun changeProfile(profile: Profile) {
        // Precondition: profilesState must already be Success, because the cast throws in any
        // other state. A null result leaves currentProfile null, so any profile is then treated as
        // a change.
        val currentProfile = (state().value.profilesState as Success<ProfileListEntity?>).result?.current
        // Choosing the profile that is already current does nothing and makes no server call.
        if (profile.id == currentProfile?.id) return

        val isKidModeChanged = currentProfile?.isChild != profile.isChild

        // Only success dispatches ProfileChanged; a failure shows the error message.
        accountManager.selectProfile(profile.id) { selected, error ->
            if (selected != null) {
                dispatcher.handle(ProfileStore.ProfileChanged)
            } else {
                // If the error carries no message, the message shown is an empty string.
                dispatcher.handle(ProfileStore.ShowMessage(error?.message.orEmpty()))
            }
        }
    }

    fun isCurrentProfileChild(): Boolean {
        // True only when the holder's age restriction is exactly "0" or "12". A value such as "16"
        // counts as not a child.
        return credentialHolder.ageRestriction in childAgeRatings
    }

    fun logout() {
        // On failure only the message is shown, and none of the local state below is reset. On
        // success, Logout is dispatched only after the resets.
        logoutUseCase.invoke { result ->
            result.onSuccess {
                // A signed-out device keeps no OTP, age or promo code state and no running
                // downloads.
                contentAccessManager.setRequiredOtpVerify(false)
                contentAccessManager.resetSkipAgeRestrictedTimeOut()
                promocodeManager.isAuthAfterPromocodeActivated = false
                downloadFeature.pauseAllDownloads()
                dispatcher.handle(ProfileStore.Logout)
            }.onFailure {
                dispatcher.handle(ProfileStore.ShowMessage(it.message.orEmpty()))
            }
        }
    }

    /**
     * Opens the subscriptions screen, on the section of [type] when one is given.
     */
    fun openSubscriptions(type: DeepLinkSubscriptionsType?) {
        dispatcher.handle(ProfileStore.Navigation.Subscriptions(type))
    }

    /**
     * A subscription that entered its grace period gets the grace dialog; null means none.
     */
    fun onSubscriptionInGrace(subscriptionId: String?) {
        if (subscriptionId != null) {
            dispatcher.handle(ProfileStore.Navigation.GracePeriod(subscriptionId))
        }
    }

    /**
     * A loaded promo code is offered in the promo code dialog; the other states show nothing.
     */
    fun onPromoCodeState(state: PromoCodeStates) {
        if (state is PromoCodeStates.Loaded) {
            dispatcher.handle(ProfileStore.Navigation.PromoCode)
        }
    }

    /**
     * True when the no-subscriptions dialog is ready to be shown.
     */
    fun onNoSubscriptionsState(isReadyToShow: Boolean) {
        if (isReadyToShow) {
            dispatcher.handle(ProfileStore.Navigation.NoSubscriptions)
        }
    }

    // Notification settings are always hidden, downloads for child profiles, settings for guests
    fun filterVisibleItems(items: List<ProfileItem>): ArrayList<ProfileItem> {
        // Items keep their input order. For example, [profile, downloads, notificationsSettings,
        // settings] for an authorized child profile gives [profile, settings].
        val filteredList = ArrayList<ProfileItem>()
        items.map { item ->
            if (item.type !in hiddenItemTypes) {
                filteredList.add(item)
            } else if (item.type == "downloads" && !isCurrentProfileChild()) {
                filteredList.add(item)
            } else if (item.type == "settings" && accountManager.isAuthorized()) {
                filteredList.add(item)
            }
        }
        return filteredList
    }

    companion object {

        /**
         * Age restriction values that isCurrentProfileChild treats as a child profile.
         */
        private val childAgeRatings = setOfNotNull("0", "12")

        /**
         * These item types pass filterVisibleItems only through its special cases. Any other type
         * is always kept.
         */
        private val hiddenItemTypes = setOf("notificationsSettings", "settings", "downloads")

        /**
         * Each call builds a separate store and dispatcher, so two controllers never share state.
         * The services are resolved on first access, which requires Koin to be started before any
         * method uses them.
         */
        fun init(): ProfileController {
            return object : ProfileController {

                override val store: ProfileStore =
                    ProfileStore()

                /**
                 * The store must be declared before the dispatcher. The object's properties are
                 * set in order, so add(store) would otherwise receive an uninitialized store.
                 */
                override val dispatcher: Dispatcher =
                    Dispatcher().apply {
                        // Registering the store is what lets every dispatcher.handle call in this
                        // interface reach it.
                        add(store)
                    }

                override val credentialHolder: CredentialHolder by KoinJavaComponent.getKoin().inject()

                override val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()

                override val contentAccessManager: ContentAccessManager by KoinJavaComponent.getKoin().inject()

                override val mapper: ProfileItemsMapper by KoinJavaComponent.getKoin().inject()

                override val promocodeManager: PromocodeManager by KoinJavaComponent.getKoin().inject()

                override val downloadFeature: DownloadFeature by KoinJavaComponent.getKoin().inject()

                override val logoutUseCase: LogoutUseCase by KoinJavaComponent.getKoin().inject()

                override val businessMetricsFeature: BusinessMetricsFeature by KoinJavaComponent.getKoin().inject()
            }
        }

        const val TAG = "ProfileController"

    }

}
