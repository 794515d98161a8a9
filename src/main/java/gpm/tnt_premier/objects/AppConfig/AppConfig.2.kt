package gpm.tnt_premier.objects.AppConfig

import com.google.gson.annotations.SerializedName

data class AppConfig(
    @SerializedName("bottomTabMenu")
    val bottomTabMenu: BottomTabMenu?,
    @SerializedName("content")
    val content: Content?,
    @SerializedName("agreement")
    val agreement: Agreement?,
    @SerializedName("auth")
    val auth: Auth?,
    @SerializedName("subscriptions")
    val subscriptions: Subscriptions?,
    @SerializedName("mySubscriptions")
    val mySubscriptions: MySubscriptions?,
    @SerializedName("faq")
    val faq: Faq?,
    @SerializedName("feedback")
    val feedback: Feedback?,
    @SerializedName("about")
    val about: About?,
    @SerializedName("defaultSettings")
    val defaultSettings: DefaultSettings?,
    @SerializedName("downloads")
    val downloads: Downloads?,
    @SerializedName("favorites")
    val favorites: Favorites?,
    @SerializedName("history")
    val history: History?,
    @SerializedName("promoCode")
    val promoCode: PromoCode?,
    @SerializedName("forceUpdate")
    val forceUpdate: ForceUpdate?,
    @SerializedName("ageConfirm")
    val ageConfirm: AgeConfirm?,
    @SerializedName("channels")
    val channels: Channels?,
    @SerializedName("tvDetails")
    val tvDetails: TvDetails?,
    @SerializedName("filmDetails")
    val filmDetails: FilmDetails?,
    @SerializedName("cache")
    val cache: Cache?,
    @SerializedName("profile")
    val profile: Profile?,
    @SerializedName("authByCode")
    val authByCode: AuthByCode?,
    @SerializedName("quality")
    val quality: Quality?,
    @SerializedName("search")
    val search: Search?,
    @SerializedName("exit")
    val exit: Exit?,
    @SerializedName("recommendations")
    val recommendations: Recommendations?,
    @SerializedName("advertisingCheckbox")
    val advertisingCheckBox: Boolean,
    @SerializedName("passMediaLanding")
    val passMediaLanding: PassMediaLanding?,
    @SerializedName("singleSubscription")
    val singleSubscription: SingleSubscription?,
    @SerializedName("share")
    val share: Share?,
    @SerializedName("freemium")
    val freemium: Freemium?,
    @SerializedName("umaApiQuery")
    val umaApiQuery: Map<String, Map<String, String>>?,
    @SerializedName("comments")
    val comments: Comments?,
    @SerializedName("contentNotifications")
    val contentNotifications: ContentNotifications?,
    @SerializedName("likes")
    val likes: Likes?,
    @SerializedName("videoDetails")
    val videoDetails: VideoDetails?,
    @SerializedName("titleShowSettings")
    val titleShowSettings: TitleShowSettings?,
    @SerializedName("pmAuthFlow")
    val pmAuthFlow: PmAuthFlow?,
    @SerializedName("favoritesInfo")
    var favoriteInfo: FavoriteInfo?,
    @SerializedName("showPromoBanner")
    var showPromoBanner: Boolean,
    @SerializedName("showPromocodeBanner")
    val showPromocodeBanner: Boolean,
    @SerializedName("showNoSubscriptionBanner")
    val showNoSubscriptionBanner: Boolean,
    @SerializedName("showPaywallBanner")
    val showPaywallBanner: Boolean,
    @SerializedName("showNoSubscriptionBannerText")
    val showNoSubscriptionBannerText: NoSubscriptionsDialogData?,
    @SerializedName("cancelSubscriptionInfo")
    var cancelSubscriptionInfo: CancelSubscriptionInfo?,
    @SerializedName("watchHistoryInfo")
    var watchHistoryInfo: WatchHistoryInfo?,
    @SerializedName("usersProfile")
    var usersProfile: UsersProfile?,
    @SerializedName("apiParams")
    val apiParams: ApiParams?,
    @SerializedName("recommendation")
    val recommendation: Recommendation?,
    @SerializedName("needSubscription")
    val needSubscription: NeedSubscription?,
    @SerializedName("playerAuth")
    val playerAuth: PlayerAuth?,
    @SerializedName("changeDevice")
    val changeDevice: ChangeDevice?,
)
