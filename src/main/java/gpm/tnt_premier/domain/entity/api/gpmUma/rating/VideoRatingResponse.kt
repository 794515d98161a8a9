/*
 * Like and dislike counts for a video as Long values; either is null when not set.
 */
package gpm.tnt_premier.domain.entity.api.gpmUma.rating

import com.google.gson.annotations.SerializedName

data class VideoRatingResponse(
    @SerializedName("likes")
    val likes: Long? = null,
    @SerializedName("dislikes")
    val dislikes: Long? = null
)
