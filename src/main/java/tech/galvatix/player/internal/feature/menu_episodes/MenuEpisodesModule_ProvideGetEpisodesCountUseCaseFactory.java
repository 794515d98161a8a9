/*
 * Supplies Dagger with a GetEpisodesCountUseCase by handing an EpisodeMenuRepository and a
 * GetUmaContentIdUseCase to MenuEpisodesModule. The constructor or create stores the module and
 * both providers. Each get() resolves the two providers and then goes through the static
 * provideGetEpisodesCountUseCase, which calls the module and rejects a null result.
 */
package tech.galvatix.player.internal.feature.menu_episodes;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import tech.galvatix.player.internal.core.api.domain.usecase.GetUmaContentIdUseCase;
import tech.galvatix.player.internal.feature.menu_episodes.data.EpisodeMenuRepository;
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodesCountUseCase;

public final class MenuEpisodesModule_ProvideGetEpisodesCountUseCaseFactory implements Factory<GetEpisodesCountUseCase> {
  /**
   * The same module object is reused on every get(), so any state it keeps is shared across all
   * the use cases built here.
   */
  private final MenuEpisodesModule module;

  private final Provider<EpisodeMenuRepository> episodeMenuRepositoryProvider;

  private final Provider<GetUmaContentIdUseCase> getUmaContentIdUseCaseProvider;

  public MenuEpisodesModule_ProvideGetEpisodesCountUseCaseFactory(MenuEpisodesModule module,
      Provider<EpisodeMenuRepository> episodeMenuRepositoryProvider,
      Provider<GetUmaContentIdUseCase> getUmaContentIdUseCaseProvider) {
    this.module = module;
    this.episodeMenuRepositoryProvider = episodeMenuRepositoryProvider;
    this.getUmaContentIdUseCaseProvider = getUmaContentIdUseCaseProvider;
  }

  @Override
  public GetEpisodesCountUseCase get() {
    // Java evaluates the arguments left to right, so the repository provider is asked before the
    // content-id provider. Nothing is cached here, so each call asks both providers and the module
    // again.
    return provideGetEpisodesCountUseCase(module, episodeMenuRepositoryProvider.get(), getUmaContentIdUseCaseProvider.get());
  }

  public static MenuEpisodesModule_ProvideGetEpisodesCountUseCaseFactory create(
      MenuEpisodesModule module, Provider<EpisodeMenuRepository> episodeMenuRepositoryProvider,
      Provider<GetUmaContentIdUseCase> getUmaContentIdUseCaseProvider) {
    return new MenuEpisodesModule_ProvideGetEpisodesCountUseCaseFactory(module, episodeMenuRepositoryProvider, getUmaContentIdUseCaseProvider);
  }

  /**
   * Works on already-resolved instances, so a caller can build the use case without a factory. A
   * null from the module ends in a NullPointerException here instead of reaching consumers.
   */
  public static GetEpisodesCountUseCase provideGetEpisodesCountUseCase(MenuEpisodesModule instance,
      EpisodeMenuRepository episodeMenuRepository,
      GetUmaContentIdUseCase getUmaContentIdUseCase) {
    GetEpisodesCountUseCase useCase = instance.provideGetEpisodesCountUseCase(episodeMenuRepository, getUmaContentIdUseCase);
    // validates the value provided by the module
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
