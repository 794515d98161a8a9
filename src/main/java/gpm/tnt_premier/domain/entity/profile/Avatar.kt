/*
 * Gson model of an avatar: a numeric id and an image, both nullable and defaulting to null.
 */
package gpm.tnt_premier.domain.entity.profile

import com.google.gson.annotations.SerializedName

data class Avatar(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("image")
        val image: Image? = null
)
