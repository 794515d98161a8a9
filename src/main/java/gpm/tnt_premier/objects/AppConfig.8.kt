package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

// The top-level config sections, the freemium and the Google channels settings.
// Agreement, Content, Faq, ForceUpdate, Share and Subscriptions are declared in the other parts of this class.
data class AppConfig(
    @SerializedName("content")
    val content: Content? = null,
    @SerializedName("agreement")
    val agreement: Agreement? = null,
    @SerializedName("subscriptions")
    val subscriptions: Subscriptions? = null,
    @SerializedName("faq")
    val faq: Faq? = null,
    @SerializedName("forceUpdate")
    val forceUpdate: ForceUpdate? = null,
    @SerializedName("share")
    val share: Share? = null,
) {
    data class GoogleChannels(
        @SerializedName("url")
        val url: String? = null,
        @SerializedName("ratio")
        val ratio: Int? = null,
    )

    /**
     * Either "filmDetail" or "filmDetails" is accepted on read, and "filmDetail" is written. Every
     * field defaults to null, so a missing key leaves it null instead of failing.
     */
    data class Freemium(
        @SerializedName("subscriptionId")
        val subscriptionId: String? = null,
        @SerializedName("cardgroup")
        val cardgroup: FreemiumCardgroup? = null,
        @SerializedName("filmVideoTag")
        val filmVideoTag: FreemiumFilmVideoTag? = null,
        @SerializedName("filmDetail", alternate = ["filmDetails"])
        val freemiumFilmDetail: FreemiumFilmDetail? = null
    ) {
        /**
         * Shared by the card group, the video tag and the film detail. Colors stay as unparsed
         * strings.
         */
        data class FreemiumColors(
            @SerializedName("labelTextColor")
            val labelTextColor: String? = null,
            @SerializedName("backgroundColor")
            val backgroundColor: String? = null
        )

        /**
         * excludeObjectIds is null when the key is absent, which differs from an empty list.
         */
        data class FreemiumCardgroup(
            @SerializedName("label")
            val label: String? = null,
            @SerializedName("colors")
            val colors: FreemiumColors? = null,
            @SerializedName("externalCode")
            val externalCode: String? = null,
            @SerializedName("excludeObjectIds")
            val excludeObjectIds: List<String>? = null
        )

        data class FreemiumFilmVideoTag(
            @SerializedName("id")
            val id: String? = null,
            @SerializedName("colors")
            val colors: FreemiumColors? = null
        )

        /**
         * Gson reads either "external_id" or "externalCode" into externalCode. If both keys
         * appear, the later one in the JSON wins. Writing always emits "external_id".
         */
        data class FreemiumFilmDetail(
            @SerializedName("external_id", alternate = ["externalCode"])
            val externalCode: String? = null,
            @SerializedName("label")
            val label: String? = null,
            @SerializedName("colors")
            val colors: FreemiumColors? = null
        )
    }
}
