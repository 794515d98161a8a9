/*
 * Holds metadata kept with a download, mapped to and from JSON by Gson under keys that match the
 * property names; the var fields can be changed after the object is created.
 */
package gpm.tnt_premier.featureDownloads.umaDownloader.model

import com.google.gson.annotations.SerializedName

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
    var filmType: String? = null
) {
    /**
     * Series details nested under the tvSeriesInfo key; unlike the outer fields, id, title, year
     * and genres are declared as non-null strings.
     */
    class TvSeriesInfo(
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
