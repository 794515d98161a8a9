/*
 * Generic wrapper whose extra_params payload type is chosen by the caller.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

data class ConfigResponse<T>(
    @SerializedName("extra_params") val extraParams: T? = null,
)
