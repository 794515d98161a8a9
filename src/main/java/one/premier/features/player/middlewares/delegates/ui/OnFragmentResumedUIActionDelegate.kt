/*
 * Sends a page-view analytics event each time the player screen resumes, built from the video that
 * is currently playing. Nothing is sent while there is no playback model.
 */
package one.premier.features.player.middlewares.delegates.ui

import gpm.tnt_premier.feature.analytics.events.PageViewEvent
import gpm.tnt_premier.objects.FilmVideo
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UI
import one.premier.features.player.data.PlayerState
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware

internal class OnFragmentResumedUIActionDelegate(
    dispatcher: IGenericsDispatcher<in PlayerAction>,
) : BasePlayerMiddleware<UI.OnResume>(dispatcher) {

    override fun consume(actualState: () -> PlayerState, action: UI.OnResume) {
        val playbackModel = actualState().playbackModel ?: return

        val videoInfo = playbackModel.currentVideoInfo
        val id = videoInfo.videoId
        // Episodes of "series" or "show" content get a season/episode path, for example
        // "show/42/season/2/episode/5". Any other video gets "show/42/video/<id>".
        val path = if (videoInfo.typeInfo == FilmVideo.Type.EPISODE.code) {
            when (playbackModel.contentInfo.filmType?.name) {
                "series", "show" -> {
                    "season/${videoInfo.seasonNumber}/episode/${videoInfo.episodeNumber}"
                }
                else -> "video/$id"
            }
        } else {
            "video/$id"
        }

        PageViewEvent(
            screen = "show/${playbackModel.contentInfo.contentId}/$path",
            contentId = playbackModel.contentInfo.contentId,
        ).send()
    }
}
