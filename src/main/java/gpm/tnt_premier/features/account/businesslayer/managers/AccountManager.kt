/*
 * Keeps the signed-in user's profile configuration, current profile and profile id as StateFlows,
 * and forwards most other account operations to the injected providers. getProfileConfig and
 * getProfileConfigSuspend load the config through the tab validator and publish it to the config,
 * id and profile flows. They also store the favourites parameters in the credential holder.
 * selectProfile moves profileChangeFlow through Pending to Success or Fail, and each Success makes
 * the collector started in init re-check the loaded tab bar. Subscription, promo and banner state
 * is refreshed through updateSubscriptionsWithProducts, and post-auth screens go out through both
 * a channel and a shared flow.
 */
package gpm.tnt_premier.features.account.businesslayer.managers

import com.google.i18n.phonenumbers.PhoneNumberUtil
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.features.account.businesslayer.managers.providers.AbstractAccountProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.AlreadyAuthorisedException
import gpm.tnt_premier.features.account.businesslayer.managers.providers.IAppConfigProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.NoSubscriptionsBannerProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.NotificationConfigProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.PopupPromoProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.ProfileConfigProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.ProfileConfigTabValidator
import gpm.tnt_premier.features.account.businesslayer.managers.providers.SubscriptionsProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.UpsellPromoProvider
import gpm.tnt_premier.features.account.objects.AppConfigEntity
import gpm.tnt_premier.features.account.objects.ProfileConfigId
import gpm.tnt_premier.features.account.objects.ProfileListEntity
import gpm.tnt_premier.features.account.objects.PromoCodeStates
import gpm.tnt_premier.objects.AppConfig
import gpm.tnt_premier.objects.EmptyResponse
import gpm.tnt_premier.objects.NotificationGetResponse
import gpm.tnt_premier.objects.NotificationSetting
import gpm.tnt_premier.objects.PostAuthScreen
import gpm.tnt_premier.objects.account.Avatar
import gpm.tnt_premier.objects.account.AvatarFrame
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.account.ProfileConfigEntity
import gpm.tnt_premier.objects.account.ProfileConfigFail
import gpm.tnt_premier.objects.account.ProfileConfigLoaded
import gpm.tnt_premier.objects.account.ProfileConfigLoading
import gpm.tnt_premier.objects.account.ProfileConfigNone
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import gpm.tnt_premier.objects.account.auth.CheckSmartResponse
import gpm.tnt_premier.objects.account.auth.RegisterSmartResult
import gpm.tnt_premier.objects.account.auth.SmsRequestResponse
import gpm.tnt_premier.objects.account.profile.ProfileGender
import gpm.tnt_premier.objects.account.profile.ProfileNotification
import gpm.tnt_premier.objects.account.profile.StringResponse
import gpm.tnt_premier.objects.account.profile.UserSettingsResponse
import gpm.tnt_premier.objects.account.subscriptions.SubscriptionItem
import gpm.tnt_premier.objects.account.subscriptions.SubscriptionsData
import gpm.tnt_premier.objects.api.MailingSettings
import gpm.tnt_premier.objects.specialoffer.SpecialOfferResult
import gpm.tnt_premier.objects.subscriptions.SubscriptionInfoGrace
import gpm.tnt_premier.objects.subscriptions.yoocassa.CancelSubscriptionResponse
import gpm.tnt_premier.objects.subscriptions.yoocassa.RenewalResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import one.premier.features.carwarning.DriveWarningProvider
import gpm.tnt_premier.server.datalayer.INetworkMetadata
import one.premier.features.toggler.Toggler
import org.koin.java.KoinJavaComponent
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AccountManager {

    companion object {
        /**
         * Returned by currentUmaApiParams when the config cannot be loaded or carries no UMA
         * parameters.
         */
        private val defaultUmaParams = mapOf("system" to "hwi_vod_id")
        /**
         * These restrictions are compared as strings against credentialHolder.ageRestriction in
         * isChildProfile.
         */
        const val AGE_RESTRICTION_0 = 0
        const val AGE_RESTRICTION_6 = 6
        const val AGE_RESTRICTION_12 = 12
        const val MAX_PROFILES_COUNT = 5
    }

    /**
     * Each dependency is resolved lazily from the global Koin container on first access, so a
     * missing definition fails at that first use.
     */
    private val popupPromoProvider: PopupPromoProvider by KoinJavaComponent.getKoin().inject()
    private val accountProvider: AbstractAccountProvider by KoinJavaComponent.getKoin().inject()
    private val noSubscriptionsBannerProvider: NoSubscriptionsBannerProvider by KoinJavaComponent.getKoin().inject()
    private val credentialHolder: CredentialHolder by KoinJavaComponent.getKoin().inject()
    private val appConfigProvider: IAppConfigProvider by KoinJavaComponent.getKoin().inject()
    private val profileConfigProvider: ProfileConfigProvider by KoinJavaComponent.getKoin().inject()
    private val tabValidator: ProfileConfigTabValidator by KoinJavaComponent.getKoin().inject()
    private val notificationConfigProvider: NotificationConfigProvider by KoinJavaComponent.getKoin().inject()
    private val networkMetadata: INetworkMetadata by KoinJavaComponent.getKoin().inject()
    private val subscriptionsProvider: SubscriptionsProvider by KoinJavaComponent.getKoin().inject()
    private val upsellPromoProvider: UpsellPromoProvider by KoinJavaComponent.getKoin().inject()
    private val subscriptionStore: SubscriptionStore by KoinJavaComponent.getKoin().inject()
    private val driveWarningProvider: DriveWarningProvider by KoinJavaComponent.getKoin().inject()
    private val phoneNumberUtil: PhoneNumberUtil by KoinJavaComponent.getKoin().inject()

    /**
     * Starts as Success, so the init collector receives this value at once and runs a revalidation
     * that returns early while no config is loaded.
     */
    private val profileChangeFlow = MutableStateFlow<States<Unit>>(Success(Unit))

    private val profileFlow = MutableStateFlow<Profile?>(null)
    /**
     * Moves from ProfileConfigNone to ProfileConfigLoading and then to ProfileConfigLoaded or
     * ProfileConfigFail on each load.
     */
    private val profileConfigFlow = MutableStateFlow<ProfileConfigEntity>(ProfileConfigNone)

    /**
     * StateFlow skips values equal to the current one, so reloading the same profile does not fire
     * userChangeProfileRelay. An id going to null and back to the same id does fire it, because
     * the null is filtered only after that de-duplication.
     */
    private val profileIdFlow = MutableStateFlow<String?>(null)

    /**
     * The new profile id each time the user switches to another profile; the profile known at
     * subscription is not repeated.
     */
    val userChangeProfileRelay: Observable<String>
        get() = profileIdFlow.filterNotNull().drop(1).asObservable()
    /**
     * Has no replay and one buffer slot, so an event emitted while nothing collects is lost.
     */
    private val authCompleteEvents = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1
    )

    /**
     * Null until getSubscriptions sees a non-null info list; a later response without one keeps
     * the previous list.
     */
    private val subscriptionInfoState = MutableStateFlow<List<SubscriptionInfoGrace>?>(null)

    /**
     * SupervisorJob keeps one failed launch from cancelling the others; all work here runs on the
     * IO dispatcher.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Each screen sent here reaches exactly one collector of postAuthScreenEvent; several
     * collectors share the items rather than each receiving all of them.
     */
    private val postAuthScreenChannel = Channel<PostAuthScreen>(Channel.BUFFERED)
    val postAuthScreenEvent: Flow<PostAuthScreen> = postAuthScreenChannel.receiveAsFlow()
    /**
     * Every active collector of postAuthScreenSharedFlow gets each screen; a screen emitted with
     * no collector is dropped.
     */
    private val postAuthScreenEmitter = MutableSharedFlow<PostAuthScreen>(extraBufferCapacity = 1)
    val postAuthScreenSharedFlow: Flow<PostAuthScreen> = postAuthScreenEmitter

    init {
        // The profile counts as main only when a profile id is stored and the main-profile flag is
        // set.
        val isProfileMain = credentialHolder.profileID != null && credentialHolder.isChosenMainProfile
        noSubscriptionsBannerProvider.setIsProfileMain(isProfileMain)
        popupPromoProvider.setIsProfileMain(isProfileMain)
        upsellPromoProvider.setIsProfileMain(isProfileMain)
        // Every completed profile switch may bring a different tab bar
        coroutineScope.launch {
            // selectProfile sets Pending before Success, so each Success differs from the previous
            // value and is delivered despite StateFlow's de-duplication.
            profileChangeFlow.filterIsInstance<Success<*>>().collect {
                try {
                    revalidateProfileConfigTabs()
                } catch (error: Exception) {
                    // The loaded config stays as it is; the next switch tries again
                }
            }
        }
    }

    /**
     * Uses the default no-op callback, so the result is seen only through profileConfigState and
     * the other flows.
     */
    fun updateProfileConfig(reset: Boolean = false) =
        getProfileConfig(reset)

    fun getProfileConfig(
        reset: Boolean = false,
        callback: (ProfileConfigResponse?, Throwable?) -> Unit = { _, _ -> },
    ) {
        // Returns at once; the callback later runs on an IO thread, not on the caller's thread.
        coroutineScope.launch {
            try {
                profileConfigFlow.value = ProfileConfigLoading
                if (reset) {
                    profileConfigProvider.clearCache()
                }
                val response = getProfileConfigOrFallback()
                // Takes the umaApiParams of the first settings-menu item whose type is
                // "favorites".
                val umaParams: Map<String, String>? =
                    response.result?.settingsMenu?.find { it?.type == "favorites" }
                        ?.umaApiParams
                // The value is replaced with an empty map when no such item or parameters exist,
                // so a previous profile's parameters are never left behind.
                credentialHolder.favouritesExtra = umaParams ?: emptyMap()
                profileConfigFlow.value = ProfileConfigLoaded(response)
                // The config is published as Loaded before the id changes, so code reacting to a
                // new id through userChangeProfileRelay already reads the matching config in
                // profileConfigId.
                profileIdFlow.value = response.result?.profile?.id
                profileFlow.value = response.result?.profile
                callback.invoke(response, null)
            } catch (error: Throwable) {
                profileConfigFlow.value = ProfileConfigFail(error)
                callback.invoke(null, error)
            }
        }
    }

    /**
     * Same publishing steps as getProfileConfig, run in the caller's coroutine; on failure Fail is
     * published and the error is rethrown.
     */
    suspend fun getProfileConfigSuspend(reset: Boolean = false): ProfileConfigResponse {
        profileConfigFlow.value = ProfileConfigLoading
        if (reset) {
            profileConfigProvider.clearCache()
        }
        try {
            val response = getProfileConfigOrFallback()
            val umaParams: Map<String, String>? =
                response.result?.settingsMenu?.find { it?.type == "favorites" }
                    ?.umaApiParams
            credentialHolder.favouritesExtra = umaParams ?: emptyMap()

            profileConfigFlow.value = ProfileConfigLoaded(response)
            profileIdFlow.value = response.result?.profile?.id
            profileFlow.value = response.result?.profile
            return response
        } catch (error: Throwable) {
            profileConfigFlow.value = ProfileConfigFail(error)
            throw error
        }
    }

    /**
     * Returns the provider's config without tab validation and without touching any state flow;
     * any Exception becomes null.
     */
    suspend fun getProfileConfigOrNull(): ProfileConfigResponse? = try {
        profileConfigProvider.getProfileConfig()
    } catch (exception: Exception) {
        null
    }

    // The tabs as the device and the subscriptions show them.
    private suspend fun getProfileConfigOrFallback(): ProfileConfigResponse =
        tabValidator.validateTabs(profileConfigProvider.getProfileConfig())

    // Publishes a fresh config only when the set or order of tab screens has changed
    private suspend fun revalidateProfileConfigTabs() {
        // Only a Loaded config is compared; in None, Loading or Fail state nothing is fetched.
        val current = profileConfigFlow.value as? ProfileConfigLoaded ?: return
        val response = getProfileConfigOrFallback()
        val currentTabs = current.result.result?.tabBar
        val newTabs = response.result?.tabBar
        // The profile and id flows are never updated here, only the config state.
        if (currentTabs == newTabs) return
        val currentScreenIds = screenIds(currentTabs)
        val newScreenIds = screenIds(newTabs)
        // Tabs that differ only in data other than their screen ids are ignored. For example,
        // current ids [a, b] and new ids [a, b] keep the old config, while [b, a] or [a] publish
        // the new one.
        if (currentScreenIds.size == newScreenIds.size &&
            currentScreenIds.indices.all { currentScreenIds[it] == newScreenIds[it] }
        ) {
            return
        }
        profileConfigFlow.value = ProfileConfigLoaded(response)
    }

    /**
     * Null tab lists, null tabs and tabs without a screen id are dropped; [tab "x", null, tab
     * without id] gives ["x"].
     */
    private fun screenIds(tabs: List<ProfileConfigResponse.Result.TabBar?>?): List<String> =
        (tabs ?: emptyList()).mapNotNull { it?.getScreenId() }

    fun getCurrentUserPinSettings(callback: (UserSettingsResponse?, Throwable?) -> Unit) {
        accountProvider.getCurrentUserPinSettings(callback)
    }

    fun addContentNotification(
        pushEnabled: Boolean,
        notificationSetting: NotificationSetting,
        checkSubscribeStatus: Boolean = false,
        callback: (Boolean?, Throwable?) -> Unit,
    ) {
        // With the check on, the current subscriptions for this tvId are fetched first, and a new
        // subscription is added only if none matches.
        if (checkSubscribeStatus) {

            val tvIdSubscribers = listOfNotNull(notificationSetting.tvId)

            contentNotification(tvIdSubscribers) { it, throwable ->
                if (it != null && throwable == null) {
                    // A null result counts as not subscribed, so the add request is made.
                    val alreadySubscribed = it.result?.any { set -> notificationSetting.tvId == set.tvId } == true
                    if (alreadySubscribed) {
                        // The request is skipped and the callback reports true.
                        callback.invoke(true, null)
                    } else {
                        accountProvider.addContentNotification(
                            pushEnabled,
                            listOf(notificationSetting),
                            callback,
                        )
                    }
                } else {
                    // A failed check reaches the callback as (null, throwable); a null response
                    // without an error gives (null, null).
                    callback.invoke(null, throwable)
                }
            }

            // Without this return, the unconditional add below would also run after the check.
            return
        }

        accountProvider.addContentNotification(
            pushEnabled,
            listOf(notificationSetting),
            callback
        )
    }

    fun appConfig(): StateFlow<AppConfigEntity> = appConfigProvider.appConfigState()

    fun cancelSubscription(productId: String, forceUnsubscribe: Boolean = false, callback: (CancelSubscriptionResponse?, Throwable?) -> Unit) {
        // A fresh id is made for each call from the first 20 characters of a random UUID string.
        // That is three hyphen-separated groups plus one hex digit.
        val requestId = UUID.randomUUID().toString().substring(0, 20)
        accountProvider.cancelYandexSubscription(
            operationId = requestId,
            productId = productId,
            forceUnsubscribe = forceUnsubscribe,
            callback = { response, error ->
                when {
                    // Any error wins, and the response is dropped even if one arrived.
                    error != null -> callback.invoke(null, error)
                    else -> callback(response, null)
                }
            }
        )
    }

    fun ageRestriction(): String? =
        credentialHolder.ageRestriction

    /**
     * Exposes the shared flow read-only; only events emitted while collecting are received.
     */
    fun authCompleteFlow(): Flow<Unit> = authCompleteEvents

    fun checkOtp(phone: String, otp: String, otpSid: String, callback: (Any?, Throwable?) -> Unit) {
        accountProvider.checkOtp(phone, otp, otpSid, callback)
    }

    @Throws(AlreadyAuthorisedException::class)
    suspend fun checkSmart(activationCode: String): CheckSmartResponse.Result? {
        // Null when the provider returns no response or a response without a result.
        return accountProvider.checkSmart(activationCode)?.result
    }

    fun checkSpecialOffer(subscriptionId: String, platform: String, callback: (SpecialOfferResult?, Throwable?) -> Unit) {
        accountProvider.checkSpecialOffer(subscriptionId, platform, callback)
    }

    /**
     * Only provider caches are cleared; the config, profile and id flows keep their values.
     */
    fun clearCache() {
        profileConfigProvider.clearCache()
        accountProvider.cleanCache()
        notificationConfigProvider.clearCache()
    }

    fun completePromoPopupState() {
        popupPromoProvider.complete()
    }

    fun completeUpsellStatus() {
        upsellPromoProvider.complete()
    }

    fun contentNotification(
        tvIds: List<Int>,
        callback: (NotificationGetResponse?, Throwable?) -> Unit
    ) {
        // Ids are sent as one comma-separated string, so [12, 34] becomes "12,34".
        accountProvider.contentNotification(tvIds.joinToString(","), callback)
    }

    fun createProfile(title: String, restriction: String, profileAvatar: Int, age: Int? = null, gender: ProfileGender? = null, callback: (List<Profile>?, Throwable?) -> Unit) {
        accountProvider.createProfile(title, restriction, profileAvatar, age, gender, callback)
    }

    /**
     * Reads the unvalidated config and falls back to the defaults on failure or when umaApiParams
     * is null.
     */
    suspend fun currentUmaApiParams(): Map<String, String> =
        getProfileConfigOrNull()?.result?.umaApiParams ?: defaultUmaParams

    fun deviceLogout(callback: (Boolean?, Throwable?) -> Unit) {
        accountProvider.deviceLogout(callback)
    }

    fun editProfile(id: String, title: String, avatarId: Int, surname: String?, frameAvatar: Int?, age: Int?, gender: ProfileGender?, callback: (List<Profile>?, Throwable?) -> Unit) {
        accountProvider.editProfile(id, title, avatarId, surname, frameAvatar, age, gender, callback)
    }

    @Suppress("SuspendFunctionOnCoroutineScope")
    suspend fun getAppConfig(): Result<AppConfig> = appConfigProvider.getAppConfig()

    fun getAvatarFrames(callback: (List<AvatarFrame>?, Throwable?) -> Unit) {
        accountProvider.getAvatarFrames(callback)
    }

    fun getAvatars(isChild: Boolean, callback: (List<Avatar>?, Throwable?) -> Unit) {
        accountProvider.getAvatars(isChild, callback)
    }

    fun getCurrentProfile(callback: (Profile?, Throwable?) -> Unit) {
        accountProvider.getCurrentProfile { output, error ->
            // Business metrics read the user from the credential holder when they are sent
            output?.also(credentialHolder::updateProfileInfo)
            callback(output, error)
        }
    }

    fun getFormattedPhone(): String? =
        phoneNumberUtil.parse(getPhone().replace("+8", "8"), "RU")
            .let { phoneNumberUtil.format(it, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL) }

    fun getPhone(): String =
        (subscriberId().parsePhoneToLong() ?: credentialHolder.nickName.parsePhoneToLong())
        ?.toString()?.let { "+$it" } ?: credentialHolder.nickName

    // Drops every '+' and reads the rest as a number, null when that fails
    private fun String?.parsePhoneToLong(): Long? =
        this?.filter { it != '+' }?.toLongOrNull()

    fun getProfileId(): String? = credentialHolder.profileID

    fun getProfileList(callback: (ProfileListEntity?, ProfileError?) -> Unit) {
        // Runs four requests in sequence: current profile, profiles, adult avatars, then avatar
        // frames.
        getCurrentProfile { profile, error ->
            when {
                profile != null -> getProfiles { profiles, profilesError ->
                    // The user's profiles: without them there is no list to show.
                    if (profiles == null) return@getProfiles callback.invoke(null, ProfileError.ProfilesListError(profilesError))
                    // Avatar and frame errors are ignored and become empty lists. Adding a profile
                    // needs a main profile and both lists non-empty; for example, three avatars
                    // and no frames give false.
                    getAvatars(false) { avatars, _ ->
                        getAvatarFrames { avatarFrames, _ ->
                            val isAbleToAddProfile = profile.isMain && (avatars?.isNotEmpty() ?: false) && (avatarFrames?.isNotEmpty() ?: false)
                            callback.invoke(
                                ProfileListEntity(
                                    current = profile,
                                    list = profiles,
                                    avatars = avatars ?: emptyList(),
                                    avatarFrames = avatarFrames ?: emptyList(),
                                    isAbleToAddProfile = isAbleToAddProfile,
                                    shouldLogout = shouldLogout(),
                                    currentProfileAgeRestriction = credentialHolder.ageRestriction ?: "0",
                                    currentSubscriberId = subscriberId()
                                ), null
                            )
                        }
                    }
                }
                else -> callback.invoke(null, error as? ProfileError ?: ProfileError.CurrentProfileError(error))
            }
        }
    }

    /**
     * Same chain as getProfileList, but every failure at the profile or profiles step resumes with
     * null and the errors are discarded.
     */
    suspend fun getProfileListSuspend(): ProfileListEntity? = suspendCoroutine { continuation ->
        getCurrentProfile { profile, _ ->
            when {
                profile != null -> getProfiles { profiles, _ ->
                    if (profiles == null) return@getProfiles continuation.resume(null)
                    getAvatars(false) { avatars, _ ->
                        getAvatarFrames { avatarFrames, _ ->
                            val isAbleToAddProfile = profile.isMain && (avatars?.isNotEmpty() ?: false) && (avatarFrames?.isNotEmpty() ?: false)
                            continuation.resume(
                                ProfileListEntity(
                                    current = profile,
                                    list = profiles,
                                    avatars = avatars ?: emptyList(),
                                    avatarFrames = avatarFrames ?: emptyList(),
                                    isAbleToAddProfile = isAbleToAddProfile,
                                    shouldLogout = shouldLogout(),
                                    currentProfileAgeRestriction = credentialHolder.ageRestriction ?: "0",
                                    currentSubscriberId = subscriberId()
                                )
                            )
                        }
                    }
                }
                else -> continuation.resume(null)
            }
        }
    }

    fun getProfiles(callback: (List<Profile>?, Throwable?) -> Unit) {
        accountProvider.getProfiles(callback)
    }

    suspend fun getSubscriptions(): List<SubscriptionItem> {
        // The list comes from the subscription store, and its info list, when present, is also
        // published to subscriptionState.
        val data: SubscriptionsData = subscriptionStore.getSubscriptionList()
        if (data.subscriptionInfoList != null) {
            subscriptionInfoState.value = data.subscriptionInfoList
        }
        // A null subscription list is returned as empty.
        return data.subscriptions ?: emptyList()
    }

    fun isAdultRestrictionActivated(): Boolean =
        credentialHolder.isAdultRestrictionActivated

    fun isAdultRestrictionAgreement(): Boolean =
        credentialHolder.isAdultRestrictionAgreement

    fun isAdultRestrictionCodeCreated(): Boolean =
        credentialHolder.isAdultRestrictionCodeCreated

    /**
     * Read from network metadata, whereas shouldLogout uses the credential holder's own authorized
     * flag.
     */
    fun isAuthorized(): Boolean = networkMetadata.isAuthorized

    /**
     * Whether the user is signed in, emitted anew each time the signed-in account changes
     * (sign-in, sign-out or another account); the current state comes first.
     */
    fun isAuthFlow(): Flow<Boolean> = credentialHolder.subscriberIdAsStateFlow.map { isAuthorized() }

    /**
     * True for "0" and "12", false for "6", for any other value, and for null.
     */
    fun isChildProfile() =
        credentialHolder.ageRestriction == AGE_RESTRICTION_0.toString() || credentialHolder.ageRestriction == AGE_RESTRICTION_12.toString()

    fun isChildRestrictionActivated(): Boolean =
        credentialHolder.isChildrenRestrictionActivated

    fun isCurrentProfileMain(): Boolean =
        credentialHolder.isChosenMainProfile

    fun lastSavedPhone(): String? =
        credentialHolder.lastSavedPhone

    fun mailingSettings(callback: (MailingSettings?, Throwable?) -> Unit) {
        accountProvider.mailingSettings(callback)
    }

    fun loadNotifications(callback: (List<ProfileNotification>?, Throwable?) -> Unit) {
        accountProvider.loadNotifications(callback)
    }

    fun onAuthCompleted() {
        // tryEmit never suspends; the event is lost when no collector is active, or when one is
        // and the single buffer slot is already full.
        authCompleteEvents.tryEmit(Unit)
    }

    fun profileAge(): Int? =
        ((profileConfigFlow.value as? ProfileConfigLoaded)?.result?.result?.umaApiParams?.get("age_lte")
            ?: credentialHolder.ageRestriction)?.toIntOrNull()

    /**
     * Returns the mutable flow itself, so callers can also set states; any Success they set
     * triggers the init revalidation.
     */
    fun profileChangeFlow(): MutableStateFlow<States<Unit>> {
        return profileChangeFlow
    }

    fun profileConfigId(): ProfileConfigId {
        val loaded = profileConfigState().value as? ProfileConfigLoaded
        val id = loaded?.result?.result?.profile?.id
        // A loaded config with a profile id gives Profile, one without an id gives NoProfile, and
        // any other state gives NotInitialized.
        return when {
            loaded != null && id != null -> ProfileConfigId.Profile(id)
            loaded != null && id == null -> ProfileConfigId.NoProfile
            else -> ProfileConfigId.NotInitialized
        }
    }

    /**
     * Read-only view of the same flow that getProfileConfig writes.
     */
    fun profileConfigState(): StateFlow<ProfileConfigEntity> = profileConfigFlow

    fun profileIdState(): StateFlow<String?> = profileIdFlow

    fun profileState(): StateFlow<Profile?> = profileFlow

    fun promoCodeState(): StateFlow<PromoCodeStates> = popupPromoProvider.states()

    fun pushToken(token: String, type: String, isNotificationEnabled: Boolean) {
        // Fire-and-forget: the outcome of the request is ignored.
        accountProvider.pushToken(token, type, isNotificationEnabled) { _, _ -> }
    }

    fun readNotification(id: Int, callback: (Unit?, Throwable?) -> Unit) {
        // A single id is sent as a one-element list through the same request as readNotifications.
        accountProvider.readNotifications(listOf(id), callback)
    }

    fun readNotifications(ids: List<Int>, callback: (Unit?, Throwable?) -> Unit) {
        accountProvider.readNotifications(ids, callback)
    }

    fun refreshAppConfig() = appConfigProvider.refreshAppConfig()

    suspend fun registerSmart(): Result<RegisterSmartResult> {
        return accountProvider.registerSmart()
    }

    fun removeAccount(callback: (Any?, Throwable?) -> Unit) {
        accountProvider.removeAccount(callback)
    }

    fun removeProfile(id: String, callback: (StringResponse?, Throwable?) -> Unit) {
        accountProvider.removeProfile(id, callback)
    }

    fun restoreSubscription(productId: String, callback: (RenewalResponse?, Throwable?) -> Unit) {
        // Uses the same 20-character request id scheme as cancelSubscription, and an error
        // likewise drops the response.
        val requestId = UUID.randomUUID().toString().substring(0, 20)
        accountProvider.restoreYandexSubscription(requestId, productId) { response, error ->
            when {
                error != null -> callback.invoke(null, error)
                else -> callback(response, null)
            }
        }
    }

    fun selectProfile(profileId: String, callback: (Profile?, Throwable?) -> Unit) {
        // Pending is published before the request starts; tryEmit on a MutableStateFlow never
        // fails.
        profileChangeFlow.tryEmit(Pending())
        accountProvider.selectProfile(profileId) { profile, throwable ->
            when {
                profile != null -> {
                    // The credential holder is updated before Success is published, so the
                    // revalidation triggered by Success already runs with the new profile's
                    // details.
                    credentialHolder.updateProfileInfo(profile)
                    profileChangeFlow.tryEmit(Success(Unit))
                    // The selected profile's products and subscriptions are loaded again.
                    updateProfileOld(profile)
                }
                throwable != null -> {
                    // On failure the credential holder and profile flow keep the previous profile.
                    profileChangeFlow.tryEmit(Fail(error = throwable))
                }
            }
            callback(profile, throwable)
        }
    }

    /**
     * True when authorized with a blank passMediaId, or when not authorized with a non-blank one;
     * false in the other two cases.
     */
    fun shouldLogout() = credentialHolder.isAuthorized == credentialHolder.passMediaId.isBlank()

    fun subscriberId(): String? = credentialHolder.subscriberId

    fun subscriptionStore(): SubscriptionStore = subscriptionStore

    /**
     * Whether the last loaded subscription list holds any subscription; false until it is loaded.
     */
    fun hasSubscription(): Boolean =
        (subscriptionStore.observeSubscriptionsStateFlow().value as? Success)?.result?.isNotEmpty() == true

    suspend fun showPostAuthScreen(postAuthScreen: PostAuthScreen) {
        // The channel receives the screen first. send suspends only while the buffer is full, and
        // the shared-flow emit that follows is lost when no collector is active.
        postAuthScreenChannel.send(postAuthScreen)
        postAuthScreenEmitter.emit(postAuthScreen)
    }

    fun smartAuthCode(code: String, callback: (EmptyResponse?, Throwable?) -> Unit) {
        accountProvider.smartAuthCode(code, callback)
    }

    fun smsRequest(phone: String, callback: (SmsRequestResponse?, Throwable?) -> Unit) {
        accountProvider.smsRequest(phone, callback)
    }

    fun updateProfileOld(newProfile: Profile?, needUpdateProducts: Boolean = true) {
        // Toggler.forceFetch runs first, then the optional product and subscription reload starts;
        // the reload completes after this method returns.
        Toggler.forceFetch()
        if (needUpdateProducts) {
            updateSubscriptionsWithProducts()
        }

        profileFlow.value = newProfile
        // A null profile passes null as the main flag to all three providers.
        popupPromoProvider.setIsProfileMain(newProfile?.isMain)
        upsellPromoProvider.setIsProfileMain(newProfile?.isMain)
        noSubscriptionsBannerProvider.setIsProfileMain(newProfile?.isMain)
    }


    /**
     * Same as updateProfileOld without the product and subscription reload, and only for a
     * non-null profile.
     */
    fun updateProfile(newProfile: Profile) {
        Toggler.forceFetch()
        profileFlow.update { newProfile }
        popupPromoProvider.setIsProfileMain(newProfile.isMain)
        upsellPromoProvider.setIsProfileMain(newProfile.isMain)
        noSubscriptionsBannerProvider.setIsProfileMain(newProfile.isMain)
    }

    fun updateSubscriptionsWithProducts(
        subscriptionsCallback: () -> Unit = {},
        productsCallback: () -> Unit = {},
    ) {
        // Products come first. The subscriptions are asked for only after they finish and handed
        // to the promo and banner providers (a failed load hands them null); subscriptionsCallback
        // still runs.
        val onProductsLoaded: () -> Unit = {
            productsCallback()
            subscriptionsProvider.getSubscriptions { result, _ ->
                val subscriptions = result?.getOrNull()
                popupPromoProvider.setSubscriptions(subscriptions)
                upsellPromoProvider.setSubscriptions(subscriptions)
                noSubscriptionsBannerProvider.subscriptions = subscriptions
                subscriptionsCallback()
            }
        }

        // The products result and error are both ignored, so subscriptions are requested whether
        // or not the products loaded.
        subscriptionsProvider.getProducts { _, _ -> onProductsLoaded() }
    }

    fun upsellCodeState(): StateFlow<PromoCodeStates> = upsellPromoProvider.states()

    /**
     * Read-only view that only getSubscriptions updates.
     */
    fun subscriptionState(): StateFlow<List<SubscriptionInfoGrace>?> = subscriptionInfoState.asStateFlow()
}
