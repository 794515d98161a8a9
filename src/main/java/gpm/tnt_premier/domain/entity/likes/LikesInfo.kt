/*
 * Pairs a RatingInfo with a LikeStatus as one immutable value.
 */
package gpm.tnt_premier.domain.entity.likes

import gpm.tnt_premier.domain.entity.rating.RatingInfo

data class LikesInfo(
    val rating: RatingInfo,
    val status: LikeStatus
)
