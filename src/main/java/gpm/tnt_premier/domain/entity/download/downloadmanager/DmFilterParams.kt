/*
 * Gson body wrapping a DmUserInfo under the lowercase filter key.
 */
package gpm.tnt_premier.domain.entity.download.downloadmanager

import com.google.gson.annotations.SerializedName

data class DmFilterParams(
    @SerializedName("filter")
    val filter: DmUserInfo,
)
