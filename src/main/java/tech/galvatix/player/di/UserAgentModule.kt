/*
 * Provides one app-wide user agent string, built by ExoPlayer's Util from the application context
 * and a fixed player name.
 */
package tech.galvatix.player.di

import android.content.Context
import com.google.android.exoplayer2.util.Util
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class UserAgentModule {

    @Provides
    @Singleton
    fun provideUserAgent(context: Context): String = Util.getUserAgent(context.applicationContext, "UmaPlayerAndroid")
}
