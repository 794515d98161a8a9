/*
 * Runs the media-session playback service and sets up its ExoPlayer. The player's media sources
 * read through the download feature's data source factory, use the custom load error policy and
 * get advert support. They are then wrapped together with the start time provider, the media
 * source event listener and the load context provider. One lazily built bandwidth meter is both
 * given to the player and made to report to a listener on the main thread. That listener and any
 * pending main-thread messages are removed when the service is destroyed.
 */
package one.premier.features.player.service

import android.os.Handler
import android.os.Looper

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.session.MediaSession

import gpm.tnt_premier.features.downloads.DownloadFeature

import one.premier.features.player.errors.PremierLoadErrorHandlingPolicy
import one.premier.features.player.listeners.exo.ExoBandwidthMeterEventListener
import one.premier.features.player.listeners.exo.ExoMediaSourceEventListener
import one.premier.features.player.mediasource.WrappingMediaSourceFactoryProgress
import one.premier.features.player.plugins.mediasession.MediaButtonsPlugin
import one.premier.features.player.plugins.url.PremierManifestUrlProviderPlugin
import one.premier.features.player.provider.PlayerLoadContextProvider
import one.premier.features.player.provider.StartTimeProvider

import org.koin.java.KoinJavaComponent

import ru.renritec.adsdk.sdk.api.media3.setAdvertSupport
import ru.renritec.player.core.utils.render.DefaultRenderersFactoryWithWorkaroundVideoRenderer
import ru.renritec.player.mediasession.PlaybackService

@UnstableApi
class PremierPlaybackService : PlaybackService() {

    private val manifestUrlProviderPlugin: PremierManifestUrlProviderPlugin by KoinJavaComponent.getKoin().inject()
    private val startTimeProvider: StartTimeProvider by KoinJavaComponent.getKoin().inject()
    private val downloadFeature: DownloadFeature by KoinJavaComponent.getKoin().inject()
    private val exoMediaSourceEventListener: ExoMediaSourceEventListener by KoinJavaComponent.getKoin().inject()
    private val exoBandwidthMeterEventListener: ExoBandwidthMeterEventListener by KoinJavaComponent.getKoin().inject()
    private val playerLoadContextProvider: PlayerLoadContextProvider by KoinJavaComponent.getKoin().inject()
    /**
     * Being lazy, the meter is first built inside configureExoPlayer rather than when the service
     * object is constructed. The same instance is then used for listener registration, the player
     * builder and the cleanup in onDestroy.
     */
    private val bandwidthMeter by lazy {
        DefaultBandwidthMeter.Builder(this)
            .build()
    }
    /**
     * Bound to the main looper, so bandwidth meter events are delivered to their listener on the
     * main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        // The manifest URL plugin follows the service player's timeline and item changes; the
        // media buttons plugin keeps headset and remote keys from pausing or seeking live items.
        plugins {
            addPlugin(manifestUrlProviderPlugin)
            addPlugin(MediaButtonsPlugin)
        }
    }

    @OptIn(UnstableApi::class)
    override fun configureExoPlayer(exoplayerBuilder: ExoPlayer.Builder) {
        val mediaSourceFactory = DefaultMediaSourceFactory(this).apply {
            setDataSourceFactory(downloadFeature.offlineDataSourceFactory)
            setLoadErrorHandlingPolicy(PremierLoadErrorHandlingPolicy())
            setAdvertSupport()
        }
        val renderersFactory = DefaultRenderersFactoryWithWorkaroundVideoRenderer(applicationContext).apply {
            // With decoder fallback enabled, the player may try another available decoder when the
            // preferred one fails to initialise.
            setEnableDecoderFallback(true)
        }
        // The listener is added before the meter is handed to the builder, and events are posted
        // through mainHandler.
        bandwidthMeter.addEventListener(mainHandler, exoBandwidthMeterEventListener)

        exoplayerBuilder.setRenderersFactory(renderersFactory)

        // The wrapper receives the fully configured default factory, so the data source, error
        // policy and advert settings above apply to every source it creates.
        exoplayerBuilder.setMediaSourceFactory(
            WrappingMediaSourceFactoryProgress(
                startTimeProvider = startTimeProvider,
                defaultMediaSourceFactory = mediaSourceFactory,
                mediaSourceEventListener = exoMediaSourceEventListener,
                playerLoadContextProvider = playerLoadContextProvider
            )
        )

        exoplayerBuilder.setBandwidthMeter(bandwidthMeter)
    }

    override fun onDestroy() {
        // The base service is torn down first. After that, the meter listener is detached and
        // queued main-thread messages are dropped, so none are delivered once the service is gone.
        super.onDestroy()
        bandwidthMeter.removeEventListener(exoBandwidthMeterEventListener)
        mainHandler.removeCallbacksAndMessages(null)
    }

    // The notification is always updated as a foreground one
    override fun onUpdateNotification(session: MediaSession, startInForegroundRequired: Boolean) {
        // The caller's startInForegroundRequired value is ignored in favour of true.
        super.onUpdateNotification(session, true)
    }

}
