/*
 * Builds the ExoPlayer media source for a piece of content, preferring a completed download when
 * the injected fetcher knows one for the content URI and otherwise creating a network source
 * chosen by stream type. DRM sessions are built from the content's license URL, encryption type
 * and request headers, and they report a license error when key status changes leave no usable
 * key. HLS and progressive streams may read through the shared simple cache. Caption files are
 * wrapped as SubRip single-sample sources and merged with the main source. Calling setHeaders
 * before getMediaSource changes the HTTP factories that later sources use.
 */
package tech.galvatix.player.common.domain.content

import android.content.Context
import android.media.MediaDrm
import android.net.Uri
import android.os.Build
import android.util.ArrayMap
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import javax.inject.Inject
import tech.galvatix.player.cache.di.CacheModule
import tech.galvatix.player.common.domain.UmaErrorHandlingPolicy
import tech.galvatix.player.components.captions.CaptionFromBack
import tech.galvatix.player.components.captions.CaptionsLoadErrorPolicy
import tech.galvatix.player.components.captions.UmaCaptionMediaSourceEventListener
import tech.galvatix.player.downloader.DownloaderComponentHolder
import tech.galvatix.player.downloader.video.CacheMediaSourceFetcher
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.provider.model.DownloadableDrmContent
import tech.galvatix.player.pub.provider.model.DrmContent

