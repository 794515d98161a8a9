/*
 * Declares reading and setting a video's like status for an optional profile, and reading its
 * rating, each as an Rx Single.
 */
package gpm.tnt_premier.domain.repository.gpmUma

import gpm.tnt_premier.domain.entity.likes.LikeStatus
import gpm.tnt_premier.domain.entity.rating.RatingInfo
import io.reactivex.Single

interface RatingRepo {
    /**
     * profileID is nullable, so the signature permits calls without a profile.
     */
    fun getVideoLikeState(videoId: String, profileID: String?): Single<LikeStatus>
    fun setVideoLikeState(videoId: String, likeStatus: LikeStatus, profileID: String?): Single<LikeStatus>
    fun getVideoRating(videoId: String): Single<RatingInfo>
}
