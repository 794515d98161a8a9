package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor and Gson
 * builds through it. Any section missing from the JSON stays null, and so does one sent as an
 * explicit null, so callers must null-check each one. SerializedName pins the JSON keys, so
 * renaming a property leaves parsing unchanged.
 */
data class AppConfig(
    @SerializedName("content")
    val content: Content? = null,
    @SerializedName("agreement")
    val agreement: Agreement? = null,
    @SerializedName("subscriptions")
    val subscriptions: Subscriptions? = null,
    @SerializedName("faq")
    val faq: Faq? = null,
    @SerializedName("feedback")
    val feedback: Feedback? = null,
    @SerializedName("supportInfo")
    val supportInfo: SupportInfo? = null,
    @SerializedName("about")
    val about: About? = null,
    @SerializedName("forceUpdate")
    val forceUpdate: ForceUpdate? = null,
    @SerializedName("share")
    val share: Share? = null
) {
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
}
