/*
 * Wraps a comments reply with result, code and description strings around a payload of type T that
 * may be null.
 */
package gpm.tnt_premier.objects.tvold

import com.google.gson.annotations.SerializedName

data class CommentsBaseResponse<T>(
    @SerializedName("result") val result: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("data") val data: T?,
)
