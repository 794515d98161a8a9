/*
 * Holds error-message configuration parsed from JSON with Gson, where each @SerializedName key
 * names a feature area. Most areas carry a list of code-to-text mappings, authCode carries a
 * single mapping and purchaseInfo carries two plain strings.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must handle a key that is absent from the JSON.
 */
data class OcErrorConfig(
    @SerializedName("passwordRecovery")
    val passwordRecovery: List<ErrorMapping>?,

    @SerializedName("purchase")
    val purchase: List<ErrorMapping>?,

    @SerializedName("promocode")
    val promoCode: List<ErrorMapping>?,

    @SerializedName("registration")
    val registration: List<ErrorMapping>?,

    @SerializedName("purchaseInfo")
    val purchaseInfo: PurchaseInfo?,

    @SerializedName("vk")
    val vk: List<ErrorMapping>?,

    @SerializedName("passMediaRegister")
    val passMediaRegister: List<ErrorMapping>?,

    @SerializedName("passMediaRegisterLink")
    val passMediaRegisterLink: List<ErrorMapping>?,

    @SerializedName("passMediaLoginLink")
    val passMediaLoginLink: List<ErrorMapping>?,

    @SerializedName("passMediaLogin")
    val passMediaLogin: List<ErrorMapping>?,

    @SerializedName("authCode")
    val authCode: ErrorMapping?,

    @SerializedName("contentNotificationGet")
    val contentNotificationGet: List<ErrorMapping>?,

    @SerializedName("contentNotificationAdd")
    val contentNotificationAdd: List<ErrorMapping>?,

    @SerializedName("contentNotificationDelete")
    val contentNotificationDelete: List<ErrorMapping>?
) {
    /**
     * Pairs one code with its text. Either may be null, so a lookup by code can miss.
     */
    data class ErrorMapping(
        @SerializedName("code")
        val code: String?,

        @SerializedName("text")
        val text: String?,
    )

    data class PurchaseInfo(
        @SerializedName("wrongSystem")
        val wrongSystem: String?,

        @SerializedName("expiresDate")
        val expiresDate: String?,
    )

    companion object {
        /**
         * As a const val, this string is inlined at each place that uses it.
         */
        const val PLACEHOLDER = "%@"
    }
}
