/*
 * Holds the immutable UI state of a content card and derives playback data from it. Each derived
 * value resolves through filmEntity, taken from filmEntityState via getOrNull, so they all come
 * out null or zero when it yields nothing. watchVideo is chosen by isAuthorized, so durationMs,
 * viewProgressMs and the play data follow that flag.
 */
package one.premier.video.presentationlayer.contentcard

import androidx.compose.runtime.Stable
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.getOrNull
import gpm.tnt_premier.features.video.presentationlayer.uimodels.FilmEntityUiModel
import gpm.tnt_premier.features.video.presentationlayer.uimodels.FilmVideoUiModel
import gpm.tnt_premier.features.video.presentationlayer.uimodels.createVideoData
import gpm.tnt_premier.features.video.presentationlayer.uimodels.getTrailerVideoData
import gpm.tnt_premier.features.video.presentationlayer.uimodels.shouldAskContinuePlay
import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.video.VideoData
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Being a data class of vals, the state changes only by building a new instance, for example with
 * copy.
 */
@Stable
data class MainContentState(
    val filmInitData: FilmInitData? = null,
    val filmEntityState: States<FilmEntityUiModel?> = Pending(),
    val canWatchByAge: Boolean = true,
    val hasSubscription: Boolean = false,
    val hasStartSubscription: Boolean = false,
    val initFocusRequested: Boolean = false,
    val isAuthorized: Boolean = false,
) {

    val filmEntity: FilmEntityUiModel?
        get() {
            return filmEntityState.getOrNull()
        }

    val lastViewedVideo: FilmVideoUiModel?
        get() = filmEntity?.lastViewedVideo

    /**
     * @param isTv - признак, что запрашиваем данные для AndroidTV.
     */
    fun getPlayContentVideoData(isTv: Boolean): VideoData? {
        val entity = filmEntity
        val video = entity?.getWatchVideo(isAuthorized)
        // A continue prompt is requested only on TV, when shouldAskContinuePlay agrees and the
        // film is either a movie or not in continue-watching state; so a TV series that is in
        // continue-watching gets false.
        val askContinueWatching =
            isTv && shouldAskContinuePlay(filmEntity, lastViewedVideo) &&
                    (filmEntity?.isContinueWatching() == false ||
                            filmEntity?.isMovie == true)

        // Null when there is no watch video; the start position is viewProgressMs, so positionSec
        // 90 gives 90000 ms.
        return video?.let {
            filmEntity?.createVideoData(
                filmVideoId = video.id.orEmpty(),
                force = false,
                fromPositionInMillis = viewProgressMs,
                season = video.season,
                filmVideo = video,
                askContinuePlay = askContinueWatching
            )
        }
    }

    /**
     * Zero when there is no watch video or its duration is null.
     */
    val durationMs: Int
        get() {
            val durationMs = watchVideo?.durationMs
            return durationMs ?: 0
        }

    val playTrailerVideoData: VideoData?
        get() = filmEntity?.getTrailerVideoData()

    val trailer: FilmVideoUiModel?
        get() = filmEntity?.findTrailer()

    // watch position of the current video in ms
    val viewProgressMs: Long
        get() = watchVideo?.positionSec?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds ?: 0L

    val watchVideo: FilmVideoUiModel?
        get() = filmEntity?.getWatchVideo(isAuthorized)

    fun log() {
        filmEntity?.film?.run {
            id
            slug
            ageRestriction
        }
        watchVideo?.run {
            title
            typeInfo
            positionSec
            viewProgressMs
        }
    }
}
