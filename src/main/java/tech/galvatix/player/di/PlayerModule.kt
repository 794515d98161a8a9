/*
 * Wires the player's object graph for Dagger, where each binding is @Singleton and so is built
 * once per component and shared. Control runs from the UmaPlayerController view through
 * PlayerPresenter into UmaExoPlayer. UmaExoPlayer wraps an unbuilt ExoPlayer builder together with
 * the caption and video-track parsers, the media-source helper and the exo listener. One
 * DefaultTrackSelector, one DefaultBandwidthMeter and one ComponentEventManager feed many
 * providers, so every consumer sees the same instance. Dagger orders construction from the
 * parameter dependencies, so no provider here is called by hand.
 */
package tech.galvatix.player.di

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Clock
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlin.math.max
import kotlin.math.min
import tech.galvatix.player.common.data.PlayerPreferencesImpl
import tech.galvatix.player.common.data.quality.getQualityTypeBySize
import tech.galvatix.player.common.data.repository.ExoPlayerErrorCallback
import tech.galvatix.player.common.data.repository.PlayerCallbackHandler
import tech.galvatix.player.common.data.repository.UmaExoPlayer
import tech.galvatix.player.common.data.repository.UmaExoPlayerListener
import tech.galvatix.player.common.data.repository.UmaExoPlayerListenerImpl
import tech.galvatix.player.common.domain.EventManager
import tech.galvatix.player.common.domain.PlayerPreferences
import tech.galvatix.player.common.domain.UmaErrorHandlingPolicy
import tech.galvatix.player.common.domain.content.ContentParams
import tech.galvatix.player.common.domain.content.MediaSourceHelper
import tech.galvatix.player.common.domain.content.MediaSourceHelperImpl
import tech.galvatix.player.common.domain.content.TrackChangeListener
import tech.galvatix.player.common.domain.trackparser.VideoTrackParser
import tech.galvatix.player.common.presentation.presenter.PlayerPresenter
import tech.galvatix.player.common.presentation.presenter.PlayerPresenterInput
import tech.galvatix.player.common.presentation.presenter.PlayerStateDelegate
import tech.galvatix.player.common.presentation.receiver.UmaFragmentLifecycleListener
import tech.galvatix.player.common.presentation.view.widget.UmaPlayerController
import tech.galvatix.player.components.captions.CaptionErrorLoadListener
import tech.galvatix.player.components.captions.CaptionErrorLoadListenerImpl
import tech.galvatix.player.components.captions.CaptionParser
import tech.galvatix.player.components.captions.CaptionsHttpDataSourceFactory
import tech.galvatix.player.components.controller.ComponentEventManager
import tech.galvatix.player.pub.view.IPlayerController
import tech.galvatix.player.uma.UmaProvider
import tech.galvatix.player.uma.model.visitor.UmaPlayerVisitor
import tech.galvatix.player.uma.model.visitor.UmaPlayerVisitorInput

@Module
internal class PlayerModule {
    //region Player
    @Provides
    @Singleton
    fun provideUmaPlayer(context: Context, playerPresenterInput: PlayerPresenterInput) = UmaPlayerController(context, playerPresenterInput)

    /**
     * Exposes the very same controller instance under the IPlayerController interface, so users of
     * either type share one view and one presenter.
     */
    @Provides
    @Singleton
    fun provideIBaseUmaPlayer(umaPlayer: UmaPlayerController): IPlayerController = umaPlayer
    //endregion

    @Provides
    @Singleton
    fun provideExoPlayerErrorCallback(umaProvider: UmaProvider): ExoPlayerErrorCallback = umaProvider

    //region Utils
    @Provides
    @Singleton
    fun getDefaultDefaultBandwidthMeter(context: Context): DefaultBandwidthMeter = DefaultBandwidthMeter.Builder(context).build()

