/*
 * Builds the Media3 MediaSource the player prepares for a content item. getMediaSource first looks
 * for a stored download request for the URI and, with a usable DRM setup, plays it from the
 * download cache. Otherwise it picks a DASH, SmoothStreaming, HLS or progressive factory by
 * content type. DRM session managers come from createDrmSessionManager, and HLS and progressive
 * loads go through createDataSourceFactory, which can add an on-disk cache. setHeaders stores
 * User-Agent and Referer values and swaps the shared default data source factory in ContentParams,
 * so it affects only sources built after the call. Captions become separate SubRip sources that
 * are merged with the main source.
 */
package tech.galvatix.player.internal.feature.playback.content

import android.content.Context
import android.media.MediaDrm
import android.util.ArrayMap
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.source.MergingMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.text.DefaultSubtitleParserFactory
import androidx.media3.extractor.text.SubtitleExtractor
import javax.inject.Inject
import tech.galvatix.player.internal.feature.caching.di.CacheModule
import tech.galvatix.player.internal.feature.caption.CaptionFromBack
import tech.galvatix.player.internal.feature.caption.CaptionsLoadErrorPolicy
import tech.galvatix.player.internal.feature.caption.UmaCaptionMediaSourceEventListener
import tech.galvatix.player.internal.feature.downloading.DownloaderComponentHolder
import tech.galvatix.player.internal.feature.downloading.video.CacheMediaSourceFetcher
import tech.galvatix.player.internal.feature.playback.UmaDrmSessionManager
import tech.galvatix.player.internal.feature.playback.UmaErrorHandlingPolicy
import tech.galvatix.player.internal.feature.playback.UmaExoPlayerListener
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.provider.model.DownloadableDrmContent
import tech.galvatix.player.pub.provider.model.DrmContent

