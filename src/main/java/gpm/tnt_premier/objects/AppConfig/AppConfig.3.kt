package gpm.tnt_premier.objects.AppConfig

import com.google.gson.annotations.SerializedName

/**
 * Configuration parsed by Gson, keyed by the SerializedName strings. Every section is nullable, so
 * a key missing from the JSON leaves its section null and callers must handle that. The Kotlin
 * property names differ from some JSON keys: advertisingCheckBox is read from
 * "advertisingCheckbox", and favoriteInfo from "favoritesInfo". A property added here must also be
 * added to equals, hashCode and toString, or two configs differing only in it will compare equal.
 */
class AppConfig(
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
    private val tvDetails: TvDetails?,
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
            ")"
    }
}
