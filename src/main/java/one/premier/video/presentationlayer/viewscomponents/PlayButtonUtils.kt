/*
 * Chooses the string resource for the play button's caption from a film entity plus the viewer's
 * subscription and authorization. Checks run in fixed priority: TV-show broadcast, start-provider
 * without subscription, resume, then trailer. Only when none of them matches does the content type
 * name pick a generic caption.
 */
package one.premier.video.presentationlayer.viewscomponents

import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import gpm.tnt_premier.features.video.R
import gpm.tnt_premier.features.video.presentationlayer.uimodels.FilmEntityUiModel
import gpm.tnt_premier.features.video.presentationlayer.uimodels.isLiveBroadcast
import gpm.tnt_premier.features.video.presentationlayer.uimodels.isStartProvider
import gpm.tnt_premier.features.video.presentationlayer.uimodels.isTrailer

@StringRes
fun getPlayButtonTitle(filmEntity: FilmEntityUiModel?, hasStartSubscription: Boolean, isAuthorized: Boolean): Int {
    val contentType = filmEntity?.film?.type?.name
    val startProvider = filmEntity?.film?.isStartProvider()
    val flussonicContainer = filmEntity?.availableVideo
    val isTvShow = flussonicContainer?.isTvShow ?: false
    // Uses the current clock, so the same entity can give a different caption at a later call.
    val isLiveBroadcast = flussonicContainer?.isLiveBroadcast(System.currentTimeMillis()) ?: false
    when {
        // A TV show returns a broadcast caption before any subscription, resume or trailer check
        // is reached.
        isTvShow && isLiveBroadcast -> { return R.string.caption_content_play_live_broadcast }
        isTvShow -> { return R.string.caption_content_play_broadcast }
        // Needs startProvider to be exactly true; a null entity leaves it null and skips this
        // case.
        startProvider == true && !hasStartSubscription -> { return gpm.tnt_premier.uikit.R.string.caption_content_play_start }
        filmEntity?.isContinueWatching(isAuthorized) == true -> { return gpm.tnt_premier.uikit.R.string.caption_content_play_resume }
        filmEntity?.getWatchVideo(isAuthorized)?.isTrailer() == true -> { return R.string.caption_content_play_trailer }
        filmEntity?.hasOnlyTrailers() == true -> { return R.string.caption_content_play_trailer }
    }
    return getContentButtonTextRes(contentType)
}

@VisibleForTesting
@StringRes
internal fun getContentButtonTextRes(contentTypeName: String?): Int {
    // Matches exact lowercase names; null or any other value falls back to the plain caption.
    return when (contentTypeName) {
        "movie" -> R.string.caption_content_play_movie
        "show" -> R.string.caption_content_play_show
        "series" -> R.string.caption_content_play_series
        "concert" -> R.string.caption_content_play_concert
        else -> R.string.caption_content_play
    }
}
