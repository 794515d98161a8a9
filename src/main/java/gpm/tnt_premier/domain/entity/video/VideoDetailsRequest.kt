/*
 * Request body naming a VOD ID and the recommendation scenarios to query.
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName

/**
 * Both properties are vars defaulting to null, so it can be built empty and filled later.
 */
data class VideoDetailsRequest(
    @SerializedName("VODID")
    var vodId: String? = null,
    @SerializedName("queryDynamicRecmContent")
    var recmScenarios: RecmScenarios? = null,

    )
