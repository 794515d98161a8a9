package gpm.tnt_premier.features.video.presentationlayer.mappers

import gpm.tnt_premier.features.video.businesslayer.objects.FilmEntity
import gpm.tnt_premier.features.video.presentationlayer.uimodels.FilmEntityUiModel
import kotlinx.collections.immutable.toImmutableList
import org.koin.java.KoinJavaComponent

class FilmEntityUiModelMapper {
    private val filmMapper: FilmUiModelMapper by KoinJavaComponent.getKoin().inject()
    private val filmVideoConverter: FilmVideoToFilmVideoUiModelConverter by KoinJavaComponent.getKoin().inject()
    private val personsMapper: PersonsResultItemUiModelMapper by KoinJavaComponent.getKoin().inject()

    fun map(entity: FilmEntity): FilmEntityUiModel {
        return FilmEntityUiModel(
            film = filmMapper.map(entity.film),
            episodesResultItems = entity.episodesResultItems,
            trailersResultItems = entity.trailersResultItems,
            bonusesResultItems = entity.bonusesResultItems,
            trailers = entity.trailers?.result.orEmpty().map(filmVideoConverter::convert).toImmutableList(),
            episodes = entity.videos?.result.orEmpty().map(filmVideoConverter::convert).toImmutableList(),
            bonuses = entity.exclusives?.result.orEmpty().map(filmVideoConverter::convert).toImmutableList(),
            personsResultItem = entity.personsResultItem?.let(personsMapper::map),
            seasons = entity.seasons?.toImmutableList(),
            accessibility = entity.accessibility,
            lastViewedVideo = entity.lastViewedVideo?.let(filmVideoConverter::convert),
            isTvShow = entity.isTvShow,
        )
    }

    /**
     * The result items carry the videos, so the lists of the UI model are not read back.
     */
    fun map(uiModel: FilmEntityUiModel): FilmEntity {
        return FilmEntity(
            film = filmMapper.map(uiModel.film),
            videos = uiModel.episodesResultItems,
            trailers = uiModel.trailersResultItems,
            exclusives = uiModel.bonusesResultItems,
            personsResultItem = uiModel.personsResultItem?.let(personsMapper::map),
            seasons = uiModel.seasons,
            lastViewedVideo = uiModel.lastViewedVideo?.let(filmVideoConverter::convert),
            isTvShow = uiModel.isTvShow == true,
        )
    }
}