@androidx.annotation.OptIn(UnstableApi::class)
internal class MediaSourceHelperImpl(
    private val context: Context,
    private val userAgent: String,
    private val contentParams: ContentParams,
    private val playerListener: Player.Listener,
    private val errorHandlingPolicy: UmaErrorHandlingPolicy,
    private val defaultBandwidthMeter: DefaultBandwidthMeter,
) : MediaSourceHelper {

    /**
     * Stays null when DownloaderComponentHolder.get() returns null in init, and then
     * getMediaSource skips the download lookup entirely.
     */
    @set:Inject
    var cacheMediaSourceFetcher: CacheMediaSourceFetcher? = null

    /**
     * Null until setHeaders is called; createDataSourceFactory reads it to build the cache's
     * upstream HTTP factory.
     */
    private var headers: ArrayMap<String, String>? = null

    init {
        DownloaderComponentHolder.get()?.inject(this)
    }

    /**
     * Returns a caching factory only for non-live content with useCache set and a non-null
     * SimpleCache. Every other case returns contentParams.defaultDataSourceFactory as it is at
     * call time, which setHeaders may have replaced.
     */
    @Suppress("IfThenToElvis", "UnsafeCallOnNullableType")
    private fun createDataSourceFactory(isLive: Boolean, useCache: Boolean): DataSource.Factory =
        if (!isLive && useCache) {
            CacheModule.getSimpleCache()
                ?.let { cache ->
                    CacheDataSource.Factory()
                        .apply {
                            setCache(cache)
                            // FLAG_BLOCK_ON_CACHE makes a read wait while the cache span is locked
                            // by another reader or writer, instead of reading around the cache
                            // from upstream.
                            setFlags(CacheDataSource.FLAG_BLOCK_ON_CACHE)
                        }
                        .also { dataSourceFactory ->
                            val httpFactory = DefaultHttpDataSource.Factory()
                            // With headers set, only User-Agent and Referer are copied to the
                            // upstream factory and other map entries are not sent; without headers
                            // the constructor's userAgent is used.
                            if (headers != null) {
                                val headers = headers!!
                                httpFactory.setUserAgent(headers["User-Agent"])
                                val referer = headers["Referer"]
                                if (referer != null) {
                                    httpFactory.setDefaultRequestProperties(
                                        mapOf("Referer" to referer)
                                    )
                                }
                            } else {
                                httpFactory.setUserAgent(userAgent)
                            }
                            dataSourceFactory.setUpstreamDataSourceFactory(httpFactory)
                        }
                }
                ?: contentParams.defaultDataSourceFactory
        } else {
            contentParams.defaultDataSourceFactory
        }

    /**
     * Yields one of three UmaDrmSessionManager cases: Default wrapping the no-op DUMMY manager for
     * clear content, Unsupported when the device lacks the scheme, or Drm holding a real
     * DefaultDrmSessionManager.
     */
    private fun createDrmSessionManager(
        content: DownloadableDrmContent?,
        offlineLicenseKeySetId: String?,
    ): UmaDrmSessionManager {
        val drmLicenseUrl = content?.drmLicenseUrl
        val emptyDrmSessionManager = DrmSessionManager.DUMMY
        // Null content or a null or empty license URL means no DRM, so playback gets
        // DrmSessionManager.DUMMY.
        if (content == null || drmLicenseUrl.isNullOrEmpty()) {
            return UmaDrmSessionManager.Default(emptyDrmSessionManager)
        }

        val drmType = content.encryptType
        val keyRequestParameters = content.requestHeaders
        // Any encryptType other than these two exact lowercase strings maps to C.UUID_NIL, which
        // still goes through the support check below.
        val drmUuid = when (drmType) {
            "widevine" -> C.WIDEVINE_UUID
            "playready" -> C.PLAYREADY_UUID
            else -> C.UUID_NIL
        }
        // getMediaSource treats Unsupported as a reason to drop the download path or to return no
        // source at all.
        if (!MediaDrm.isCryptoSchemeSupported(drmUuid)) {
            return UmaDrmSessionManager.Unsupported(emptyDrmSessionManager)
        }

        // The true argument forces this license URL even when the media declares its own; license
        // requests go through the shared httpDataSourceFactory.
        val drmCallback = HttpMediaDrmCallback(drmLicenseUrl, true, contentParams.httpDataSourceFactory)
        // The same requestHeaders map is sent as HTTP properties of license requests and, below,
        // as key request parameters of the session manager.
        keyRequestParameters?.forEach { (key, value) -> drmCallback.setKeyRequestProperty(key, value) }
        // Every FrameworkMediaDrm the manager opens gets a key status listener; inside apply, this
        // is the MediaDrm, so the helper is passed as this@MediaSourceHelperImpl.
        val mediaDrmProvider = ExoMediaDrm.Provider { uuid ->
            FrameworkMediaDrm.newInstance(uuid).apply {
                setOnKeyStatusChangeListener { drm, sessionId, keyStatuses, _ ->
                    checkDrmKeysExpired(this@MediaSourceHelperImpl, drm, sessionId, ArrayList(keyStatuses))
                }
            }
        }

        return UmaDrmSessionManager.Drm(
            DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(drmUuid, mediaDrmProvider)
                .setKeyRequestParameters(keyRequestParameters)
                .build(drmCallback)
                .also { drmSessionManager ->
                    if (offlineLicenseKeySetId != null) {
                        // MODE_PLAYBACK with a key set id makes the manager restore that offline
                        // license rather than request a new one; the id string is turned into
                        // bytes with Kotlin's default UTF-8.
                        drmSessionManager.setMode(
                            DefaultDrmSessionManager.MODE_PLAYBACK,
                            offlineLicenseKeySetId.toByteArray(),
                        )
                    }
                },
        )
    }

    @Suppress("CyclomaticComplexMethod")
    override fun getMediaSource(
        content: Content,
        captions: List<CaptionFromBack>?,
        isPrepareFromError: Boolean,
    ): MediaSource? {
        val contentUri = content.uri
        // Download path: it needs the fetcher, a download request for this exact URI, request data
        // that decodes to download data, and a DRM manager that is not Unsupported. A null at any
        // step leaves mediaSource null and falls through to streaming.
        var mediaSource = cacheMediaSourceFetcher?.let { cacheMediaSourceFetcher ->
            cacheMediaSourceFetcher.videoDownloadTracker.getDownloadRequest(contentUri)?.let { downloadRequest ->
                downloadRequest.data?.let data@{ downloadRequestSerializedData ->
                    cacheMediaSourceFetcher.getDownloadData(downloadRequestSerializedData)?.let { downloadData ->
                        createDrmSessionManager(
                            cacheMediaSourceFetcher.toDownloadableContent(
                                downloadData,
                                downloadRequest.id,
                                contentUri,
                            ),
                            downloadData.license,
                        ).takeIf { it !is UmaDrmSessionManager.Unsupported }
                            ?.let { drmManager ->
                                DownloadHelper.createMediaSource(
                                    downloadRequest,
                                    cacheMediaSourceFetcher.cacheDataSourceFactory,
                                    drmManager.instance,
                                )
                            }
                    }
                }
            }
        }

        // Streaming path, reached when there is no fetcher, no usable download, or the device
        // cannot decrypt the downloaded content.
        if (mediaSource == null) {
            // A prepare after an error skips the disk cache, so the retry reads HLS and
            // progressive data through contentParams.defaultDataSourceFactory.
            val useCache = !isPrepareFromError
            // Content that is not a DrmContent gets the DUMMY manager; an unsupported scheme
            // returns null so that no source is built.
            val drmSessionManager = createDrmSessionManager(content as? DrmContent, null)
            if (drmSessionManager is UmaDrmSessionManager.Unsupported) return null
            val sessionManagerProvider = UmaDrmSessionManagerProvider(drmSessionManager)
            // An explicit content.type wins; otherwise Media3 infers it from the URI, e.g. a path
            // ending in .m3u8 gives CONTENT_TYPE_HLS.
            val type = content.type ?: Util.inferContentType(contentUri)
            val isLive = content.isLive
            val customizedFactoryExoplayer1 = DrmSessionManagerProvider(sessionManagerProvider::get)
            // Only DASH and SmoothStreaming get the DRM provider and always read through the
            // default factory; HLS and progressive use createDataSourceFactory and may be cached.
            val factory = when (type) {
                C.CONTENT_TYPE_DASH -> DashMediaSource.Factory(contentParams.defaultDataSourceFactory).apply {
                    setLoadErrorHandlingPolicy(errorHandlingPolicy)
                    setDrmSessionManagerProvider(customizedFactoryExoplayer1)
                }
                C.CONTENT_TYPE_SS -> SsMediaSource.Factory(contentParams.defaultDataSourceFactory).apply {
                    setLoadErrorHandlingPolicy(errorHandlingPolicy)
                    setDrmSessionManagerProvider(customizedFactoryExoplayer1)
                }
                C.CONTENT_TYPE_HLS -> HlsMediaSource.Factory(createDataSourceFactory(isLive, useCache)).apply {
                    setLoadErrorHandlingPolicy(errorHandlingPolicy)
                }
                C.CONTENT_TYPE_OTHER -> ProgressiveMediaSource.Factory(createDataSourceFactory(isLive, useCache)).apply {
                    setLoadErrorHandlingPolicy(errorHandlingPolicy)
                }
                else -> ProgressiveMediaSource.Factory(createDataSourceFactory(isLive, useCache)).apply {
                    setLoadErrorHandlingPolicy(errorHandlingPolicy)
                }
            }
            mediaSource = factory.createMediaSource(MediaItem.fromUri(contentUri))
        }

        // Smart-casts mediaSource to non-null for the rest of the method.
        if (mediaSource == null) return null

        val callback = contentParams.trackChangeListener
        // Events are delivered on callbackHandler, so TrackChangeListener calls run on that
        // handler's thread.
        mediaSource.addEventListener(
            contentParams.callbackHandler,
            UmaMediaSourceEventListener(callback = callback),
        )

        // Each caption becomes its own SubRip source, with langTitle used as both label and
        // language.
        val captionsMediaSources = captions?.map { caption ->
            val captionFormat = Format.Builder()
                .setLabel(caption.langTitle)
                .setSampleMimeType(MimeTypes.APPLICATION_SUBRIP)
                .setLanguage(caption.langTitle)
                .build()
            // Only the caption file is loaded; it is parsed into cues as it is read, the way
            // DefaultMediaSourceFactory reads side-loaded subtitles.
            val extractorsFactory = ExtractorsFactory {
                arrayOf(SubtitleExtractor(DefaultSubtitleParserFactory().create(captionFormat), captionFormat))
            }
            // Caption loads use their own HTTP factory and CaptionsLoadErrorPolicy, so a failing
            // caption file is handled apart from the main content's errorHandlingPolicy.
            val captionMediaSourceFactory = ProgressiveMediaSource.Factory(
                contentParams.captionsHttpDataSourceFactory.factory,
                extractorsFactory,
            ).setLoadErrorHandlingPolicy(CaptionsLoadErrorPolicy())
            // Caption load errors reach captionErrorLoadListener through the same callbackHandler.
            captionMediaSourceFactory.createMediaSource(MediaItem.fromUri(caption.file)).also { singleSampleMediaSource ->
                singleSampleMediaSource.addEventListener(
                    contentParams.callbackHandler,
                    UmaCaptionMediaSourceEventListener(contentParams.captionErrorLoadListener),
                )
            }
        }?.toTypedArray()
        // A null list returns the main source alone; an empty list still wraps it in a
        // MergingMediaSource with no extra sources.
        return if (captionsMediaSources != null) {
            MergingMediaSource(mediaSource, *captionsMediaSources)
        } else {
            mediaSource
        }
    }

    /**
     * Stores the headers for later cached factories and replaces
     * contentParams.defaultDataSourceFactory with one that sends the given User-Agent and Referer.
     * Sources built earlier keep the factory they were given. The context argument, not the field,
     * builds the new factory.
     */
    override fun setHeaders(context: Context, headers: ArrayMap<String, String>) {
        this.headers = headers
        val newHttpDataSourceFactory = DefaultHttpDataSource.Factory().apply {
            setUserAgent(headers["User-Agent"])
            headers["Referer"]?.let {
                setDefaultRequestProperties(
                    mapOf("Referer" to it),
                )
            }
        }
        contentParams.defaultDataSourceFactory = DefaultDataSourceFactory(
            context,
            defaultBandwidthMeter,
            newHttpDataSourceFactory,
        )
    }

    private companion object {
        /**
         * Runs on each key status change. If at least one key is STATUS_USABLE nothing happens;
         * otherwise, even for an empty list, the listener gets drmKeyExpiredException. For
         * example, statuses [EXPIRED, USABLE] are ignored, while [EXPIRED] reports the error.
         */
        fun checkDrmKeysExpired(
            that: MediaSourceHelperImpl,
            mediaDrm: ExoMediaDrm,
            sessionId: ByteArray,
            status: ArrayList<ExoMediaDrm.KeyStatus>,
        ) {
            val keyStatuses = ArrayList(status)
            if (keyStatuses.any { it.statusCode == MediaDrm.KeyStatus.STATUS_USABLE }) {
                return
            }
            that.playerListener.onPlayerError(UmaExoPlayerListener.drmKeyExpiredException)
        }
    }
}
