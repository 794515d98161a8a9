package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.subscriptions.BillingInfo

// App configuration, deserialized with Gson.
data class AppConfig(
    @SerializedName("content") val content: Content? = null,
    @SerializedName("agreement") val agreement: Agreement? = null,
    @SerializedName("subscriptions") val subscriptions: Subscriptions? = null,
    @SerializedName("faq") val faq: Faq? = null,
    @SerializedName("feedback") val feedback: Feedback? = null,
    @SerializedName("supportInfo") val supportInfo: SupportInfo? = null,
    @SerializedName("about") val about: About? = null,
    @SerializedName("defaultSettings") val defaultSettings: DefaultSettings? = null,
    @SerializedName("forceUpdate") val forceUpdate: ForceUpdate? = null,
    @SerializedName("softUpdate") val softUpdate: SoftUpdate? = null,
    @SerializedName("ageConfirm") val ageConfirm: AgeConfirm? = null,
    @SerializedName("channels") val channels: Channels? = null,
    @SerializedName("cache") val cache: Cache? = null,
    @SerializedName("profile") val profile: Profile? = null,
    @SerializedName("authByCode") val authByCode: AuthByCode? = null,
    @SerializedName("search") val search: Search? = null,
    @SerializedName("exit") val exit: Exit? = null,
    @SerializedName("singleSubscription") val singleSubscription: SingleSubscription? = null,
    @SerializedName("share") val share: Share? = null,
    @SerializedName("freemium") val freemium: Freemium? = null,
    @SerializedName("umaApiQuery") val umaApiQuery: Map<String, Map<String, String>>? = null,
    @SerializedName("videoDetails") val videoDetails: VideoDetails? = null,
    @SerializedName("titleShowSettings") val titleShowSettings: TitleShowSettings? = null,
        @SerializedName("showPromoBanner") var showPromoBanner: Boolean = false,
        @SerializedName("showPromocodeBanner") val showPromocodeBanner: Boolean = false,
        @SerializedName("showPromocodeBannerUpsell") val showPromocodeBannerUpsell: Boolean = false,
        @SerializedName("upsellCampaignSlug") val upsellCampaignSlug: String = "",

    @SerializedName("showNoSubscriptionBanner") val showNoSubscriptionBanner: Boolean = false,
    @SerializedName("showPaywallBanner") val showPaywallBanner: Boolean = false,
    @SerializedName("showNoSubscriptionBannerText") val showNoSubscriptionBannerText: NoSubscriptionsDialogData? = null,
    @SerializedName("cancelSubscriptionInfo") var cancelSubscriptionInfo: CancelSubscriptionInfo?,
    @SerializedName("needSubscription") val needSubscription: NeedSubscription? = null,
    @SerializedName("playerAuth") val playerAuth: PlayerAuth? = null,
    @SerializedName("changeDevice") val changeDevice: ChangeDevice? = null,
    @SerializedName("billingInfo") val billingInfo: List<BillingInfo>? = null,
    @SerializedName("forceUnsubscribe_notice") val forceUnsubscribeNotice: ForceUnsubscribeNotice? = null,
    @SerializedName("forceUnsubscribe_notice_basicsubscription") val forceUnsubscribeNoticeBasicSubscription: ForceUnsubscribeNoticeBasicSubscription? = null,
    @SerializedName("sportImages") val sportImages: Map<String, SportImage>,
    @SerializedName("premierChannels") val premierChannels: Map<String, PremierChannel>) {

    // Every parameter has a default, so Gson can call the no-arg constructor and missing keys stay
    // null.
    data class About(
        @SerializedName("version") val version: String? = null,
        @SerializedName("copyright") val copyright: String? = null,
        @SerializedName("finchUrl") val finchUrl: String? = null
    ) {
        override fun toString(): String {
            return "About(" +
                    "version=$version, " +
                    "copyright=$copyright, " +
                    "finchUrl=$finchUrl)"
        }

        companion object {
            /**
             * The brackets are part of the value, so matches must include them.
             */
            const val PLACEHOLDER_VERSION = "[version]"
        }
    }

        /**
         * All parameters have defaults, so Kotlin generates a no-arg constructor that Gson can
         * call.
         */
        data class AgeConfirm(
                @SerializedName("title") val title: String? = null,
                @SerializedName("text") val text: String? = null,
                @SerializedName("confirm") val confirm: String? = null,
                @SerializedName("decline") val decline: String? = null,
                @SerializedName("askFromAge") val askFromAge: Int? = null,
                @SerializedName("askAlways") val askAlways: Boolean? = null,
                @SerializedName("placeholders") val placeholders: Placeholders? = null
        ) { companion object {
            const val PLACEHOLDER_AGE = "[age]"
        }

                data class Placeholders(@SerializedName("age") val age: String? = null) }

    /**
     * Every parameter has a default, which gives this class a no-argument constructor.
     */
    data class AuthByCode(
        @SerializedName("title") val title: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("hint") val hint: String? = null,
        @SerializedName("button") val button: String? = null,
        @SerializedName("numbersOnly") val numbersOnly: Boolean? = null,
        @SerializedName("subtitle") val subtitle: String? = null,
        @SerializedName("errorLoadingCode") val errorLoadingCode: ErrorLoadingCode? = null,
        @SerializedName("errorCodeExpired") val errorCodeExpired: ErrorCodeExpired? = null,
        @SerializedName("refreshCode") val refreshCode: String? = null,
        @SerializedName("success") val success: String? = null,
        @SerializedName("placeholders") val placeholders: Placeholders? = null,
        @SerializedName("autoAuth") val autoAuth: AutoAuth? = null
    ) {
        /**
         * Has the same fields as ErrorCodeExpired but is a separate type, so the two JSON blocks
         * can change independently.
         */
        data class ErrorLoadingCode(
            @SerializedName("message") val message: String? = null,
            @SerializedName("retry") val retry: String? = null
        )

        data class ErrorCodeExpired(
            @SerializedName("message") val message: String? = null,
            @SerializedName("retry") val retry: String? = null
        )

        data class Placeholders(
            @SerializedName("login") val login: String? = null
        )

        data class AutoAuth(
            @SerializedName("initialDelay") val initialDelay: Long? = null,
            @SerializedName("retryDelay") val retryDelay: Long? = null,
            @SerializedName("timeout") val timeout: Long? = null
        )
    }

    data class Cache(
        @SerializedName("expirationTimeMs") val expirationTimeMs: Long? = null
    )

    /**
     * A missing key gives null rather than false, so callers choose the fallback themselves.
     */
    data class DefaultSettings(
        @SerializedName("watchOnMobileData") val watchOnMobileData: Boolean? = null,
        @SerializedName("downloadOnMobileData") val downloadOnMobileData: Boolean? = null,
        @SerializedName("showServiceInfo") val showServiceInfo: Boolean? = null
    )

    data class Channels(
        @SerializedName("pathChannels") val pathChannels: String? = null,
        @SerializedName("logoUrlPrefix") val logoUrlPrefix: String? = null,
        @SerializedName("programsMaxCount") val programsMaxCount: Int? = null,
        @SerializedName("dayStartMinutes") val dayStartMinutes: Int? = null
    )

    data class ChangeDevice(
        @SerializedName("title") val title: String? = null,
        @SerializedName("subtitle") val subtitle: String? = null,
        @SerializedName("placeholders") val placeholders: Placeholders? = null
    ) {
        data class Placeholders(
            @SerializedName("login") val login: String? = null
        )
    }

    /**
     * JSON keys differ from the property names here, so "forAndroid" fills googleSubscription;
     * renaming a property is safe, but changing a SerializedName string stops that field from
     * parsing.
     */
    data class CancelSubscriptionInfo(
        @SerializedName("forIos") var iosSubscription: IosSubscription? = null,
        @SerializedName("forWeb") var webSubscription: WebSubscription? = null,
        @SerializedName("forAndroid") var googleSubscription: GoogleSubscription? = null
    )

    /**
     * Only the "ru" key is read into result. Values under any other key are dropped.
     */
    data class ForceUnsubscribeNotice(
        @SerializedName("ru")
        val result: NotificationConfig.NotificationConfigResult? = null
    )

    /**
     * Same shape as ForceUnsubscribeNotice, and it also reads only the "ru" key.
     */
    data class ForceUnsubscribeNoticeBasicSubscription(
        @SerializedName("ru")
        val result: NotificationConfig.NotificationConfigResult? = null
    )

    /**
     * Every parameter has a default, so a no-arg constructor exists. Absent keys therefore stay
     * null, and that includes expirationDays.
     */
    data class Downloads(
        @SerializedName("expirationDays")
        val expirationDays: Int? = null,

        @SerializedName("expirationInfo")
        val expirationInfo: String? = null,

        @SerializedName("emptyText")
        val emptyText: String? = null,

        @SerializedName("emptyFind")
        val emptyFind: String? = null,

        @SerializedName("findMore")
        val findMore: String? = null
    )

    data class Exit(
        @SerializedName("askConfirm")
        val askConfirm: Boolean? = null,

        @SerializedName("title")
        val title: String? = null,

        @SerializedName("message")
        val message: String? = null,

        @SerializedName("confirm")
        val confirm: String? = null
    )

    data class GoogleChannels(
        @SerializedName("url")
        val url: String? = null,
        @SerializedName("ratio")
        val ratio: Int? = null,
    )

    /**
     * Either "filmDetail" or "filmDetails" is accepted on read, and "filmDetail" is written. Every
     * field defaults to null, so a missing key leaves it null instead of failing.
     */
    data class Freemium(
        @SerializedName("subscriptionId")
        val subscriptionId: String? = null,
        @SerializedName("cardgroup")
        val cardgroup: FreemiumCardgroup? = null,
        @SerializedName("filmVideoTag")
        val filmVideoTag: FreemiumFilmVideoTag? = null,
        @SerializedName("filmDetail", alternate = ["filmDetails"])
        val freemiumFilmDetail: FreemiumFilmDetail? = null
    ) {
        /**
         * Shared by the card group, the video tag and the film detail. Colors stay as unparsed
         * strings.
         */
        data class FreemiumColors(
            @SerializedName("labelTextColor")
            val labelTextColor: String? = null,
            @SerializedName("backgroundColor")
            val backgroundColor: String? = null
        )

        /**
         * excludeObjectIds is null when the key is absent, which differs from an empty list.
         */
        data class FreemiumCardgroup(
            @SerializedName("label")
            val label: String? = null,
            @SerializedName("colors")
            val colors: FreemiumColors? = null,
            @SerializedName("externalCode")
            val externalCode: String? = null,
            @SerializedName("excludeObjectIds")
            val excludeObjectIds: List<String>? = null
        )

        data class FreemiumFilmVideoTag(
            @SerializedName("id")
            val id: String? = null,
            @SerializedName("colors")
            val colors: FreemiumColors? = null
        )

        /**
         * Gson reads either "external_id" or "externalCode" into externalCode. If both keys
         * appear, the later one in the JSON wins. Writing always emits "external_id".
         */
        data class FreemiumFilmDetail(
            @SerializedName("external_id", alternate = ["externalCode"])
            val externalCode: String? = null,
            @SerializedName("label")
            val label: String? = null,
            @SerializedName("colors")
            val colors: FreemiumColors? = null
        )
    }

    data class GoogleSubscription(
        @SerializedName("cancelSubscriptionButtonTitle") val cancelSubscriptionButtonTitle: String? = null,
        @SerializedName("goToSiteButtonTitle") val goToSiteButtonTitle: String? = null,
        @SerializedName("goToSiteButtonURL") val goToSiteButtonURL: String? = null,
        @SerializedName("popUpDescriptionFirst") val popUpDescriptionFirst: String? = null,
        @SerializedName("popUpDescriptionSecond") val popUpDescriptionSecond: String? = null,
        @SerializedName("popUpDescriptionThird") val popUpDescriptionThird: String? = null,
        @SerializedName("popUpTitle") val popUpTitle: String? = null
    )

    data class NeedSubscription(
        @SerializedName("title") val title: String? = null,
        @SerializedName("text") val text: String? = null,
        @SerializedName("positive") val positive: String? = null,
        @SerializedName("negative") val negative: String? = null
    )

    /**
     * Fields are var, so values can change after parsing. JSON keys match by name, so their order
     * differing from GoogleSubscription has no effect.
     */
    data class IosSubscription(
        @SerializedName("cancelSubscriptionButtonTitle") var cancelSubscriptionButtonTitle: String? = null,
        @SerializedName("popUpTitle") var popUpTitle: String? = null,
        @SerializedName("popUpDescriptionFirst") var popUpDescriptionFirst: String? = null,
        @SerializedName("popUpDescriptionSecond") var popUpDescriptionSecond: String? = null,
        @SerializedName("popUpDescriptionThird") var popUpDescriptionThird: String? = null,
        @SerializedName("goToSiteButtonTitle") var goToSiteButtonTitle: String? = null,
        @SerializedName("goToSiteButtonURL") var goToSiteButtonURL: String? = null
    )

    data class NoSubscriptionsDialogData(
        @SerializedName("popUpTitle") val popUpTitle: String,
        @SerializedName("popUpDescription") val popUpDescription: String,
        @SerializedName("goToSiteButtonTitle") val goToSiteButtonTitle: String,
        @SerializedName("goToSiteButtonURL") val goToSiteButtonURL: String
    )

    /**
     * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson uses.
     * Keys missing from the JSON keep these null defaults.
     */
    data class PlayerAuth(
        @SerializedName("title") val title: String? = null,
        @SerializedName("text") val text: String? = null,
        @SerializedName("positive") val positive: String? = null,
        @SerializedName("negative") val negative: String? = null
    )

    /**
     * A missing matchChannel reads as 0. A missing productId stays null.
     */
    data class PremierChannel(
        @SerializedName("matchChannel") val matchChannel: Int,
        @SerializedName("productId") val productId: Int?,
        @SerializedName("subscription") val subscription: Boolean,
    )

    /**
     * As with PlayerAuth, all parameters have defaults, so missing keys stay null here and in
     * Item. items is a var, so the list can be replaced after parsing.
     */
    data class Profile(
        @SerializedName("items") var items: List<Item>? = null,
        @SerializedName("auth") val auth: Auth? = null,
        @SerializedName("logout") val logout: Logout? = null,
    ) {
        data class Item(
            @SerializedName("key") val key: String? = null,
            @SerializedName("title") val title: String? = null,
            @SerializedName("visibleToGuest") val visibleToGuest: Boolean? = null,
        ) {
            companion object {
                const val ID_MY_SUBSCRIPTIONS = "my_subscriptions"
                const val ID_HISTORY = "history"
                const val ID_DOWNLOADS = "downloads"
                const val ID_NOTIFICATIONS = "notificationsSettings"
                const val ID_PROMOCODE = "activatePromocode"
                const val ID_SETTINGS = "settings"
                const val ID_HELP = "help"
                const val ID_LOG_OUT = "logout"
                const val ID_FAVORITES = "favorites"
                const val ID_RECOVER_SUBSCRIPTIONS = "recover_subscriptions"
                const val ID_AUTH_BY_CODE = "authByCode"

                //места где значение предыдущей константы
                const val ID_AUTH_BY_CODE2 = "activate_tv"
                /**
                 * Like ID_AUTH_BY_CODE2, these give a second key for ID_RECOVER_SUBSCRIPTIONS and
                 * ID_MY_SUBSCRIPTIONS. A match check must include both spellings.
                 */
                const val ID_RECOVER_SUBSCRIPTIONS2 = "restoreSubscriptions"
                const val ID_MY_SUBSCRIPTIONS2 = "subscriptions"
            }
        }

        data class Auth(
            @SerializedName("prompt") val prompt: String? = null,
            @SerializedName("login") val login: String? = null,
        )

        data class Logout(
            @SerializedName("title") val title: String? = null,
            @SerializedName("message") val message: String? = null,
            @SerializedName("confirm") val confirm: String? = null,
        )
    }

    data class Search(
        @SerializedName("system") val system: String? = null,
        @SerializedName("hint") val hint: String? = null,
        @SerializedName("prompt") val prompt: String? = null,
        @SerializedName("empty") val empty: String? = null
    )

    /**
     * Every parameter defaults to null, so Kotlin also generates a no-argument constructor that
     * Gson can call. The list of descriptions may be null as well as empty.
     */
    data class SingleSubscription(
            @SerializedName("id") val id: String? = null,
            @SerializedName("hvspId") val hvspId: String? = null,
            @SerializedName("imagePreview") val imagePreview: String? = null,
            @SerializedName("title") val title: String? = null,
            @SerializedName("btnPayment") val btnPayment: String? = null,
            @SerializedName("paymentDescription") val paymentDescription: String? = null,
            @SerializedName("usageDescription") val usageDescription: String? = null,
            @SerializedName("subscriptionLegalInfo") val subscriptionLegalInfo: String? = null,
            @SerializedName("subscriptionDescriptions") val subscriptionDescriptions: List<SubscriptionDesc>? = null
    ) {
        /**
         * Icon and description are independent, and either may be null.
         */
        data class SubscriptionDesc(
                @SerializedName("icon") val icon: String? = null,
                @SerializedName("description") val description: String? = null
        )
    }

    /**
     * Version limits are kept as raw strings, so this class does no parsing or comparison of
     * versions.
     */
    data class SoftUpdate(
            @SerializedName("minVersionTv") val minVersionTv: String? = null,
            @SerializedName("minVersionTv2") val minVersionTv2: String? = null,
            @SerializedName("minVersionMobile") val minVersionMobile: String? = null,
            @SerializedName("updateTitle") val updateTitle: String? = null,
            @SerializedName("updateDescription") val updateDescription: String? = null,
            @SerializedName("positiveButtonText") val positiveButtonText: String? = null,
            @SerializedName("marketId") val marketId: String? = null,
            @SerializedName("negativeButtonText") val negativeButtonText: String? = null,
            @SerializedName("minVersionOs") val minVersionOs: String? = null,
            @SerializedName("tvMinSdkVersion") val tvMinSdkVersion: String? = null
    )

    /**
     * Without defaults there is no no-arg constructor, so Gson builds this without running Kotlin
     * code, and a missing "banners" or "tiles" leaves a null in a non-null property.
     */
    data class SportImage(
        @SerializedName("banners")
        val banners: ImageVariants,
        @SerializedName("tiles")
        val tiles: ImageVariants
    ) {
        data class ImageVariants(
            @SerializedName("mobile")
            val mobile: String?,
            @SerializedName("tablet")
            val tablet: String?,
            @SerializedName("desktop")
            val desktop: String?
        )
    }

    data class SupportInfo(
        @SerializedName("url")
        val url: String? = null,
        @SerializedName("description")
        val description: String? = null
    )

    data class TitleShowSettings(
        @SerializedName("seasonsExternalCode")
        val seasonsExternalCode: String? = null
    )

    data class VideoDetails(
        @SerializedName("auth")
        val auth: ErrorMessage? = null,
        @SerializedName("subscription")
        val subscription: ErrorMessage? = null

    ) {
        data class ErrorMessage(
            @SerializedName("message")
            val message: String? = null,
            @SerializedName("button")
            val button: String? = null
        )
    }

    /**
     * Unlike the other sections, these fields are var, so they can be reassigned after parsing.
     */
    data class WebSubscription(
        @SerializedName("cancelSubscriptionButtonTitle")
        var cancelSubscriptionButtonTitle: String? = null,
        @SerializedName("popUpTitle")
        var popUpTitle: String? = null,
        @SerializedName("popUpDescriptionFirst")
        var popUpDescriptionFirst: String? = null,
        @SerializedName("popUpDescriptionSecond")
        var popUpDescriptionSecond: String? = null,
        @SerializedName("popUpDescriptionThird")
        var popUpDescriptionThird: String? = null,
        @SerializedName("goToSiteButtonTitle")
        var goToSiteButtonTitle: String? = null,
        @SerializedName("goToSiteButtonURL")
        var goToSiteButtonURL: String? = null
    )

    data class Content(
        @SerializedName("mainFeedsId") val mainFeedsId: String? = null,
        @SerializedName("allVideoFeedsId") val allVideoFeedsId: String? = null,
        @SerializedName("logoUrl") val logoUrl: String? = null,
        @SerializedName("googleChannels") val googleChannels: GoogleChannels? = null,
        @SerializedName("partnerId") private val partnerId: String? = null,
        @SerializedName("androidMenuItemIds") private val androidMenuItemIds: List<String>? = null,
        @SerializedName("menuTabs") private val menuTabs: List<MenuTab>? = null,
        @SerializedName("adultPassword") private val adultPassword: String? = null,
        @SerializedName("serialLastYear") val serialLastYear: String? = null,
        @SerializedName("last7Days") val last7Days: String? = null,
        @SerializedName("extraItems") val extraItems: List<ExtraItem>? = null
    ) {

        fun getPartnerId(): String? {
            return partnerId
        }

        /**
         * Returns the parsed list as is; the wider List<String?> element type only loosens the
         * caller's view.
         */
        fun getAndroidMenuItemIds(): List<String?>? {
            return androidMenuItemIds
        }

        fun getMenuTabs(): List<MenuTab?>? {
            return menuTabs
        }

        fun getAdultPassword(): String? {
            return adultPassword
        }

        /**
         * Gson fills fields by reflection, so a missing "name" key leaves name null despite its
         * non-null type, and a missing "id" gives 0.
         */
        class MenuTab(@SerializedName("id") private val id: Int, @SerializedName("name") private val name: String) {
            fun getId(): Int {
                return id
            }

            fun getName(): String {
                return name
            }
        }

        data class ExtraItem(
            @SerializedName("title") val title: String,
            @SerializedName("code") val code: String,
        )
    }

    data class Agreement(
        @SerializedName("title") private val title: String? = null,
        @SerializedName("text") private val text: String? = null,
        @SerializedName("accept") private val accept: String? = null,
        @SerializedName("decline") private val decline: String? = null,
        @SerializedName("note") val note: String? = null,
        @SerializedName("positive") val positive: String? = null,
        @SerializedName("title2") val title2: String? = null,
        @SerializedName("text2") val text2: String? = null,
        @SerializedName("note2") val note2: String? = null,
        @SerializedName("agreementUrl") val agreementUrl: String? = null,
        @SerializedName("privacyBaseUrl") val privacyBaseUrl: String? = null
    ) {

        fun getTitle(): String? = title

        fun getText(): String? = text

        fun getAccept(): String? = accept

        fun getDecline(): String? = decline

        /**
         * Reads the same "text" key as getText(); no separate JSON field backs this getter.
         */
        fun getDeclineVerySure(): String? = text
    }

    data class Share(
        @SerializedName("title") val title: String? = null,
        @SerializedName("caption") val caption: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("isShowShare") val isShowShare: Boolean? = null,
        @SerializedName("showMessage") val showMessage: String? = null,
        @SerializedName("showLink") val showLink: String? = null,
        @SerializedName("shareBtn") val shareBtn: ActionBtn? = null,
        @SerializedName("dialog") val dialog: Dialog? = null,
        @SerializedName("video") val video: Video? = null
    ) {

        companion object {
            /**
             * Must match the config text exactly, braces included, or the link is left unchanged.
             */
            const val PLACEHOLDER_SHOW_ID = "{uma_show_id}"
        }

        /**
         * Joins the message and link with no separator, so any space must come from the config. A
         * missing part becomes empty, and every placeholder in the link is replaced. For example,
         * message "Watch " and link "show/{uma_show_id}" with id "42" give "Watch show/42".
         */
        fun getShowFullSharedMessage(umaFilmId: String): String =
            (showMessage ?: "") + (showLink?.replace(PLACEHOLDER_SHOW_ID, umaFilmId) ?: "")

        data class Dialog(
            @SerializedName("title") val title: String? = null,
            @SerializedName("positiveBtn") val positiveBtn: String? = null
        )

        data class Video(
            @SerializedName("message") val message: String? = null,
            @SerializedName("link") val link: String? = null
        )

        data class ActionBtn(
            @SerializedName("text") val text: String? = null,
            @SerializedName("icon") val icon: String? = null
        )
    }

	/**
	 * Version values are kept as raw strings. Nothing here parses or compares them.
	 */
	data class ForceUpdate(

		@field:SerializedName("minVersionTv")
		val minVersionTv: String? = null,

		@field:SerializedName("minVersionTv2")
		val minVersionTv2: String? = null,

		@field:SerializedName("minVersionMobile")
		val minVersionMobile: String? = null,

		@field:SerializedName("updateTitle")
		val updateTitle: String? = null,

		@field:SerializedName("updateDescription")
		val updateDescription: String? = null,

		@field:SerializedName("positiveButtonText")
		val positiveButtonText: String? = null,

		@field:SerializedName("marketId")
		val marketId: String? = null,

		@field:SerializedName("negativeButtonText")
		val negativeButtonText: String? = null,

		@field:SerializedName("minVersionOs")
		val minVersionOs: String? = null,

		@field:SerializedName("tvMinSdkVersion")
		val tvMinSdkVersion: String? = null,

		@field:SerializedName("minVersion")
		val minVersion: Int = 0
	)

    data class Faq(
        @SerializedName("faqUrl")
        val faqUrl: String? = null,

        @SerializedName("appId")
        val appId: Int = 0,

        @SerializedName("key")
        val key: String? = null
    )

    data class Feedback(
        @SerializedName("email")
        val email: String? = null,

        @SerializedName("subject")
        val subject: String? = null,

        @SerializedName("body")
        val body: String? = null,

        @SerializedName("userGuest")
        val userGuest: String? = null,

        @SerializedName("userLogin")
        val userLogin: String? = null,

        @SerializedName("connectionType")
        val connectionType: ConnectionType? = null,

        @SerializedName("youTrackProject")
        val youTrackProject: String? = null,

        @SerializedName("field")
        val field: String? = null
    ) {
        data class ConnectionType(
            @SerializedName("wifi")
            val wifi: String? = null,

            @SerializedName("mobile")
            val mobile: String? = null,

            @SerializedName("none")
            val none: String? = null
        )
    }

    /**
     * subscriptionsId maps string keys to string values. A JSON object with non-string values will
     * not bind to it. Every field has a default, so Kotlin emits a no-argument constructor that
     * Gson uses, and keys missing from the JSON keep these defaults.
     */
    data class Subscriptions(
        @SerializedName("promoId")
        val promoId: String? = null,
        @SerializedName("promoQuantity")
        val promoQuantity: Int? = null,
        @SerializedName("subscriptionsId")
        val subscriptionsId: Map<String, String>? = null,
        @SerializedName("payment")
        val payment: Payment? = null,
        @SerializedName("paymentDescription")
        val paymentDescription: String? = null,
        @SerializedName("placeholders")
        val placeholders: PlaceholderSubs? = null,
        @SerializedName("subscriptionStatus")
        val subscriptionStatus: SubscriptionStatus? = null,
        @SerializedName("free") val free: String? = null,
        @SerializedName("auth") val auth: String? = null,
        @SerializedName("privileged") val privileged: String? = null,
        @SerializedName("all") val all: String? = null,
        @SerializedName("monthAutoPay") val monthAutoPay: String? = null,
        @SerializedName("monthAutoPayContinue") val monthAutoPayContinue: String? = null,
        @SerializedName("monthAutoPaySticker") val monthAutoPaySticker: String? = null,
        @SerializedName("favoriteChannelGroup") val favoriteChannelGroup: String? = null,
        @SerializedName("videoQuality") val videoQuality: String? = null,
        @SerializedName("noAdv") val noAdv: String? = null,
        @SerializedName("someChannels") val someChannels: String? = null,
        @SerializedName("playerAuth") val playerAuth: PlayerAuth? = null,
        @SerializedName("premierChannels") val premierChannels: List<PremierChannel> = emptyList()
    ) {
        data class Payment(
            @SerializedName("title")
            val title: String? = null,
            @SerializedName("description")
            val description: String? = null,
            @SerializedName("buyText")
            val buyText: String? = null,
            @SerializedName("successText")
            val successText: String? = null,
            @SerializedName("successOk")
            val successOk: String? = null,
        )

        data class SubscriptionStatus(
            @SerializedName("purchasedText")
            val purchasedText: String? = null,
            @SerializedName("purchaseText")
            val purchaseText: String? = null,
            @SerializedName("errorInfoNotFound")
            val errorInfoNotFound: String? = null
        )

        data class PlaceholderSubs(
            @SerializedName("cost")
            val cost: String? = null,
        )
    }

    /**
     * Configuration parsed by Gson, keyed by the SerializedName strings. Every section is nullable, so
     * a key missing from the JSON leaves its section null and callers must handle that. The Kotlin
     * property names differ from some JSON keys: advertisingCheckBox is read from
     * "advertisingCheckbox", and favoriteInfo from "favoritesInfo". A property added here must also be
     * added to equals, hashCode and toString, or two configs differing only in it will compare equal.
     */
    class AppConfig(
        @SerializedName("bottomTabMenu") val bottomTabMenu: BottomTabMenu? = null,
        @SerializedName("content") val content: Content? = null,
        @SerializedName("agreement") val agreement: Agreement? = null,
        @SerializedName("auth") val auth: Auth? = null,
        @SerializedName("subscriptions") val subscriptions: Subscriptions? = null,
        @SerializedName("mySubscriptions") val mySubscriptions: MySubscriptions? = null,
        @SerializedName("faq") val faq: Faq? = null,
        @SerializedName("feedback") val feedback: Feedback? = null,
        @SerializedName("about") val about: About? = null,
        @SerializedName("defaultSettings") val defaultSettings: DefaultSettings? = null,
        @SerializedName("downloads") val downloads: Downloads? = null,
        @SerializedName("favorites") val favorites: Favorites? = null,
        @SerializedName("history") val history: History? = null,
        @SerializedName("promoCode") val promoCode: PromoCode? = null,
        @SerializedName("forceUpdate") val forceUpdate: ForceUpdate? = null,
        @SerializedName("ageConfirm") val ageConfirm: AgeConfirm? = null,
        @SerializedName("channels") val channels: Channels? = null,
        @SerializedName("tvDetails") val tvDetails: TvDetails? = null,
        @SerializedName("filmDetails") val filmDetails: FilmDetails? = null,
        @SerializedName("cache") val cache: Cache? = null,
        @SerializedName("profile") val profile: Profile? = null,
        @SerializedName("authByCode") val authByCode: AuthByCode? = null,
        @SerializedName("quality") val quality: Quality? = null,
        @SerializedName("search") val search: Search? = null,
        @SerializedName("exit") val exit: Exit? = null,
        @SerializedName("recommendations") val recommendations: Recommendations? = null,
        @SerializedName("advertisingCheckbox") val advertisingCheckBox: Boolean = false,
        @SerializedName("passMediaLanding") val passMediaLanding: PassMediaLanding? = null,
        @SerializedName("singleSubscription") val singleSubscription: SingleSubscription? = null,
        @SerializedName("share") val share: Share? = null,
        @SerializedName("freemium") val freemium: Freemium? = null,
        @SerializedName("umaApiQuery") val umaApiQuery: Map<String, Map<String, String>>? = null,
        @SerializedName("comments") val comments: Comments? = null,
        @SerializedName("contentNotifications") val contentNotifications: ContentNotifications? = null,
        @SerializedName("likes") val likes: Likes? = null,
        @SerializedName("videoDetails") val videoDetails: VideoDetails? = null,
        @SerializedName("titleShowSettings") val titleShowSettings: TitleShowSettings? = null,
        @SerializedName("pmAuthFlow") val pmAuthFlow: PmAuthFlow? = null,
        @SerializedName("favoritesInfo")
        var favoriteInfo: FavoriteInfo?,
        @SerializedName("showPromoBanner")
        var showPromoBanner: Boolean = false,
        @SerializedName("showPromocodeBanner")
        val showPromocodeBanner: Boolean = false,
        @SerializedName("showNoSubscriptionBanner")
        val showNoSubscriptionBanner: Boolean = false,
        @SerializedName("showPaywallBanner")
        val showPaywallBanner: Boolean = false,
        @SerializedName("showNoSubscriptionBannerText")
        val showNoSubscriptionBannerText: NoSubscriptionsDialogData? = null,
        @SerializedName("cancelSubscriptionInfo")
        var cancelSubscriptionInfo: CancelSubscriptionInfo?,
        @SerializedName("watchHistoryInfo")
        var watchHistoryInfo: WatchHistoryInfo?,
        @SerializedName("usersProfile")
        var usersProfile: UsersProfile? = null,
        @SerializedName("apiParams")
        val apiParams: ApiParams? = null,
        @SerializedName("recommendation")
        val recommendation: Recommendation? = null,
        @SerializedName("needSubscription")
        val needSubscription: NeedSubscription? = null,
        @SerializedName("playerAuth")
        val playerAuth: PlayerAuth? = null,
        @SerializedName("changeDevice")
        val changeDevice: ChangeDevice? = null,
        var profileNetworks: List<String>? = null,
        var iosSubscription: IosSubscription? = null,
        @SerializedName("layout")
        val layout: String? = null,
        @SerializedName("marketingConsent")
        val marketingConsent: String? = null,
        @SerializedName("touState")
        val touState: TouState? = null,
        @SerializedName("deletionPageUrl")
        val deletionPageUrl: String? = null,
        @SerializedName("versionErrorUpdateApiDuration")
        val versionErrorUpdateApiDuration: Int = 0,
        var epgDefaultChannelIdForTV: String? = null,
        var menuItems: ArrayList<MenuItem>? = null,
    ) {
        // Structural equality over every property, including the private tvDetails and the mutable
        // vars. Because favoriteInfo, showPromoBanner, cancelSubscriptionInfo, watchHistoryInfo and
        // usersProfile can be reassigned, the result can change after either object is modified.
        override fun equals(other: Any?): Boolean {
            // The same instance is equal to itself without comparing the property checks.
            if (this === other) return true
            // The class is final by Kotlin default, so this accepts only AppConfig instances and
            // rejects null.
            if (other !is AppConfig) return false

            // Nested sections are compared through their own equals, and two null sections count as
            // equal.
            if (bottomTabMenu != other.bottomTabMenu) return false
            if (content != other.content) return false
            if (agreement != other.agreement) return false
            if (auth != other.auth) return false
            if (subscriptions != other.subscriptions) return false
            if (mySubscriptions != other.mySubscriptions) return false
            if (faq != other.faq) return false
            if (feedback != other.feedback) return false
            if (about != other.about) return false
            if (defaultSettings != other.defaultSettings) return false
            if (downloads != other.downloads) return false
            if (favorites != other.favorites) return false
            if (history != other.history) return false
            if (promoCode != other.promoCode) return false
            if (forceUpdate != other.forceUpdate) return false
            if (ageConfirm != other.ageConfirm) return false
            if (channels != other.channels) return false
            if (tvDetails != other.tvDetails) return false
            if (filmDetails != other.filmDetails) return false
            if (cache != other.cache) return false
            if (profile != other.profile) return false
            if (authByCode != other.authByCode) return false
            if (quality != other.quality) return false
            if (search != other.search) return false
            if (exit != other.exit) return false
            if (recommendations != other.recommendations) return false
            if (advertisingCheckBox != other.advertisingCheckBox) return false
            if (passMediaLanding != other.passMediaLanding) return false
            if (singleSubscription != other.singleSubscription) return false
            if (share != other.share) return false
            if (freemium != other.freemium) return false
            // Map equality compares entries by content, so two parsed maps with the same keys and
            // values are equal regardless of instance or order.
            if (umaApiQuery != other.umaApiQuery) return false
            if (comments != other.comments) return false
            if (contentNotifications != other.contentNotifications) return false
            if (likes != other.likes) return false
            if (videoDetails != other.videoDetails) return false
            if (titleShowSettings != other.titleShowSettings) return false
            if (pmAuthFlow != other.pmAuthFlow) return false
            // This is a var, so it must stay in both equals and hashCode. Reassigning it while the
            // object is a HashMap key or HashSet element leaves the entry under its old hash.
            if (favoriteInfo != other.favoriteInfo) return false
            if (showPromoBanner != other.showPromoBanner) return false
            if (showPromocodeBanner != other.showPromocodeBanner) return false
            if (showNoSubscriptionBanner != other.showNoSubscriptionBanner) return false
            if (showPaywallBanner != other.showPaywallBanner) return false
            if (showNoSubscriptionBannerText != other.showNoSubscriptionBannerText) return false
            if (cancelSubscriptionInfo != other.cancelSubscriptionInfo) return false
            if (watchHistoryInfo != other.watchHistoryInfo) return false
            if (usersProfile != other.usersProfile) return false
            if (apiParams != other.apiParams) return false
            if (recommendation != other.recommendation) return false
            if (needSubscription != other.needSubscription) return false
            if (playerAuth != other.playerAuth) return false
            if (changeDevice != other.changeDevice) return false

            if (profileNetworks != other.profileNetworks) return false
            if (iosSubscription != other.iosSubscription) return false
            if (layout != other.layout) return false
            if (marketingConsent != other.marketingConsent) return false
            if (touState != other.touState) return false
            if (deletionPageUrl != other.deletionPageUrl) return false
            if (versionErrorUpdateApiDuration != other.versionErrorUpdateApiDuration) return false
            if (epgDefaultChannelIdForTV != other.epgDefaultChannelIdForTV) return false
            if (menuItems != other.menuItems) return false

            return true
        }

        // Must hash exactly the properties equals compares, so equal configs always give equal hashes.
        // Each step multiplies by 31 and adds the next property's hash, with null counted as 0. For
        // example, if bottomTabMenu is null and content hashes to 7, the result after two steps is 31
        // * 0 + 7 = 7. Int overflow wraps silently, which is harmless for hashing. Reordering the
        // steps changes the values but not their consistency with equals.
        override fun hashCode(): Int {
            var result = bottomTabMenu?.hashCode() ?: 0
            result = 31 * result + (content?.hashCode() ?: 0)
            result = 31 * result + (agreement?.hashCode() ?: 0)
            result = 31 * result + (auth?.hashCode() ?: 0)
            result = 31 * result + (subscriptions?.hashCode() ?: 0)
            result = 31 * result + (mySubscriptions?.hashCode() ?: 0)
            result = 31 * result + (faq?.hashCode() ?: 0)
            result = 31 * result + (feedback?.hashCode() ?: 0)
            result = 31 * result + (about?.hashCode() ?: 0)
            result = 31 * result + (defaultSettings?.hashCode() ?: 0)
            result = 31 * result + (downloads?.hashCode() ?: 0)
            result = 31 * result + (favorites?.hashCode() ?: 0)
            result = 31 * result + (history?.hashCode() ?: 0)
            result = 31 * result + (promoCode?.hashCode() ?: 0)
            result = 31 * result + (forceUpdate?.hashCode() ?: 0)
            result = 31 * result + (ageConfirm?.hashCode() ?: 0)
            result = 31 * result + (channels?.hashCode() ?: 0)
            result = 31 * result + (tvDetails?.hashCode() ?: 0)
            result = 31 * result + (filmDetails?.hashCode() ?: 0)
            result = 31 * result + (cache?.hashCode() ?: 0)
            result = 31 * result + (profile?.hashCode() ?: 0)
            result = 31 * result + (authByCode?.hashCode() ?: 0)
            result = 31 * result + (quality?.hashCode() ?: 0)
            result = 31 * result + (search?.hashCode() ?: 0)
            result = 31 * result + (exit?.hashCode() ?: 0)
            result = 31 * result + (recommendations?.hashCode() ?: 0)
            // Booleans contribute 1 or 0 here rather than Boolean.hashCode. This stays consistent with
            // equals because only true or false reach this step.
            result = 31 * result + (if (advertisingCheckBox) 1 else 0)
            result = 31 * result + (passMediaLanding?.hashCode() ?: 0)
            result = 31 * result + (singleSubscription?.hashCode() ?: 0)
            result = 31 * result + (share?.hashCode() ?: 0)
            result = 31 * result + (freemium?.hashCode() ?: 0)
            result = 31 * result + (umaApiQuery?.hashCode() ?: 0)
            result = 31 * result + (comments?.hashCode() ?: 0)
            result = 31 * result + (contentNotifications?.hashCode() ?: 0)
            result = 31 * result + (likes?.hashCode() ?: 0)
            result = 31 * result + (videoDetails?.hashCode() ?: 0)
            result = 31 * result + (titleShowSettings?.hashCode() ?: 0)
            result = 31 * result + (pmAuthFlow?.hashCode() ?: 0)
            // Mutable property; see the note in equals about reassigning it while the object is stored
            // in a hashed collection.
            result = 31 * result + (favoriteInfo?.hashCode() ?: 0)
            result = 31 * result + (if (showPromoBanner) 1 else 0)
            result = 31 * result + (if (showPromocodeBanner) 1 else 0)
            result = 31 * result + (if (showNoSubscriptionBanner) 1 else 0)
            result = 31 * result + (if (showPaywallBanner) 1 else 0)
            result = 31 * result + (showNoSubscriptionBannerText?.hashCode() ?: 0)
            result = 31 * result + (cancelSubscriptionInfo?.hashCode() ?: 0)
            result = 31 * result + (watchHistoryInfo?.hashCode() ?: 0)
            result = 31 * result + (usersProfile?.hashCode() ?: 0)
            result = 31 * result + (apiParams?.hashCode() ?: 0)
            result = 31 * result + (recommendation?.hashCode() ?: 0)
            result = 31 * result + (needSubscription?.hashCode() ?: 0)
            result = 31 * result + (playerAuth?.hashCode() ?: 0)
            result = 31 * result + (changeDevice?.hashCode() ?: 0)
            result = 31 * result + (profileNetworks?.hashCode() ?: 0)
            result = 31 * result + (iosSubscription?.hashCode() ?: 0)
            result = 31 * result + (layout?.hashCode() ?: 0)
            result = 31 * result + (marketingConsent?.hashCode() ?: 0)
            result = 31 * result + (touState?.hashCode() ?: 0)
            result = 31 * result + (deletionPageUrl?.hashCode() ?: 0)
            result = 31 * result + versionErrorUpdateApiDuration
            result = 31 * result + (epgDefaultChannelIdForTV?.hashCode() ?: 0)
            result = 31 * result + (menuItems?.hashCode() ?: 0)
            return result
        }

        // Prints every property under its Kotlin name, not its JSON key, including the private
        // tvDetails. Nested sections appear through their own toString, and null sections print as
        // "null".
        override fun toString(): String {
            // With this many sections the output is long. Its format follows the property list, so
            // adding a property means adding its line here too.
            return "AppConfig(" +
                "bottomTabMenu=$bottomTabMenu, " +
                "content=$content, " +
                "agreement=$agreement, " +
                "auth=$auth, " +
                "subscriptions=$subscriptions, " +
                "mySubscriptions=$mySubscriptions, " +
                "faq=$faq, " +
                "feedback=$feedback, " +
                "about=$about, " +
                "defaultSettings=$defaultSettings, " +
                "downloads=$downloads, " +
                "favorites=$favorites, " +
                "history=$history, " +
                "promoCode=$promoCode, " +
                "forceUpdate=$forceUpdate, " +
                "ageConfirm=$ageConfirm, " +
                "channels=$channels, " +
                "tvDetails=$tvDetails, " +
                "filmDetails=$filmDetails, " +
                "cache=$cache, " +
                "profile=$profile, " +
                "authByCode=$authByCode, " +
                "quality=$quality, " +
                "search=$search, " +
                "exit=$exit, " +
                "recommendations=$recommendations, " +
                "advertisingCheckBox=$advertisingCheckBox, " +
                "passMediaLanding=$passMediaLanding, " +
                "singleSubscription=$singleSubscription, " +
                "share=$share, " +
                "freemium=$freemium, " +
                "umaApiQuery=$umaApiQuery, " +
                "comments=$comments, " +
                "contentNotifications=$contentNotifications, " +
                "likes=$likes, " +
                "videoDetails=$videoDetails, " +
                "titleShowSettings=$titleShowSettings, " +
                "pmAuthFlow=$pmAuthFlow, " +
                "favoriteInfo=$favoriteInfo, " +
                "showPromoBanner=$showPromoBanner, " +
                "showPromocodeBanner=$showPromocodeBanner, " +
                "showNoSubscriptionBanner=$showNoSubscriptionBanner, " +
                "showPaywallBanner=$showPaywallBanner, " +
                "showNoSubscriptionBannerText=$showNoSubscriptionBannerText, " +
                "cancelSubscriptionInfo=$cancelSubscriptionInfo, " +
                "watchHistoryInfo=$watchHistoryInfo, " +
                "usersProfile=$usersProfile, " +
                "apiParams=$apiParams, " +
                "recommendation=$recommendation, " +
                "needSubscription=$needSubscription, " +
                "playerAuth=$playerAuth, " +
                "changeDevice=$changeDevice" +
                ", profileNetworks=$profileNetworks" +
                ", iosSubscription=$iosSubscription" +
                ", layout=$layout" +
                ", marketingConsent=$marketingConsent" +
                ", touState=$touState" +
                ", deletionPageUrl=$deletionPageUrl" +
                ", versionErrorUpdateApiDuration=$versionErrorUpdateApiDuration" +
                ", epgDefaultChannelIdForTV=$epgDefaultChannelIdForTV" +
                ", menuItems=$menuItems" +
                ")"
        }

        /**
         * Every field is nullable with a default, so a key missing from the JSON leaves that field
         * null instead of failing the parse.
         */
        data class PlayerAuth(
            @SerializedName("title") val title: String? = null,
            @SerializedName("text") val text: String? = null,
            @SerializedName("positive") val positive: String? = null,
            @SerializedName("negative") val negative: String? = null
        ) {
            override fun toString(): String {
                // append writes a null field as the text "null", as in PlayerAuth(title=null, text=Hi,
                // ...).
                return StringBuilder("PlayerAuth(title=").append(title)
                    .append(", text=").append(text)
                    .append(", positive=").append(positive)
                    .append(", negative=").append(negative)
                    .append(')').toString()
            }
        }

        data class NeedSubscription(
            @SerializedName("title") val title: String? = null,
            @SerializedName("text") val text: String? = null,
            @SerializedName("positive") val positive: String? = null,
            @SerializedName("negative") val negative: String? = null
        ) {
            override fun toString(): String {
                return StringBuilder("NeedSubscription(title=").append(title)
                    .append(", text=").append(text)
                    .append(", positive=").append(positive)
                    .append(", negative=").append(negative)
                    .append(')').toString()
            }
        }

        /**
         * JSON keys differ from property names: "forAndroid" fills googleSubscription, and "forIos"
         * and "forWeb" fill the other two. Renaming a property is harmless, but changing a
         * SerializedName breaks parsing.
         */
        data class CancelSubscriptionInfo(
            @SerializedName("forIos") var iosSubscription: IosSubscription? = null,
            @SerializedName("forWeb") var webSubscription: WebSubscription? = null,
            @SerializedName("forAndroid") var googleSubscription: GoogleSubscription? = null,
        ) {
            /**
             * These fields are var, so equals and hashCode change if one is reassigned while the
             * object sits in a hash-based collection.
             */
            override fun toString(): String {
                return StringBuilder("CancelSubscriptionInfo(iosSubscription=").append(iosSubscription)
                    .append(", webSubscription=").append(webSubscription)
                    .append(", googleSubscription=").append(googleSubscription)
                    .append(')').toString()
            }
        }

        data class GoogleSubscription(
            @SerializedName("cancelSubscriptionButtonTitle") val cancelSubscriptionButtonTitle: String? = null,
            @SerializedName("goToSiteButtonTitle") val goToSiteButtonTitle: String? = null,
            @SerializedName("goToSiteButtonURL") val goToSiteButtonURL: String? = null,
            @SerializedName("popUpDescriptionFirst") val popUpDescriptionFirst: String? = null,
            @SerializedName("popUpDescriptionSecond") val popUpDescriptionSecond: String? = null,
            @SerializedName("popUpDescriptionThird") val popUpDescriptionThird: String? = null,
            @SerializedName("popUpTitle") val popUpTitle: String? = null,
        ) {
            override fun toString(): String {
                return StringBuilder("GoogleSubscription(cancelSubscriptionButtonTitle=").append(
                    cancelSubscriptionButtonTitle)
                    .append(", goToSiteButtonTitle=").append(goToSiteButtonTitle)
                    .append(", goToSiteButtonURL=").append(goToSiteButtonURL)
                    .append(", popUpDescriptionFirst=").append(popUpDescriptionFirst)
                    .append(", popUpDescriptionSecond=").append(popUpDescriptionSecond)
                    .append(", popUpDescriptionThird=").append(popUpDescriptionThird)
                    .append(", popUpTitle=").append(popUpTitle)
                    .append(')').toString()
            }
        }

        /**
         * Every parameter has a default, so a no-arg constructor exists and keys missing from the JSON
         * stay null. The annotations fix the JSON key, so a property can be renamed without changing
         * it.
         */
        data class IosSubscription(

            @SerializedName("cancelSubscriptionButtonTitle")
            var cancelSubscriptionButtonTitle: String? = null,
            @SerializedName("popUpTitle")
            var popUpTitle: String? = null,
            @SerializedName("popUpDescriptionFirst")
            var popUpDescriptionFirst: String? = null,
            @SerializedName("popUpDescriptionSecond")
            var popUpDescriptionSecond: String? = null,
            @SerializedName("popUpDescriptionThird")
            var popUpDescriptionThird: String? = null,
            @SerializedName("goToSiteButtonTitle")
            var goToSiteButtonTitle: String? = null,
            @SerializedName("goToSiteButtonURL")
            var goToSiteButtonURL: String? = null,

            )

        /**
         * Declares the same JSON keys as IosSubscription, so one JSON object parses into either class.
         */
        data class WebSubscription(

            @SerializedName("cancelSubscriptionButtonTitle")
            var cancelSubscriptionButtonTitle: String? = null,
            @SerializedName("popUpTitle")
            var popUpTitle: String? = null,
            @SerializedName("popUpDescriptionFirst")
            var popUpDescriptionFirst: String? = null,
            @SerializedName("popUpDescriptionSecond")
            var popUpDescriptionSecond: String? = null,
            @SerializedName("popUpDescriptionThird")
            var popUpDescriptionThird: String? = null,
            @SerializedName("goToSiteButtonTitle")
            var goToSiteButtonTitle: String? = null,
            @SerializedName("goToSiteButtonURL")
            var goToSiteButtonURL: String? = null,

            )

        /**Настройки нижнего таб-бара*/
        data class BottomTabMenu(
                @SerializedName("tabItems")
            val tabItems: Map<String, BottomTabItem>? = null,

                @SerializedName("tabIds")
            val tabIds: List<String>?   = null
        ){

            /**
             * id and feedId have no SerializedName, so Gson matches them by field name. Every
             * parameter has a default, so values missing from the JSON fall back to null, 0 or "".
             */
            data class BottomTabItem(
                    @SerializedName("path")
                val path : String? = null,

                    @SerializedName("icon")
                val icon: String? = null,

                    @SerializedName("title")
                val title: String? = null,

                    @SerializedName("screenTitle")
                val screenTitle: String? = null,

                var id: Long = 0,

                var feedId: String = ""

            ){
                /**
                 * Tab kinds are numbered 1 to 5, and 0 means the tab is undefined.
                 */
                companion object{

                    /**Таб галереи*/
                    const val TAB_PATH_GALLERY          = 1

                    /**Таб тв-каналов*/
                    const val TAB_PATH_TV               = 2

                    /**Таб видео-галереи*/
                    const val TAB_PATH_ALL_VIDEO        = 3

                    /**Таб универсальной галереи*/
                    const val TAB_PATH_GALLERY_UNI      = 4

                    /**Таб профиля*/
                    const val TAB_PATH_PROFILE          = 5

                    /**Таб не определен*/
                    const val TAB_PATH_UNDEFINED    = 0
                }
            }


        }

        data class Content(
                @SerializedName("mainFeedsId")
            val mainFeedsId: String? = null,

                @SerializedName("allVideoFeedsId")
            val allVideoFeedsId: String? = null,

                @SerializedName("logoUrl")
            val logoUrl: String? = null
        )

        data class Agreement(
                @SerializedName("agreementUrl")
            val agreementUrl: String? = null
        )

    	data class Auth(

    		@SerializedName("resendEmailDelay")
    		val resendEmailDelay: Int? = null,

    		@SerializedName("titles")
    		val titles: List<TitlesItem>? = null,

    		@SerializedName("passwordHint")
    		val passwordHint: String? = null,

    		@SerializedName("registerConfirm")
    		val registerConfirm: RegisterConfirm? = null,

    		@SerializedName("passwordRecovery")
    		val passwordRecovery: PasswordRecovery? = null,
    	) {

    		data class TitlesItem(

    			@SerializedName("description")
    			val description: String? = null,

    			@SerializedName("title")
    			val title: String? = null
    		)

    		data class RegisterConfirm(

    			@SerializedName("title")
    			val title: String? = null,

    			@SerializedName("description")
    			val description: String? = null,

    			@SerializedName("btnText")
    			val btnText: String? = null,

    			@SerializedName("error")
    			val error: String? = null,

    			@SerializedName("retryIntervalMs")
    			val retryIntervalMs: Long? = null,

    			@SerializedName("retryAttempts")
    			val retryAttempts: Int? = null,
    		) {

    			/**
    			 * Literal tokens, kept as compile-time constants.
    			 */
    			companion object {
    				const val PLACEHOLDER_EMAIL = "[email]"
    				const val PLACEHOLDER_MESSAGE = "[message]"
    			}
    		}

    		data class PasswordRecovery(

    			@SerializedName("title")
    			val title: String? = null,

    			@SerializedName("description")
    			val description: String? = null,

    			@SerializedName("successDescription")
    			val successDescription: String? = null,

    			@SerializedName("successBack")
    			val successBack: String? = null
    		) {

    			/**
    			 * This has the same value as RegisterConfirm.PLACEHOLDER_EMAIL but is a separate
    			 * constant, so changing one leaves the other as it is.
    			 */
    			companion object {
    				const val PLACEHOLDER_EMAIL = "[email]"
    			}
    		}
    	}

    	data class TouState(

    		@SerializedName("declineTitle")
    		val declineTitle: String? = null,

    		@SerializedName("declineDescription")
    		val declineDescription: String? = null,

    		@SerializedName("declineBtnText")
    		val declineBtnText: String? = null,

    		@SerializedName("declineBtnLink")
    		val declineBtnLink: String? = null,

    		@SerializedName("acceptTitle")
    		val acceptTitle: String? = null,

    		@SerializedName("acceptDescription")
    		val acceptDescription: String? = null,

    		@SerializedName("acceptBtnText")
    		val acceptBtnText: String? = null,

    		@SerializedName("failureDescription")
    		val failureDescription: String? = null,

    		@SerializedName("revisionBtnLink")
    		val revisionBtnLink: String? = null
    	)

        /**
         * Every field is nullable with a null default, so a config that leaves out any key still
         * deserializes.
         */
        data class Subscriptions(
            @SerializedName("promoId") val promoId: String? = null,
            @SerializedName("promoQuantity") val promoQuantity: Int? = null,
            @SerializedName("subscriptionsId") val subscriptionsId: Map<String, String>? = null,
            @SerializedName("payment") val payment: Payment? = null,
            @SerializedName("paymentDescription") val paymentDescription: String? = null,
            @SerializedName("placeholders") val placeholders: PlaceholderSubs? = null,
            @SerializedName("subscriptionStatus") val subscriptionStatus: SubscriptionStatus? = null,
        ) {
            data class Payment(
                @SerializedName("title") val title: String? = null,
                @SerializedName("description") val description: String? = null,
                @SerializedName("buyText") val buyText: String? = null,
                @SerializedName("successText") val successText: String? = null,
                @SerializedName("successOk") val successOk: String? = null
            ) {
                companion object {
                    /**
                     * Literal "[price]" token expected inside these payment texts. It has the same
                     * value as SubscriptionStatus.PLACEHOLDER_PRICE, so both sets of texts use one
                     * token.
                     */
                    const val PLACEHOLDER_PRICE = "[price]"
                }
            }

            data class PlaceholderSubs(
                @SerializedName("cost") val cost: String? = null
            )

            data class SubscriptionStatus(
                @SerializedName("purchasedText") val purchasedText: String? = null,
                @SerializedName("purchaseText") val purchaseText: String? = null,
                @SerializedName("errorInfoNotFound") val errorInfoNotFound: String? = null
            ) {
                companion object {
                    const val PLACEHOLDER_PRICE = "[price]"
                }
            }
        }

        data class MySubscriptions(
            @SerializedName("price") val price: String? = null,
            @SerializedName("priceVisible") val isPriceVisible: Boolean? = null,
            @SerializedName("activeInfo") val activeInfo: String? = null,
            @SerializedName("cancelText") val cancelText: String? = null,
            @SerializedName("cancelUrl") val cancelUrl: String? = null,
            @SerializedName("cancelNotFound") val cancelNotFound: String? = null,
            @SerializedName("emptyText") val emptyText: String? = null,
            @SerializedName("emptyFind") val emptyFind: String? = null,
            @SerializedName("needShowCancelBtn") val needShowCancelBtn: Boolean? = null
        ) {
            companion object {
                /**
                 * These tokens keep their square brackets.
                 */
                const val PLACEHOLDER_FINISH_DATE = "[finish_date]"
                const val PLACEHOLDER_PRICE = "[price]"
            }
        }

        data class Faq(
            @SerializedName("faqUrl") val faqUrl: String? = null
        )

        data class Feedback(
            @SerializedName("email") val email: String? = null,
            @SerializedName("subject") val subject: String? = null,
            @SerializedName("body") val body: String? = null,
            @SerializedName("userGuest") val userGuest: String? = null,
            @SerializedName("userLogin") val userLogin: String? = null,
            @SerializedName("connectionType") val connectionType: ConnectionType? = null
        ) {
            /**
             * Holds one text for each network state: wifi, mobile or none.
             */
            data class ConnectionType(
                @SerializedName("wifi") val wifi: String? = null,
                @SerializedName("mobile") val mobile: String? = null,
                @SerializedName("none") val none: String? = null
            )

            companion object {
                const val PLACEHOLDER_PASSMEDIA_ID = "[passmedia_id]"
                /**
                 * Built from the token above at compile time, so it reads
                 * "PassMediaId:[passmedia_id]"; renaming that token changes this value too.
                 */
                const val PLACEHOLDER_PASSMEDIA_PARAM = "PassMediaId:${PLACEHOLDER_PASSMEDIA_ID}"
                const val PLACEHOLDER_PROFILE_UUID = "[uuid_profile]"
                const val PLACEHOLDER_PROFILE_TITLE = "[title_profile]"
                const val PLACEHOLDER_VERSION = "[version]"
                const val PLACEHOLDER_USER = "[user]"
                const val PLACEHOLDER_LOGIN = "[login]"
                const val PLACEHOLDER_OS_VERSION = "[os_version]"
                const val PLACEHOLDER_DEVICE = "[device]"
                const val PLACEHOLDER_BUILD_FLAVOR = "[build_flavor]"
                const val PLACEHOLDER_BUILD_TYPE = "[build_type]"
                const val PLACEHOLDER_VERSION_CODE = "[version_code]"
                const val PLACEHOLDER_CONNECTION_TYPE = "[connection_type]"
            }
        }

        data class About(
            @SerializedName("version") val version: String? = null,
            @SerializedName("copyright") val copyright: String? = null,
            @SerializedName("finchUrl") val finchUrl: String? = null,
        ) {
            companion object {
                const val PLACEHOLDER_VERSION = "[version]"
            }
        }

        data class DefaultSettings(
            @SerializedName("watchOnMobileData") val watchOnMobileData: Boolean? = null,
            @SerializedName("downloadOnMobileData") val downloadOnMobileData: Boolean? = null,
            @SerializedName("showServiceInfo") val showServiceInfo: Boolean? = null,
        )

        /**
         * No range is checked on expirationDays here; zero, negative or absent values pass through.
         */
        data class Downloads(
            @SerializedName("expirationDays") val expirationDays: Int? = null,
            @SerializedName("expirationInfo") val expirationInfo: String? = null,
            @SerializedName("emptyText") val emptyText: String? = null,
            @SerializedName("emptyFind") val emptyFind: String? = null,
            @SerializedName("findMore") val findMore: String? = null
        )

        data class Favorites(
            @SerializedName("emptyText") val emptyText: String? = null
        )

        data class History(
            @SerializedName("emptyText") val emptyText: String? = null,
            @SerializedName("deleteAll") val deleteAll: DeleteAll? = null
        ) {
            data class DeleteAll(
                @SerializedName("title") val title: String? = null,
                @SerializedName("message") val message: String? = null,
                @SerializedName("confirm") val confirm: String? = null
            )
        }

        /**
         * Nothing enforces minLength <= maxLength; either may be null.
         */
        data class PromoCode(
            @SerializedName("minLength") val minLength: Int? = null,
            @SerializedName("maxLength") val maxLength: Int? = null
        )

        /**
         * Every parameter has a default, so Gson can use the no-argument constructor and a missing key
         * leaves null. Callers must handle null.
         */
        data class ForceUpdate(
            @SerializedName("minVersionTv") val minVersionTv: String? = null,
            @SerializedName("minVersionMobile") val minVersionMobile: String? = null,
            @SerializedName("updateTitle") val updateTitle: String? = null,
            @SerializedName("updateDescription") val updateDescription: String? = null,
            @SerializedName("positiveButtonText") val positiveButtonText: String? = null,
            @SerializedName("marketId") val marketId: String? = null,
            @SerializedName("negativeButtonText") val negativeButtonText: String? = null,
        )

        /**
         * askFromAge and askAlways are nullable, so an absent value (null) is distinct from 0 or
         * false.
         */
        data class AgeConfirm(
            @SerializedName("title") val title: String? = null,
            @SerializedName("text") val text: String? = null,
            @SerializedName("confirm") val confirm: String? = null,
            @SerializedName("decline") val decline: String? = null,
            @SerializedName("askFromAge") val askFromAge: Int? = null,
            @SerializedName("askAlways") val askAlways: Boolean? = null,
            @SerializedName("placeholders") val placeholders: Placeholders? = null,
        ) {
            data class Placeholders(
                @SerializedName("age") val age: String? = null
            )

            companion object {
                const val PLACEHOLDER_AGE = "[age]"
            }
        }

        data class FilmDetails(
            @SerializedName("reverseSeasons") val reverseSeasons: Boolean? = null,
        )

        data class Channels(
            @SerializedName("pathChannels") val pathChannels: String? = null,
            @SerializedName("logoUrlPrefix") val logoUrlPrefix: String? = null,
            @SerializedName("programsMaxCount") val programsMaxCount: Int? = null,
            @SerializedName("dayStartMinutes") val dayStartMinutes: Int? = null,
        )

        data class TvDetails(
            @SerializedName("btnAuth") val btnAuth: String? = null,
            @SerializedName("btnSubscription") val btnSubscription: String? = null,
            @SerializedName("playerErrorSubscription") val playerErrorSubscription: String? = null,
            @SerializedName("playerErrorAuth") val playerErrorAuth: String? = null
        )

        data class Cache(
            @SerializedName("expirationTimeMs") val expirationTimeMs: Long? = null
        )

        data class Profile(
            @SerializedName("items") var items: List<Item>? = null,
            @SerializedName("auth") val auth: Auth? = null,
            @SerializedName("logout") val logout: Logout? = null
        ) {
            data class Item(
                @SerializedName("key") val key: String? = null,
                @SerializedName("title") val title: String? = null,
                @SerializedName("visibleToGuest") val visibleToGuest: Boolean? = null
            ) {
                companion object {
                    /**
                     * Matched against Item.key; the server string must match exactly, including case.
                     */
                    const val ID_HISTORY = "history"
                    const val ID_DOWNLOADS = "downloads"
                    const val ID_FAVORITES = "favorites"
                    const val ID_WATCH_ALL = "watch_all"
                    const val ID_SETTINGS = "settings"
                    const val ID_HELP = "help"
                    const val ID_MY_SUBSCRIPTIONS = "my_subscriptions"
                    const val ID_MY_SUBSCRIPTIONS2 = "subscriptions"
                    const val ID_RECOVER_SUBSCRIPTIONS = "recover_subscriptions"
                    const val ID_RECOVER_SUBSCRIPTIONS2 = "restoreSubscriptions"
                    const val ID_AUTH_BY_CODE = "authByCode"
                    const val ID_AUTH_BY_CODE2 = "activate_tv"
                    const val ID_PROMOCODE = "promocode"
                    const val ID_LOG_OUT = "logout"
                    const val TITLE_LOGOUT = "Выйти"
                }
            }

            data class Auth(
                @SerializedName("prompt") val prompt: String? = null,
                @SerializedName("login") val login: String? = null
            )

            data class Logout(
                @SerializedName("title") val title: String? = null,
                @SerializedName("message") val message: String? = null,
                @SerializedName("confirm") val confirm: String? = null
            )
        }

        /**
         * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can
         * call. Keys missing from the JSON therefore stay null instead of failing the parse.
         */
        data class AuthByCode(
            @SerializedName("title")
            val title: String? = null,

            @SerializedName("description")
            val description: String? = null,

            @SerializedName("hint")
            val hint: String? = null,

            @SerializedName("button")
            val button: String? = null,

            @SerializedName("numbersOnly")
            val numbersOnly: Boolean? = null,

            @SerializedName("subtitle")
            val subtitle: String? = null,

            @SerializedName("errorLoadingCode")
            val errorLoadingCode: ErrorLoadingCode? = null,

            @SerializedName("errorCodeExpired")
            val errorCodeExpired: ErrorCodeExpired? = null,

            @SerializedName("refreshCode")
            val refreshCode: String? = null,

            @SerializedName("success")
            val success: String? = null,

            @SerializedName("placeholders")
            val placeholders: Placeholders? = null,

            @SerializedName("autoAuth")
            val autoAuth: AutoAuth? = null
        ) {
            data class ErrorLoadingCode(
                @SerializedName("message")
                val message: String? = null,

                @SerializedName("retry")
                val retry: String? = null
            )

            data class ErrorCodeExpired(
                @SerializedName("message")
                val message: String? = null,

                @SerializedName("retry")
                val retry: String? = null
            )

            data class Placeholders(
                @SerializedName("login")
                val login: String? = null
            )

            /**
             * Each delay stays null when its key is absent, so readers must supply their own fallback.
             */
            data class AutoAuth(
                @SerializedName("initialDelay")
                val initialDelay: Long? = null,

                @SerializedName("retryDelay")
                val retryDelay: Long? = null,

                @SerializedName("timeout")
                val timeout: Long? = null
            )
        }

        data class Quality(
            @SerializedName("auto")
            val auto: String? = null,
            @SerializedName("labels")
            val labels: List<Label>? = null
        ) {
            /**
             * Both fields are nullable, including lessThan, so readers must handle absent keys.
             */
            data class Label(
                @SerializedName("name")
                val name: String? = null,
                @SerializedName("lessThan")
                val lessThan: Int? = null
            )
        }

        data class Search(
            @SerializedName("system")
            val system: String? = null,
            @SerializedName("hint")
            val hint: String? = null,
            @SerializedName("prompt")
            val prompt: String? = null,
            @SerializedName("empty")
            val empty: String? = null
        )

        data class Exit(
            @SerializedName("askConfirm")
            val askConfirm: Boolean? = null,
            @SerializedName("title")
            val title: String? = null,
            @SerializedName("message")
            val message: String? = null,
            @SerializedName("confirm")
            val confirm: String? = null
        )

        data class Recommendations(
            @SerializedName("title")
            val title: String? = null,
            @SerializedName("default")
            val default: Default? = null
        ) {
            data class Default(
                @SerializedName("feedId")
                val feedId: String? = null,
                @SerializedName("style")
                val style: String? = null,
                @SerializedName("quantity")
                val quantity: Int? = null
            )
        }

        /**
         * Every parameter has a default, so Kotlin generates a no-arg constructor. Fields missing from
         * the JSON keep these defaults.
         */
        data class SingleSubscription(
            @SerializedName("id")
            val id: String? = null,

            @SerializedName("hvspId")
            val hvspId: String? = null,

            @SerializedName("imagePreview")
            val imagePreview: String? = null,

            @SerializedName("title")
            val title: String? = null,

            @SerializedName("btnPayment")
            val btnPayment: String? = null,

            @SerializedName("paymentDescription")
            val paymentDescription: String? = null,

            @SerializedName("usageDescription")
            val usageDescription: String? = null,

            /*Лист описаний подписки. У каждого описания есть иконка и текст*/
            @SerializedName("subscriptionDescriptions")
            val subscriptionDescriptions: List<SubscriptionDesc>? = null
        ) {

            data class SubscriptionDesc(

                /*Одна из иконок IC_* ниже*/
                @SerializedName("icon")
                val icon: String? = null,

                @SerializedName("description")
                val description: String? = null

            ) {
                /**
                 * The icon field is a plain String, so JSON may hold a value outside these constants.
                 */
                companion object {
                    const val IC_PLAY_LOADING = "ic_play_loading"
                    const val IC_PHONE_TABLET = "ic_phone_tablet"
                    const val IC_PLAY_STAR = "ic_play_star"
                    const val IC_ADS_DISABLED = "ic_ads_disabled"
                    const val IC_FAMILY_GROUP = "ic_family_group"
                }
            }


        }

        data class PassMediaLanding(
            @SerializedName("title")
            val title: String? = null,

            @SerializedName("landingTitle")
            val landingTitle: String? = null,

            @SerializedName("description")
            val description: String? = null,

            @SerializedName("aboutPassMedia")
            val aboutPassMedia: String? = null,

            @SerializedName("btnEnter")
            val btnEnter: String? = null,

            @SerializedName("userAgreement")
            val userAgreement: String? = null,

            @SerializedName("passwordDescriptionPm")
            val passwordDescriptionPm: String? = null,

            @SerializedName("passwordAuthByPm")
            val passwordAuthByPm: String? = null
        )

      data class Share(
              @SerializedName("isShowShare")
              val isShowShare  :kotlin.Boolean? = null,
              @SerializedName("showMessage")
              val showMessage  :String?     = null,
              @SerializedName("showLink")
              val showLink     :String?     = null,
              @SerializedName("shareBtn")
              val shareBtn     :ActionBtn?   = null,
              @SerializedName("dialog")
              val dialog       :Dialog?     = null,
              @SerializedName("video")
              val video        :Video?      = null
      ) {
        companion object {
          const val PLACEHOLDER_SEASON = "{season_number}"
          const val PLACEHOLDER_VIDEO_ID = "{uma_video_id}"
          const val PLACEHOLDER_SHOW_ID = "{uma_show_id}"
        }

        fun getShowFullSharedMessage(umaFilmId: String): String {
          val message = showMessage ?: ""
          // Message and link are joined with no separator, so any spacing must be in the config text.
          // For example, "Watch " with "x/{uma_show_id}" and id "42" gives "Watch x/42". A missing
          // part becomes empty.
          val link = showLink?.replace(PLACEHOLDER_SHOW_ID, umaFilmId) ?: ""
          return "$message$link"
        }

        fun getVideoFullSharedMessage(umaFilmId: String, seasonNumber: Int, umaVideoId: String): String {
          // Without a video block the result is empty, even when showMessage and showLink are set; the
          // show-level text is not used as a fallback.
          val videoMessage = video ?: return ""
          val message = videoMessage.message ?: ""
          // Every occurrence of each placeholder is replaced.
          val link = videoMessage.link
            ?.replace(PLACEHOLDER_SHOW_ID, umaFilmId)
            ?.replace(PLACEHOLDER_SEASON, seasonNumber.toString())
            ?.replace(PLACEHOLDER_VIDEO_ID, umaVideoId)
            ?: ""

          return "$message$link"
        }

        data class ActionBtn(
                @SerializedName("text")
                val text: String? = null,
                @SerializedName("icon")
                val icon: String? = null
        ) {
          companion object {
            const val IC_SHARE = "ic_share"
          }
        }

        data class Dialog(
                @SerializedName("title")
                val title: String? = null,
                @SerializedName("positiveBtn")
                val positiveBtn: String? = null
        )

        data class Video(
          @SerializedName("message")
          val message: String? = null,
          @SerializedName("link")
          val link: String? = null
        )
      }

        /**
         * Film detail is read from either "filmDetail" or "filmDetails"; every field defaults to null,
         * so absent keys leave nulls rather than failing.
         */
        data class Freemium(
            @SerializedName("subscriptionId") val subscriptionId: String? = null,
            @SerializedName("cardgroup") val cardgroup: FreemiumCardgroup? = null,
            @SerializedName("filmVideoTag") val filmVideoTag: FreemiumFilmVideoTag? = null,
            @SerializedName(value = "filmDetail", alternate = ["filmDetails"]) val freemiumFilmDetail: FreemiumFilmDetail? = null,
        ) {
            data class FreemiumCardgroup(
                @SerializedName("label") val label: String? = null,
                @SerializedName("colors") val colors: FreemiumColors? = null,
                @SerializedName("externalCode") val externalCode: String? = null,
                @SerializedName("excludeObjectIds") val excludeObjectIds: List<String>? = null
            )
            data class FreemiumFilmVideoTag(
                @SerializedName("id") val id: String? = null,
                @SerializedName("colors") val colors: FreemiumColors? = null
            )
            /**
             * The code is read from "external_id" or "externalCode" into the same property.
             */
            data class FreemiumFilmDetail(
                @SerializedName(value = "external_id", alternate = ["externalCode"]) val externalCode: String? = null,
                @SerializedName("label") val label: String? = null,
                @SerializedName("colors") val colors: FreemiumColors? = null
            )
            /**
             * Colours stay as raw strings here; nothing checks their format.
             */
            data class FreemiumColors(
                @SerializedName("labelTextColor") val labelTextColor: String? = null,
                @SerializedName("backgroundColor") val backgroundColor: String? = null
            )
        }

        /**
         * Every parameter defaults to null, which gives the class a no-argument constructor that Gson
         * can call. Keys absent from the JSON then keep those nulls.
         */
        data class Recommendation constructor(
            @SerializedName("feedId")
            val feedId: String? = null,
            @SerializedName("title")
            val title: String? = null,
            @SerializedName("defaultFeedExtraParams")
            val defaultFeedExtraParams: DefaultFeedExtraParams? = null
        ) {
            /**
             * quantity is Int?, so a missing value reads as null rather than 0.
             */
            data class DefaultFeedExtraParams constructor(
                @SerializedName("quantity")
                val quantity: Int? = null,
                @SerializedName("name")
                val name: String? = null,
                @SerializedName("style")
                val style: String? = null,
                @SerializedName("pictureType")
                val pictureType: String? = null
            )
        }

        /**
         * enabled is Boolean?, so null (key absent) stays distinct from false.
         */
        data class ContentNotifications constructor(
            @SerializedName("pushwooshTag")
            val pushwooshTag: String? = null,
            @SerializedName("enabled")
            val enabled: Boolean? = null
        )

        data class Comments constructor(
            @SerializedName("enabled")
            val enabled: Boolean? = null,
            @SerializedName("videoLink")
            val videoLink: String? = null
        )

        data class Likes constructor(
            @SerializedName("enabled")
            val enabled: Boolean? = null
        )

        data class VideoDetails constructor(
            @SerializedName("auth")
            val auth: ErrorMessage? = null,
            @SerializedName("subscription")
            val subscription: ErrorMessage? = null
        ) {
            data class ErrorMessage constructor(
                @SerializedName("message")
                val message: String? = null,
                @SerializedName("button")
                val button: String? = null
            )
        }

        data class TitleShowSettings constructor(
            @SerializedName("seasonsExternalCode")
            val seasonsExternalCode: String? = null
        )

        /**
         * There is no default here, so Gson creates the object without a constructor, and a missing
         * key leaves the field null.
         */
        data class FavoriteInfo(
            @SerializedName("favoritesSource")
            var favoritesSource: String?
        )

        /**
         * Kotlin gives an all-default class a no-arg constructor, so Gson keeps this default when the
         * key is missing. An explicit JSON null still stores null despite the non-null type.
         */
        data class WatchHistoryInfo(
            @SerializedName("watchHistorySource")
            var watchHistorySource: String = "watchHistorySource"
        )

        data class ChangeDevice(
            @SerializedName("title")
            val title: String? = null,
            @SerializedName("subtitle")
            val subtitle: String? = null,
            @SerializedName("placeholders")
            val placeholders: Placeholders? = null
        ) {

            data class Placeholders(
                @SerializedName("login")
                val login: String? = null
            )
        }

        data class UsersProfile(
            @SerializedName("ageRestriction")
            val ageRestriction: List<AgeRestriction>? = null,
            @SerializedName("menu")
            val menu: List<MenuItem>? = null
        )

        data class AgeRestriction (

            @SerializedName("valueId") val valueId: String? = "",
            @SerializedName("mainFeedId") val mainFeedId: String = "",
            @SerializedName("allVideoFeedId") val allVideoFeedId: String = "",
            @SerializedName("showTV") val showTV: Boolean = false,
            @SerializedName("getParamsForApi") val getParamsForApi: ParamsForApi? = null

        )

        /**
         * All parameters have defaults, so a no-arg constructor exists and absent keys keep these
         * values; authRequired defaults to null so "absent" stays distinct from false.
         */
        data class MenuItem (
            @SerializedName("position") val position: Int? = 0,
            @SerializedName("showForAdditionalProfile") val showForAdditionalProfile: Boolean? = false,
            @SerializedName("authRequired") val authRequired: Boolean? = null,
            @SerializedName("type") val type: String? = "",
            @SerializedName("title") val title: String? = ""
        )

        data class ParamsForApi (
            @SerializedName("system")  val system: String? = "",
            @SerializedName("age_lte") val age_lte: Int? = null
        )

        data class ApiParams (
            @SerializedName("vodType")  val vodType: String? = "",
            @SerializedName("originType") val originType: String? = ""
        )

        /**
         * No defaults here, so Gson builds this without a constructor and a missing key leaves a
         * non-null String null at runtime.
         */
        data class NoSubscriptionsDialogData (
                @SerializedName("popUpTitle") val popUpTitle: String,
                @SerializedName("popUpDescription") val popUpDescription: String,
                @SerializedName("goToSiteButtonTitle") val goToSiteButtonTitle: String,
                @SerializedName("goToSiteButtonURL") val goToSiteButtonURL: String


        )

        /**
         * Every field defaults to null, so Kotlin emits a no-argument constructor and Gson leaves any
         * key missing from the JSON as null. Readers must null-check each level.
         */
        data class PmAuthFlow(
            @SerializedName("landingPage")
            val landingPage: PmLandingPage? = null,

            @SerializedName("pmBindAccount")
            val pmBindAccount: PmBindAccount? = null,

            @SerializedName("hvsBindAccount")
            val hvsBindAccount: HvsBindAccount? = null
        ) {
            data class PmLandingPage(
                @SerializedName("logoTitle")
                val logoTitle: String? = null,
                @SerializedName("authDescription")
                val authDescription: String? = null,
                @SerializedName("authDescriptionSecond")
                val authDescriptionSecond: String? = null,
                @SerializedName("aboutPm")
                val aboutPm: String? = null,
                @SerializedName("loginBtnText")
                val loginBtnText: String? = null,
                @SerializedName("userAgreement")
                val userAgreement: String? = null,
                @SerializedName("grayAdvertising")
                val grayAdvertising: String? = null
            )

            data class PmBindAccount(
                @SerializedName("title")
                val title: String? = null,
                @SerializedName("description")
                val description: String? = null,
                @SerializedName("positiveAction")
                val positiveAction: String? = null,
                @SerializedName("negativeAction")
                val negativeAction: String? = null,
                @SerializedName("bindByAccessTokenDialog")
                val bindByAccessTokenDialog: BindByAccessTokenDialog? = null
            ) {
                /**
                 * This is null whenever the bindByAccessTokenDialog key is absent, even if the
                 * enclosing PmBindAccount is present.
                 */
                data class BindByAccessTokenDialog(
                    @SerializedName("title")
                    val title: String? = null,
                    @SerializedName("message")
                    val message: String? = null,
                    @SerializedName("positiveBtn")
                    val positiveBtn: String? = null,
                    @SerializedName("negativeBtn")
                    val negativeBtn: String? = null
                )
            }

            data class HvsBindAccount(
                @SerializedName("title")
                val title: String? = null,
                @SerializedName("description")
                val description: String? = null,
                @SerializedName("forgotPasswordAction")
                val forgotPasswordAction: String? = null,
                @SerializedName("bindAction")
                val bindAction: String? = null,
                @SerializedName("emailHint")
                val emailHint: String? = null,
                @SerializedName("passwordHint")
                val passwordHint: String? = null
            )
        }
    }
}
