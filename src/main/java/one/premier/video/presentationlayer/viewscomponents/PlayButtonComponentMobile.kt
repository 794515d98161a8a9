/*
 * Renders the mobile play button from the content-card state, setting its visibility, caption, tag
 * and click handler on each handle call. The caption comes from getPlayButtonTitle using the
 * listener's subscription and authorization flags, while the tag reads the controller's current
 * state. A click does not use the state captured at binding: it reads currentState, asks the film
 * entity for a watch video, builds VideoData and passes it, possibly null, to the listener.
 */
package one.premier.video.presentationlayer.viewscomponents

import android.widget.TextView

import androidx.core.view.isVisible

import gpm.tnt_premier.features.video.presentationlayer.uimodels.FilmEntityUiModel
import gpm.tnt_premier.features.video.presentationlayer.uimodels.createVideoData
import gpm.tnt_premier.objects.video.VideoData

import one.premier.base.flux.android.LifecycleComponent
import one.premier.video.presentationlayer.contentcard.ContentCardStateMobile

class PlayButtonComponentMobile(
    val play: TextView,
    override val controller: IPlayButtonControllerMobile,
    private val listener: IListener
) : LifecycleComponent<ContentCardStateMobile, IPlayButtonControllerMobile>{

    /**
     * Null until the first handle call stores a state.
     */
    override var currentState: ContentCardStateMobile? = null

    override fun handle(oldState: ContentCardStateMobile?, newState: ContentCardStateMobile) {
        // Keeps the state shown, which a click reads.
        super.handle(oldState, newState)
        newState.filmEntity?.let { el ->
            play.isVisible = el.film.isFake == false
            // Authorization here comes from the listener, whereas the click handler reads it from
            // the state.
            play.setText(
                getPlayButtonTitle(el, listener.hasStartSubscription(), listener.isAuthorized())
            )
            // The tag reads progress from controller.state() rather than newState.
            play.tag = getPlayButtonTag(newState.filmEntity)
            play.setOnClickListener {
                // Resolve the video to play from the state shown at click time
                val state = currentState
                listener.onWatchClick(
                    state?.filmEntity?.let {
                        // A found watch video starts from viewProgressMs; the trailer fallback
                        // below passes no progress.
                        when (val watchVideo = it.getWatchVideo(state.mainContentState.isAuthorized)) {
                            null -> {
                                // With no watch video, only a trailers-only film falls back to its
                                // available video; otherwise onWatchClick receives null.
                                if (it.hasOnlyTrailers()) {
                                    it.availableVideo?.let { video ->
                                        it.createVideoData(video.id, false, season = video.season, filmVideo = video)
                                    }
                                } else null
                            }
                            else -> it.createVideoData(
                                watchVideo.id,
                                false,
                                state.mainContentState.viewProgressMs,
                                watchVideo.season,
                                watchVideo
                            )
                        }
                    }
                )
            }
            // Skips the hiding branch below.
            return
        }
        // No film entity: hide the button and replace any earlier handler with a no-op.
        play.isVisible = false
        play.setOnClickListener { }
    }

    /**
     * Supplies the flags the caption depends on and receives the clicked video, which may be null.
     */
    interface IListener {

        fun hasStartSubscription(): Boolean

        fun isAuthorized(): Boolean

        fun onWatchClick(videoData: VideoData?)
    }

    /**
     * Progress outranks type: viewProgressMs 5000 on a series gives continue_button, 0 on a movie
     * gives play_movie_button, and any other type with no progress gives null.
     */
    fun getPlayButtonTag(filmEntity: FilmEntityUiModel?): String? {
        val state = controller.state().value
        val playbackPosition = state.mainContentState.viewProgressMs
        val type = filmEntity?.film?.type?.name
        return when {
            playbackPosition > 0 -> "continue_button"
            type == "movie" -> "play_movie_button"
            type == "series" -> "play_series_button"
            type == "show" -> "play_show_button"
            else -> null
        }
    }
}
