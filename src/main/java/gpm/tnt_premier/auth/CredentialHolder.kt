/*
 * Holds the signed-in user's tokens, account details, profile and age-restriction state, with
 * default methods that fill this state from back-end responses. updateAuthData splits an
 * AuthResult between applyDevice and applyUser. applyDevice sets the tokens and their expiry, then
 * calls updateProfileInfo, while applyUser sets the account fields and the adult-restriction
 * flags. clear empties the two collections and sends null down the same path, so the fields on
 * that path fall back to empty, null or false. isAuthorized and canWatchByAge read the state these
 * methods write.
 */
package gpm.tnt_premier.auth

import gpm.tnt_premier.objects.account.Avatar
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.account.auth.AuthResult
import gpm.tnt_premier.objects.account.auth.Device
import gpm.tnt_premier.objects.account.auth.User
import gpm.tnt_premier.objects.account.profile.UserSettingsResponse
import gpm.tnt_premier.objects.account.subscriptions.Purchase

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import io.reactivex.Observable
import kotlinx.coroutines.flow.StateFlow

interface CredentialHolder {

    val profileIdAsStateFlow: StateFlow<String?>
    val subscriberIdAsStateFlow: StateFlow<String?>

    var passMediaId: String
    var accessToken: String
    var nickName: String
    var login: String
    var refreshToken: String
    var password: String
    var generalAccessToken: String
    var umaAuthTokenExpire: Long
    var umaToken: String?
    var profileID: String?
    var profileTitle: String?
    var subscriberId: String?
    var ageRestrictionItemTitle: String?
    var ageRestrictionItemId: String?
    var ageRestriction: String?
    var profileAge: Int?
    var avatar: String?
    var avatarId: Int?

    var subscriptions: List<Purchase>?

    var authFromVideo: Boolean?
    var payFlowFromLive: Boolean?

    var lastSavedPhone: String?

    /**
     * The "system" argument added to content requests.
     */
    var systemArg: String

    /**
     * The "age_lte" argument added to content requests for the current profile; null sends none.
     */
    var age_lteArg: Int?

    /**
     * Whether the user holds the freemium subscription.
     */
    var haveFreemiumSubscription: Boolean

    /**
     * Emits haveFreemiumSubscription each time it is set.
     */
    val updateFreemiumSatusObservable: Observable<Boolean>

    var isChosenMainProfile: Boolean
    /**
     * A profile counts as a child profile only when ageRestriction is "0" or "12". A null or any
     * other value counts as not a child.
     */
    val isCurrentProfileChild: Boolean get() = ageRestriction in NOT_ADULT_RESTRICTIONS
    /**
     * Because applyDevice stores an empty string when the device is null, a null device leaves the
     * holder unauthorized.
     */
    val isAuthorized: Boolean get() = generalAccessToken.isNotEmpty()

    var isAcceptedPM: Boolean

    var favouritesExtra: Map<String, String>

    var isAdultRestrictionCodeCreated: Boolean
    var isAdultRestrictionActivated: Boolean
    var isAdultRestrictionAgreement: Boolean
    var isChildrenRestrictionActivated: Boolean

    var hasPin: Boolean?

    var liveTvUrl: String

    /**
     * Ids and urls of the main, all-video and children feeds, as the profile config's tab bar
     * gives them; null until saved.
     */
    var mainFeedId: String?
    var mainFeedUrl: String?
    var allVideoFeedId: String?
    var allVideoFeedUrl: String?
    var universalFeedId: String?
    var universalFeedUrl: String?

    /**
     * Host name sent in the Host header of the back-end requests; empty until setHost.
     */
    val host: String

    fun setHost(host: String)

    fun setBuildFlavor(flavor: String)

    /**
     * Marks that the device limit was reached and a device must be replaced before signing in.
     */
    fun setNeedReplaceDevice(needReplaceDevice: Boolean)

    companion object {

        // The time zone is fixed to UTC because the pattern's 'Z' is a quoted literal, and parsing
        // would otherwise use the default zone.
        val DATE_FORMATTER = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        val NOT_ADULT_RESTRICTIONS: Set<String> = setOfNotNull("0", "12")

    }

