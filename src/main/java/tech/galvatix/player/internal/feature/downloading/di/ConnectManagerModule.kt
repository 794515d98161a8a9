/*
 * Binds one ConnectManager per component, built from the Context qualified with UndefinedContext.
 */
package tech.galvatix.player.internal.feature.downloading.di

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import tech.galvatix.player.internal.core.ConnectManager
import tech.galvatix.player.internal.core.di.UndefinedContext

@Module
internal class ConnectManagerModule {

    @Provides
    @Singleton
    fun provideConnectManager(@UndefinedContext context: Context): ConnectManager {
        return ConnectManager(context)
    }
}
