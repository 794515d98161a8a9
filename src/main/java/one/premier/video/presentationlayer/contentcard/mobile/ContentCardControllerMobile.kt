/*
 * Drives the mobile content card by turning intents into store actions and turning a loaded
 * FilmEntity into UI data for the seasons and series controllers. handleFilmEntityUpdate maps the
 * entity, stores it as content data, initializes the series controller and builds the season
 * gallery. It then picks the selected item and publishes the list and the selection. Reloads go
 * through the base reloadFilmEntityInternal with dispatchError as the error handler.
 */
package one.premier.video.presentationlayer.contentcard.mobile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

import gpm.tnt_premier.features.video.businesslayer.objects.FilmEntity
import gpm.tnt_premier.features.video.presentationlayer.mappers.SeasonsItemUiModelMapper
import gpm.tnt_premier.features.video.presentationlayer.models.SeasonsItem
import gpm.tnt_premier.features.video.presentationlayer.uimodels.SeasonsItemUiModel
import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.PostAuthScreen

import one.premier.features.pages.IPagesRequester
import one.premier.video.presentationlayer.contentcard.BaseContentCardController
import one.premier.video.presentationlayer.contentcard.ContentCardStateMobile
import one.premier.video.presentationlayer.contentcard.actions.ContentCardAction
import one.premier.video.presentationlayer.contentcard.actions.MainContentCardAction
import one.premier.video.presentationlayer.contentcard.component.ContentCardStoreMobile
import one.premier.video.presentationlayer.seasons.ISeasonsController
import one.premier.video.presentationlayer.series.ISeriesController

import org.koin.java.KoinJavaComponent

class ContentCardControllerMobile(
    scope: CoroutineScope,
    storeMobile: ContentCardStoreMobile,
    private val seasonsController: ISeasonsController,
    private val seriesController: ISeriesController
) : BaseContentCardController<ContentCardStateMobile, ContentCardStoreMobile>(scope, storeMobile) {
    /**
     * Exposes the base controller's pagesRequester publicly.
     */
    val requester: IPagesRequester = pagesRequester

    /**
     * Resolved from Koin on first access, not at construction.
     */
    private val seasonsItemMapperLazy by KoinJavaComponent.getKoin().inject<SeasonsItemUiModelMapper>()

    fun clearState() {
        dispatcher.handle(ContentCardAction.ClearState)
    }

    override suspend fun handleFilmEntityUpdate(
        result: FilmEntity,
        selectedSeason: Int?,
        isReloading: Boolean,
        isReloadingTrailers: Boolean,
        isReloadingExclusive: Boolean
    ) {
        val uiModel = filmEntityUiModelMapper.map(result)
        setContentData(uiModel)
        seriesController.initialize(result)
        // A null isTvShow is treated as false.
        val mappedSeasons: List<SeasonsItemUiModel> = toGalleryItems(
            seasons = uiModel.seasons,
            hasExclusive = uiModel.hasBonuses,
            hasTrailers = uiModel.hasTrailers,
            hasLiveBroadcast = uiModel.hasLiveBroadcast,
            filmType = uiModel.film.type?.name,
            isTvShow = uiModel.isTvShow == true
        )

        val selectedContent = getSelectedSeasonItem(
            uiModel,
            selectedSeason,
            mappedSeasons,
            isReloadingTrailers,
            isReloadingExclusive
        )
        // With no selected content, nothing reaches the seasons or series controllers, not even
        // the season list.
        if (selectedContent != null) {
            val seasonItems =
                mappedSeasons.map { seasonsItemMapperLazy.map(it) }
            val seasonSelected =
                if (selectedContent is SeasonsItemUiModel.SeasonItem) {
                    // A season selection reuses the matching entry of the published list and flags
                    // it with isSelected, so the list shows it as selected. If no season matches,
                    // seasonSelected is null and no selection is sent. Other kinds of content are
                    // mapped on their own.
                    seasonItems.find {
                        it is SeasonsItem.SeasonItem && it.season == selectedContent.season
                    }?.apply {
                        isSelected = true
                    }
                } else {
                    seasonsItemMapperLazy.map(selectedContent)
                }

            // On a reload the seasons controller keeps its current list, and only the selection
            // below is updated.
            if (!isReloading) {
                // The seasons controller gets setPending and then setSuccess, so it moves through
                // the pending state before showing the items.
                seasonsController.setPending()
                seasonsController.setSuccess(seasonItems)
            }

            if (seasonSelected != null) {
                seasonsController.setSeasonSelected(seasonSelected)
                seriesController.onSeasonChanged(seasonSelected)
            }
        }
    }



    fun observePostAuthScreen(): Flow<PostAuthScreen> = accountManager.postAuthScreenEvent

    override fun reloadFilmEntity(
        selectedSeason: Int?,
        videoType: String?,
        filmVideoId: String?,
        viewProgressMs: Long?
    ) {
        reloadFilmEntityInternal(
            selectedSeason = selectedSeason,
            videoType = videoType,
            filmVideoId = filmVideoId,
            viewProgressMs = viewProgressMs,
            onError = ::dispatchError
        )
    }

    fun retry() {
        // Loads again from the current filmInitData through loadFilmEntity, so no selected season
        // or playback position is passed on.
        this.loadFilmEntity(this.currentValue.filmInitData)
    }

    fun setFilmInitData(filmInitData: FilmInitData?) {
        // The store's MainContentCardAction branch handles this action, so only mainContentState
        // changes.
        dispatcher.handle(MainContentCardAction.UpdateFilmInitData(filmInitData))
    }
}
