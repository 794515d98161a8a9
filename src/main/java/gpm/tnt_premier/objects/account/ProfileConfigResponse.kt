/*
 * Models a profile configuration response read with Gson, whose Result groups settings menu
 * entries, tab bar entries, UMA parameters, geo restriction, header images and the profile. Each
 * tab bar entry wraps a TabPageObject, and its getters read through it. Feed and tab ids come from
 * the first tabFeedIds string split on colons, unless additionalParameters carries feedId
 * directly.
 */
package gpm.tnt_premier.objects.account

import com.google.gson.annotations.SerializedName

import gpm.tnt_premier.objects.MimeType
import gpm.tnt_premier.objects.pages.TabPageObject

import java.io.Serializable

data class ProfileConfigResponse(
    @SerializedName("result")
    val result: Result? = null,
) {
    companion object {
        const val UMA_API_PARAMS_AGE_LTE_FIELD = "age_lte"
        const val GEO_RU = "ru"
    }

    data class Result(
        @SerializedName("settingsMenu")
        val settingsMenu: List<SettingsMenu>? = null,
        @SerializedName("tabBar")
        var tabBar: List<TabBar>? = null,
        @SerializedName("umaApiParams")
        val umaApiParams: Map<String, String> = mapOf(),
        @SerializedName("geoRestriction")
        val geoRestriction: String? = null,
        @SerializedName("headerIcon")
        val headerIcon: ImageHeader? = null,
        @SerializedName("headerLogo")
        val headerLogo: ImageHeader? = null,
        @SerializedName("profile")
        val profile: Profile? = null,
    ) {
        /**
         * Serializable, so header image data can be passed where Java serialization is required.
         */
        data class ImageHeader(
            @SerializedName("id")
            val id: String? = null,
            @SerializedName("link")
            val link: String? = null,
            @SerializedName("images")
            val images: List<Image>? = null,
        ) : Serializable

        data class Image(
            @SerializedName("height") val height: Int? = null,
            @SerializedName("mime") val mime: String? = null,
            @SerializedName("url") val url: String? = null,
            @SerializedName("width") val width: Int? = null,
        ) : Serializable {
            /**
             * The raw mime string, which may be null, goes straight to MimeType.from, so unknown
             * or missing types resolve however that function decides.
             */
            fun getMimeType(): MimeType? = MimeType.from(mime)
        }

        data class TabBar(
            @SerializedName("pages")
            val pages: TabPageObject? = null,
        ) : Serializable {
            // The first tab feed id has the form "feedId:tabId".
            fun getFeedParts(): List<String>? = pages?.additionalParameters
                ?.tabFeedIds
                ?.getOrNull(0)
                ?.split(":")

            /**
             * An explicit feedId wins. Otherwise the first part of the first tab feed id is
             * parsed, so "12:main" gives 12. A non-numeric part such as "abc:main" makes toInt
             * throw NumberFormatException instead of returning null.
             */
            fun getFeedId(): Int? = pages?.additionalParameters
                ?.feedId
                ?: getFeedParts()?.getOrNull(0)?.toInt()

            /**
             * Takes the part after the first colon, so "12:main" gives "main". A value with no
             * colon gives null.
             */
            fun getTabId(): String? = getFeedParts()?.getOrNull(1)

            fun getScreenId():String? = pages?.url

            fun getSlug() = pages?.slug
            val title: String? get() = pages?.title
            fun getUmaUrl() = pages?.additionalParameters?.umaUrl
        }

        /**
         * slug is typed Any?, so it holds whatever JSON value Gson reads rather than always a
         * string.
         */
        data class SettingsMenu(
            @SerializedName("slug")
            val slug: Any? = null,
            @SerializedName("title")
            val title: String? = null,
            @SerializedName("type")
            val type: String? = null,
            @SerializedName("umaApiParams") val umaApiParams: Map<String, String> = mapOf(),
        ) {
            companion object {
                const val CHANGE_PROFILE = "changeProfile"
                const val PROMOCODE_WITH_CARD = "activatePromocode"
                const val RESTORE_SUBSCRIPTIONS = "restoreSubscriptions"
                const val ACTIVATE_TV = "activate_tv"
                const val FAVOURITES = "favorites"
                const val VIEW_HISTORY = "history"
                const val DOWNLOADS = "downloads"
                const val SUBSCRIPTIONS = "subscriptions"
                const val NOTIFICATIONS = "notificationsSettings"
                const val SETTINGS = "settings"
                const val HELP = "help"
                const val LOGOUT = "logout"
            }
        }
    }
}
