/*
 * Serializable Gson model holding only a nullable category id.
 */
package gpm.tnt_premier.objects.channels

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChannelCategory(
    @SerializedName("id")
    val id: String? = null,
) : Serializable
