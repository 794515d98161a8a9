/*
 * One page with id, title and extra parameters; every field is nullable, so missing JSON keys
 * yield null.
 */
package gpm.tnt_premier.objects.tabBar

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PageObject(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("additionalParameters")
    val additionalParameters: PageAdditionalParameters?
): Serializable
