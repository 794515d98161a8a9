/*
 * Assembles TrackInfoRepository from a remote data source and a TrackInfoApiModel-to-TrackInfo
 * mapper through TrackInfoModule. It sits at the top of the chain in this package: the data source
 * provider in turn needs the API and dispatcher, and the API needs Retrofit. Each get() walks that
 * chain anew through the providers, and a null repository from the module is rejected.
 */
package tech.galvatix.player.internal.core.api.trackinfo;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tech.galvatix.player.internal.core.Mapper;
import tech.galvatix.player.internal.core.api.trackinfo.data.TrackInfoRemoteDataSource;
import tech.galvatix.player.internal.core.api.trackinfo.data.TrackInfoRepository;
import tech.galvatix.player.internal.core.api.trackinfo.data.model.TrackInfoApiModel;
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.TrackInfo;

public final class TrackInfoModule_ProvideTrackInfoRepositoryFactory implements Factory<TrackInfoRepository> {
    private final TrackInfoModule module;
    /**
     * Resolved only in get(). Each resolution may trigger the data source's own API and dispatcher
     * lookups.
     */
    private final Provider<TrackInfoRemoteDataSource> remoteDataSourceProvider;
    /**
     * Supplies the mapper the repository uses to convert API models into TrackInfo.
     */
    private final Provider<Mapper<TrackInfoApiModel, TrackInfo>> mapperProvider;

    public TrackInfoModule_ProvideTrackInfoRepositoryFactory(TrackInfoModule trackInfoModule, Provider<TrackInfoRemoteDataSource> remoteDataSourceProvider, Provider<Mapper<TrackInfoApiModel, TrackInfo>> mapperProvider) {
        this.module = trackInfoModule;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.mapperProvider = mapperProvider;
    }

    public static TrackInfoModule_ProvideTrackInfoRepositoryFactory create(TrackInfoModule trackInfoModule, Provider<TrackInfoRemoteDataSource> remoteDataSourceProvider, Provider<Mapper<TrackInfoApiModel, TrackInfo>> mapperProvider) {
        return new TrackInfoModule_ProvideTrackInfoRepositoryFactory(trackInfoModule, remoteDataSourceProvider, mapperProvider);
    }

    public static TrackInfoRepository provideTrackInfoRepository(TrackInfoModule trackInfoModule, TrackInfoRemoteDataSource trackInfoRemoteDataSource, Mapper<TrackInfoApiModel, TrackInfo> mapper) {
        TrackInfoRepository provideTrackInfoRepository = trackInfoModule.provideTrackInfoRepository(trackInfoRemoteDataSource, mapper);
        // Throws NullPointerException when the module returns null, so a missing repository fails
        // at injection time.
        Preconditions.checkNotNullFromProvides(provideTrackInfoRepository);
        return provideTrackInfoRepository;
    }

    @Override // javax.inject.Provider
    public TrackInfoRepository get() {
        return provideTrackInfoRepository(this.module, this.remoteDataSourceProvider.get(), this.mapperProvider.get());
    }
}
