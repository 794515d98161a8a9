/*
 * Loads the initial media data for the player and then asks for a playback restriction check.
 * onPrepare launches a coroutine in the given scope. For a Premier source, that coroutine resolves
 * metadata according to the media type and dispatches one UpdateAction.InitialMediaDataUpdated.
 * Downloads send only the type and video id. Channels send a ChannelUi built from ChannelProvider
 * data, and other types send film and video metadata fetched from VideoProvider. Url sources skip
 * loading entirely, so Feature.CheckRestrictions is dispatched right away.
 */
package one.premier.features.player.middlewares.delegates.feature

import gpm.tnt_premier.features.video.businesslayer.providers.VideoProvider
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.channels.findCurrentProgram

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.content.MediaContentSource
import one.premier.features.player.data.content.MediaInfo
import one.premier.features.player.data.content.MediaType
import one.premier.features.player.mappers.ChannelProgramToChannelProgramUiConverter
import one.premier.features.player.middlewares.base.BasePreparePlayerDataMiddleware
import one.premier.features.player.presentation.ChannelUi
import one.premier.video.businesslayer.providers.ChannelProvider

import org.koin.java.KoinJavaComponent

internal class FullscreenPreparePlayerDataDelegate(
    dispatcher: IGenericsDispatcher<PlayerAction>,
    private val scope: CoroutineScope,
) : BasePreparePlayerDataMiddleware(dispatcher) {

    /**
     * These are Koin lazy delegates, so each one is looked up on first access inside the launched
     * coroutine, not when the delegate is constructed.
     */
    private val videoProvider: VideoProvider by KoinJavaComponent.getKoin().inject()
    private val channelProvider: ChannelProvider by KoinJavaComponent.getKoin().inject()
    private val businessMetricsFeature: BusinessMetricsFeature by KoinJavaComponent.getKoin().inject()

    // Для Url-источника дополнительные данные не загружаются
    private suspend fun loadAdditionalMediaData(source: MediaContentSource) {
        // Only a Premier source carries MediaInfo to load. The Url branch dispatches nothing, and
        // control returns straight to the restriction check in onPrepare.
        when (source) {
            is MediaContentSource.Premier -> loadInitialMediaData(source.mediaInfo)
            is MediaContentSource.Url -> Unit
        }
    }

    /**
     * Запрашивает данные о контенте (или канале) и отправляет их в стор.
     */
    private suspend fun loadInitialMediaData(mediaInfo: MediaInfo) {
        // Every media type needs this id, including downloads and channels. A null id throws
        // IllegalStateException before any branch runs, which aborts the coroutine, so
        // CheckRestrictions is never dispatched.
        val filmVideoId = mediaInfo.filmVideoId ?: error("filmVideoId mustn't be null")

        // Only the else branch produces a value. DOWNLOAD and CHANNELS dispatch their own update
        // and return early, so the shared dispatch below runs only for metadata fetched from
        // VideoProvider.
        val filmVideo: Pair<Film, FilmVideo> = when (mediaInfo.type) {
            // Downloaded content makes no metadata request, and its update carries just the media
            // type and filmVideoId.
            MediaType.DOWNLOAD -> {
                dispatcher.dispatch(
                    UpdateAction.InitialMediaDataUpdated(
                        mediaType = mediaInfo.type,
                        filmVideoId = filmVideoId,
                    ),
                )
                return
            }

            MediaType.CHANNELS -> {
                // A CHANNELS item without a channel id fails here with IllegalStateException,
                // before any provider call.
                val channelId = checkNotNull(mediaInfo.channelAndGroupIds?.channelId) {
                    "channelId mustn't be null"
                }
                // The result is handled as nullable. If it is null, a ChannelUi is still
                // dispatched with null id, name and logo, and the programs field holds whatever
                // the converter returns for null.
                val channel = channelProvider.getChannel(channelId)
                val mapper = ChannelProgramToChannelProgramUiConverter()
                dispatcher.dispatch(
                    UpdateAction.InitialMediaDataUpdated(
                        mediaType = mediaInfo.type,
                        filmVideoId = filmVideoId,
                        channelInfo = ChannelUi(
                            umaId = channel?.id,
                            name = channel?.name,
                            logo = channel?.logo,
                            programs = mapper.convert(channel?.programs),
                            currentProgram = channel?.findCurrentProgram()?.let { mapper.convert(it) },
                        ),
                    ),
                )
                return
            }

            else -> {
                // TV shows also pass slug and season to the request. getOrThrow rethrows a failed
                // result, so a failed request dispatches no partial update and skips the
                // restriction check.
                if (mediaInfo.isTvShow) {
                    videoProvider.getPlayerTvShowMetaInfo(filmVideoId, mediaInfo.slug, mediaInfo.season).getOrThrow()
                } else {
                    videoProvider.getPlayerMetaInfo(filmVideoId).getOrThrow()
                }
            }
        }

        // The fetched film supplies slug, id, type and age restriction. The video supplies type
        // info, episode and season, while filmVideoId comes from MediaInfo.
        val (film, video) = filmVideo

        dispatcher.dispatch(
            UpdateAction.InitialMediaDataUpdated(
                mediaType = mediaInfo.type,
                slug = film.slug,
                contentId = film.id,
                filmType = film.type,
                ageRestriction = film.getAgeRestriction(),
                filmVideoId = filmVideoId,
                filmVideoTypeInfo = video.typeInfo,
                episode = video.episode,
                season = video.season,
            ),
        )
    }

    override fun onPrepare(
        mediaContentSource: MediaContentSource,
        actualState: () -> PlayerState,
    ) {
        // Loading runs asynchronously in scope, so onPrepare returns before any data is
        // dispatched. Once the data is in, the playback restrictions are checked.
        scope.launch(exceptionHandler) {
            // If loading throws, this coroutine stops before the next line, so restrictions are
            // checked only after a successful load or for a Url source.
            loadAdditionalMediaData(mediaContentSource)
            dispatcher.dispatch(Feature.CheckRestrictions())
        }
    }
}
