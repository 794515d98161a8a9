package gpm.tnt_premier.domain.entity.history

import com.google.gson.annotations.SerializedName

/**
 * One page of the UMA view history.
 */
data class UmaHistoryResponse(
    @SerializedName("next") val next: String? = null,
    @SerializedName("previous") val previous: String? = null,
    @SerializedName("results") val results: List<Result>? = null,
)