internal class MediaSourceHelperImpl(
    private val userAgent: String,
    private val contentParams: ContentParams,
    private val playerListener: Player.Listener,
    private val errorHandlingPolicy: UmaErrorHandlingPolicy,
    private val defaultBandwidthMeter: DefaultBandwidthMeter,
) : MediaSourceHelper {

    /**
     * Filled by the download component in init when that component exists, and otherwise left
     * null, which makes getMediaSource always build from the network.
     */
    @set:Inject
    var cacheMediaSourceFetcher: CacheMediaSourceFetcher? = null

    /**
     * Stays null until setHeaders runs; getCacheableDataSourceFactory reads it on every call, so
     * the latest map applies to sources created afterwards.
     */
    private var headers: ArrayMap<String, String>? = null

    init {
        // inject cacheFetcher if exists
        DownloaderComponentHolder.downloadComponent?.inject(this)
    }

    private val keyChangeListener: ExoMediaDrm.OnKeyStatusChangeListener by lazy {
        // Shared by every FrameworkMediaDrm instance this helper creates, so all sessions report
        // to the same player listener.
        ExoMediaDrm.OnKeyStatusChangeListener { _, _, exoKeyInformation, _ ->
            // playback cannot go on when none of the session keys is usable
            if (!hasUsableKey(exoKeyInformation)) {
                // For example, if every key reports expired, or the list is empty, this fires; a
                // single usable key among several suppresses it.
                playerListener.onPlayerError(
                    PlaybackException(null, null, PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED)
                )
            }
        }
    }

    private val captionsMediaSourceFactory by lazy {
        SingleSampleMediaSource.Factory(contentParams.captionsHttpDataSourceFactory.getFactory()).apply {
            // A caption that fails to load ends its own track instead of failing playback of the
            // merged source.
            setTreatLoadErrorsAsEndOfStream(true)
            setLoadErrorHandlingPolicy(CaptionsLoadErrorPolicy())
        }
    }

    private fun hasUsableKey(keyStatuses: List<ExoMediaDrm.KeyStatus>): Boolean =
        keyStatuses.indices.map { keyStatuses[it] }.any { it.statusCode == MediaDrm.KeyStatus.STATUS_USABLE }

    private fun getCacheableDataSourceFactory(
        isLive: Boolean,
        shouldUseCache: Boolean,
    ): DataSource.Factory {
        // Live streams and prepares retried after an error bypass the cache.
        return if (!isLive && shouldUseCache) {
            var customDataSourceFactory: DataSource.Factory? = null
            CacheModule.getSimpleCache()?.let { cache ->
                val cacheFactory = CacheDataSource.Factory().setCache(cache).setFlags(CacheDataSource.FLAG_BLOCK_ON_CACHE)
                val httpDataSourceFactory = DefaultHttpDataSource.Factory()
                val requestHeaders = headers
                // Headers from setHeaders take precedence, and only User-Agent and Referer are
                // copied from them. The constructor userAgent is used only when setHeaders was
                // never called.
                if (requestHeaders != null) {
                    httpDataSourceFactory.setUserAgent(requestHeaders["User-Agent"])
                    requestHeaders["Referer"]?.let { referer ->
                        httpDataSourceFactory.setDefaultRequestProperties(mapOf("Referer" to referer))
                    }
                } else {
                    httpDataSourceFactory.setUserAgent(userAgent)
                }
                customDataSourceFactory = cacheFactory.setUpstreamDataSourceFactory(httpDataSourceFactory)
            }

            customDataSourceFactory ?: contentParams.defaultDataSourceFactory
        } else {
            contentParams.defaultDataSourceFactory
        }
    }

    private fun getDrmSessionManager(content: DownloadableDrmContent?, license: String?): DrmSessionManager {
        // A missing or empty license URL means clear playback.
        if (content?.drmLicenseUrl.isNullOrEmpty()) return DrmSessionManager.DRM_UNSUPPORTED
        val licenseUrl = content?.drmLicenseUrl ?: ""
        // Only the two listed scheme names map to a UUID; any other value, including null, gives
        // an unsupported DRM manager.
        val uuid = when (content?.encryptType) {
            "widevine" -> C.WIDEVINE_UUID
            "playready" -> C.PLAYREADY_UUID
            else -> return DrmSessionManager.DRM_UNSUPPORTED
        }
        // Also falls back to no DRM when the device does not support the chosen scheme.
        if (!MediaDrm.isCryptoSchemeSupported(uuid)) return DrmSessionManager.DRM_UNSUPPORTED

        val drmCallback = HttpMediaDrmCallback(licenseUrl, contentParams.httpDataSourceFactory)
        content?.requestHeaders?.forEach { (key, value) -> drmCallback.setKeyRequestProperty(key, value) }
        val appManagerProvider = ExoMediaDrm.Provider { drmUuid ->
            FrameworkMediaDrm.newInstance(drmUuid).apply {
                // The key status listener API exists only from Android M, so older devices never
                // get the license-expired callback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    setOnKeyStatusChangeListener(keyChangeListener)
                }
            }
        }
        return DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(uuid, appManagerProvider)
            .setKeyRequestParameters(content?.requestHeaders ?: emptyMap())
            .build(drmCallback)
            .apply {
                // A stored license from a download is passed as the offline key set ID, so
                // playback restores those keys instead of requesting new ones; network content
                // passes null and skips this.
                license?.toByteArray()?.let { setMode(DefaultDrmSessionManager.MODE_PLAYBACK, it) }
            }
    }

    override fun getMediaSource(
        content: Content,
        captions: List<CaptionFromBack>?,
        isPrepareFromError: Boolean,
    ): MediaSource {
        val mediaSource: MediaSource = cacheMediaSourceFetcher?.let {
            val uri = content.uri
            val downloadRequest = it.videoDownloadTracker.getDownloadRequest(uri) ?: return@let null
            val cacheSource = downloadRequest.data
                ?.let { data -> it.getDownloadData(data) }
                ?.let { cachedData ->
                    val downloadId = downloadRequest.id
                    val license = cachedData.license
                    // The DRM manager for a download uses the cached record's license URL, type
                    // and headers plus its stored license.
                    val drmSessionManager = getDrmSessionManager(it.toDownloadableContent(cachedData, downloadId, uri), license)
                    DownloadHelper.createMediaSource(downloadRequest, it.cacheDataSourceFactory, drmSessionManager)
                }
            return@let cacheSource
        } ?: run {
            // A prepare after an error disables caching so the retry reads fresh data.
            val isSourceNeedsUpdate = !isPrepareFromError
            // Content that is not DrmContent gets the unsupported manager.
            val drmSessionManager = getDrmSessionManager(content as? DrmContent, null)
            val drmSessionManagerProvider = { _: MediaItem -> drmSessionManager }
            val mediaItem = MediaItem.fromUri(content.uri)

            // An explicit content type wins over the type inferred from the URI's extension.
            val contentType = content.type ?: Util.inferContentType(content.uri)
            when (contentType) {
                // DASH and SmoothStreaming use the default factory without caching and are the
                // only branches given the DRM manager; HLS and progressive sources get no DRM
                // provider.
                C.TYPE_DASH -> {
                    DashMediaSource
                        .Factory(contentParams.defaultDataSourceFactory)
                        .setLoadErrorHandlingPolicy(errorHandlingPolicy)
                        .setDrmSessionManagerProvider(drmSessionManagerProvider)
                        .createMediaSource(mediaItem)
                }
                C.TYPE_HLS -> {
                    val dataSourceFactory: DataSource.Factory = getCacheableDataSourceFactory(content.isLive, isSourceNeedsUpdate)
                    HlsMediaSource.Factory(dataSourceFactory)
                        .setLoadErrorHandlingPolicy(errorHandlingPolicy)
                        .createMediaSource(mediaItem)
                }
                C.TYPE_SS -> {
                    SsMediaSource
                        .Factory(contentParams.defaultDataSourceFactory)
                        .setLoadErrorHandlingPolicy(errorHandlingPolicy)
                        .setDrmSessionManagerProvider(drmSessionManagerProvider)
                        .createMediaSource(mediaItem)
                }
                else -> {
                    val dataSourceFactory: DataSource.Factory = getCacheableDataSourceFactory(content.isLive, isSourceNeedsUpdate)
                    ProgressiveMediaSource
                        .Factory(dataSourceFactory)
                        .setLoadErrorHandlingPolicy(errorHandlingPolicy)
                        .createMediaSource(mediaItem)
                }
            }
        }.apply {
            // Attached after either branch, so downloaded and network sources both report to the
            // track change listener.
            addEventListener(contentParams.callbackHandler, UmaMediaSourceEventListener(contentParams.trackChangeListener))
        }

        // Each caption file is parsed as a URI and always declared SubRip, with its language title
        // used as both language and label.
        val subtitles: Array<out MediaSource>? = captions?.map { captionFromBack ->
            val subtitle = MediaItem.Subtitle(
                Uri.parse(captionFromBack.file),
                MimeTypes.APPLICATION_SUBRIP,
                captionFromBack.langTitle,
                -1,
                C.ROLE_FLAG_SUBTITLE,
                captionFromBack.langTitle,
            )
            // C.TIME_UNSET leaves the caption duration unknown.
            captionsMediaSourceFactory.createMediaSource(subtitle, C.TIME_UNSET).apply {
                addEventListener(
                    contentParams.callbackHandler,
                    UmaCaptionMediaSourceEventListener(contentParams.captionErrorLoadListener),
                )
            }
        }?.toTypedArray()

        // A null caption list returns the main source as is; an empty list still wraps it in a
        // MergingMediaSource with no extra sources.
        val finalSource = subtitles?.let {
            MergingMediaSource(mediaSource, *it)
        } ?: mediaSource

        return finalSource
    }

    override fun setHeaders(context: Context, headers: ArrayMap<String, String>) {
        this.headers = headers
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
        httpDataSourceFactory.setUserAgent(headers["User-Agent"])
        headers["Referer"]?.let { referer ->
            httpDataSourceFactory.setDefaultRequestProperties(mapOf("Referer" to referer))
        }
        // Replaces the shared default factory, which DASH, SmoothStreaming and the non-cached
        // paths then use for all later sources.
        contentParams.defaultDataSourceFactory = DefaultDataSourceFactory(context, defaultBandwidthMeter, httpDataSourceFactory)
    }
}
