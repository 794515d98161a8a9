/*
 * Gson body for deletion, listing strings under the DeleteSeries key.
 */
package gpm.tnt_premier.domain.entity.download.downloadmanager

import com.google.gson.annotations.SerializedName

data class DmDeleteParams(
    @SerializedName("DeleteSeries")
    val deleteSeries: List<String>,
)
