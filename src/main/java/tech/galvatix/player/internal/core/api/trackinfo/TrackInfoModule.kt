/*
 * Wires the track info chain: a Retrofit-created TrackInfoApi feeds TrackInfoRemoteDataSource,
 * which runs calls on the provided dispatcher, and TrackInfoRepositoryImpl maps its results
 * through TrackInfoMapper. Each provider is marked @Singleton, and later providers take earlier
 * products as parameters, so the API, dispatcher and mapper must be built first. It also supplies
 * GetUmaContentIdUseCase, whose content id lives in a shared companion field.
 */
package tech.galvatix.player.internal.core.api.trackinfo

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import retrofit2.Retrofit

import tech.galvatix.player.internal.core.Mapper
import tech.galvatix.player.internal.core.api.domain.usecase.GetUmaContentIdUseCase
import tech.galvatix.player.internal.core.api.trackinfo.data.TrackInfoApi
import tech.galvatix.player.internal.core.api.trackinfo.data.TrackInfoRemoteDataSource
import tech.galvatix.player.internal.core.api.trackinfo.data.TrackInfoRepository
import tech.galvatix.player.internal.core.api.trackinfo.data.TrackInfoRepositoryImpl
import tech.galvatix.player.internal.core.api.trackinfo.data.mapper.TrackInfoMapper
import tech.galvatix.player.internal.core.api.trackinfo.data.model.TrackInfoApiModel
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.TrackInfo

internal class TrackInfoModule {

    @Singleton
    fun provideTrackInfoApi(retrofit: Retrofit): TrackInfoApi {
        // Retrofit generates the implementation from TrackInfoApi's annotations, resolving its
        // relative path against the instance's base URL.
        return retrofit.create(TrackInfoApi::class.java)
    }

    @Singleton
    fun provideTrackInfoRemoteDataSource(
        trackInfoApi: TrackInfoApi,
        coroutineDispatcher: CoroutineDispatcher,
    ): TrackInfoRemoteDataSource = TrackInfoRemoteDataSource(trackInfoApi, coroutineDispatcher)

    @Singleton
    fun provideTrackInfoRepository(
        trackInfoRemoteDataSource: TrackInfoRemoteDataSource,
        mapper: Mapper<TrackInfoApiModel, TrackInfo>,
    ): TrackInfoRepository = TrackInfoRepositoryImpl(trackInfoRemoteDataSource, mapper)

    @Singleton
    fun provideMapper(): Mapper<TrackInfoApiModel, TrackInfo> {
        return TrackInfoMapper()
    }

    @Singleton
    fun provideCoroutineDispatcher(): CoroutineDispatcher {
        // The data source wraps each request in withContext with this dispatcher, moving it off
        // the caller's thread.
        return Dispatchers.IO
    }

    @Singleton
    fun provideGetUmaContentIdUseCase(): GetUmaContentIdUseCase {
        return GetUmaContentIdUseCase()
    }
}
