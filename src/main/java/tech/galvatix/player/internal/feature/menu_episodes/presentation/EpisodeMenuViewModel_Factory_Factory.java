/*
 * Produces EpisodeMenuViewModel.Factory objects on demand from twelve use-case providers, one per
 * constructor argument of that factory. The providers are stored once, at construction, and are
 * not touched until get() runs. get() then resolves all twelve in a fixed order and hands the
 * results to newInstance, which does the actual construction. The static create method is an
 * alternative to calling the constructor. newInstance can also be called directly when the caller
 * already holds the twelve use cases rather than providers.
 */
package tech.galvatix.player.internal.feature.menu_episodes.presentation;

import javax.inject.Provider;

import dagger.internal.Factory;

import tech.galvatix.player.internal.core.api.domain.usecase.GetUmaContentIdUseCase;
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetCurrentEpisodeNumberUseCase;
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetCurrentSeasonNumberUseCase;
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodeDescriptionUseCase;
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodeNameUseCase;
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodePackshotUseCase;
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodeShowNameUseCase;
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodesContentTypeUseCase;
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodesCountUseCase;
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodesSeasonsCountUseCase;
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodesUseCase;
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetShowIdUseCase;

/**
 * @see EpisodeMenuViewModel.Factory
 */
public final class EpisodeMenuViewModel_Factory_Factory implements Factory<EpisodeMenuViewModel.Factory> {
  /**
   * Each of the twelve provider fields below is final and assigned exactly once in the
   * constructor; none is checked for null, so a null provider only fails, with a
   * NullPointerException, when get() calls it.
   */
  private final Provider<GetUmaContentIdUseCase> umaContentIdUseCaseProvider;

  private final Provider<GetShowIdUseCase> showIdUseCaseProvider;

  private final Provider<GetEpisodeShowNameUseCase> episodeShowNameUseCaseProvider;

  private final Provider<GetEpisodeNameUseCase> episodeNameUseCaseProvider;

  private final Provider<GetCurrentSeasonNumberUseCase> currentSeasonNumberUseCaseProvider;

  private final Provider<GetCurrentEpisodeNumberUseCase> currentEpisodeNumberUseCaseProvider;

  private final Provider<GetEpisodesContentTypeUseCase> episodesContentTypeUseCaseProvider;

  private final Provider<GetEpisodeDescriptionUseCase> episodeDescriptionUseCaseProvider;

  private final Provider<GetEpisodePackshotUseCase> episodePackshotUseCaseProvider;

  private final Provider<GetEpisodesCountUseCase> episodesCountUseCaseProvider;

  private final Provider<GetEpisodesUseCase> episodesUseCaseProvider;

  private final Provider<GetEpisodesSeasonsCountUseCase> episodesSeasonsCountUseCaseProvider;

  /**
   * Parameter types are all distinct generic Provider types, so passing a provider in the wrong
   * slot is a compile error rather than a silent mix-up.
   */
  public EpisodeMenuViewModel_Factory_Factory(
      Provider<GetUmaContentIdUseCase> umaContentIdUseCaseProvider,
      Provider<GetShowIdUseCase> showIdUseCaseProvider,
      Provider<GetEpisodeShowNameUseCase> episodeShowNameUseCaseProvider,
      Provider<GetEpisodeNameUseCase> episodeNameUseCaseProvider,
      Provider<GetCurrentSeasonNumberUseCase> currentSeasonNumberUseCaseProvider,
      Provider<GetCurrentEpisodeNumberUseCase> currentEpisodeNumberUseCaseProvider,
      Provider<GetEpisodesContentTypeUseCase> episodesContentTypeUseCaseProvider,
      Provider<GetEpisodeDescriptionUseCase> episodeDescriptionUseCaseProvider,
      Provider<GetEpisodePackshotUseCase> episodePackshotUseCaseProvider,
      Provider<GetEpisodesCountUseCase> episodesCountUseCaseProvider,
      Provider<GetEpisodesUseCase> episodesUseCaseProvider,
      Provider<GetEpisodesSeasonsCountUseCase> episodesSeasonsCountUseCaseProvider) {
    // Plain reference assignments with no validation; the object keeps no other state, so one
    // instance can serve any number of get() calls.
    this.umaContentIdUseCaseProvider = umaContentIdUseCaseProvider;
    this.showIdUseCaseProvider = showIdUseCaseProvider;
    this.episodeShowNameUseCaseProvider = episodeShowNameUseCaseProvider;
    this.episodeNameUseCaseProvider = episodeNameUseCaseProvider;
    this.currentSeasonNumberUseCaseProvider = currentSeasonNumberUseCaseProvider;
    this.currentEpisodeNumberUseCaseProvider = currentEpisodeNumberUseCaseProvider;
    this.episodesContentTypeUseCaseProvider = episodesContentTypeUseCaseProvider;
    this.episodeDescriptionUseCaseProvider = episodeDescriptionUseCaseProvider;
    this.episodePackshotUseCaseProvider = episodePackshotUseCaseProvider;
    this.episodesCountUseCaseProvider = episodesCountUseCaseProvider;
    this.episodesUseCaseProvider = episodesUseCaseProvider;
    this.episodesSeasonsCountUseCaseProvider = episodesSeasonsCountUseCaseProvider;
  }

