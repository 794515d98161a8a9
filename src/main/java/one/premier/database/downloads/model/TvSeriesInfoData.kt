/*
 * Series details stored as JSON, where SerializedName fixes each key, so renaming a Kotlin
 * property still reads JSON already saved.
 */
package one.premier.database.downloads.model

import com.google.gson.annotations.SerializedName

data class TvSeriesInfoData(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("year") val year: String,
    @SerializedName("genres") val genres: String,
)
