/*
 * Assembles the player's object graph: each provider method builds one collaborator from the ones
 * passed in as parameters, and @Singleton marks every one of them so a single instance is shared.
 * ComponentEventManager, EventManager, the bandwidth meter and the trackSelector value reach
 * several consumers, so the parts built here work against the same objects. provideExoPlayer
 * builds the underlying player and wraps it, together with the caption, track, source, listener
 * and error collaborators, into UmaExoPlayer. providePlayerPresenter wires event subscriptions and
 * hands that player to the presenter, which UmaPlayerController wraps and which is also exposed as
 * the public PlayerController.
 */
package tech.galvatix.player.internal.core.di

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.media3.exoplayer.ExoPlayer

import javax.inject.Singleton

import kotlin.math.max
import kotlin.math.min

import valvovia.N2.j
import valvovia.Q2.p
import valvovia.Q2.q
import valvovia.p3.n
import valvovia.q3.i

import tech.galvatix.player.internal.core.PlayerPreferences
import tech.galvatix.player.internal.core.PlayerPreferencesImpl
import tech.galvatix.player.internal.core.UmaPlayerController
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.presentation.UmaFragmentLifecycleListener
import tech.galvatix.player.internal.core.presentation.presenter.PlayerPresenter
import tech.galvatix.player.internal.core.presentation.presenter.PlayerPresenterInput
import tech.galvatix.player.internal.core.presentation.presenter.PlayerStateDelegate
import tech.galvatix.player.internal.feature.callController.CallReceiver
import tech.galvatix.player.internal.feature.caption.CaptionErrorLoadListener
import tech.galvatix.player.internal.feature.caption.CaptionErrorLoadListenerImpl
import tech.galvatix.player.internal.feature.caption.CaptionParser
import tech.galvatix.player.internal.feature.caption.CaptionsHttpDataSourceFactory
import tech.galvatix.player.internal.feature.content.uma.UmaProvider
import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerVisitor
import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerVisitorInput
import tech.galvatix.player.internal.feature.playback.ExoPlayerErrorCallback
import tech.galvatix.player.internal.feature.playback.PlayerCallbackHandler
import tech.galvatix.player.internal.feature.playback.UmaErrorHandlingPolicy
import tech.galvatix.player.internal.feature.playback.UmaExoPlayer
import tech.galvatix.player.internal.feature.playback.UmaExoPlayerListener
import tech.galvatix.player.internal.feature.playback.UmaExoPlayerListenerImpl
import tech.galvatix.player.internal.feature.playback.content.ContentParams
import tech.galvatix.player.internal.feature.playback.content.MediaSourceHelper
import tech.galvatix.player.internal.feature.playback.content.MediaSourceHelperImpl
import tech.galvatix.player.internal.feature.playback.content.TrackChangeListener
import tech.galvatix.player.internal.feature.playback.render.DefaultRenderersFactoryWithWorkaroundVideoRenderer
import tech.galvatix.player.internal.feature.playback.trackparser.getViewportSize
import tech.galvatix.player.internal.feature.playback.trackparser.isUhdDevice
import tech.galvatix.player.internal.feature.playback.trackparser.VideoTrackParser
import tech.galvatix.player.internal.feature.quality.data.getQualityTypeBySize
import tech.galvatix.player.pub.view.PlayerController

/**
 * Dependencies arrive only as method parameters, so a provider can run only after everything it
 * takes has been provided; a dependency cycle between these signatures could not be satisfied.
 */
@Suppress("TooManyFunctions")
class PlayerModule {

    @Singleton
    fun provideCallReciever(componentEventManager: ComponentEventManager): CallReceiver {
        return CallReceiver(componentEventManager)
    }

    /**
     * The caption error listener and CaptionParser receive the same trackSelector object, so both
     * act on one shared instance.
     */
    @Singleton
    fun provideCaptionErrorLoadListener(
        captionParser: CaptionParser,
        trackSelector: n,
        playerPreference: PlayerPreferences,
        componentEventManager: ComponentEventManager
    ): CaptionErrorLoadListener {
        return CaptionErrorLoadListenerImpl(captionParser, trackSelector, playerPreference, componentEventManager)
    }

    @Singleton
    fun provideCaptionParser(trackSelector: n): CaptionParser {
        return CaptionParser(trackSelector)
    }

    /**
     * This single ComponentEventManager is passed to the call receiver, the caption error
     * listener, the player, its listener and the fragment lifecycle listener, so all of them share
     * it.
     */
    @Singleton
    fun provideComponentEventManager(): ComponentEventManager {
        return ComponentEventManager()
    }