    /**
     * The FrameLayout fills its parent in both directions. Because it is a singleton, the one view
     * is reused, and Android refuses to add a view that still has a parent, so it must be detached
     * before it is attached to another container.
     */
    @Provides
    @Singleton
    fun provideFragmentContainer(context: Context): ViewGroup {
        return FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        }
    }

    @Provides
    @Singleton
    fun providePlayerPreference(context: Context): PlayerPreferences = PlayerPreferencesImpl.newInstance(context)
    //endregion

    //region Publish-subscribe
    @Provides
    @Singleton
    fun provideEventManager(): EventManager = EventManager()

    /**
     * EventManager and ComponentEventManager are separate buses. The presenter and the exo
     * listener get both, while the caption error listener and the fragment lifecycle listener
     * receive only the component one.
     */
    @Provides
    @Singleton
    fun provideComponentEventManager(): ComponentEventManager = ComponentEventManager()
    //endregion

    //region Presenter
    @Provides
    @Singleton
    fun providePlayerPresenter(
        context: Context,
        umaProvider: UmaProvider,
        eventManager: EventManager,
        componentEventManager: ComponentEventManager,
        visitor: UmaPlayerVisitor,
        playerStateDelegate: PlayerStateDelegate,
        umaExoPlayer: UmaExoPlayer
    ): PlayerPresenterInput {
        // Subscriptions happen before the presenter is built, so the delegate and the visitor's
        // listener are already registered for their own event lists when the presenter exists. The
        // spread operator passes each array as varargs, and since the provider is a singleton they
        // are registered once per component.
        eventManager.subscribe(playerStateDelegate, *playerStateDelegate.playerEvents)
        eventManager.subscribe(visitor.umaEventListener, *visitor.events)
        return PlayerPresenter(umaExoPlayer, context, umaProvider, eventManager, componentEventManager, visitor, playerStateDelegate)
    }

    @Provides
    @Singleton
    fun providePlayerStateDelegate() = PlayerStateDelegate()
    //endregion

    //region Plugin
    @Provides
    @Singleton
    fun provideUmaFragmentLifecycleListener(
        componentEventManager: ComponentEventManager
    ) = UmaFragmentLifecycleListener(componentEventManager)
    //endregion

    //region Data Source
    @Provides
    @Singleton
    fun provideDefaultHttpDataSourceFactory(userAgent: String): DefaultHttpDataSource.Factory {
        // Only the user agent is set, so timeouts and redirect handling keep ExoPlayer's defaults,
        // unlike the caption factory below.
        return DefaultHttpDataSource.Factory().setUserAgent(userAgent)
    }

    /**
     * DefaultDataSourceFactory opens local URIs such as files, assets and content itself and hands
     * http(s) URIs to the injected HTTP factory. It reports transfers to the shared bandwidth
     * meter that adaptive track selection also reads.
     */
    @Provides
    @Singleton
    fun provideHttpDataSourceFactory(
        context: Context,
        defaultBandwidthMeter: DefaultBandwidthMeter,
        defaultHttpDataSourceFactory: DefaultHttpDataSource.Factory
    ): DefaultDataSourceFactory = DefaultDataSourceFactory(context, defaultBandwidthMeter, defaultHttpDataSourceFactory)

    @Provides
    @Singleton
    fun provideCaptionsHttpDataSourceFactory(userAgent: String): CaptionsHttpDataSourceFactory {
        // Captions get their own HTTP factory with 5000 ms connect and read timeouts and no
        // redirects between http and https, so a slow caption request gives up after 5 s instead
        // of waiting as long as the media factory's defaults allow.
        val httpFactory = DefaultHttpDataSource.Factory()
            .setUserAgent(userAgent)
            .setConnectTimeoutMs(5000)
            .setReadTimeoutMs(5000)
            .setAllowCrossProtocolRedirects(false)
        return CaptionsHttpDataSourceFactory(httpFactory)
    }
    //endregion

    //region Captions
    @Provides
    @Singleton
    fun provideCaptionParser(trackSelector: DefaultTrackSelector): CaptionParser = CaptionParser(trackSelector)

    /**
     * Receives the same caption parser and track selector instances that the player uses, so the
     * listener works on the selector that drives the player's track choice.
     */
    @Provides
    @Singleton
    fun provideCaptionErrorLoadListener(
        captionParser: CaptionParser,
        trackSelector: DefaultTrackSelector,
        playerPreference: PlayerPreferences,
        componentEventManager: ComponentEventManager
    ): CaptionErrorLoadListener = CaptionErrorLoadListenerImpl(captionParser, trackSelector, playerPreference, componentEventManager)
    //endregion

    //region Quality
    @Provides
    @Singleton
    fun provideQualityType(context: Context): Int? = context.resources.displayMetrics.run {
        // Sorting the sides makes the result independent of orientation: a 1080x2400 screen gives
        // minSide 1080 and maxSide 2400 whether it is held in portrait or landscape.
        val minSide = min(widthPixels, heightPixels)
        val maxSide = max(widthPixels, heightPixels)

        // The result is nullable, and this Int? is what the VideoTrackParser and exo listener
        // providers receive as the screen quality type.
        getQualityTypeBySize(maxSide, minSide)
    }
    //endregion

    //region ExoPlayer
    @Suppress("LongParameterList")
    @SuppressLint("WrongConstant")
    @Provides
    @Singleton
    fun provideExoPlayer(
        context: Context,
        captionParser: CaptionParser,
        videoTrackParser: VideoTrackParser,
        trackSelector: DefaultTrackSelector,
        playerPreferences: PlayerPreferences,
        mediaSourceHelper: MediaSourceHelper,
        bandwidthMeter: DefaultBandwidthMeter,
        umaExoPlayerListener: UmaExoPlayerListener,
        componentEventManager: ComponentEventManager,
        exoPlayerErrorCallback: ExoPlayerErrorCallback
    ): UmaExoPlayer {
        // The builder is handed to UmaExoPlayer unbuilt. It fixes the main looper, so the player
        // must be used from the main thread and reports there. It also prepares sources lazily,
        // pauses when audio becomes noisy (e.g. headphones are unplugged), and uses the shared
        // selector and meter.
        val builder = SimpleExoPlayer.Builder(context, DefaultRenderersFactory(context))
            .setTrackSelector(trackSelector)
            .setMediaSourceFactory(DefaultMediaSourceFactory(context))
            .setLoadControl(DefaultLoadControl())
            .setBandwidthMeter(bandwidthMeter)
            .setAnalyticsCollector(AnalyticsCollector(Clock.DEFAULT))
            .setUseLazyPreparation(true)
            .setLooper(Looper.getMainLooper())
            .setHandleAudioBecomingNoisy(true)
        return UmaExoPlayer(
            builder,
            captionParser,
            videoTrackParser,
            mediaSourceHelper,
            playerPreferences,
            umaExoPlayerListener,
            componentEventManager,
            exoPlayerErrorCallback
        )
    }

    /**
     * AdaptiveTrackSelection lets the selector switch video quality during playback from the
     * bandwidth meter's estimates. This one selector is shared by the player, the caption parser,
     * the caption error listener and VideoTrackParser.
     */
    @Provides
    @Singleton
    fun provideTrackSelector(context: Context): DefaultTrackSelector = DefaultTrackSelector(context, AdaptiveTrackSelection.Factory())
    //endregion

    //region MediaSource
    @Provides
    @Singleton
    fun provideMediaSourceHelper(
        userAgent: String,
        contentParams: ContentParams,
        umaExoPlayerListener: UmaExoPlayerListener,
        umaErrorHandlingPolicy: UmaErrorHandlingPolicy,
        defaultBandwidthMeter: DefaultBandwidthMeter
    ): MediaSourceHelper {
        // Besides ContentParams, which already carries the handler, the track listener and the
        // data source factories, the helper gets the exo listener and the error policy directly.
        return MediaSourceHelperImpl(
            userAgent,
            contentParams,
            umaExoPlayerListener,
            umaErrorHandlingPolicy,
            defaultBandwidthMeter
        )
    }

    @Provides
    @Singleton
    fun provideUmaErrorHandlingPolicy() = UmaErrorHandlingPolicy()
    //endregion

    //region Listeners
    @Provides
    @Singleton
    fun providePlayerCallbackHandler() = PlayerCallbackHandler(Handler(Looper.getMainLooper()))

    /**
     * Only the handler is taken out of PlayerCallbackHandler. It is bound to the main looper, so
     * anything posted through it from ContentParams runs on the main thread.
     */
    @Provides
    @Singleton
    fun provideContentParams(
        callbackHandler: PlayerCallbackHandler,
        trackListener: TrackChangeListener,
        httpDataSourceFactory: DefaultHttpDataSource.Factory,
        defaultDataSourceFactory: DefaultDataSourceFactory,
        captionErrorLoadListener: CaptionErrorLoadListener,
        captionsHttpDataSourceFactory: CaptionsHttpDataSourceFactory
    ): ContentParams = ContentParams(
        callbackHandler.handler,
        trackListener,
        httpDataSourceFactory,
        defaultDataSourceFactory,
        captionErrorLoadListener,
        captionsHttpDataSourceFactory
    )

    /**
     * Creates a second main-looper Handler, distinct from the one inside PlayerCallbackHandler;
     * UmaExoPlayerListenerImpl receives both.
     */
    @Provides
    @Singleton
    fun provideHandler(): Handler = Handler(Looper.getMainLooper())

    /**
     * Forwards track changes into the visitor. A bitrate is stored as given, while a track id is
     * turned into a chunk URL through the exo listener's getChunkUrlById.
     */
    @Provides
    @Singleton
    fun provideTrackChangeListener(
        umaExoPlayerListener: UmaExoPlayerListener,
        visitor: UmaPlayerVisitorInput
    ): TrackChangeListener = object : TrackChangeListener {
        override fun onBitrateChanged(bitrate: Int) {
            visitor.bitrate = bitrate
        }

        override fun onTrackIdChanged(trackId: Int) {
            visitor.chunkUrl = umaExoPlayerListener.getChunkUrlById(trackId)
        }
    }
    //endregion

    //region EXO Listeners
    @SuppressLint("WrongConstant")
    @Provides
    @Singleton
    fun provideUmaExoPlayerListener(
        handler: Handler,
        screenQualityType: Int?,
        eventManager: EventManager,
        visitor: UmaPlayerVisitorInput,
        videoTrackParser: VideoTrackParser,
        bandwidthMeter: DefaultBandwidthMeter,
        callbackHandler: PlayerCallbackHandler,
        defaultTrackSelector: DefaultTrackSelector,
        componentEventManager: ComponentEventManager,
        exoPlayerErrorCallback: ExoPlayerErrorCallback
    ): UmaExoPlayerListener = UmaExoPlayerListenerImpl(
        callbackHandler.handler,
        handler,
        eventManager,
        visitor,
        bandwidthMeter,
        videoTrackParser,
        componentEventManager,
        exoPlayerErrorCallback
    )

    /**
     * A null quality type from getQualityTypeBySize is passed on unchanged.
     */
    @Provides
    @Singleton
    fun provideVideoTrackParser(
        screenQualityType: Int?,
        trackSelector: DefaultTrackSelector
    ): VideoTrackParser = VideoTrackParser(trackSelector, screenQualityType)
    //endregion
}
