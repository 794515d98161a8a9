/*
 * Gson maps app_label, the integer id and model here; if a key is missing from the JSON, Gson
 * leaves that field null despite its non-null type.
 */
package gpm.tnt_premier.objects.bookmark

import com.google.gson.annotations.SerializedName

data class ContentTypeX(
    @SerializedName("app_label")
    val app_label: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("model")
    val model: String
)
