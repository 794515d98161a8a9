/*
 * Reads and sets like data for a video through RatingRepo, using only target.videoId. The
 * like-state calls always pass the stored profileID, even when the main profile is chosen.
 * getLikesInfo runs the rating and like-state requests together and merges them into one
 * LikesInfo.
 */
package gpm.tnt_premier.domain.usecase

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.domain.entity.likes.LikeStatus
import gpm.tnt_premier.domain.entity.likes.LikesInfo
import gpm.tnt_premier.domain.entity.likes.LikesTarget
import gpm.tnt_premier.domain.entity.rating.RatingInfo
import gpm.tnt_premier.domain.repository.gpmUma.RatingRepo

import io.reactivex.Single
import io.reactivex.functions.BiFunction

import javax.inject.Inject

class LikesInteractor @Inject constructor(
    private val ratingRepo: RatingRepo,
    private val credentialHolder: CredentialHolder
) {

    /**
     * zip emits only after both Singles succeed and fails if either one fails.
     * BiFunction(::LikesInfo) builds LikesInfo(rating, status) in the order the sources are
     * listed.
     */
    fun getLikesInfo(target: LikesTarget): Single<LikesInfo> = Single.zip(
        getRating(target),
        getLikeStatus(target),
        BiFunction(::LikesInfo))

    fun getRating(target: LikesTarget): Single<RatingInfo> =
        ratingRepo.getVideoRating(target.videoId)

    fun getLikeStatus(target: LikesTarget): Single<LikeStatus> =
        ratingRepo.getVideoLikeState(target.videoId, credentialHolder.profileID)

    /**
     * Emits the LikeStatus the repository returns after the change.
     */
    fun setLikeStatus(target: LikesTarget, status: LikeStatus): Single<LikeStatus> =
        ratingRepo.setVideoLikeState(target.videoId, status, credentialHolder.profileID)
}
