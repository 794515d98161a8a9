/*
 * Gson-mapped request that tags a payload of any type T with its analytics system.
 */
package gpm.tnt_premier.objects.analytics

import com.google.gson.annotations.SerializedName

data class UpdateMetaInfoRequest<T>(
    @SerializedName("system")
    val system: AnalyticSystems,
    @SerializedName("data")
    val data: T
)
