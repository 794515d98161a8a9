/*
 * Supplies one ConnectManager per component, built from the Context that the graph injects.
 */
package tech.galvatix.player.downloader.di

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import tech.galvatix.player.common.data.ConnectManager

@Module
internal class ConnectManagerModule {

    @Provides
    @Singleton
    fun provideConnectManager(context: Context): ConnectManager {
        return ConnectManager(context)
    }

}
