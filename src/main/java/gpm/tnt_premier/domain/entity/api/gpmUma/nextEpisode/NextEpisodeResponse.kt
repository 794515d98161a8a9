package gpm.tnt_premier.domain.entity.api.gpmUma.nextEpisode

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.video.Result

/**
 * Entity Следующих эпизодов
 */
data class NextEpisodeResponse(
    @SerializedName("has_next")
    val hasNext: Boolean? = null,
    @SerializedName("next")
    val next: Any? = null,
    @SerializedName("page")
    val page: Int? = null,
    @SerializedName("per_page")
    val perPage: Int? = null,
    @SerializedName("previous")
    val previous: Any? = null,
    @SerializedName("results")
    val results: List<Result>? = null
)
