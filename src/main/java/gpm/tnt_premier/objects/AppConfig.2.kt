package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

import gpm.tnt_premier.objects.subscriptions.BillingInfo

data class AppConfig(
    @SerializedName("content") val content: Content?,
    @SerializedName("agreement") val agreement: Agreement?,
    @SerializedName("subscriptions") val subscriptions: Subscriptions?,
    @SerializedName("faq") val faq: Faq?,
    @SerializedName("feedback") val feedback: Feedback?,
    @SerializedName("supportInfo") val supportInfo: SupportInfo?,
    @SerializedName("about") val about: About?,
    @SerializedName("defaultSettings") val defaultSettings: DefaultSettings?,
    @SerializedName("forceUpdate") val forceUpdate: ForceUpdate?,
    @SerializedName("softUpdate") val softUpdate: SoftUpdate?,
    @SerializedName("ageConfirm") val ageConfirm: AgeConfirm?,
    @SerializedName("channels") val channels: Channels?,
    @SerializedName("cache") val cache: Cache?,
    @SerializedName("profile") val profile: Profile?,
    @SerializedName("authByCode") val authByCode: AuthByCode?,
    @SerializedName("search") val search: Search?,
    @SerializedName("exit") val exit: Exit?,
    @SerializedName("singleSubscription") val singleSubscription: SingleSubscription?,
    @SerializedName("share") val share: Share?,
    @SerializedName("freemium") val freemium: Freemium?,
    @SerializedName("umaApiQuery") val umaApiQuery: Map<String, Map<String, String>>?,
    @SerializedName("videoDetails") val videoDetails: VideoDetails?,
    @SerializedName("titleShowSettings") val titleShowSettings: TitleShowSettings?,
    @SerializedName("showPromoBanner") var showPromoBanner: Boolean,
    @SerializedName("showPromocodeBanner") val showPromocodeBanner: Boolean,
    @SerializedName("showPromocodeBannerUpsell") val showPromocodeBannerUpsell: Boolean,
    @SerializedName("upsellCampaignSlug") val upsellCampaignSlug: String,
    @SerializedName("showNoSubscriptionBanner") val showNoSubscriptionBanner: Boolean,
    @SerializedName("showPaywallBanner") val showPaywallBanner: Boolean,
    @SerializedName("showNoSubscriptionBannerText") val showNoSubscriptionBannerText: NoSubscriptionsDialogData?,
    @SerializedName("cancelSubscriptionInfo") var cancelSubscriptionInfo: CancelSubscriptionInfo?,
    @SerializedName("needSubscription") val needSubscription: NeedSubscription?,
    @SerializedName("playerAuth") val playerAuth: PlayerAuth?,
    @SerializedName("changeDevice") val changeDevice: ChangeDevice?,
    @SerializedName("billingInfo") val billingInfo: List<BillingInfo>?,
    @SerializedName("forceUnsubscribe_notice") val forceUnsubscribeNotice: ForceUnsubscribeNotice?,
    @SerializedName("forceUnsubscribe_notice_basicsubscription") val forceUnsubscribeNoticeBasicSubscription: ForceUnsubscribeNoticeBasicSubscription?,
    @SerializedName("sportImages") val sportImages: Map<String, SportImage>,
    @SerializedName("premierChannels") val premierChannels: Map<String, PremierChannel>
) {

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
}
