/*
 * Gson model holding one optional id read from the "id" key.
 */
package gpm.tnt_premier.objects.video

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("id")
    val id: String? = null
)
