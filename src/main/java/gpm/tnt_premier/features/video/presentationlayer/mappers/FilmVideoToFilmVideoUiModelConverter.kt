/*
 * Converts FilmVideo to FilmVideoUiModel and back by copying fields. The forward direction
 * normalises data: title comes from titleForCard, a null focusVideo or isWatched becomes false,
 * and null entries are dropped from allTags. The reverse direction passes only some of the fields
 * and leaves out eventId, labelsV2, startDate, endDate and channelLogo, so a round trip need not
 * give back the original FilmVideo.
 */
package gpm.tnt_premier.features.video.presentationlayer.mappers

import gpm.tnt_premier.features.video.presentationlayer.uimodels.FilmVideoUiModel
import gpm.tnt_premier.objects.FilmVideo
import kotlinx.collections.immutable.toImmutableList

class FilmVideoToFilmVideoUiModelConverter {
    /**
     * allTags keeps its order but drops nulls, so ["a", null, "b"] becomes ["a", "b"], and a null
     * list stays null. Comparing focusVideo and isWatched with == true turns both null and false
     * into false.
     */
    fun convert(filmVideo: FilmVideo): FilmVideoUiModel = FilmVideoUiModel(
        id = filmVideo.id,
        title = filmVideo.titleForCard,
        labels = filmVideo.labels?.toImmutableList(),
        description = filmVideo.description,
        thumbnailUrl = filmVideo.thumbnailUrl,
        videoUrl = filmVideo.videoUrl,
        hits = filmVideo.hits,
        durationMs = filmVideo.durationMs,
        isAdult = filmVideo.isAdult,
        isLivestream = filmVideo.isLivestream,
        commentCount = filmVideo.commentCount,
        season = filmVideo.season,
        episode = filmVideo.episode,
        typeInfo = filmVideo.typeInfo,
        allowDownload = filmVideo.allowDownload,
        allTags = filmVideo.allTags?.filterNotNull()?.toImmutableList(),
        trackId = filmVideo.trackId,
        fragment = filmVideo.fragment,
        focusVideo = filmVideo.focusVideo == true,
        positionSec = filmVideo.positionSec,
        isWatched = filmVideo.isWatched == true,
        access = filmVideo.access,
        eventId = filmVideo.eventId,
        labelsV2 = filmVideo.labelsV2?.toImmutableList(),
        startDate = filmVideo.startDate,
        endDate = filmVideo.endDate,
        channelLogo = filmVideo.channelLogo
    )

    /**
     * labels and allTags are copied back into read-only lists with toList(). focusVideo and
     * isWatched arrive as plain Booleans, so a value that was null before the forward conversion
     * comes back as false.
     */
    fun convert(filmVideoUiModel: FilmVideoUiModel): FilmVideo {
        return FilmVideo(
            id = filmVideoUiModel.id,
            labels = filmVideoUiModel.labels?.toList(),
            title = filmVideoUiModel.title,
            description = filmVideoUiModel.description,
            thumbnailUrl = filmVideoUiModel.thumbnailUrl,
            videoUrl = filmVideoUiModel.videoUrl,
            hits = filmVideoUiModel.hits,
            durationMs = filmVideoUiModel.durationMs,
            isAdult = filmVideoUiModel.isAdult,
            isLivestream = filmVideoUiModel.isLivestream,
            commentCount = filmVideoUiModel.commentCount,
            season = filmVideoUiModel.season,
            episode = filmVideoUiModel.episode,
            typeInfo = filmVideoUiModel.typeInfo,
            allowDownload = filmVideoUiModel.allowDownload,
            allTags = filmVideoUiModel.allTags?.toList(),
            trackId = filmVideoUiModel.trackId,
            fragment = filmVideoUiModel.fragment,
            focusVideo = filmVideoUiModel.focusVideo,
            positionSec = filmVideoUiModel.positionSec,
            isWatched = filmVideoUiModel.isWatched,
            access = filmVideoUiModel.access,
        )
    }
}
