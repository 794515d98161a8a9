/*
 * Holds a page's optional channel group id and position, read from JSON by Gson.
 */
package gpm.tnt_premier.objects.tabBar

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PageAdditionalParameters(
    @SerializedName("channelGroupId")
    val channelGroupId: Int?,
    @SerializedName("position")
    val position: Int?
): Serializable
