package gpm.tnt_premier.server

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.datalayer.storages.IStorageAccessor
import gpm.tnt_premier.datalayer.storages.IStorageFactory
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.java.KoinJavaComponent

/**
 * The session and profile state of [CredentialHolder], kept in the secure "credential_storage"
 * storage as text: numbers and flags as their text form, lists and maps as JSON. An absent value
 * reads as the property's empty value (empty text, 0, false or null), except isChosenMainProfile,
 * which reads as true, as with no profile the main profile is assumed.
 */
class CredentialStorage : CredentialHolder {

    val storageFactory: Lazy<IStorageFactory> = KoinJavaComponent.inject(IStorageFactory::class.java)

    private val storage: IStorageAccessor by lazy {
        storageFactory.value.getSecureStorageAccessor(STORAGE_NAME)
    }

    private val refererValue: String by lazy {
        KoinJavaComponent.get<Context>(Context::class.java).getString(R.string.api_uma_referer)
    }

    private val gson = Gson()

    private val profileIdFlow by lazy { MutableStateFlow(read(PROFILE_ID)) }
    private val subscriberIdFlow by lazy { MutableStateFlow(read(SUBSCRIBER_ID)) }

    override val profileIdAsStateFlow: StateFlow<String?> get() = profileIdFlow
    override val subscriberIdAsStateFlow: StateFlow<String?> get() = subscriberIdFlow

    override var passMediaId: String
        get() = read(PASS_MEDIA_ID).orEmpty()
        set(value) = write(PASS_MEDIA_ID, value)
    override var accessToken: String
        get() = read(ACCESS_TOKEN).orEmpty()
        set(value) = write(ACCESS_TOKEN, value)
    override var nickName: String
        get() = read(NICK_NAME).orEmpty()
        set(value) = write(NICK_NAME, value)
    override var login: String
        get() = read(LOGIN).orEmpty()
        set(value) = write(LOGIN, value)
    override var refreshToken: String
        get() = read(REFRESH_TOKEN).orEmpty()
        set(value) = write(REFRESH_TOKEN, value)
    override var password: String
        get() = read(PASSWORD).orEmpty()
        set(value) = write(PASSWORD, value)
    override var generalAccessToken: String
        get() = read(GENERAL_ACCESS_TOKEN).orEmpty()
        set(value) = write(GENERAL_ACCESS_TOKEN, value)
    override var umaAuthTokenExpire: Long
        get() = read(UMA_AUTH_TOKEN_EXPIRE)?.toLongOrNull() ?: 0L
        set(value) = write(UMA_AUTH_TOKEN_EXPIRE, value.toString())
    override var umaToken: String?
        get() = read(UMA_TOKEN)
        set(value) = write(UMA_TOKEN, value)
    override var profileID: String?
        get() = read(PROFILE_ID)
        set(value) {
            write(PROFILE_ID, value)
            profileIdFlow.value = value
        }
    override var profileTitle: String?
        get() = read(PROFILE_TITLE)
        set(value) = write(PROFILE_TITLE, value)
    override var subscriberId: String?
        get() = read(SUBSCRIBER_ID)
        set(value) {
            write(SUBSCRIBER_ID, value)
            subscriberIdFlow.value = value
        }
    override var ageRestrictionItemTitle: String?
        get() = read(AGE_RESTRICTION_ITEM_TITLE)
        set(value) = write(AGE_RESTRICTION_ITEM_TITLE, value)
    override var ageRestrictionItemId: String?
        get() = read(AGE_RESTRICTION_ITEM_ID)
        set(value) = write(AGE_RESTRICTION_ITEM_ID, value)
    override var ageRestriction: String?
        get() = read(AGE_RESTRICTION)
        set(value) = write(AGE_RESTRICTION, value)
    override var profileAge: Int?
        get() = read(PROFILE_AGE)?.toIntOrNull()
        set(value) = write(PROFILE_AGE, value?.toString())
    override var avatar: String?
        get() = read(AVATAR)
        set(value) = write(AVATAR, value)
    override var avatarId: Int?
        get() = read(AVATAR_ID)?.toIntOrNull()
        set(value) = write(AVATAR_ID, value?.toString())

