/*
 * Wires the TV episode stack for Dagger as three singletons: a TvEpisodesApi obtained from the
 * injected E, a TvEpisodesRemoteDataSource built on that API and a y, and a TvEpisodesRepository
 * backed by that data source. Each provider takes the previous one's result, so Dagger builds them
 * in that order.
 */
package tech.galvatix.player.internal.core.api.tv.video

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import valvovia.on.y
import valvovia.zA.E
import tech.galvatix.player.internal.core.api.tv.video.data.TvEpisodesApi
import tech.galvatix.player.internal.core.api.tv.video.data.TvEpisodesRemoteDataSource
import tech.galvatix.player.internal.core.api.tv.video.data.TvEpisodesRepository
import tech.galvatix.player.internal.core.api.tv.video.data.TvEpisodesRepositoryImpl

@Module
class TvEpisodesApiModule {
    @Provides
    @Singleton
    fun provideTvEpisodesApi(retrofit: E): TvEpisodesApi {
        return retrofit.b(TvEpisodesApi::class.java)
    }

    @Provides
    @Singleton
    fun provideTvEpisodesRemoteDataSource(
        tvEpisodesApi: TvEpisodesApi,
        coroutineDispatcher: y
    ): TvEpisodesRemoteDataSource {
        return TvEpisodesRemoteDataSource(tvEpisodesApi, coroutineDispatcher)
    }

    @Provides
    @Singleton
    fun provideVideosApiRepository(
        tvEpisodesRemoteDataSource: TvEpisodesRemoteDataSource
    ): TvEpisodesRepository {
        // Callers get the repository only through its interface, and TvEpisodesRepositoryImpl is
        // the only binding given for it here.
        return TvEpisodesRepositoryImpl(tvEpisodesRemoteDataSource)
    }
}
