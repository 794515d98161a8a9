/*
 * Supplies Dagger with a GetEpisodesSeasonsCountUseCase by handing MenuEpisodesModule an
 * EpisodeMenuRepository and a GetUmaContentIdUseCase. It takes the same two dependencies as the
 * episodes-count and show-id factories. Each get() resolves both providers and delegates to the
 * static provideGetEpisodesSeasonsCountUseCase, which invokes the module and rejects null.
 */
package tech.galvatix.player.internal.feature.menu_episodes;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import tech.galvatix.player.internal.core.api.domain.usecase.GetUmaContentIdUseCase;
import tech.galvatix.player.internal.feature.menu_episodes.data.EpisodeMenuRepository;
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodesSeasonsCountUseCase;

public final class MenuEpisodesModule_ProvideGetEpisodesSeasonsCountUseCaseFactory implements Factory<GetEpisodesSeasonsCountUseCase> {
  private final MenuEpisodesModule module;

  /**
   * Kept as a Provider, so the repository is fetched once per get() and its scoping is decided
   * elsewhere in the graph.
   */
  private final Provider<EpisodeMenuRepository> episodeMenuRepositoryProvider;

  private final Provider<GetUmaContentIdUseCase> getUmaContentIdUseCaseProvider;

  public MenuEpisodesModule_ProvideGetEpisodesSeasonsCountUseCaseFactory(
      MenuEpisodesModule module, Provider<EpisodeMenuRepository> episodeMenuRepositoryProvider,
      Provider<GetUmaContentIdUseCase> getUmaContentIdUseCaseProvider) {
    this.module = module;
    this.episodeMenuRepositoryProvider = episodeMenuRepositoryProvider;
    this.getUmaContentIdUseCaseProvider = getUmaContentIdUseCaseProvider;
  }

  @Override
  public GetEpisodesSeasonsCountUseCase get() {
    // The episode-menu repository is resolved before the content-id use case. An exception from
    // either stops the call before the module runs, and a successful call does not cache its
    // result.
    return provideGetEpisodesSeasonsCountUseCase(module, episodeMenuRepositoryProvider.get(), getUmaContentIdUseCaseProvider.get());
  }

  /**
   * Builds the factory exactly as the constructor does.
   */
  public static MenuEpisodesModule_ProvideGetEpisodesSeasonsCountUseCaseFactory create(
      MenuEpisodesModule module, Provider<EpisodeMenuRepository> episodeMenuRepositoryProvider,
      Provider<GetUmaContentIdUseCase> getUmaContentIdUseCaseProvider) {
    return new MenuEpisodesModule_ProvideGetEpisodesSeasonsCountUseCaseFactory(module, episodeMenuRepositoryProvider, getUmaContentIdUseCaseProvider);
  }

  /**
   * Forwards both instances to the module unchanged. The only added behaviour is the null check,
   * which throws NullPointerException when the module returns null.
   */
  public static GetEpisodesSeasonsCountUseCase provideGetEpisodesSeasonsCountUseCase(
      MenuEpisodesModule instance, EpisodeMenuRepository episodeMenuRepository,
      GetUmaContentIdUseCase getUmaContentIdUseCase) {
    GetEpisodesSeasonsCountUseCase useCase = instance.provideGetEpisodesSeasonsCountUseCase(episodeMenuRepository, getUmaContentIdUseCase);
    // validates the value provided by the module
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
