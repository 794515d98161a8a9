/*
 * Wires the downloads handled by the other package around the Context passed to the constructor.
 * DownloadDbHelper feeds a single DownloadRepositoryDbImpl, which both OtherDownloadInteractor,
 * together with the injected OkHttpClient, and CachedDownloadRepositoryDb wrap.
 * OtherDownloadTracker sees only the cached layer. As every binding is a singleton, the interactor
 * and the tracker end up over the same repository instance.
 */
package tech.galvatix.player.internal.feature.downloading.di

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient

import tech.galvatix.player.internal.feature.downloading.other.OtherDownloadTracker
import tech.galvatix.player.internal.feature.downloading.other.data.CachedDownloadRepositoryDb
import tech.galvatix.player.internal.feature.downloading.other.data.DownloadDbHelper
import tech.galvatix.player.internal.feature.downloading.other.data.DownloadRepositoryDbImpl
import tech.galvatix.player.internal.feature.downloading.other.domain.OtherDownloadInteractor

@Module
class OtherDownloadableModule(private val context: Context) {

    @Provides
    @Singleton
    fun provideDownloadDb(): DownloadDbHelper {
        return DownloadDbHelper(context)
    }

    @Provides
    @Singleton
    fun provideDownloadRepositoryDb(db: DownloadDbHelper): DownloadRepositoryDbImpl {
        return DownloadRepositoryDbImpl(db)
    }

    @Provides
    @Singleton
    fun provideOtherDownloadInteractor(
        httpClient: OkHttpClient,
        repositoryDb: DownloadRepositoryDbImpl
    ): OtherDownloadInteractor {
        return OtherDownloadInteractor(httpClient, repositoryDb)
    }

    @Provides
    @Singleton
    fun provideCachedRepositoryDb(repositoryDb: DownloadRepositoryDbImpl): CachedDownloadRepositoryDb {
        return CachedDownloadRepositoryDb(repositoryDb)
    }

    @Provides
    @Singleton
    fun provideOtherDownlloadTracker(cachedRepositoryDb: CachedDownloadRepositoryDb): OtherDownloadTracker {
        // The tracker gets the constructor's Context directly rather than a qualified binding.
        return OtherDownloadTracker(context,cachedRepositoryDb)
    }
}
