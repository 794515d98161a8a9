package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

class AppConfig(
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
    @SerializedName("share") val share: Share?,
) {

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
}
