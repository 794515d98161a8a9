/*
 * Converts between the domain FilmVideo and its UI model in both directions, copying every field
 * by position.
 */
package gpm.tnt_premier.features.video.presentationlayer.mappers

import gpm.tnt_premier.features.video.presentationlayer.uimodels.FilmVideoUiModel
import gpm.tnt_premier.objects.FilmVideo
import kotlinx.collections.immutable.toImmutableList

class FilmVideoUiModelMapper {

    /**
     * Arguments are positional, so they must follow the FilmVideoUiModel constructor order, and
     * adding a field means changing both map methods. Tags become an immutable list, and null tags
     * stay null.
     */
    fun map(filmVideo: FilmVideo): FilmVideoUiModel {
        return FilmVideoUiModel(
            filmVideo.id,
            filmVideo.title,
            filmVideo.description,
            filmVideo.thumbnailUrl,
            filmVideo.videoUrl,
            filmVideo.hits,
            filmVideo.duration,
            filmVideo.isAdult,
            filmVideo.isLivestream,
            filmVideo.commentCount,
            filmVideo.season,
            filmVideo.episode,
            filmVideo.typeInfo,
            filmVideo.allowDownload,
            filmVideo.allTags?.toImmutableList(),
            filmVideo.trackId,
            filmVideo.fragment
        )
    }

    /**
     * This is the inverse of the other map: the same fields in the same order, with tags copied
     * back into a plain List.
     */
    fun map(filmVideoUiModel: FilmVideoUiModel): FilmVideo {
        return FilmVideo(
            filmVideoUiModel.id,
            filmVideoUiModel.title,
            filmVideoUiModel.description,
            filmVideoUiModel.thumbnailUrl,
            filmVideoUiModel.videoUrl,
            filmVideoUiModel.hits,
            filmVideoUiModel.duration,
            filmVideoUiModel.isAdult,
            filmVideoUiModel.isLivestream,
            filmVideoUiModel.commentCount,
            filmVideoUiModel.season,
            filmVideoUiModel.episode,
            filmVideoUiModel.typeInfo,
            filmVideoUiModel.allowDownload,
            filmVideoUiModel.allTags?.toList(),
            filmVideoUiModel.trackId,
            filmVideoUiModel.fragment
        )
    }
}
