/*
 * Dagger module that builds playback singletons from the context, user-agent and screen-quality
 * bindings. The i instance and the q.a factory feed the p instance, and the n instance built from
 * a.b() feeds VideoTrackParser. Captions get their own separately configured q.a. Contexts come
 * from the @UndefinedContext binding, not @ApplicationContext.
 */
package tech.galvatix.player.internal.core.di

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import valvovia.Q2.p
import valvovia.Q2.q
import valvovia.p3.a
import valvovia.p3.n
import valvovia.q3.i

import tech.galvatix.player.internal.feature.caption.CaptionsHttpDataSourceFactory
import tech.galvatix.player.internal.feature.playback.trackparser.VideoTrackParser

@Module
internal class ExoPlayerModule {

    @Provides
    @Singleton
    fun getDefaultDefaultBandwidthMeter(@UndefinedContext context: Context): i =
        i.a(context).a()

    @Provides
    @Singleton
    fun provideHttpDataSourceFactory(
        @UndefinedContext context: Context,
        defaultBandwidthMeter: i,
        defaultHttpDataSourceFactory: q.a
    ): p =
        p(context, defaultBandwidthMeter, defaultHttpDataSourceFactory)

    @Provides
    @Singleton
    fun provideTrackSelector(@UndefinedContext context: Context): n {
        val factory = a.b()
        return n(context, factory)
    }

    @Provides
    @Singleton
    fun provideCaptionsHttpDataSourceFactory(userAgent: String): CaptionsHttpDataSourceFactory {
        // This is a fresh q.a, not the singleton from provideDefaultHttpDataSourceFactory, so the
        // extra settings below do not reach the general factory.
        val defaultHttpDataSourceFactory = q.a().apply {
            h(userAgent)
            e(5000)
            g(5000)
            d(false)
        }

        return CaptionsHttpDataSourceFactory(defaultHttpDataSourceFactory)
    }

    /**
     * screenQualityType may be null and is passed to the parser unchanged.
     */
    @Provides
    @Singleton
    fun provideVideoTrackParser(screenQualityType: Int?, trackSelector: n) =
        VideoTrackParser(trackSelector, screenQualityType)

    @Provides
    @Singleton
    fun provideDefaultHttpDataSourceFactory(userAgent: String): q.a =
        q.a().apply { h(userAgent) }

}
