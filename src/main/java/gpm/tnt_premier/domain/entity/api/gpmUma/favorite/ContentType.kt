/*
 * Gson-mapped, read-only model naming a content type by app_label, numeric id and model.
 */
package gpm.tnt_premier.domain.entity.api.gpmUma.favorite

import com.google.gson.annotations.SerializedName

data class ContentType(
    @SerializedName("app_label")
    val app_label: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("model")
    val model: String
)
