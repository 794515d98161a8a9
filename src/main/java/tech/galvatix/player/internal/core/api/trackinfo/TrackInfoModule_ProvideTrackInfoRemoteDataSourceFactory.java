/*
 * Builds TrackInfoRemoteDataSource from a TrackInfoApi and a CoroutineDispatcher via
 * TrackInfoModule. Both inputs come from providers that are resolved only when get() runs, and the
 * module result must not be null. The API provider is normally the TrackInfoApi factory and the
 * dispatcher provider the dispatcher factory in this package.
 */
package tech.galvatix.player.internal.core.api.trackinfo;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tech.galvatix.player.internal.core.api.trackinfo.data.TrackInfoApi;
import tech.galvatix.player.internal.core.api.trackinfo.data.TrackInfoRemoteDataSource;

public final class TrackInfoModule_ProvideTrackInfoRemoteDataSourceFactory implements Factory<TrackInfoRemoteDataSource> {
    private final TrackInfoModule module;
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<TrackInfoApi> apiProvider;

    /**
     * The constructor and create take the API provider before the dispatcher provider, the reverse
     * of the field order. Callers must follow this parameter order, because both arguments are
     * Provider types only distinguished by their type parameter.
     */
    public TrackInfoModule_ProvideTrackInfoRemoteDataSourceFactory(TrackInfoModule trackInfoModule, Provider<TrackInfoApi> apiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        this.module = trackInfoModule;
        this.apiProvider = apiProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static TrackInfoModule_ProvideTrackInfoRemoteDataSourceFactory create(TrackInfoModule trackInfoModule, Provider<TrackInfoApi> apiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        return new TrackInfoModule_ProvideTrackInfoRemoteDataSourceFactory(trackInfoModule, apiProvider, dispatcherProvider);
    }

    public static TrackInfoRemoteDataSource provideTrackInfoRemoteDataSource(TrackInfoModule trackInfoModule, TrackInfoApi trackInfoApi, CoroutineDispatcher dispatcher) {
        TrackInfoRemoteDataSource provideTrackInfoRemoteDataSource = trackInfoModule.provideTrackInfoRemoteDataSource(trackInfoApi, dispatcher);
        // Throws NullPointerException if the module produced no data source.
        Preconditions.checkNotNullFromProvides(provideTrackInfoRemoteDataSource);
        return provideTrackInfoRemoteDataSource;
    }

    @Override // javax.inject.Provider
    public TrackInfoRemoteDataSource get() {
        return provideTrackInfoRemoteDataSource(this.module, this.apiProvider.get(), this.dispatcherProvider.get());
    }
}