    override var subscriptions: List<Purchase>?
        get() = read(SUBSCRIPTIONS)?.let { gson.fromJson<List<Purchase>>(it, purchaseListType) }
        set(value) = write(SUBSCRIPTIONS, value?.let { gson.toJson(it, purchaseListType) })

    override var authFromVideo: Boolean?
        get() = read(AUTH_FROM_VIDEO)?.toBooleanStrictOrNull()
        set(value) = write(AUTH_FROM_VIDEO, value?.toString())
    override var payFlowFromLive: Boolean?
        get() = read(PAY_FLOW_FROM_LIVE)?.toBooleanStrictOrNull()
        set(value) = write(PAY_FLOW_FROM_LIVE, value?.toString())

    override var lastSavedPhone: String?
        get() = read(LAST_SAVED_PHONE)
        set(value) = write(LAST_SAVED_PHONE, value)

    override var systemArg: String
        get() = read(SYSTEM_ARG).orEmpty()
        set(value) = write(SYSTEM_ARG, value)
    override var age_lteArg: Int?
        get() = read(AGE_LTE_ARG)?.toIntOrNull()
        set(value) = write(AGE_LTE_ARG, value?.toString())

    private val freemiumStatusSubject = PublishSubject.create<Boolean>().toSerialized()

    override var haveFreemiumSubscription: Boolean
        get() = readFlag(HAVE_FREEMIUM_SUBSCRIPTION)
        set(value) {
            writeFlag(HAVE_FREEMIUM_SUBSCRIPTION, value)
            freemiumStatusSubject.onNext(value)
        }

    override val updateFreemiumSatusObservable: Observable<Boolean>
        get() = freemiumStatusSubject

    override var isChosenMainProfile: Boolean
        get() = readFlag(IS_CHOSEN_MAIN_PROFILE, default = true)
        set(value) = writeFlag(IS_CHOSEN_MAIN_PROFILE, value)

    override var isAcceptedPM: Boolean
        get() = readFlag(IS_ACCEPTED_PM)
        set(value) = writeFlag(IS_ACCEPTED_PM, value)

    override var favouritesExtra: Map<String, String>
        get() = read(FAVOURITES_EXTRA)?.let { gson.fromJson<Map<String, String>>(it, stringMapType) }.orEmpty()
        set(value) = write(FAVOURITES_EXTRA, gson.toJson(value, stringMapType))

    override var isAdultRestrictionCodeCreated: Boolean
        get() = readFlag(IS_ADULT_RESTRICTION_CODE_CREATED)
        set(value) = writeFlag(IS_ADULT_RESTRICTION_CODE_CREATED, value)
    override var isAdultRestrictionActivated: Boolean
        get() = readFlag(IS_ADULT_RESTRICTION_ACTIVATED)
        set(value) = writeFlag(IS_ADULT_RESTRICTION_ACTIVATED, value)
    override var isAdultRestrictionAgreement: Boolean
        get() = readFlag(IS_ADULT_RESTRICTION_AGREEMENT)
        set(value) = writeFlag(IS_ADULT_RESTRICTION_AGREEMENT, value)
    override var isChildrenRestrictionActivated: Boolean
        get() = readFlag(IS_CHILDREN_RESTRICTION_ACTIVATED)
        set(value) = writeFlag(IS_CHILDREN_RESTRICTION_ACTIVATED, value)

    override var hasPin: Boolean?
        get() = read(HAS_PIN)?.toBooleanStrictOrNull()
        set(value) = write(HAS_PIN, value?.toString())

    override var liveTvUrl: String
        get() = read(LIVE_TV_URL).orEmpty()
        set(value) = write(LIVE_TV_URL, value)
    override var mainFeedId: String?
        get() = read(MAIN_FEED_ID)
        set(value) = write(MAIN_FEED_ID, value)
    override var mainFeedUrl: String?
        get() = read(MAIN_FEED_URL)
        set(value) = write(MAIN_FEED_URL, value)
    override var allVideoFeedId: String?
        get() = read(ALL_VIDEO_FEED_ID)
        set(value) = write(ALL_VIDEO_FEED_ID, value)
    override var allVideoFeedUrl: String?
        get() = read(ALL_VIDEO_FEED_URL)
        set(value) = write(ALL_VIDEO_FEED_URL, value)
    override var universalFeedId: String?
        get() = read(UNIVERSAL_FEED_ID)
        set(value) = write(UNIVERSAL_FEED_ID, value)
    override var universalFeedUrl: String?
        get() = read(UNIVERSAL_FEED_URL)
        set(value) = write(UNIVERSAL_FEED_URL, value)