    @Singleton
    fun provideContentParams(
        callbackHandler: PlayerCallbackHandler,
        trackListener: TrackChangeListener,
        httpDataSourceFactory: q.a,
        defaultDataSourceFactory: p,
        captionErrorLoadListener: CaptionErrorLoadListener,
        captionsHttpDataSourceFactory: CaptionsHttpDataSourceFactory
    ): ContentParams {
        // ContentParams takes the Handler from callbackHandler.getHandler() rather than the
        // wrapper, the same source provideUmaExoPlayerListener uses for its first argument.
        return ContentParams(
            callbackHandler.getHandler(),
            trackListener,
            httpDataSourceFactory,
            defaultDataSourceFactory,
            captionErrorLoadListener,
            captionsHttpDataSourceFactory
        )
    }

    /**
     * The one EventManager is shared by the player, its listener and the presenter;
     * providePlayerPresenter subscribes the state delegate and the visitor's listener on it.
     */
    @Singleton
    fun provideEventManager() = EventManager()

    @Singleton
    fun provideExoPlayer(
        @ApplicationContext context: Context,
        captionParser: CaptionParser,
        videoTrackParser: VideoTrackParser,
        trackSelector: n,
        playerPreferences: PlayerPreferences,
        mediaSourceHelper: MediaSourceHelper,
        bandwidthMeter: i,
        umaExoPlayerListener: UmaExoPlayerListener,
        componentEventManager: ComponentEventManager,
        eventManager: EventManager,
        exoPlayerErrorCallback: ExoPlayerErrorCallback
    ): UmaExoPlayer {
        val renderersFactory = DefaultRenderersFactoryWithWorkaroundVideoRenderer(context).apply {
            setEnableDecoderFallback(true)
        }
        // The load control reads defaultBufferForPlaybackAfterRebuffer only here; because the
        // player is a singleton, the companion value must be set before the first player is
        // provided or the change has no effect.
        val loadControl = androidx.media3.exoplayer.i.a().apply {
            b(defaultBufferForPlaybackAfterRebuffer)
        }.a()
        val exoPlayer = ExoPlayer.b(context, renderersFactory).apply {
            l(trackSelector)
            h(valvovia.l3.q(context))
            f(loadControl)
            d(bandwidthMeter)
            b(valvovia.U2.m(j.a))
            m()
            // The main Looper is passed to the builder, the same looper the Handlers from
            // provideHandler and providePlayerCallbackHandler are built on.
            g(Looper.getMainLooper())
            e()
        }.a()
        // The wrapper receives the same mediaSourceHelper, listener and error callback singletons
        // that other providers hand out, so player, helper and listener all refer to one another's
        // shared instances.
        return UmaExoPlayer(
            exoPlayer,
            captionParser,
            videoTrackParser,
            mediaSourceHelper,
            playerPreferences,
            umaExoPlayerListener,
            componentEventManager,
            eventManager,
            exoPlayerErrorCallback
        )
    }

    /**
     * Being a singleton, this one FrameLayout is returned on every injection, and Android lets a
     * View have only one parent, so it must be detached before it is added to another container.
     */
    @Singleton
    fun provideFragmentContainer(@UndefinedContext context: Context): ViewGroup {
        return FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * providePlayerCallbackHandler builds its own Handler on the main looper, so the two are
     * distinct objects on the same looper; provideUmaExoPlayerListener receives both.
     */
    @Singleton
    fun provideHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }

    /**
     * The helper receives the injected userAgent string and the same bandwidth meter that
     * provideExoPlayer passes to the player builder.
     */
    @Singleton
    fun provideMediaSourceHelper(
        @UndefinedContext context: Context,
        userAgent: String,
        contentParams: ContentParams,
        umaExoPlayerListener: UmaExoPlayerListener,
        umaErrorHandlingPolicy: UmaErrorHandlingPolicy,
        defaultBandwidthMeter: i
    ): MediaSourceHelper {
        return MediaSourceHelperImpl(
            context,
            userAgent,
            contentParams,
            umaExoPlayerListener,
            umaErrorHandlingPolicy,
            defaultBandwidthMeter
        )
    }

    @Singleton
    fun providePlayerCallbackHandler(): PlayerCallbackHandler {
        return PlayerCallbackHandler(Handler(Looper.getMainLooper()))
    }

    /**
     * Built from the application context; the same preferences object reaches the caption error
     * listener and the player.
     */
    @Singleton
    fun providePlayerPreference(
        @ApplicationContext context: Context
    ): PlayerPreferences {
        return PlayerPreferencesImpl.newInstance(context)
    }

