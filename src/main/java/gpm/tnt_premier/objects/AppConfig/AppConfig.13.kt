package gpm.tnt_premier.objects.AppConfig

import com.google.gson.annotations.SerializedName

class AppConfig {
    /**
     * Gson fills this private val by reflection. It stays null when the "auth" key is absent.
     */
    @SerializedName("auth")
    private val auth: Auth? = null

    /**
     * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can
     * call. Keys missing from the JSON therefore stay null instead of failing the parse.
     */
    data class AuthByCode(
        @SerializedName("title")
        val title: String? = null,

        @SerializedName("description")
        val description: String? = null,

        @SerializedName("hint")
        val hint: String? = null,

        @SerializedName("button")
        val button: String? = null,

        @SerializedName("numbersOnly")
        val numbersOnly: Boolean? = null,

        @SerializedName("subtitle")
        val subtitle: String? = null,

        @SerializedName("errorLoadingCode")
        val errorLoadingCode: ErrorLoadingCode? = null,

        @SerializedName("errorCodeExpired")
        val errorCodeExpired: ErrorCodeExpired? = null,

        @SerializedName("refreshCode")
        val refreshCode: String? = null,

        @SerializedName("success")
        val success: String? = null,

        @SerializedName("placeholders")
        val placeholders: Placeholders? = null,

        @SerializedName("autoAuth")
        val autoAuth: AutoAuth? = null
    ) {
        data class ErrorLoadingCode(
            @SerializedName("message")
            val message: String? = null,

            @SerializedName("retry")
            val retry: String? = null
        )

        data class ErrorCodeExpired(
            @SerializedName("message")
            val message: String? = null,

            @SerializedName("retry")
            val retry: String? = null
        )

        data class Placeholders(
            @SerializedName("login")
            val login: String? = null
        )

        /**
         * Each delay stays null when its key is absent, so readers must supply their own fallback.
         */
        data class AutoAuth(
            @SerializedName("initialDelay")
            val initialDelay: Long? = null,

            @SerializedName("retryDelay")
            val retryDelay: Long? = null,

            @SerializedName("timeout")
            val timeout: Long? = null
        )
    }
}
