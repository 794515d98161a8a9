package gpm.tnt_premier.features.account.businesslayer.managers.providers

import gpm.premier.component.businesslayer.providers.AbstractCoroutineProvider
import gpm.premier.component.datalayer.accessors.ICache
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.feature.analytics.usecases.GetAnalyticsHashUseCase
import gpm.tnt_premier.objects.ApiException
import gpm.tnt_premier.objects.EmptyResponse
import gpm.tnt_premier.objects.NotificationAddRequest
import gpm.tnt_premier.objects.NotificationGetRequest
import gpm.tnt_premier.objects.NotificationGetResponse
import gpm.tnt_premier.objects.NotificationSetting
import gpm.tnt_premier.objects.PushTokenRequest
import gpm.tnt_premier.objects.PushTokenResponse
import gpm.tnt_premier.objects.SmartAuthRequest
import gpm.tnt_premier.objects.account.Avatar
import gpm.tnt_premier.objects.account.AvatarFrame
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.account.auth.AuthResult
import gpm.tnt_premier.objects.account.auth.CheckNumberResponse
import gpm.tnt_premier.objects.account.auth.CheckSmartResponse
import gpm.tnt_premier.objects.account.auth.OtpRequest
import gpm.tnt_premier.objects.account.auth.RegisterSmartRequest
import gpm.tnt_premier.objects.account.auth.RegisterSmartResult
import gpm.tnt_premier.objects.account.auth.SmsRequestResponse
import gpm.tnt_premier.objects.account.profile.CreateProfileRequest
import gpm.tnt_premier.objects.account.profile.EditProfileRequest
import gpm.tnt_premier.objects.account.profile.NotificationReadRequest
import gpm.tnt_premier.objects.account.profile.ProfileGender
import gpm.tnt_premier.objects.account.profile.ProfileListResponse
import gpm.tnt_premier.objects.account.profile.ProfileNotification
import gpm.tnt_premier.objects.account.profile.RemoveProfileRequest
import gpm.tnt_premier.objects.account.profile.SelectProfileRequest
import gpm.tnt_premier.objects.account.profile.StringResponse
import gpm.tnt_premier.objects.account.profile.UserSettingsResponse
import gpm.tnt_premier.objects.api.MailingSettings
import gpm.tnt_premier.objects.exceptions.EmailNotExistException
import gpm.tnt_premier.objects.specialoffer.SpecialOfferResult
import gpm.tnt_premier.objects.subscriptions.RestoreSubscription
import gpm.tnt_premier.objects.subscriptions.yoocassa.CancelSubscription
import gpm.tnt_premier.objects.subscriptions.yoocassa.CancelSubscriptionResponse
import gpm.tnt_premier.objects.subscriptions.yoocassa.RenewalResponse
import gpm.tnt_premier.server.datalayer.INetworkMetadata
import gpm.tnt_premier.server.datalayer.accessors.IUmaProfileOnlineAccessor
import kotlinx.coroutines.launch
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.getKoin

/**
 * Account requests of the profile API, callback style: each runs in the provider's scope and hands
 * the result or the failure to its callback. The sign-in steps (phone check, SMS, OTP) are left to
 * the concrete provider. Profiles are kept in the profile cache under [CURRENT_PROFILE] and
 * [PROFILES].
 */
abstract class AbstractAccountProvider : AbstractCoroutineProvider() {

    internal val api: IUmaProfileOnlineAccessor by getKoin().inject()
    val networkData: INetworkMetadata by getKoin().inject()
    val credentialHolder: CredentialHolder by getKoin().inject()
    val cache: ICache by getKoin().inject(named("profileCache"))
    val getAnalyticsHashUseCase: GetAnalyticsHashUseCase by getKoin().inject()

    abstract fun checkPhone(phone: String, callback: (CheckNumberResponse?, Throwable?) -> Unit)

    abstract fun smsRequest(phone: String, callback: (SmsRequestResponse?, Throwable?) -> Unit)

    abstract fun checkOtp(phone: String, otp: String, otpSid: String, callback: (OtpRequest.Response?, Throwable?) -> Unit)

    fun cleanCache() {
        cache.remove(CURRENT_PROFILE)
        cache.remove(CURRENT_PROFILE_CONFIG)
        cache.remove(PROFILES)
    }

    fun cachedProfile(): Profile? = cache.get<Profile>(CURRENT_PROFILE)?.firstOrNull()

