/*
 * Holds an item's display and licensing metadata in a form Gson can read and write. Each property
 * is tied by @SerializedName to a fixed JSON key, so renaming a Kotlin property leaves the stored
 * format unchanged. Series details nest inside it as TvSeriesInfo.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys "licenceFoulDate" and "response_model_tag" are spelled differently from their
 * properties licenseFoulDate and responseModeTag, so stored data must keep the key spellings.
 */
data class DownloadMetaInfo(
    @SerializedName("thumbUrl")
    var thumbUrl: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("tvSeriesInfo")
    val tvSeriesInfo: TvSeriesInfo?,
    @SerializedName("profileIds")
    var profileIds: List<String>,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("filmThumbUrl")
    var filmThumbUrl: String? = null,
    @SerializedName("filmType")
    var filmType: String? = null,
    @SerializedName("lastOpenTime")
    var lastOpenTime: Long? = -1,
    @SerializedName("licenceFoulDate")
    var licenseFoulDate: Long = -1,
    @SerializedName("response_model_tag")
    var responseModeTag: String? = null,
    @SerializedName("ageRestriction")
    var ageRestriction: Int? = null
) {
    /**
     * Only imageUrl is nullable here; id, title, year and genres are declared non-null.
     */
    data class TvSeriesInfo(
        @SerializedName("id")
        val id: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("imageUrl")
        val imageUrl: String?,
        @SerializedName("year")
        val year: String,
        @SerializedName("genres")
        val genres: String
    )
}
