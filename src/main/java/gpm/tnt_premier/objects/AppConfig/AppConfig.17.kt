package gpm.tnt_premier.objects.AppConfig

import com.google.gson.annotations.SerializedName

// Nested Freemium model with its card group, film video tag, film detail and colour types,
// each mapped to its JSON field names.
class AppConfig(
    @SerializedName("freemium")
    private val freemium: Freemium?
) {
    /**
     * Film detail is read from either "filmDetail" or "filmDetails"; every field defaults to null,
     * so absent keys leave nulls rather than failing.
     */
    data class Freemium(
        @SerializedName("subscriptionId") val subscriptionId: String? = null,
        @SerializedName("cardgroup") val cardgroup: FreemiumCardgroup? = null,
        @SerializedName("filmVideoTag") val filmVideoTag: FreemiumFilmVideoTag? = null,
        @SerializedName(value = "filmDetail", alternate = ["filmDetails"]) val freemiumFilmDetail: FreemiumFilmDetail? = null,
    ) {
        data class FreemiumCardgroup(
            @SerializedName("label") val label: String? = null,
            @SerializedName("colors") val colors: FreemiumColors? = null,
            @SerializedName("externalCode") val externalCode: String? = null,
            @SerializedName("excludeObjectIds") val excludeObjectIds: List<String>? = null
        )
        data class FreemiumFilmVideoTag(
            @SerializedName("id") val id: String? = null,
            @SerializedName("colors") val colors: FreemiumColors? = null
        )
        /**
         * The code is read from "external_id" or "externalCode" into the same property.
         */
        data class FreemiumFilmDetail(
            @SerializedName(value = "external_id", alternate = ["externalCode"]) val externalCode: String? = null,
            @SerializedName("label") val label: String? = null,
            @SerializedName("colors") val colors: FreemiumColors? = null
        )
        /**
         * Colours stay as raw strings here; nothing checks their format.
         */
        data class FreemiumColors(
            @SerializedName("labelTextColor") val labelTextColor: String? = null,
            @SerializedName("backgroundColor") val backgroundColor: String? = null
        )
    }
}