    override val host: String
        get() = read(HOST).orEmpty()

    override fun setHost(host: String) = write(HOST, host)

    override fun setBuildFlavor(flavor: String) = write(BUILD_FLAVOR, flavor)

    override fun setNeedReplaceDevice(needReplaceDevice: Boolean) =
        writeFlag(NEED_REPLACE_DEVICE, needReplaceDevice)

    override fun referer(): String = refererValue

    private fun read(key: String): String? = storage.getData(key)

    /**
     * A null value removes the key.
     */
    private fun write(key: String, value: String?) {
        storage.setData(key, value)
    }

    private fun readFlag(key: String, default: Boolean = false): Boolean =
        read(key)?.toBooleanStrictOrNull() ?: default

    private fun writeFlag(key: String, value: Boolean) = write(key, value.toString())

    companion object {
        const val STORAGE_NAME = "credential_storage"

        const val ACCESS_TOKEN = "access_token"
        const val PASS_MEDIA_ID = "pass_media_id"
        const val NICK_NAME = "nick_name"
        const val LOGIN = "login"
        const val REFRESH_TOKEN = "refresh_token"
        const val PASSWORD = "password"
        const val GENERAL_ACCESS_TOKEN = "general_access_token"
        const val UMA_AUTH_TOKEN_EXPIRE = "uma_auth_token_expire"
        const val UMA_TOKEN = "uma_token"
        const val PROFILE_ID = "profile_id"
        const val PROFILE_TITLE = "profile_title"
        const val SUBSCRIBER_ID = "subscriber_id"
        const val AGE_RESTRICTION_ITEM_TITLE = "age_restriction_item_title"
        const val AGE_RESTRICTION_ITEM_ID = "age_restriction_item_id"
        const val AGE_RESTRICTION = "age_restriction"
        const val PROFILE_AGE = "profile_age"
        const val AVATAR = "avatar"
        const val AVATAR_ID = "avatar_id"
        const val SUBSCRIPTIONS = "subscriptions"
        const val AUTH_FROM_VIDEO = "auth_from_video"
        const val PAY_FLOW_FROM_LIVE = "pay_flow_from_live"
        const val LAST_SAVED_PHONE = "last_saved_phone"
        const val SYSTEM_ARG = "system_arg"
        const val AGE_LTE_ARG = "age_lte_arg"
        const val HAVE_FREEMIUM_SUBSCRIPTION = "have_freemium_subscription"
        const val IS_CHOSEN_MAIN_PROFILE = "is_chosen_main_profile"
        const val IS_ACCEPTED_PM = "is_accepted_pm"
        const val FAVOURITES_EXTRA = "favourites_extra"
        const val IS_ADULT_RESTRICTION_CODE_CREATED = "is_adult_restriction_code_created"
        const val IS_ADULT_RESTRICTION_ACTIVATED = "is_adult_restriction_activated"
        const val IS_ADULT_RESTRICTION_AGREEMENT = "is_adult_restriction_agreement"
        const val IS_CHILDREN_RESTRICTION_ACTIVATED = "is_children_restriction_activated"
        const val HAS_PIN = "has_pin"
        const val LIVE_TV_URL = "live_tv_url"
        const val MAIN_FEED_ID = "main_feed_id"
        const val MAIN_FEED_URL = "main_feed_url"
        const val ALL_VIDEO_FEED_ID = "all_video_feed_id"
        const val ALL_VIDEO_FEED_URL = "all_video_feed_url"
        const val UNIVERSAL_FEED_ID = "universal_feed_id"
        const val UNIVERSAL_FEED_URL = "universal_feed_url"
        const val HOST = "host"
        const val BUILD_FLAVOR = "build_flavor"
        const val NEED_REPLACE_DEVICE = "need_replace_device"

        private val purchaseListType = object : TypeToken<List<Purchase>>() {}.type
        private val stringMapType = object : TypeToken<Map<String, String>>() {}.type
    }
}