  /**
   * Static equivalent of the constructor with no caching, so two calls return two separate objects
   * that share the same provider instances.
   */
  public static EpisodeMenuViewModel_Factory_Factory create(
      Provider<GetUmaContentIdUseCase> umaContentIdUseCaseProvider,
      Provider<GetShowIdUseCase> showIdUseCaseProvider,
      Provider<GetEpisodeShowNameUseCase> episodeShowNameUseCaseProvider,
      Provider<GetEpisodeNameUseCase> episodeNameUseCaseProvider,
      Provider<GetCurrentSeasonNumberUseCase> currentSeasonNumberUseCaseProvider,
      Provider<GetCurrentEpisodeNumberUseCase> currentEpisodeNumberUseCaseProvider,
      Provider<GetEpisodesContentTypeUseCase> episodesContentTypeUseCaseProvider,
      Provider<GetEpisodeDescriptionUseCase> episodeDescriptionUseCaseProvider,
      Provider<GetEpisodePackshotUseCase> episodePackshotUseCaseProvider,
      Provider<GetEpisodesCountUseCase> episodesCountUseCaseProvider,
      Provider<GetEpisodesUseCase> episodesUseCaseProvider,
      Provider<GetEpisodesSeasonsCountUseCase> episodesSeasonsCountUseCaseProvider) {
    return new EpisodeMenuViewModel_Factory_Factory(umaContentIdUseCaseProvider, showIdUseCaseProvider, episodeShowNameUseCaseProvider, episodeNameUseCaseProvider, currentSeasonNumberUseCaseProvider, currentEpisodeNumberUseCaseProvider, episodesContentTypeUseCaseProvider, episodeDescriptionUseCaseProvider, episodePackshotUseCaseProvider, episodesCountUseCaseProvider, episodesUseCaseProvider, episodesSeasonsCountUseCaseProvider);
  }

  /**
   * Constructs the view-model factory directly from already resolved use cases, and get()
   * delegates here. The positional argument order below must track the
   * EpisodeMenuViewModel.Factory constructor. Adding a parameter there also means adding a field,
   * a constructor parameter, a create parameter and a provider call in get().
   */
  public static EpisodeMenuViewModel.Factory newInstance(
      GetUmaContentIdUseCase umaContentIdUseCase, GetShowIdUseCase showIdUseCase,
      GetEpisodeShowNameUseCase episodeShowNameUseCase,
      GetEpisodeNameUseCase episodeNameUseCase,
      GetCurrentSeasonNumberUseCase currentSeasonNumberUseCase,
      GetCurrentEpisodeNumberUseCase currentEpisodeNumberUseCase,
      GetEpisodesContentTypeUseCase episodesContentTypeUseCase,
      GetEpisodeDescriptionUseCase episodeDescriptionUseCase,
      GetEpisodePackshotUseCase episodePackshotUseCase,
      GetEpisodesCountUseCase episodesCountUseCase, GetEpisodesUseCase episodesUseCase,
      GetEpisodesSeasonsCountUseCase episodesSeasonsCountUseCase) {
    return new EpisodeMenuViewModel.Factory(umaContentIdUseCase, showIdUseCase, episodeShowNameUseCase, episodeNameUseCase, currentSeasonNumberUseCase, currentEpisodeNumberUseCase, episodesContentTypeUseCase, episodeDescriptionUseCase, episodePackshotUseCase, episodesCountUseCase, episodesUseCase, episodesSeasonsCountUseCase);
  }

  /**
   * Every call resolves all twelve providers afresh and constructs a new
   * EpisodeMenuViewModel.Factory; whether the use cases themselves are shared between calls
   * depends only on what each provider returns.
   */
  @Override
  public EpisodeMenuViewModel.Factory get() {
    // Providers are invoked left to right, following Java's argument evaluation order; if one
    // throws, the later providers are not called and no factory is built.
    return newInstance(umaContentIdUseCaseProvider.get(), showIdUseCaseProvider.get(), episodeShowNameUseCaseProvider.get(), episodeNameUseCaseProvider.get(), currentSeasonNumberUseCaseProvider.get(), currentEpisodeNumberUseCaseProvider.get(), episodesContentTypeUseCaseProvider.get(), episodeDescriptionUseCaseProvider.get(), episodePackshotUseCaseProvider.get(), episodesCountUseCaseProvider.get(), episodesUseCaseProvider.get(), episodesSeasonsCountUseCaseProvider.get());
  }
}
