/*
 * Reads a video's rating and the profile's like state from two remote APIs, converting each
 * response with RatingMapper and scheduling every result. Setting a like state is a three-step
 * chain: read the current votes, delete them, then create the new vote. The chain returns the
 * resulting LikeStatus.
 */
package gpm.tnt_premier.data.repository.gpmUma

import gpm.tnt_premier.data.api.gpmUma.GpmUmaRatingApi
import gpm.tnt_premier.data.api.gpmUma.GpmUmaVoteApi
import gpm.tnt_premier.data.mappers.gpmUma.RatingMapper
import gpm.tnt_premier.domain.entity.flatMapToSingle
import gpm.tnt_premier.domain.entity.likes.LikeStatus
import gpm.tnt_premier.domain.entity.rating.RatingInfo
import gpm.tnt_premier.domain.repository.gpmUma.RatingRepo
import gpm.tnt_premier.domain.schedulers.SchedulersProvider
import gpm.tnt_premier.domain.schedulers.schedule

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class RatingRepoImpl @Inject constructor(
    private val ratingApi: GpmUmaRatingApi,
    private val voteApi: GpmUmaVoteApi,
    private val mapper: RatingMapper,
    private val schedulersProvider: SchedulersProvider
) : RatingRepo {

    /**
     * The vote API takes profileID before videoId. A null profileID is passed through.
     */
    override fun getVideoLikeState(videoId: String, profileID: String?): Single<LikeStatus> {
        return voteApi
            .getVideoVotes(profileID,videoId)
            .map(mapper::mapLikeStatus)
            .schedule(schedulersProvider)
    }

    override fun getVideoRating(videoId: String): Single<RatingInfo> {
        return ratingApi
            .getVideoRating(videoId)
            .map(mapper::mapRating)
            .schedule(schedulersProvider)
    }

    override fun setVideoLikeState(
        videoId: String,
        likeStatus: LikeStatus,
        profileID: String?
    ): Single<LikeStatus> {
        // Existing votes are removed before the new one is created
        return voteApi
            .getVideoVotes(profileID,videoId)
            .flatMapCompletable { data ->
                data.results.orEmpty()
                    .mapNotNull(mapper::mapDeleteVoteRequest)
                    .map { voteApi.deleteVideoVote(profileID, it) }
                    .fold(Completable.complete(), Completable::mergeWith)
            }.flatMapToSingle {
                // When the mapper yields no create request, no call is made and the requested
                // likeStatus is returned as is. Otherwise the server's response is mapped back
                // into a LikeStatus.
                mapper.mapCreateVoteRequest(videoId, likeStatus)
                    ?.let { voteApi.createVideoVote(profileID, it) }
                    ?.map(mapper::mapLikeStatus)
                    ?: Single.just(likeStatus)
            }
            .schedule(schedulersProvider)
    }
}
