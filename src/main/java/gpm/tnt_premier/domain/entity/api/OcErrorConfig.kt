/*
 * Holds error texts that Gson reads from JSON, grouped by feature, with each feature a list of
 * code/text pairs and purchase info as two fixed strings. Each field's JSON key comes from its
 * SerializedName, so the key "promocode" fills promoCode. Every field and pair member is nullable
 * because Gson leaves a property null when its key is missing from the JSON. Nothing here looks up
 * a code or fills in the placeholder, so that work is left to whoever reads the config.
 */
package gpm.tnt_premier.domain.entity.api

import com.google.gson.annotations.SerializedName

/**
 * Data class representing the error configuration.
 * Contains error message mappings per feature.
 */
data class OcErrorConfig(
    @SerializedName("passwordRecovery") val passwordRecovery: List<ErrorMapping>?,
    @SerializedName("purchase") val purchase: List<ErrorMapping>?,
    @SerializedName("promocode") val promoCode: List<ErrorMapping>?,
    @SerializedName("registration") val registration: List<ErrorMapping>?,
    @SerializedName("purchaseInfo") val purchaseInfo: PurchaseInfo?,
    @SerializedName("vk") val vk: List<ErrorMapping>?,
    @SerializedName("passMediaRegister") val passMediaRegister: List<ErrorMapping>?,
    @SerializedName("passMediaRegisterLink") val passMediaRegisterLink: List<ErrorMapping>?,
    @SerializedName("passMediaLoginLink") val passMediaLoginLink: List<ErrorMapping>?,
    @SerializedName("passMediaLogin") val passMediaLogin: List<ErrorMapping>?,
    @SerializedName("authCode") val authCode: List<ErrorMapping>?,
    @SerializedName("contentNotificationGet") val contentNotificationGet: List<ErrorMapping>?,
    @SerializedName("contentNotificationAdd") val contentNotificationAdd: List<ErrorMapping>?,
    @SerializedName("contentNotificationDelete") val contentNotificationDelete: List<ErrorMapping>?
) {
    /**
     * Error mapping containing error code and message text.
     */
    data class ErrorMapping(
        @SerializedName("code") val code: String?,
        @SerializedName("text") val text: String?
    )

    /**
     * Purchase-specific error messages.
     */
    data class PurchaseInfo(
        @SerializedName("wrongSystem") val wrongSystem: String?,
        @SerializedName("expiresDate") val expiresDate: String?
    )

    /**
     * Nothing in this class replaces the token, so texts keep it as written until the code that
     * reads them substitutes a value.
     */
    companion object {
        /**
         * Placeholder token for error message texts.
         */
        const val PLACEHOLDER = "%@"
    }
}
