/*
 * Handles the screen-opened UI action by choosing how the player starts from the action's media
 * content source. With no source it reports an IllegalState error and stops. Otherwise it first
 * dispatches PiP availability, then works inside a coroutine on the given scope. A Premier source
 * may first have its video data filled in from film metadata, then gets StartPreparingPlayerData
 * followed by PreparePlayerData. A Url source is used as is and gets StartPreparingPlayerData
 * followed by InitPlayer. Before either start action is dispatched, the viewing progress is
 * written to the shared progress holder.
 */
package one.premier.features.player.middlewares.delegates.ui

import gpm.tnt_premier.features.video.businesslayer.objects.FilmEntity
import gpm.tnt_premier.features.video.businesslayer.providers.VideoProvider
import gpm.tnt_premier.objects.video.VideoData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import one.premier.base.flux.IDispatcher
import one.premier.base.injector.Injector
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UI
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.content.MediaContentSource
import one.premier.features.player.data.errors.IllegalState
import one.premier.features.player.middlewares.delegates.feature.AbstractPlayerActionDelegate
import one.premier.features.player.provider.ProgressHolderImpl

class ScreenOpenedUIActionDelegate(
    private val dispatcher: IDispatcher<PlayerAction>,
    private val scope: CoroutineScope
) : AbstractPlayerActionDelegate<PlayerState, UI.ScreenOpened>() {
 
    /**
     * Both dependencies are looked up through the Injector only on first use, so creating the
     * delegate does not resolve them.
     */
    private val videoProvider: VideoProvider by lazy {
        Injector.inject(null, VideoProvider::class.java)
    }

    private val progressHolder: ProgressHolderImpl by lazy {
        Injector.inject(null, ProgressHolderImpl::class.java)
    }

    /**
     * The parameter order differs from getPlayerMetainfo, which takes contentId first.
     */
    private suspend fun fetchFilmEntity(filmVideoId: String, contentId: String): Result<FilmEntity> {
        return videoProvider.getPlayerMetainfo(contentId, filmVideoId)
    }

    private suspend fun startPreparingPremier(
        action: UI.ScreenOpened,
        source: MediaContentSource.Premier
    ) {
        // This may suspend while metadata loads, and the result replaces the source's video data
        // before it is dispatched.
        val videoData = enrichVideoData(source.videoData)
        dispatchStartPreparing(
            UpdateAction.StartPreparingPlayerData(
                source.updateVideoData(videoData),
                action.isAdaptationForCar,
                action.entryScreen
            )
        )
        dispatcher.dispatch(Feature.PreparePlayerData(action.lifecycleOwner))
    }

    private fun startPreparingUrl(
        action: UI.ScreenOpened,
        source: MediaContentSource.Url
    ) {
        dispatchStartPreparing(
            UpdateAction.StartPreparingPlayerData(
                source,
                action.isAdaptationForCar,
                action.entryScreen
            )
        )
        // Url sources skip metadata enrichment and the data-preparation step and go straight to
        // player initialisation.
        dispatcher.dispatch(Feature.InitPlayer(action.lifecycleOwner))
    }

    private fun dispatchStartPreparing(data: UpdateAction.StartPreparingPlayerData) {
        val videoData = data.mediaContentSource.videoData
        // Progress is stored under filmVideoId before the start action is dispatched.
        progressHolder.setProgress(videoData.filmVideoId, videoData.viewProgressMs)
        dispatcher.dispatch(data)
    }

    // Loads the film metadata when the video data lacks the film type or the season/episode of a series
    private suspend fun enrichVideoData(
        videoData: VideoData
    ): VideoData {
        val filmVideoId: String?
        val contentId: String?
        filmVideoId = videoData.filmVideoId
        contentId = videoData.contentId
        val entity: FilmEntity?
        val isSeriesWithoutVideo: Boolean =
            videoData.filmType in listOf("series", "show", "serialfilm") &&
                (videoData.season == null || videoData.filmVideo == null)
        // True means the data needs no lookup: an id is present, the type is known, and either it
        // is not a series missing season or video, or it is a DOWNLOAD.
        val emptyFilmVideoId: Boolean =
            videoData.filmVideoId != null &&
                !videoData.filmType.isNullOrBlank() && (
                !isSeriesWithoutVideo ||
                    videoData.type == "DOWNLOAD"
                )
        val illegalVideoId = filmVideoId.isNullOrEmpty()
        val illegalContentId = contentId.isNullOrEmpty()
        // A fetch happens only when both ids are non-empty and emptyFilmVideoId is false. For
        // example, filmType "series", season null, type "STREAM", with both ids set, does fetch. A
        // failed fetch becomes null through getOrNull.
        entity = if (emptyFilmVideoId || illegalVideoId || illegalContentId) {
            null
        } else if (filmVideoId != null && contentId != null) {
            fetchFilmEntity(filmVideoId, contentId).getOrNull()
        } else
            null

        // With no entity the input is returned unchanged. Otherwise type, contentId, slug and age
        // restriction come from the film, while season and episode keep the existing values and
        // fall back to the found film video.
        return entity?.let { e ->
            val filmVideo = videoData.filmVideo ?: e.findFilmVideo(videoData.filmVideoId)
            VideoData(
                filmVideoId = videoData.filmVideoId,
                unescapedViewProgressMs = videoData.viewProgressMs,
                filmType = e.film.type?.name,
                filmVideo = filmVideo,
                contentId = e.film.id,
                slug = e.film.slug,
                season = videoData.season ?: filmVideo?.season,
                episode = videoData.episode ?: filmVideo?.episode,
                ageRestriction = e.film.ageRestriction,
                checkAuth = videoData.checkAuth,
                checkAgeRestriction = videoData.checkAgeRestriction
            )
        } ?: videoData
    }

    override fun consume(
        actualState: () -> PlayerState,
        action: UI.ScreenOpened
    ) {
        // When this returns early, the PiP update below is never dispatched.
        val data: MediaContentSource = action.mediaContentSource ?: run {
            dispatcher.dispatch(Feature.HandleError(IllegalState("MediaContentSource is null")))
            return
        }
        // This is dispatched before the coroutine starts, so it comes ahead of the start-preparing
        // actions.
        dispatcher.dispatch(UpdateAction.IsPipAvailableChanged(action.isPipAvailable))
        scope.launch {
            when (data) {
                is MediaContentSource.Premier -> startPreparingPremier(action, data)
                is MediaContentSource.Url -> startPreparingUrl(action, data)
                else -> Unit
            }
        }
    }
}
