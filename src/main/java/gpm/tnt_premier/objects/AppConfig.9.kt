package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

/**
 * Every section is nullable, so a key absent from the config JSON yields null rather than failing
 * the parse.
 */
class AppConfig(
    @SerializedName("content") private val content: Content?,
    @SerializedName("agreement") private val agreement: Agreement?,
    @SerializedName("subscriptions") private val subscriptions: Subscriptions?,
    @SerializedName("faq") private val faq: Faq?,
    @SerializedName("feedback") private val feedback: Feedback?,
    @SerializedName("supportInfo") private val supportInfo: SupportInfo?,
    @SerializedName("about") private val about: About?,
    @SerializedName("forceUpdate") private val forceUpdate: ForceUpdate?,
    @SerializedName("share") private val share: Share?
) {

    class Content(
        @SerializedName("partnerId") private val partnerId: String?,
        @SerializedName("androidMenuItemIds") private val androidMenuItemIds: List<String>?,
        @SerializedName("menuTabs") private val menuTabs: List<MenuTab>?,
        @SerializedName("adultPassword") private val adultPassword: String?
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
    }

    class Agreement(
        @SerializedName("title") private val title: String?,
        @SerializedName("text") private val text: String?,
        @SerializedName("accept") private val accept: String?,
        @SerializedName("decline") private val decline: String?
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
}