    /**
     * Besides emptying the collections, the null auth result blanks the tokens and user fields and
     * sets isChosenMainProfile to true.
     */
    fun clear() {
        subscriptions = emptyList()
        favouritesExtra = emptyMap()
        updateAuthData(authResult = null)
    }

    /**
     * A null authResult passes null to both methods, which resets the fields each one writes.
     */
    fun updateAuthData(authResult: AuthResult?) {
        applyDevice(authResult?.device)
        applyUser(authResult?.user)
    }

    /**
     * This overwrites the three adult flags that applyUser also sets. A missing result or code
     * object turns each flag false.
     */
    fun updateUserPinSettings(response: UserSettingsResponse) {
        isAdultRestrictionCodeCreated = response.result?.adultCode?.isAdultRestrictionCodeCreated ?: false
        isAdultRestrictionActivated = response.result?.adultCode?.isAdultRestrictionActivated ?: false
        isAdultRestrictionAgreement = response.result?.adultCode?.isAdultRestrictionAgreement ?: false
        isChildrenRestrictionActivated = response.result?.childrenCode?.isChildrenRestrictionActivated ?: false
    }

    /**
     * A null profile nulls the profile fields but still marks the main profile as chosen. A
     * missing avatar takes its url and id from Avatar.EMPTY.
     */
    fun updateProfileInfo(profile: Profile?) {
        profileID = profile?.id
        profileTitle = profile?.title
        isChosenMainProfile = profile?.isMain ?: true
        ageRestrictionItemTitle = profile?.restrictionItem?.title
        ageRestrictionItemId = profile?.restrictionItem?.id
        ageRestriction = profile?.restriction
        profileAge = profile?.age
        val storedAvatar = profile?.avatar ?: Avatar.EMPTY
        avatar = storedAvatar.url
        avatarId = storedAvatar.id
    }

    /**
     * This yields an id only for a non-blank id on a non-main profile. For example, "p1" with
     * isChosenMainProfile false gives "p1", and every other case gives null.
     */
    fun notMainProfileId() = profileID?.takeUnless { it.isBlank() || isChosenMainProfile }

    fun referer(): String

    /**
     * profileAge takes priority over a numeric ageRestriction. Suppose profileAge is null, the
     * restriction is "12", and the profile is an authorized non-main one. Content rated 16 fails
     * because 12 >= 16 is false, while content rated 12 passes.
     */
    fun canWatchByAge(contentAge: Int?): Boolean {
        val profileRestrictionAge = profileAge
            ?: ageRestriction?.toIntOrNull()

        return contentAge == null ||
            profileRestrictionAge == null ||
            !isAuthorized ||
            isChosenMainProfile ||
            profileRestrictionAge >= contentAge
    }

    fun applyDevice(device: Device?) {
        refreshToken = device?.refreshToken.orEmpty()

        // An unparseable expiry date is treated as already expired
        umaAuthTokenExpire = device?.accessTokenExpiredAt?.takeIf { it.isNotBlank() }
            ?.let {
                try {
                    // The !! turns a null parse result into an exception, which the catch below
                    // maps to 0.
                    DATE_FORMATTER.parse(it)!!.time
                } catch (e: Throwable) {
                    0L
                }
            }
            ?: 0L

        generalAccessToken = device?.accessToken.orEmpty()
        umaToken = device?.umaTokens?.accessToken
        // The profile fields follow the device's profile, so a null device clears them too.
        updateProfileInfo(device?.profile)
    }

    fun applyUser(user: User?) {
        subscriberId = user?.subscriberId
        // The terms count as accepted only when acceptedAt is non-empty. A null user or null
        // tosData gives false.
        isAcceptedPM = !user?.tosData?.acceptedAt.isNullOrEmpty()
        passMediaId = user?.passMediaId.orEmpty()
        nickName = user?.username.orEmpty()
        // login is filled from subscriberId, and it is empty when that is absent.
        login = user?.subscriberId.orEmpty()
        accessToken = user?.passMediaAccessToken.orEmpty()
        isAdultRestrictionCodeCreated = user?.isAdultRestrictionCodeCreated ?: false
        isAdultRestrictionActivated = user?.isAdultRestrictionActivated ?: false
        isAdultRestrictionAgreement = user?.isAdultRestrictionAgreement ?: false
    }
}
