package gpm.tnt_premier.objects.AppConfig

import com.google.gson.annotations.SerializedName

class AppConfig(
    @SerializedName("about") private val about: About? = null,
    @SerializedName("downloads") private val downloads: Downloads? = null,
    @SerializedName("favorites") private val favorites: Favorites? = null,
    @SerializedName("history") private val history: History? = null,
) {
    data class About(
        @SerializedName("version") val version: String? = null,
        @SerializedName("copyright") val copyright: String? = null,
        @SerializedName("finchUrl") val finchUrl: String? = null,
    ) {
        companion object {
            const val PLACEHOLDER_VERSION = "[version]"
        }
    }

    data class DefaultSettings(
        @SerializedName("watchOnMobileData") val watchOnMobileData: Boolean? = null,
        @SerializedName("downloadOnMobileData") val downloadOnMobileData: Boolean? = null,
        @SerializedName("showServiceInfo") val showServiceInfo: Boolean? = null,
    )

    /**
     * No range is checked on expirationDays here; zero, negative or absent values pass through.
     */
    data class Downloads(
        @SerializedName("expirationDays") val expirationDays: Int? = null,
        @SerializedName("expirationInfo") val expirationInfo: String? = null,
        @SerializedName("emptyText") val emptyText: String? = null,
        @SerializedName("emptyFind") val emptyFind: String? = null,
        @SerializedName("findMore") val findMore: String? = null
    )

    data class Favorites(
        @SerializedName("emptyText") val emptyText: String? = null
    )

    data class History(
        @SerializedName("emptyText") val emptyText: String? = null,
        @SerializedName("deleteAll") val deleteAll: DeleteAll? = null
    ) {
        data class DeleteAll(
            @SerializedName("title") val title: String? = null,
            @SerializedName("message") val message: String? = null,
            @SerializedName("confirm") val confirm: String? = null
        )
    }

    /**
     * Nothing enforces minLength <= maxLength; either may be null.
     */
    data class PromoCode(
        @SerializedName("minLength") val minLength: Int? = null,
        @SerializedName("maxLength") val maxLength: Int? = null
    )

}
