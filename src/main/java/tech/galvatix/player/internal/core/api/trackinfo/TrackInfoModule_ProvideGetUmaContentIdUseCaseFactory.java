/*
 * Supplies GetUmaContentIdUseCase from TrackInfoModule without needing any other dependency. The
 * static provider method carries the single path for both direct calls and get(), and it rejects a
 * null use case from the module.
 */
package tech.galvatix.player.internal.core.api.trackinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tech.galvatix.player.internal.core.api.domain.usecase.GetUmaContentIdUseCase;

public final class TrackInfoModule_ProvideGetUmaContentIdUseCaseFactory implements Factory<GetUmaContentIdUseCase> {
    private final TrackInfoModule module;

    public TrackInfoModule_ProvideGetUmaContentIdUseCaseFactory(TrackInfoModule trackInfoModule) {
        this.module = trackInfoModule;
    }

    public static TrackInfoModule_ProvideGetUmaContentIdUseCaseFactory create(TrackInfoModule trackInfoModule) {
        return new TrackInfoModule_ProvideGetUmaContentIdUseCaseFactory(trackInfoModule);
    }

    public static GetUmaContentIdUseCase provideGetUmaContentIdUseCase(TrackInfoModule trackInfoModule) {
        GetUmaContentIdUseCase provideGetUmaContentIdUseCase = trackInfoModule.provideGetUmaContentIdUseCase();
        // A null return from the module throws NullPointerException here instead of surfacing
        // later.
        Preconditions.checkNotNullFromProvides(provideGetUmaContentIdUseCase);
        return provideGetUmaContentIdUseCase;
    }

    @Override // javax.inject.Provider
    public GetUmaContentIdUseCase get() {
        return provideGetUmaContentIdUseCase(this.module);
    }
}
