package tech.galvatix.player.internal.core.di

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import valvovia.P2.c

@Module
internal class ExoDbProviderModule {

    /**
     * Cached in the companion, so every module instance and component shares one c. That instance
     * is built with the first context passed, and later contexts are ignored.
     */
    @Provides
    @Singleton
    fun provideExoDbProvider(@ApplicationContext context: Context): c {
        if (exoDbProvider == null) {
            exoDbProvider = c(context)
        }
        return exoDbProvider!!
    }

    companion object {
        private var exoDbProvider: c? = null
    }
}
