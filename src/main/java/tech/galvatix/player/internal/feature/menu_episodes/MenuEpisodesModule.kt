/*
 * Builds the episode-menu object graph: one repository, an event listener and a set of use cases,
 * each provider marked @Singleton. Data flows in two groups. The current-item use cases read from
 * EpisodeMenuRepository using GetUmaContentIdUseCase. The list use cases read from
 * TvEpisodesRepository using GetShowIdUseCase. GetShowIdUseCase is itself built on
 * EpisodeMenuRepository, so the list group also depends on that repository indirectly.
 */
package tech.galvatix.player.internal.feature.menu_episodes

import javax.inject.Singleton
import tech.galvatix.player.internal.core.api.domain.usecase.GetUmaContentIdUseCase
import tech.galvatix.player.internal.core.api.metainfo.data.MetaInfoRepository
import tech.galvatix.player.internal.core.api.trackinfo.data.TrackInfoRepository
import tech.galvatix.player.internal.core.api.tv.video.data.TvEpisodesRepository
import tech.galvatix.player.internal.feature.menu_episodes.data.EpisodeMenuRepository
import tech.galvatix.player.internal.feature.menu_episodes.data.EpisodeMenuRepositoryImpl
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetCurrentEpisodeNumberUseCase
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetCurrentSeasonNumberUseCase
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodeDescriptionUseCase
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodeNameUseCase
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodePackshotUseCase
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodeShowNameUseCase
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodesContentTypeUseCase
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodesCountUseCase
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodesDescriptionsUseCase
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodesNamesUseCase
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodesPackShotsUseCase
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodesSeasonsCountUseCase
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodesUseCase
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetShowIdUseCase
import tech.galvatix.player.internal.feature.menu_episodes.presentation.EpisodeMenuEventListener

internal class MenuEpisodesModule {

    /**
     * Built with no constructor arguments, so the listener depends on nothing else in this module
     * and can be created before any repository exists.
     */
    @Singleton
    fun provideEpisodeMenuEventListener(): EpisodeMenuEventListener = EpisodeMenuEventListener()

    /**
     * Every use case that depends on EpisodeMenuRepository receives the instance made here.
     * Swapping the implementation therefore only requires editing this method.
     */
    @Singleton
    fun provideEpisodeMenuRepository(
        trackInfoRepository: TrackInfoRepository,
        metaInfoRepository: MetaInfoRepository
    ): EpisodeMenuRepository {
        // Named arguments keep TrackInfoRepository and MetaInfoRepository from being swapped if
        // the constructor order changes.
        return EpisodeMenuRepositoryImpl(
            trackInfoRepository = trackInfoRepository,
            metaInfoRepository = metaInfoRepository
        )
    }

    /**
     * This and the following current-item providers pass the repository and content-id use case
     * positionally. The argument order here must match each constructor's parameter order.
     */
    @Singleton
    fun provideGetCurrentEpisodeNumberUseCase(
        episodeMenuRepository: EpisodeMenuRepository,
        getContentIdUseCase: GetUmaContentIdUseCase
    ): GetCurrentEpisodeNumberUseCase {
        return GetCurrentEpisodeNumberUseCase(episodeMenuRepository, getContentIdUseCase)
    }

    @Singleton
    fun provideGetCurrentSeasonNumberUseCase(
        episodeMenuRepository: EpisodeMenuRepository,
        getContentIdUseCase: GetUmaContentIdUseCase
    ): GetCurrentSeasonNumberUseCase {
        return GetCurrentSeasonNumberUseCase(episodeMenuRepository, getContentIdUseCase)
    }

    @Singleton
    fun provideGetEpisodeDescriptionUseCase(
        episodeMenuRepository: EpisodeMenuRepository,
        getContentIdUseCase: GetUmaContentIdUseCase
    ): GetEpisodeDescriptionUseCase {
        return GetEpisodeDescriptionUseCase(episodeMenuRepository, getContentIdUseCase)
    }

    @Singleton
    fun provideGetEpisodeNameUseCase(
        episodeMenuRepository: EpisodeMenuRepository,
        showNameUseCase: GetEpisodeShowNameUseCase,
        getContentIdUseCase: GetUmaContentIdUseCase
    ): GetEpisodeNameUseCase {
        return GetEpisodeNameUseCase(episodeMenuRepository, showNameUseCase, getContentIdUseCase)
    }