    /**
     * Stores the profile of the device in [authResult] as the current one; null leaves the cache
     * as it is.
     */
    fun cacheAndGetProfile(authResult: AuthResult?): Profile? =
        authResult?.device?.profile?.also { cache.put(CURRENT_PROFILE, listOf(it)) }

    fun cacheAndGetProfiles(response: ProfileListResponse?): List<Profile> {
        val profiles = response?.result?.items.orEmpty()
        cache.put(PROFILES, profiles)
        return profiles
    }

    fun getCurrentProfile(callback: (Profile?, Throwable?) -> Unit) {
        scope.launch {
            try {
                val select = api.getCurrentProfile().result!!
                credentialHolder.updateAuthData(select.result)
                invokeCallback(callback, cacheAndGetProfile(select.result), null)
            } catch (e: ApiException) {
                // No profile chosen: what is cached belongs to no profile any more
                if (e.code == ApiException.PROFILE_NOT_CHOSEN) {
                    cleanCache()
                }
                invokeCallback(callback, null, e)
            } catch (e: Throwable) {
                invokeCallback(callback, null, e)
            }
        }
    }

    fun selectProfile(profileId: String, callback: (Profile?, Throwable?) -> Unit) {
        execute(callback) {
            val select = api.selectProfile(SelectProfileRequest(profileId)).result!!
            credentialHolder.updateAuthData(select.result)
            // The old profile's config is dropped, so the new profile's config is fetched
            cacheAndGetProfile(select.result)?.also { cache.remove(CURRENT_PROFILE_CONFIG) }
        }
    }

    fun getProfiles(callback: (List<Profile>?, Throwable?) -> Unit) {
        execute(callback) { cacheAndGetProfiles(api.getProfiles().result) }
    }

    fun createProfile(
        title: String,
        restriction: String,
        profileAvatar: Int,
        age: Int?,
        gender: ProfileGender?,
        callback: (List<Profile>?, Throwable?) -> Unit,
    ) {
        execute(callback) {
            cacheAndGetProfiles(api.createProfile(CreateProfileRequest(title, restriction, profileAvatar, age, gender)).result)
        }
    }

    fun editProfile(
        id: String,
        title: String,
        avatarId: Int,
        surname: String?,
        frameAvatar: Int?,
        age: Int?,
        gender: ProfileGender?,
        callback: (List<Profile>?, Throwable?) -> Unit,
    ) {
        execute(callback) {
            val response = api.editProfile(id, EditProfileRequest(title, surname, avatarId, frameAvatar, age, gender))
            val profiles = cacheAndGetProfiles(response.result)
            // The stored current profile is replaced by its edited copy when the list holds it
            val currentId = cachedProfile()?.id
            val currentProfile = profiles.firstOrNull { it.id == currentId }
            if (currentProfile != null) {
                cache.put(CURRENT_PROFILE, listOf(currentProfile))
            }
            profiles
        }
    }

    fun removeProfile(id: String, callback: (StringResponse?, Throwable?) -> Unit) {
        execute(callback) { api.removeProfile(RemoveProfileRequest(id)) }
    }

    fun getAvatars(isChild: Boolean, callback: (List<Avatar>?, Throwable?) -> Unit) {
        execute(callback) { api.getAvatars(isChild).result?.result?.items ?: emptyList() }
    }

    fun getAvatarFrames(callback: (List<AvatarFrame>?, Throwable?) -> Unit) {
        execute(callback) { api.getAvatarFrames().result?.items ?: emptyList() }
    }

    fun getCurrentUserPinSettings(callback: (UserSettingsResponse?, Throwable?) -> Unit) {
        execute(callback) {
            api.getCurrentUserPinSettings().result?.also(credentialHolder::updateUserPinSettings)
        }
    }

    fun removeAccount(callback: (Any?, Throwable?) -> Unit) {
        execute(callback) { api.removeAccount().result }
    }

    /**
     * Signs this device out on the server, which is told the app's GID client id; once the request
     * has succeeded the stored session is cleared and the callback gets true.
     */
    fun deviceLogout(callback: (Boolean?, Throwable?) -> Unit) {
        execute(callback) {
            api.deviceLogout(networkData.gidClientId())
            credentialHolder.clear()
            true
        }
    }

