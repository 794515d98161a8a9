/*
 * Builds TrackInfoApi from a Retrofit instance through TrackInfoModule. The Retrofit comes from a
 * provider held by the factory, so it is fetched only when an API is requested, and a null API
 * result is rejected.
 */
package tech.galvatix.player.internal.core.api.trackinfo;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

import tech.galvatix.player.internal.core.api.trackinfo.data.TrackInfoApi;

public final class TrackInfoModule_ProvideTrackInfoApiFactory implements Factory<TrackInfoApi> {
    private final TrackInfoModule module;
    /**
     * Resolved lazily inside get(), not at construction, so a Retrofit binding is not built until
     * an API is first asked for.
     */
    private final Provider<Retrofit> sourceProvider;

    public TrackInfoModule_ProvideTrackInfoApiFactory(TrackInfoModule trackInfoModule, Provider<Retrofit> provider) {
        this.module = trackInfoModule;
        this.sourceProvider = provider;
    }

    public static TrackInfoModule_ProvideTrackInfoApiFactory create(TrackInfoModule trackInfoModule, Provider<Retrofit> provider) {
        return new TrackInfoModule_ProvideTrackInfoApiFactory(trackInfoModule, provider);
    }

    public static TrackInfoApi provideTrackInfoApi(TrackInfoModule trackInfoModule, Retrofit source) {
        TrackInfoApi provideTrackInfoApi = trackInfoModule.provideTrackInfoApi(source);
        // Throws NullPointerException when the module returns null for the given Retrofit.
        Preconditions.checkNotNullFromProvides(provideTrackInfoApi);
        return provideTrackInfoApi;
    }

    @Override // javax.inject.Provider
    public TrackInfoApi get() {
        return provideTrackInfoApi(this.module, this.sourceProvider.get());
    }
}