    @Singleton
    fun provideGetEpisodePackshotUseCase(
        episodeMenuRepository: EpisodeMenuRepository,
        getContentIdUseCase: GetUmaContentIdUseCase
    ): GetEpisodePackshotUseCase {
        return GetEpisodePackshotUseCase(episodeMenuRepository, getContentIdUseCase)
    }

    @Singleton
    fun provideGetEpisodeShowNameUseCase(
        episodeMenuRepository: EpisodeMenuRepository,
        getContentIdUseCase: GetUmaContentIdUseCase
    ): GetEpisodeShowNameUseCase {
        return GetEpisodeShowNameUseCase(episodeMenuRepository, getContentIdUseCase)
    }

    @Singleton
    fun provideGetEpisodesContentTypeUseCase(
        episodeMenuRepository: EpisodeMenuRepository,
        getContentIdUseCase: GetUmaContentIdUseCase
    ): GetEpisodesContentTypeUseCase {
        return GetEpisodesContentTypeUseCase(episodeMenuRepository, getContentIdUseCase)
    }

    @Singleton
    fun provideGetEpisodesCountUseCase(
        episodeMenuRepository: EpisodeMenuRepository,
        getContentIdUseCase: GetUmaContentIdUseCase
    ): GetEpisodesCountUseCase {
        return GetEpisodesCountUseCase(episodeMenuRepository, getContentIdUseCase)
    }

    @Singleton
    fun provideGetEpisodesDescriptionsUseCase(
        tvEpisodesRepository: TvEpisodesRepository,
        getShowIdUseCase: GetShowIdUseCase
    ): GetEpisodesDescriptionsUseCase {
        return GetEpisodesDescriptionsUseCase(tvEpisodesRepository, getShowIdUseCase)
    }

    @Singleton
    fun provideGetEpisodesNamesUseCase(
        tvEpisodesRepository: TvEpisodesRepository,
        getShowIdUseCase: GetShowIdUseCase
    ): GetEpisodesNamesUseCase {
        return GetEpisodesNamesUseCase(tvEpisodesRepository, getShowIdUseCase)
    }

    @Singleton
    fun provideGetEpisodesPackShotsUseCase(
        tvEpisodesRepository: TvEpisodesRepository,
        getShowIdUseCase: GetShowIdUseCase
    ): GetEpisodesPackShotsUseCase {
        return GetEpisodesPackShotsUseCase(tvEpisodesRepository, getShowIdUseCase)
    }

    /**
     * Despite its "Episodes" prefix, this provider belongs to the current-item group. It reads
     * through EpisodeMenuRepository and the content-id use case, not TvEpisodesRepository.
     */
    @Singleton
    fun provideGetEpisodesSeasonsCountUseCase(
        episodeMenuRepository: EpisodeMenuRepository,
        getContentIdUseCase: GetUmaContentIdUseCase
    ): GetEpisodesSeasonsCountUseCase {
        return GetEpisodesSeasonsCountUseCase(episodeMenuRepository, getContentIdUseCase)
    }

    /**
     * Shares its inputs with the descriptions, names and pack-shot providers above. A change to
     * GetShowIdUseCase therefore affects all four list use cases together.
     */
    @Singleton
    fun provideGetEpisodesUseCase(
        tvEpisodesRepository: TvEpisodesRepository,
        getShowIdUseCase: GetShowIdUseCase
    ): GetEpisodesUseCase {
        return GetEpisodesUseCase(tvEpisodesRepository, getShowIdUseCase)
    }

    /**
     * Links the two groups by turning the content-id path (EpisodeMenuRepository plus
     * GetUmaContentIdUseCase) into the show id the list use cases need. Removing or rescoping it
     * breaks every provider that takes GetShowIdUseCase.
     */
    @Singleton
    fun provideGetShowIdUseCase(
        episodeMenuRepository: EpisodeMenuRepository,
        getContentIdUseCase: GetUmaContentIdUseCase
    ): GetShowIdUseCase {
        return GetShowIdUseCase(episodeMenuRepository, getContentIdUseCase)
    }
}
