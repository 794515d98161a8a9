package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

data class AppConfig(
        @SerializedName("content") val content: Content?,
        @SerializedName("agreement") val agreement: Agreement?,
        @SerializedName("subscriptions") val subscriptions: Subscriptions?,
        @SerializedName("faq") val faq: Faq?,
        @SerializedName("feedback") val feedback: Feedback?,
        @SerializedName("supportInfo") val supportInfo: SupportInfo?,
        @SerializedName("about") val about: About?,
        @SerializedName("forceUpdate") val forceUpdate: ForceUpdate?,
        @SerializedName("share") val share: Share?
) {

        data class Agreement(
                @SerializedName("agreementUrl") val agreementUrl: String? = null,
                @SerializedName("privacyBaseUrl") val privacyBaseUrl: String? = null
        )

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
}
