/*
 * Converts between the rating API types and like/dislike state. Counts become RatingInfo, a
 * LikeStatus becomes the score string "1" or "-1", and returned votes are read back into a
 * LikeStatus.
 */
package gpm.tnt_premier.data.mappers.gpmUma

import gpm.tnt_premier.domain.entity.api.gpmUma.rating.CreateVoteRequest
import gpm.tnt_premier.domain.entity.api.gpmUma.rating.VideoRatingResponse
import gpm.tnt_premier.domain.entity.api.gpmUma.rating.VideoVoteResponse
import gpm.tnt_premier.domain.entity.likes.LikeStatus
import gpm.tnt_premier.domain.entity.rating.RatingInfo
import gpm.tnt_premier.domain.entity.safe
import gpm.tnt_premier.objects.Root
import javax.inject.Inject

class RatingMapper @Inject constructor() {

    fun mapRating(response: VideoRatingResponse): RatingInfo {
        return RatingInfo(
            likes = response.likes.safe(),
            dislikes = response.dislikes.safe()
        )
    }

    /**
     * Returns null for any status without a score, such as NONE, so no vote request is built.
     */
    fun mapCreateVoteRequest(videoId: String, likeStatus: LikeStatus): CreateVoteRequest? {
        val score = mapVoteScore(likeStatus)

        return if (score == null) {
            null
        } else CreateVoteRequest(score, videoId)
    }

    fun mapLikeStatus(response: Root<VideoVoteResponse>): LikeStatus {
        // Only the first result counts; a null or empty results list gives NONE.
        return response.results?.firstOrNull()?.let(::mapLikeStatus) ?: LikeStatus.NONE
    }

    /**
     * Any status other than LIKE or DISLIKE has no score.
     */
    fun mapVoteScore(likeStatus: LikeStatus): String? {
        return when(likeStatus) {
            LikeStatus.LIKE -> "1"
            LikeStatus.DISLIKE -> "-1"
            else -> null
        }
    }

    /**
     * The id of the vote to delete; a vote without an id gives null and cannot be deleted.
     */
    fun mapDeleteVoteRequest(response: VideoVoteResponse): String? = response.id

    fun mapLikeStatus(response: VideoVoteResponse): LikeStatus {
        // Inverse of mapVoteScore: any other score value gives NONE.
        return when(response.score) {
            "1" -> LikeStatus.LIKE
            "-1" -> LikeStatus.DISLIKE
            else -> LikeStatus.NONE
        }
    }
}
