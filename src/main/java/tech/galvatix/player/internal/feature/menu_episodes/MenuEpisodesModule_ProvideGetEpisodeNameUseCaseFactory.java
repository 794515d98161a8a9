/*
 * Creates a GetEpisodeNameUseCase through MenuEpisodesModule, which takes three inputs: an
 * EpisodeMenuRepository, a GetEpisodeShowNameUseCase and a GetUmaContentIdUseCase. Each input is
 * held as a Provider, and get() resolves all three, in that order, before calling the static
 * provide method. The static provide method applies Dagger's null check to the module's result, so
 * a null from the module ends in an exception rather than a null use case.
 */
package tech.galvatix.player.internal.feature.menu_episodes;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import tech.galvatix.player.internal.core.api.domain.usecase.GetUmaContentIdUseCase;
import tech.galvatix.player.internal.feature.menu_episodes.data.EpisodeMenuRepository;
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodeNameUseCase;
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodeShowNameUseCase;

public final class MenuEpisodesModule_ProvideGetEpisodeNameUseCaseFactory implements Factory<GetEpisodeNameUseCase> {
    private final MenuEpisodesModule module;

    private final Provider<EpisodeMenuRepository> episodeMenuRepositoryProvider;

    /**
     * Supplies the GetEpisodeShowNameUseCase given to the module. Among the menu episode factories
     * here, only this one takes that dependency, and get() resolves it before the module builds
     * the name use case.
     */
    private final Provider<GetEpisodeShowNameUseCase> getEpisodeShowNameUseCaseProvider;

    private final Provider<GetUmaContentIdUseCase> getUmaContentIdUseCaseProvider;

    public MenuEpisodesModule_ProvideGetEpisodeNameUseCaseFactory(MenuEpisodesModule module,
            Provider<EpisodeMenuRepository> episodeMenuRepositoryProvider,
            Provider<GetEpisodeShowNameUseCase> getEpisodeShowNameUseCaseProvider,
            Provider<GetUmaContentIdUseCase> getUmaContentIdUseCaseProvider) {
        this.module = module;
        this.episodeMenuRepositoryProvider = episodeMenuRepositoryProvider;
        this.getEpisodeShowNameUseCaseProvider = getEpisodeShowNameUseCaseProvider;
        this.getUmaContentIdUseCaseProvider = getUmaContentIdUseCaseProvider;
    }

    public static MenuEpisodesModule_ProvideGetEpisodeNameUseCaseFactory create(
            MenuEpisodesModule module, Provider<EpisodeMenuRepository> episodeMenuRepositoryProvider,
            Provider<GetEpisodeShowNameUseCase> getEpisodeShowNameUseCaseProvider, 
            Provider<GetUmaContentIdUseCase> getUmaContentIdUseCaseProvider) {
        return new MenuEpisodesModule_ProvideGetEpisodeNameUseCaseFactory(module, 
                episodeMenuRepositoryProvider, getEpisodeShowNameUseCaseProvider, 
                getUmaContentIdUseCaseProvider);
    }

    public static GetEpisodeNameUseCase provideGetEpisodeNameUseCase(MenuEpisodesModule instance,
            EpisodeMenuRepository episodeMenuRepository, 
            GetEpisodeShowNameUseCase getEpisodeShowNameUseCase, 
            GetUmaContentIdUseCase getUmaContentIdUseCase) {
        GetEpisodeNameUseCase useCase = instance.provideGetEpisodeNameUseCase(
                episodeMenuRepository, getEpisodeShowNameUseCase, getUmaContentIdUseCase);
        Preconditions.checkNotNullFromProvides(useCase);
        return useCase;
    }

    /**
     * Resolution follows argument order from left to right. If the show name provider throws, the
     * content id provider is never called and the module is not reached.
     */
    @Override
    public GetEpisodeNameUseCase get() {
        return provideGetEpisodeNameUseCase(module, episodeMenuRepositoryProvider.get(),
                getEpisodeShowNameUseCaseProvider.get(), getUmaContentIdUseCaseProvider.get());
    }
}
