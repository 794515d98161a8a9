/*
 * Converts between the history Video object and its VideoUiModel in both directions, property by
 * property, passing every value through as it is except the two tag lists. On the way to the UI
 * model, those lists lose their null elements and become immutable lists. A round trip from Video
 * and back therefore returns the tag lists without nulls, while a null list stays null.
 */
package gpm.tnt_premier.features.video.presentationlayer.mappers

import gpm.tnt_premier.features.video.presentationlayer.uimodels.VideoUiModel
import gpm.tnt_premier.objects.history.Video
import kotlinx.collections.immutable.toImmutableList

class VideoUiModelMapper {
    /**
     * The safe calls keep a null tag list null, while a list such as [a, null, b] becomes the
     * immutable [a, b].
     */
    fun map(video: Video): VideoUiModel {
        return VideoUiModel(
            ageRestriction = video.ageRestriction,
            allTags = video.allTags?.filterNotNull()?.toImmutableList(),
            author = video.author,
            category = video.category,
            commentEditors = video.commentEditors,
            commentsCount = video.commentsCount,
            createdTs = video.createdTs,
            description = video.description,
            descriptionEditors = video.descriptionEditors,
            duration = video.duration,
            embedUrl = video.embedUrl,
            episode = video.episode,
            hashtags = video.hashtags?.filterNotNull()?.toImmutableList(),
            hits = video.hits,
            html = video.html,
            id = video.id,
            isAdult = video.isAdult,
            isLivestream = video.isLivestream,
            isOfficial = video.isOfficial,
            pictureUrl = video.pictureUrl,
            publicationTs = video.publicationTs,
            season = video.season,
            thumbnailUrl = video.thumbnailUrl,
            title = video.title,
            titleForPlayer = video.titleForPlayer,
            trackId = video.trackId,
            tv = video.tv,
            videoUrl = video.videoUrl
        )
    }

    /**
     * The reverse direction hands the immutable tag lists back as they are, with no conversion,
     * and passes every other property under the same name.
     */
    fun map(videoUiModel: VideoUiModel): Video =
        Video(
            ageRestriction = videoUiModel.ageRestriction,
            allTags = videoUiModel.allTags,
            author = videoUiModel.author,
            category = videoUiModel.category,
            commentEditors = videoUiModel.commentEditors,
            commentsCount = videoUiModel.commentsCount,
            createdTs = videoUiModel.createdTs,
            description = videoUiModel.description,
            descriptionEditors = videoUiModel.descriptionEditors,
            duration = videoUiModel.duration,
            embedUrl = videoUiModel.embedUrl,
            episode = videoUiModel.episode,
            hashtags = videoUiModel.hashtags,
            hits = videoUiModel.hits,
            html = videoUiModel.html,
            id = videoUiModel.id,
            isAdult = videoUiModel.isAdult,
            isLivestream = videoUiModel.isLivestream,
            isOfficial = videoUiModel.isOfficial,
            pictureUrl = videoUiModel.pictureUrl,
            publicationTs = videoUiModel.publicationTs,
            season = videoUiModel.season,
            thumbnailUrl = videoUiModel.thumbnailUrl,
            title = videoUiModel.title,
            titleForPlayer = videoUiModel.titleForPlayer,
            trackId = videoUiModel.trackId,
            tv = videoUiModel.tv,
            videoUrl = videoUiModel.videoUrl
        )
}