    fun loadNotifications(callback: (List<ProfileNotification>?, Throwable?) -> Unit) {
        execute(callback) { api.getNotifications().result?.result }
    }

    fun readNotifications(ids: List<Int>, callback: (Unit?, Throwable?) -> Unit) {
        execute(callback) {
            api.readNotifications(NotificationReadRequest(ids))
            Unit
        }
    }

    fun pushToken(token: String, type: String, isNotificationEnabled: Boolean, callback: (PushTokenResponse?, Throwable?) -> Unit) {
        execute(callback) { api.pushToken(PushTokenRequest(token, type, isNotificationEnabled)).result }
    }

    fun contentNotification(tvIds: String, callback: (NotificationGetResponse?, Throwable?) -> Unit) {
        execute(callback) { api.contentNotifications(networkData.passMediaId(), NotificationGetRequest(tvIds)).result }
    }

    /**
     * Without push notifications a subscription is delivered by e-mail, so it needs an address in
     * the mailing settings; otherwise [EmailNotExistException] is passed to the callback.
     */
    fun addContentNotification(
        pushEnabled: Boolean,
        notifications: List<NotificationSetting>,
        callback: (Boolean?, Throwable?) -> Unit,
    ) {
        execute(callback) {
            if (!pushEnabled) {
                val email = api.mailingSettings().result?.email
                if (email.isNullOrEmpty() && notifications.firstOrNull()?.subscribed == true) throw EmailNotExistException()
            }
            api.addContentNotification(networkData.passMediaId(), NotificationAddRequest(notifications))
            true
        }
    }

    /**
     * The account's mailing settings: the e-mail address and the mailings it is subscribed to.
     */
    fun mailingSettings(callback: (MailingSettings?, Throwable?) -> Unit) {
        execute(callback) { api.mailingSettings().result }
    }

    /**
     * [mailingSettings] as a load state: Success with the settings, or Fail with the request's
     * failure (a failure with no error when the server sent no settings).
     */
    fun getMailingSettings(callback: (States<MailingSettings>) -> Unit) {
        mailingSettings { settings, error ->
            callback(if (settings != null) Success(settings) else Fail(error))
        }
    }

    /**
     * Sends the mailing settings; the callback gets null once they are saved, else the failure.
     */
    fun saveMailingSettings(settings: MailingSettings, callback: (Throwable?) -> Unit) {
        execute<Any?>({ api.saveMailingSettings(settings) }) { _, error -> callback(error) }
    }

    @Throws(AlreadyAuthorisedException::class)
    suspend fun checkSmart(activationCode: String): CheckSmartResponse? {
        if (credentialHolder.isAuthorized) throw AlreadyAuthorisedException()
        return api.checkSmart(activationCode).result
    }

    suspend fun registerSmart(): Result<RegisterSmartResult> = runCatching {
        api.registerSmart(
            RegisterSmartRequest(
                applicationVersion = networkData.appVersion(),
                osVersion = networkData.osVersion(),
                deviceModel = networkData.deviceModel(),
                deviceName = networkData.deviceName(),
            )
        ).result!!.result
    }

    fun smartAuthCode(code: String, callback: (EmptyResponse?, Throwable?) -> Unit) {
        execute(callback) {
            api.smartAuthCode(SmartAuthRequest(code))
            EmptyResponse()
        }
    }

    fun checkSpecialOffer(subscriptionId: String, platform: String, callback: (SpecialOfferResult?, Throwable?) -> Unit) {
        execute(callback) { api.getSpecialOffer(subscriptionId, platform).result?.result }
    }

    fun cancelYandexSubscription(
        operationId: String,
        productId: String,
        forceUnsubscribe: Boolean,
        callback: (CancelSubscriptionResponse?, Throwable?) -> Unit,
    ) {
        execute(callback) {
            api.cancelSubscription(
                CancelSubscription(operationId, productId, forceUnsubscribe, getAnalyticsHashUseCase())
            ).result
        }
    }

    fun restoreYandexSubscription(operationId: String, productId: String, callback: (RenewalResponse?, Throwable?) -> Unit) {
        execute(callback) { api.restoreYandexSubscription(RestoreSubscription(operationId, productId)).result }
    }

    companion object {
        const val CURRENT_PROFILE = "current_profile"
        const val CURRENT_PROFILE_CONFIG = "current_profile_config"
        const val PROFILES = "profiles"
    }
}
