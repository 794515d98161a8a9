/*
 * Supplies a GetCurrentEpisodeNumberUseCase by passing an EpisodeMenuRepository and a
 * GetUmaContentIdUseCase to MenuEpisodesModule, which builds the use case. get() resolves both
 * dependencies from their providers on each call and then goes through the static provide method.
 * That method's Dagger null check throws instead of returning null. Nothing is cached here, so
 * repeated get() calls return whatever the module builds each time.
 */
package tech.galvatix.player.internal.feature.menu_episodes;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import tech.galvatix.player.internal.core.api.domain.usecase.GetUmaContentIdUseCase;
import tech.galvatix.player.internal.feature.menu_episodes.data.EpisodeMenuRepository;
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetCurrentEpisodeNumberUseCase;

public final class MenuEpisodesModule_ProvideGetCurrentEpisodeNumberUseCaseFactory implements Factory<GetCurrentEpisodeNumberUseCase> {
    private final MenuEpisodesModule module;

    private final Provider<EpisodeMenuRepository> episodeMenuRepositoryProvider;

    private final Provider<GetUmaContentIdUseCase> getUmaContentIdUseCaseProvider;

    public MenuEpisodesModule_ProvideGetCurrentEpisodeNumberUseCaseFactory(MenuEpisodesModule module,
            Provider<EpisodeMenuRepository> episodeMenuRepositoryProvider,
            Provider<GetUmaContentIdUseCase> getUmaContentIdUseCaseProvider) {
        this.module = module;
        this.episodeMenuRepositoryProvider = episodeMenuRepositoryProvider;
        this.getUmaContentIdUseCaseProvider = getUmaContentIdUseCaseProvider;
    }

    public static MenuEpisodesModule_ProvideGetCurrentEpisodeNumberUseCaseFactory create(MenuEpisodesModule module,
            Provider<EpisodeMenuRepository> episodeMenuRepositoryProvider, 
            Provider<GetUmaContentIdUseCase> getUmaContentIdUseCaseProvider) {
        return new MenuEpisodesModule_ProvideGetCurrentEpisodeNumberUseCaseFactory(module, 
                episodeMenuRepositoryProvider, getUmaContentIdUseCaseProvider);
    }

    /**
     * Usable without a factory instance when the caller already has both dependencies; the
     * module's result is checked for null and returned unchanged.
     */
    public static GetCurrentEpisodeNumberUseCase provideGetCurrentEpisodeNumberUseCase(
            MenuEpisodesModule instance, EpisodeMenuRepository episodeMenuRepository,
            GetUmaContentIdUseCase getUmaContentIdUseCase) {
        GetCurrentEpisodeNumberUseCase useCase = instance.provideGetCurrentEpisodeNumberUseCase(
                episodeMenuRepository, getUmaContentIdUseCase);
        Preconditions.checkNotNullFromProvides(useCase);
        return useCase;
    }

    /**
     * The repository provider is resolved before the content id provider, and if either one
     * throws, the module is never called.
     */
    @Override
    public GetCurrentEpisodeNumberUseCase get() {
        return provideGetCurrentEpisodeNumberUseCase(module, episodeMenuRepositoryProvider.get(),
                getUmaContentIdUseCaseProvider.get());
    }
}
