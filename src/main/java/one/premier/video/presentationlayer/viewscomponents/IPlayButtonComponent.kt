/*
 * Works out the play button's caption and the start request for a title. Both main methods read
 * the controller's current SeasonsState. getPlayButtonTitle picks a string resource by applying
 * rules in a fixed order. handlePlayClick picks the video, position and season, preferring local
 * history over server history, and passes them to the listener.
 */
package one.premier.video.presentationlayer.viewscomponents

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import gpm.tnt_premier.features.video.R
import gpm.tnt_premier.features.video.businesslayer.objects.FilmEntity
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.history.VideoViewHistory
import gpm.tnt_premier.objects.isStartProvider
import gpm.tnt_premier.objects.video.VideoData

import java.util.concurrent.TimeUnit

import one.premier.base.flux.android.LifecycleComponent
import one.premier.video.presentationlayer.seasons.SeasonsState

interface IPlayButtonComponent : LifecycleComponent<SeasonsState, IPlayButtonController> {
    /**
     * Gets the resolved play request and reports whether the user has the start subscription,
     * which affects the caption.
     */
    interface IListener {
        fun onWatchClick(
            filmVideoId: String?,
            position: Long,
            season: Int?,
            filmVideo: FilmVideo?,
            askContinuePlay: Boolean = false
        )

        fun hasStartSubscription(): Boolean
    }

    val listener: IListener?

    fun getPlayButtonTitle(
        filmEntity: FilmEntity?,
        history: VideoViewHistory?,
        localHistory: VideoData?,
    ): Int {
        // Each later rule overrides the earlier one. Example: a movie with viewProgress 30 whose
        // available video is a trailer gets the trailer caption.
        var captionId: Int
        val viewProgress = controller.state().value.viewProgress
        val contentTypeName = filmEntity?.film?.type?.name

        // The start caption needs a listener that answers false. With a null listener the
        // comparison is false, so the type-based caption is used.
        if (filmEntity?.film?.isStartProvider() == true && listener?.hasStartSubscription() == false) {
            captionId = R.string.caption_content_play_start
        } else {
            captionId = getContentButtonTextRes(contentTypeName)
        }
        // Any progress replaces the start or type caption with the resume caption.
        if (viewProgress > 0) {
            captionId = R.string.caption_content_play_resume
        }
        val type = filmEntity?.availableVideo?.typeInfo?.id
        if (type == FilmVideo.Type.TRAILER.id) {
            captionId = R.string.caption_content_play_trailer
        }
        return captionId
    }

    fun handlePlayClick() {
        val state = controller.state().value
        // viewProgress is in seconds and listeners get milliseconds. For example, 90 becomes
        // 90000.
        val currentPosition = TimeUnit.SECONDS.toMillis(state.viewProgress.toLong())
        val filmEntity = state.filmEntity
        val filmViewHistory = filmEntity?.lastViewedVideo
        val localHistory = state.localHistory
        var filmVideo = filmEntity?.availableVideo

        // When any history exists, local history wins for the id, season and video. Server history
        // or the available video fills in whatever is missing.
        if (localHistory != null || filmViewHistory != null) {
            val filmVideoId = localHistory?.filmVideoId
                ?: filmViewHistory?.video?.id
                ?: ""
            val season: Int? = localHistory?.season ?: filmEntity?.lastViewedVideo?.video?.season
            filmVideo = localHistory?.filmVideo ?: filmVideo
            // Asks about continuing only for exclusive or movie-like content with a non-zero
            // position.
            val isContinue = filmEntity.isExclusiveOrMovie(filmVideo) && currentPosition != 0L
            listener?.onWatchClick(filmVideoId, currentPosition, season, filmVideo, isContinue)
        } else if (filmVideo != null) {
            val filmVideoId = filmVideo.id ?: ""
            val isContinue = filmEntity.isExclusiveOrMovie(filmVideo) && currentPosition != 0L

            listener?.onWatchClick(filmVideoId, currentPosition, filmVideo.season, filmVideo, isContinue)
        }
    }

    // True for exclusive videos, or for standalone movie/concert content (not series-like types)
    private fun FilmEntity?.isExclusiveOrMovie(filmVideo: FilmVideo?): Boolean {
        val isExclusive = filmVideo?.typeInfo?.id == FilmVideo.Type.EXCLUSIVE.id
        val typeName = this?.film?.type?.name
        // A null or unlisted type name makes isMovie false, so only the exclusive check can return
        // true.
        val isMovie = !listOf("show", "serialfilm", "series").contains(typeName) &&
            listOf("movie", "concert").contains(typeName)
        return isExclusive || isMovie
    }

    companion object {
        fun getContentButtonTextRes(
            contentTypeName: String?
        ): Int {
            // "serialfilm" shares the movie caption. Null or unknown names get the generic play
            // caption.
            return when (contentTypeName) {
                "movie" -> R.string.caption_content_play_movie
                "serialfilm" -> R.string.caption_content_play_movie
                "series" -> R.string.caption_content_play_series
                "show" -> R.string.caption_content_play_show
                "concert" -> R.string.caption_content_play_concert
                else -> R.string.caption_content_play
            }
        }
    }
}
