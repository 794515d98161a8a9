package gpm.tnt_premier.objects.AppConfig

import com.google.gson.annotations.SerializedName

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
)
