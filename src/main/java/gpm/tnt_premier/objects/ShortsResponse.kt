/*
 * Wraps a ShortsItem found under the JSON key "result".
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

data class ShortsResponse(
    @SerializedName("result")
    val result: ShortsItem
)
