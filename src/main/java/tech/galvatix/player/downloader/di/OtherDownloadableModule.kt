/*
 * Wires the database-backed download path: DownloadDbHelper feeds DownloadRepositoryDbImpl, which
 * CachedDownloadRepositoryDb wraps for OtherDownloadTracker. OtherDownloadInteractor takes the
 * unwrapped repository directly, so its reads and writes bypass the caching wrapper while both
 * share one repository instance.
 */
package tech.galvatix.player.downloader.di

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import tech.galvatix.player.downloader.other.OtherDownloadTracker
import tech.galvatix.player.downloader.other.data.CachedDownloadRepositoryDb
import tech.galvatix.player.downloader.other.data.DownloadDbHelper
import tech.galvatix.player.downloader.other.data.DownloadRepositoryDbImpl
import tech.galvatix.player.downloader.other.domain.OtherDownloadInteractor

@Module
class OtherDownloadableModule(@JvmField val context: Context) {

    @Provides
    @Singleton
    fun provideCachedRepositoryDb(
        repositoryDb: DownloadRepositoryDbImpl
    ): CachedDownloadRepositoryDb {
        return CachedDownloadRepositoryDb(repositoryDb)
    }

    @Provides
    @Singleton
    fun provideDownloadDb(): DownloadDbHelper {
        // The helper is opened on the context passed to the module's constructor.
        return DownloadDbHelper(context)
    }

    @Provides
    @Singleton
    fun provideDownloadRepositoryDb(
        db: DownloadDbHelper
    ): DownloadRepositoryDbImpl {
        return DownloadRepositoryDbImpl(db)
    }

    @Provides
    @Singleton
    fun provideOtherDownlloadTracker(cachedRepositoryDb: CachedDownloadRepositoryDb): OtherDownloadTracker {
        return OtherDownloadTracker(
            context = context,
            repositoryDb = cachedRepositoryDb
        )
    }

    @Provides
    @Singleton
    fun provideOtherDownloadInteractor(
        repositoryDb: DownloadRepositoryDbImpl
    ): OtherDownloadInteractor {

        // The interactor gets its own OkHttpClient, and singleton scope makes that one client per
        // component.
        return OtherDownloadInteractor(
            OkHttpClient(),
            repositoryDb
        )
    }
}
