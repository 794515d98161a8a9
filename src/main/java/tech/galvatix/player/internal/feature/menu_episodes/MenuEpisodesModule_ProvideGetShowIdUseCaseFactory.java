/*
 * Supplies Dagger with a GetShowIdUseCase built by MenuEpisodesModule from an
 * EpisodeMenuRepository and a GetUmaContentIdUseCase. Because the class is a Factory, it can serve
 * as the GetShowIdUseCase provider that the other factories here accept. get() resolves both
 * dependencies and routes through the static provideGetShowIdUseCase, which calls the module and
 * rejects null.
 */
package tech.galvatix.player.internal.feature.menu_episodes;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import tech.galvatix.player.internal.core.api.domain.usecase.GetUmaContentIdUseCase;
import tech.galvatix.player.internal.feature.menu_episodes.data.EpisodeMenuRepository;
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetShowIdUseCase;

public final class MenuEpisodesModule_ProvideGetShowIdUseCaseFactory implements Factory<GetShowIdUseCase> {
  private final MenuEpisodesModule module;

  private final Provider<EpisodeMenuRepository> episodeMenuRepositoryProvider;

  /**
   * Asked for a fresh value on every get(), with its scope set outside this class.
   */
  private final Provider<GetUmaContentIdUseCase> getUmaContentIdUseCaseProvider;

  public MenuEpisodesModule_ProvideGetShowIdUseCaseFactory(MenuEpisodesModule module,
      Provider<EpisodeMenuRepository> episodeMenuRepositoryProvider,
      Provider<GetUmaContentIdUseCase> getUmaContentIdUseCaseProvider) {
    this.module = module;
    this.episodeMenuRepositoryProvider = episodeMenuRepositoryProvider;
    this.getUmaContentIdUseCaseProvider = getUmaContentIdUseCaseProvider;
  }

  @Override
  public GetShowIdUseCase get() {
    // The repository is resolved before the content-id use case, and then the module is called.
    // Repeated calls repeat all three steps.
    return provideGetShowIdUseCase(module, episodeMenuRepositoryProvider.get(), getUmaContentIdUseCaseProvider.get());
  }

  /**
   * Produces a factory identical to one from the constructor.
   */
  public static MenuEpisodesModule_ProvideGetShowIdUseCaseFactory create(
      MenuEpisodesModule module, Provider<EpisodeMenuRepository> episodeMenuRepositoryProvider,
      Provider<GetUmaContentIdUseCase> getUmaContentIdUseCaseProvider) {
    return new MenuEpisodesModule_ProvideGetShowIdUseCaseFactory(module, episodeMenuRepositoryProvider, getUmaContentIdUseCaseProvider);
  }

  /**
   * A null from the module surfaces here as a NullPointerException, so consumers that depend on a
   * show-id use case never receive null.
   */
  public static GetShowIdUseCase provideGetShowIdUseCase(MenuEpisodesModule instance,
      EpisodeMenuRepository episodeMenuRepository, GetUmaContentIdUseCase getUmaContentIdUseCase) {
    GetShowIdUseCase useCase = instance.provideGetShowIdUseCase(episodeMenuRepository, getUmaContentIdUseCase);
    // validates the value provided by the module
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
