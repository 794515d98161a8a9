/*
 * Drives a paged list of one film's trailers or exclusive videos, and initParam.type picks every
 * variant: the video filter, the player video type and the title. On first attach it sets the
 * title and calls paginator.refresh(). loadItems gives the inherited paging logic each page,
 * either the first page from filmsInteractor or the one at the next-page URL, mapped through
 * mapper into items plus an optional cursor. onPlayClick builds playback parameters and opens the
 * player through localRouter, while onClickBack exits through the base router.
 */
package gpm.tnt_premier.featureFilmDetail.details.videos.presenters

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.common.di.LocalRouter
import gpm.tnt_premier.domain.usecase.FilmsInteractor
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureBase.pagination.presenters.PagingPresenter
import gpm.tnt_premier.featureFilmDetail.R as FilmRes
import gpm.tnt_premier.featureFilmDetail.details.videos.mappers.VideosDetailsMapper
import gpm.tnt_premier.featureFilmDetail.details.videos.models.VideosDetailsParams
import gpm.tnt_premier.featureFilmDetail.details.videos.models.VideosItem
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.navigation.models.playback.PlaybackPrepareParams
import gpm.tnt_premier.navigation.models.playback.PlaybackVideoType
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.paging.NextPageInfo
import gpm.premier.component.ui.resources.ResourceManager
import io.reactivex.Single
import javax.inject.Inject

@InjectViewState
class VideosDetailsPresenter @Inject constructor(
    @LocalRouter
    val localRouter: RouterWrapper,
    val initParam: VideosDetailsParams,
    val filmsInteractor: FilmsInteractor,
    val mapper: VideosDetailsMapper,
    resourceManager: ResourceManager,
    errorHandler: ErrorHandler,
    router: RouterWrapper,
) : PagingPresenter<VideosItem, NextPageInfo.Url, VideosDetailsView>(
    resourceManager,
    errorHandler,
    router
) {

    companion object {
        object DialogTags {
            const val PLAYBACK = "playback"
        }
    }

    /**
     * Computed once at construction. This single-element list filters both first-page and
     * next-page requests to the matching video kind.
     */
    val filmVideoType = when (initParam.type) {
        VideosDetailsParams.Type.TRAILERS -> listOf(FilmVideo.Type.TRAILER)
        VideosDetailsParams.Type.EXCLUSIVES -> listOf(FilmVideo.Type.EXCLUSIVE)
    }

    /**
     * Recomputed on each read, unlike filmVideoType, but it always gives the same answer because
     * initParam does not change here.
     */
    val playbackVideoType: PlaybackVideoType
        get() = when (initParam.type) {
            VideosDetailsParams.Type.TRAILERS -> PlaybackVideoType.Trailer
            VideosDetailsParams.Type.EXCLUSIVES -> PlaybackVideoType.Exclusive
        }

    fun onClickBack() {
        router.exit()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val title = when (initParam.type) {
            VideosDetailsParams.Type.TRAILERS -> FilmRes.string.film_details_section_trailers
            VideosDetailsParams.Type.EXCLUSIVES -> FilmRes.string.film_details_section_exclusives
        }
        viewState.setTitle(resourceManager.getString(title))
        // Starts loading from an empty cursor. The title is sent first, so the view state already
        // holds it before any items arrive.
        paginator.refresh()
    }

    fun onPlayClick(item: VideosItem) {
        // A track-based request is used only for trailers with a non-blank trackId, and it starts
        // at time 0. Exclusives, and trailers whose trackId is empty or whitespace such as " ",
        // fall back to a plain Uma request by film id.
        val params = if (initParam.type == VideosDetailsParams.Type.TRAILERS &&
            item.trackId.isNotBlank()
        ) {
            PlaybackPrepareParams.UmaTrack(
                trackId = item.trackId,
                filmId = item.id,
                refVideoTime = 0,
                title = item.title,
                thumbnail = item.imageUrl,
                videoType = playbackVideoType,
                ageRestriction = initParam.ageRestriction,
            )
        } else {
            PlaybackPrepareParams.Uma(
                filmId = item.id,
                title = item.title,
                thumbnail = item.imageUrl,
                videoType = playbackVideoType,
                ageRestriction = initParam.ageRestriction,
            )
        }.apply {
            // apply wraps the whole if/else, so both request kinds carry fromVideo = true.
            fromVideo = true
        }
        // Navigation goes through localRouter, while onClickBack uses the base router. item.id is
        // passed both to the screen and inside params.
        localRouter.navigateTo(FeatureScreen.PlayerFeatureScreen(item.id, "VideosDetailsPresenter", params))
    }

    override fun loadItems(
        nextPageInfo: NextPageInfo.Url?,
        allowCache: Boolean,
    ): Single<Pair<List<VideosItem>, NextPageInfo.Url?>> {
        // A non-null cursor means a later page, which is requested by its nextUrl. allowCache is
        // ignored on this path.
        val singleFunc = nextPageInfo
            ?.let {
                filmsInteractor.getFilmVideosNext(
                    initParam.filmId,
                    filmVideoType,
                    null,
                    it.nextUrl,
                )
            }
        // With no cursor, the first page is fetched and allowCache is passed through. Either
        // Single is then mapped by mapper.map into the item list and the next cursor.
        return (singleFunc ?: filmsInteractor.getFilmVideos(
            initParam.filmId,
            filmVideoType,
            null,
            allowCache,
        )).map(mapper::map)
    }
}
