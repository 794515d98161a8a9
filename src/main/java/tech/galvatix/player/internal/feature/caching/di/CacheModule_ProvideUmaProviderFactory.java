/*
 * Produces an UmaDownloadProvider by handing an UmaInteractorInput to
 * CacheModule.provideUmaProvider. get() first resolves the interactor input through its provider,
 * which may itself build a longer dependency chain. It then delegates to the static method, which
 * checks the result for null.
 */
package tech.galvatix.player.internal.feature.caching.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tech.galvatix.player.internal.feature.content.uma.domain.interactor.UmaInteractorInput;
import tech.galvatix.player.internal.feature.downloading.video.UmaDownloadProvider;

public final class CacheModule_ProvideUmaProviderFactory implements Factory<UmaDownloadProvider> {
    private final CacheModule module;
    private final Provider<UmaInteractorInput> interactorInputProvider;

    public CacheModule_ProvideUmaProviderFactory(CacheModule module, Provider<UmaInteractorInput> provider) {
        this.module = module;
        this.interactorInputProvider = provider;
    }

    public static CacheModule_ProvideUmaProviderFactory create(CacheModule module, Provider<UmaInteractorInput> provider) {
        return new CacheModule_ProvideUmaProviderFactory(module, provider);
    }

    /**
     * This is usable without a factory instance when an interactor input is already available. A
     * null return from the module throws NullPointerException rather than being passed on.
     */
    public static UmaDownloadProvider provideUmaProvider(CacheModule module, UmaInteractorInput interactorInput) {
        UmaDownloadProvider provideUmaProvider = module.provideUmaProvider(interactorInput);
        Preconditions.checkNotNullFromProvides(provideUmaProvider);
        return provideUmaProvider;
    }

    @Override
    public UmaDownloadProvider get() {
        return provideUmaProvider(this.module, this.interactorInputProvider.get());
    }
}
