/*
 * Supplies one ExoDatabaseProvider built on the application context. The instance lives in a
 * companion field, so it outlives any single component, and every component created later reuses
 * it rather than getting a new one per @Singleton scope.
 */
package tech.galvatix.player.di

import android.content.Context
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ExoDbProviderModule {

    @Provides
    @Singleton
    fun provideExoDbProvider(
        context: Context
    ): ExoDatabaseProvider {
        if (exoDbProvider == null) exoDbProvider = ExoDatabaseProvider(context.applicationContext)
        return exoDbProvider!!
    }

    internal companion object {
        @Deprecated("do not use it directly! use CacheFactoryHelper.exoDbProvider")
        var exoDbProvider: ExoDatabaseProvider? = null
    }
}
