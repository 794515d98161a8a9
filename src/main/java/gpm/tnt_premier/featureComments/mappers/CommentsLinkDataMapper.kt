/*
 * Copies the show id, season number and video id from navigation params into domain link data,
 * with no transformation.
 */
package gpm.tnt_premier.featureComments.mappers

import gpm.tnt_premier.domain.entity.comments.CommentLinkData
import gpm.tnt_premier.navigation.models.comments.CommentsParams
import javax.inject.Inject

class CommentsLinkDataMapper @Inject constructor() {

    fun mapToLinkData(params: CommentsParams): CommentLinkData {
        return CommentLinkData(
            showId = params.umaShowId,
            season = params.seasonNumber,
            videoId = params.umaVideoId
        )
    }
}