    @Singleton
    fun providePlayerPresenter(
        @ApplicationContext context: Context,
        umaProvider: UmaProvider,
        eventManager: EventManager,
        componentEventManager: ComponentEventManager,
        visitor: UmaPlayerVisitor,
        playerStateDelegate: PlayerStateDelegate,
        umaExoPlayer: UmaExoPlayer
    ): PlayerPresenterInput {
        // The state delegate is subscribed for every event in its playerEvents array, spread as
        // varargs; this runs while the presenter is being provided, so the subscription is in
        // place before the presenter is constructed.
        playerStateDelegate
            .playerEvents
            .apply {
                eventManager.subscribe(playerStateDelegate, *this)
            }
        // The this@listener label keeps the visitor's umaEventListener reachable inside the inner
        // apply, whose receiver is the events array, so the listener and not the array is what
        // gets subscribed.
        visitor.umaEventListener.apply listener@{
            visitor.events.apply {
                eventManager.subscribe(this@listener, *this)
            }
        }
        return PlayerPresenter(
            umaExoPlayer,
            context,
            umaProvider,
            eventManager,
            componentEventManager,
            visitor,
            playerStateDelegate
        )
    }

    @Singleton
    fun providePlayerStateDelegate(): PlayerStateDelegate {
        return PlayerStateDelegate()
    }

    @Singleton
    fun provideQualityType(@UndefinedContext context: Context): Int? {
        var hPixels: Int
        var wPixels: Int
        // On devices isUhdDevice accepts, the size comes from getViewportSize; on all others it
        // comes from the display metrics.
        if (isUhdDevice(context)) {
            getViewportSize(context).let {
                wPixels = it.x
                hPixels = it.y
            }
        } else {
            context.resources.displayMetrics.apply {
                wPixels = widthPixels
                hPixels = heightPixels
            }
        }
        // the larger side is always treated as the width, whatever the orientation
        val minSize = min(wPixels, hPixels)
        val maxSize = max(wPixels, hPixels)

        // For a 1080 x 1920 portrait screen this passes maxSize 1920 and minSize 1080, the same as
        // in landscape; as a singleton it is computed once, so later display changes are not
        // reflected.
        return getQualityTypeBySize(maxSize, minSize)
    }

    @Singleton
    fun provideTrackChangeListener(
        umaExoPlayerListener: UmaExoPlayerListener,
        visitor: UmaPlayerVisitorInput
    ): TrackChangeListener {
        // Bitrate changes go straight to the visitor, while a track id is first turned into a
        // chunk URL by the listener; whatever getChunkUrlById returns, including for an unknown
        // id, is passed to setChunkUrl unchanged.
        return object : TrackChangeListener {
            override fun onBitrateChanged(bitrate: Int) {
                visitor.setBitrate(bitrate)
            }

            override fun onTrackIdChanged(trackId: Int) {
                visitor.setChunkUrl(umaExoPlayerListener.getChunkUrlById(trackId))
            }
        }
    }

    @Singleton
    fun provideUmaErrorHandlingPolicy(): UmaErrorHandlingPolicy {
        return UmaErrorHandlingPolicy()
    }

    @Singleton
    fun provideUmaExoPlayerListener(
        handler: Handler,
        eventManager: EventManager,
        visitor: UmaPlayerVisitorInput,
        videoTrackParser: VideoTrackParser,
        bandwidthMeter: i,
        callbackHandler: PlayerCallbackHandler,
        componentEventManager: ComponentEventManager,
        exoPlayerErrorCallback: ExoPlayerErrorCallback
    ): UmaExoPlayerListener {
        // Both Handler arguments share a type, so their order matters: the one from
        // callbackHandler comes first and the plain main-looper Handler second.
        return UmaExoPlayerListenerImpl(
            callbackHandler.getHandler(),
            handler,
            eventManager,
            visitor,
            bandwidthMeter,
            videoTrackParser,
            componentEventManager,
            exoPlayerErrorCallback
        )
    }

    @Singleton
    fun provideUmaFragmentLifecycleListener(
        componentEventManager: ComponentEventManager
    ): UmaFragmentLifecycleListener {
        return UmaFragmentLifecycleListener(componentEventManager)
    }

    @Singleton
    fun provideUmaPlayer(
        playerPresenterInput: PlayerPresenterInput
    ): UmaPlayerController {
        return UmaPlayerController(playerPresenterInput)
    }

    /**
     * UmaProvider itself serves as the error callback, so the player and its listener report
     * errors to the same object the presenter receives.
     */
    @Singleton
    fun provideExoPlayerErrorCallback(umaProvider: UmaProvider): ExoPlayerErrorCallback = umaProvider

    /**
     * The same controller instance is returned under its public interface, so internal and public
     * callers drive one player.
     */
    @Singleton
    fun provideIBaseUmaPlayer(umaPlayer: UmaPlayerController): PlayerController {
        return umaPlayer
    }

    companion object {
        /**
         * Mutable and shared by every instance of the module; the value is passed through to the
         * load control builder without any change.
         */
        var defaultBufferForPlaybackAfterRebuffer = 20_000
    }
}
