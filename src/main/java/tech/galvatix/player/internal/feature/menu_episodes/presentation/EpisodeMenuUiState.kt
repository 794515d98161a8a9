package tech.galvatix.player.internal.feature.menu_episodes.presentation

import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodesUseCase
import tech.galvatix.player.internal.feature.menu_episodes.presentation.model.SeasonsAndEpisodes

/**
 * UiState для сериалов.
 */
internal sealed class EpisodeMenuUiState {
    /**
     * Кнопка открытия меню отображается.
     */
    object ShowEpisodeMenu : EpisodeMenuUiState()

    /**
     * Состояние, когда не нужно показывать кнопку открытия меню.
     */
    object NotShowEpisodeMenu : EpisodeMenuUiState()

    /**
     * Данные по сериалу загружаются.
     */
    object EpisodesLoading : EpisodeMenuUiState()

    /**
     * Данные по сериалу загружены.
     */
    data class EpisodesLoaded(
        val currentEpisodeId: String,
        val seasonNumber: Int?,
        val seasonsCount: Int?,
        val episodesCount: Int?,
        val contentCategory: Int?,
        val anotherEpisodes: List<SeasonsAndEpisodes>,
    ) : EpisodeMenuUiState()

    /**
     * Показ эпизода: заголовок и тип контента.
     */
    data class EpisodeShow(val title: String, val contentType: Int) : EpisodeMenuUiState()

    /**
     * Обновить текущий эпизод.
     */
    data class UpdateCurrentEpisode(val currentEpisodeId: String?) : EpisodeMenuUiState()

    /**
     * Создание эпизодов с учетом пагинации.
     */
    data class NewPageEpisodesLoaded(
        val loadType: GetEpisodesUseCase.PageLoadType,
        val anotherEpisodes: List<SeasonsAndEpisodes>,
    ) : EpisodeMenuUiState()
}
