/*
 * Produces a GetEpisodeDescriptionUseCase for Dagger by asking MenuEpisodesModule to build one
 * from the EpisodeMenuRepository and GetUmaContentIdUseCase it is given. Construction only stores
 * the module and the two providers. The work happens in get(), which resolves the providers and
 * delegates to the static provide method. That method passes the module's result through Dagger's
 * null check, so a null use case stops with an exception instead of reaching the caller.
 */
package tech.galvatix.player.internal.feature.menu_episodes;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import tech.galvatix.player.internal.core.api.domain.usecase.GetUmaContentIdUseCase;
import tech.galvatix.player.internal.feature.menu_episodes.data.EpisodeMenuRepository;
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodeDescriptionUseCase;

public final class MenuEpisodesModule_ProvideGetEpisodeDescriptionUseCaseFactory implements Factory<GetEpisodeDescriptionUseCase> {
    private final MenuEpisodesModule module;

    private final Provider<EpisodeMenuRepository> episodeMenuRepositoryProvider;

    /**
     * Supplies the GetUmaContentIdUseCase that the module receives as its second argument, after
     * the repository.
     */
    private final Provider<GetUmaContentIdUseCase> getUmaContentIdUseCaseProvider;

    public MenuEpisodesModule_ProvideGetEpisodeDescriptionUseCaseFactory(MenuEpisodesModule module,
            Provider<EpisodeMenuRepository> episodeMenuRepositoryProvider,
            Provider<GetUmaContentIdUseCase> getUmaContentIdUseCaseProvider) {
        this.module = module;
        this.episodeMenuRepositoryProvider = episodeMenuRepositoryProvider;
        this.getUmaContentIdUseCaseProvider = getUmaContentIdUseCaseProvider;
    }

    public static MenuEpisodesModule_ProvideGetEpisodeDescriptionUseCaseFactory create(MenuEpisodesModule module,
            Provider<EpisodeMenuRepository> episodeMenuRepositoryProvider, 
            Provider<GetUmaContentIdUseCase> getUmaContentIdUseCaseProvider) {
        return new MenuEpisodesModule_ProvideGetEpisodeDescriptionUseCaseFactory(module, 
                episodeMenuRepositoryProvider, getUmaContentIdUseCaseProvider);
    }

    /**
     * Lets a caller that holds both dependencies skip the providers; the module receives them in
     * the same order as this method's parameters.
     */
    public static GetEpisodeDescriptionUseCase provideGetEpisodeDescriptionUseCase(
            MenuEpisodesModule instance, EpisodeMenuRepository episodeMenuRepository,
            GetUmaContentIdUseCase getUmaContentIdUseCase) {
        GetEpisodeDescriptionUseCase useCase = instance.provideGetEpisodeDescriptionUseCase(
                episodeMenuRepository, getUmaContentIdUseCase);
        Preconditions.checkNotNullFromProvides(useCase);
        return useCase;
    }

    /**
     * Both providers are called on every lookup, repository first, and the factory itself
     * remembers nothing.
     */
    @Override
    public GetEpisodeDescriptionUseCase get() {
        return provideGetEpisodeDescriptionUseCase(module, episodeMenuRepositoryProvider.get(),
                getUmaContentIdUseCaseProvider.get());
    }
}
