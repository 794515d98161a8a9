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
    @SerializedName("premierChannels") val premierChannels: Map<String, PremierChannel>)
