package tech.galvatix.player.internal.core.di

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import androidx.media3.database.StandaloneDatabaseProvider

@Module
internal class ExoDbProviderModule {

    /**
     * Cached in the companion, so every module instance and component shares one StandaloneDatabaseProvider. That instance
     * is built with the first context passed, and later contexts are ignored.
     */
    @Provides
    @Singleton
    fun provideExoDbProvider(@ApplicationContext context: Context): StandaloneDatabaseProvider {
        if (exoDbProvider == null) {
            exoDbProvider = StandaloneDatabaseProvider(context)
        }
        return exoDbProvider!!
    }

    companion object {
        private var exoDbProvider: StandaloneDatabaseProvider? = null
    }
}
