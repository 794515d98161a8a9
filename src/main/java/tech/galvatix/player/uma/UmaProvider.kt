/*
 * Loads UMA content and reports the outcome through a ProviderLoadDataCallback. load serves a
 * cached or downloaded item on the spot; otherwise it passes the config and option id to the
 * interactor, which answers through the UmaInteractorOutput methods. onDataFetched fills contents,
 * stats and adverts and then requests track info. onTrackInfoFetched finishes the load and, for
 * live content, starts a periodic streams job whose latest stream is swapped in when an ExoPlayer
 * error occurs. release stops that job and also runs on the lock and fetch-error outcomes.
 */
package tech.galvatix.player.uma

import com.google.gson.Gson
import java.nio.charset.Charset
import javax.inject.Inject
import tech.galvatix.player.cache.di.CacheModule
import tech.galvatix.player.common.data.repository.ExoPlayerErrorCallback
import tech.galvatix.player.components.controller.ComponentEventManager
import tech.galvatix.player.downloader.DownloaderComponentHolder
import tech.galvatix.player.downloader.video.VideoDownloadTracker
import tech.galvatix.player.downloader.video.model.DownloadData
import tech.galvatix.player.pub.component.advert.Advert
import tech.galvatix.player.pub.component.statistic.Stat
import tech.galvatix.player.pub.config.ProviderConfig
import tech.galvatix.player.pub.model.Quality
import tech.galvatix.player.pub.model.UmaErrorType
import tech.galvatix.player.pub.provider.Provider
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.provider.model.InputContent
import tech.galvatix.player.pub.provider.model.UmaInputContent
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.uma.domain.interactor.StreamsProviderCallback
import tech.galvatix.player.uma.domain.interactor.UmaInteractorInput
import tech.galvatix.player.uma.domain.interactor.UmaInteractorOutput
import tech.galvatix.player.uma.domain.interactor.impl.StreamsCallbackImpl
import tech.galvatix.player.uma.domain.model.DraftUmaAdditionalContentParams
import tech.galvatix.player.uma.domain.model.error.UserError
import tech.galvatix.player.uma.domain.model.option.success.UmaStat
import tech.galvatix.player.uma.domain.model.track.TrackInfo
import tech.galvatix.player.uma.model.Stream
import tech.galvatix.player.uma.model.UmaAdditionalContentParams
import tech.galvatix.player.uma.model.UmaAppearance
import tech.galvatix.player.uma.model.UmaContentList
import tech.galvatix.player.uma.model.visitor.UmaPlayerVisitorInput

class UmaProvider(
    private val componentEventManager: ComponentEventManager,
    private val umaInteractor: UmaInteractorInput,
    private val visitor: UmaPlayerVisitorInput,
    private val gson: Gson
) : Provider, UmaInteractorOutput, StreamsProviderCallback, ExoPlayerErrorCallback {

    override val appearance: UmaAppearance = UmaAppearance()
    /**
     * Список рекламы
     */
    override var adverts: List<Advert>? = null

    /**
     * Список статистик.
     */
    override var stats: List<Stat>? = null
    /**
     * The current content is always the first entry of contents, and it is null until a load fills
     * the list.
     */
    override val content: Content?
        get() = contents?.firstOrNull()

    fun getContents(): List<Content> = contents?.list ?: emptyList()

    private var stream: Stream? = null
    private var contents: UmaContentList? = null
    /**
     * Assigned only on the network path of load, before getOption; onTrackInfoFetched reads it
     * when it starts the streams job.
     */
    private lateinit var optionId: String
    /**
     * Stored only on the network path; cached and downloaded loads call their callback directly.
     */
    private var callback: Provider.ProviderLoadDataCallback? = null
    var umaParams: UmaAdditionalContentParams? = null
    private val streamsCallback by lazy { StreamsCallbackImpl(this) }
    var error: UserError? = null

    @set:Inject
    var downloadTracker: VideoDownloadTracker? = null

    /**
     * Registering as output must come before any load, since every network result arrives through
     * it. Without a download component, downloadTracker stays null and downloaded content is never
     * looked up.
     */
    init {
        umaInteractor.setOutput(this)
        DownloaderComponentHolder.getDownloadComponent()?.inject(this)
    }

    override fun onDataFetched(
        contents: UmaContentList,
        umaParams: DraftUmaAdditionalContentParams,
        stats: List<UmaStat>?
    ) {
        this.contents = contents
        this.stats = stats
        adverts = umaParams.adverts?.toList()
        // Only the first content drives visitor state, appearance and the track-info request. When
        // the list has no first content, a fetch error is reported instead.
        val singleContent = this.content
        singleContent?.let {
            visitor.content = it
            visitor.viewerId = umaParams.viewerId
            appearance.setSkinColor(umaParams.color)
            appearance.setThumbnailImageUrl(umaParams.thumbnailImageUrl)

            umaInteractor.getTrackInfo(it.id, umaParams)
        } ?: onFetchError(UmaErrorType(0, 3))
    }

    override fun onTrackInfoFetched(
        trackInfo: TrackInfo?,
        umaParams: DraftUmaAdditionalContentParams?
    ) {
        this.umaParams = if (umaParams == null) null else UmaAdditionalContentParams.newInstance(
            umaParams
        )

        contents?.changeContentTitles(trackInfo)
        // Titles are updated from track info before success is reported, so the callback sees the
        // final titles.
        callback?.onProviderDataFetched(this)
        content?.let {
            if (it.isLive()) {
                // Live content gets a streams job that polls every STATS_UPDATE_INTERVAL_MS, which
                // is 300 * 1000 = 300000 ms, and delivers its results to streamsCallback.
                umaInteractor.initStreamsJob(STATS_UPDATE_INTERVAL_MS, optionId, streamsCallback)
            }
        }
    }

    /**
     * Загружает контент: из кэша, из скачанных видео или запрашивает опцию у интерактора.
     *
     * @throws IllegalArgumentException если [inputContent] не реализует [UmaInputContent]
     */
    override fun load(inputContent: InputContent, config: ProviderConfig, callback: Provider.ProviderLoadDataCallback) {
        require(inputContent is UmaInputContent) { "inputContent must implement UmaInputContent" }
        // The cache lookup matches by id. On a hit, contents becomes a new list holding only that
        // item, and success is reported without contacting the interactor.
        val isCachedContentPresent = CacheModule.getCachedContents()
            .any { content -> content.id == inputContent.id }
        if (isCachedContentPresent) {
            contents = UmaContentList()
            CacheModule.getCachedContents().first { content -> content.id == inputContent.id }
                .also { requireNotNull(contents).add(it) }
            callback.onProviderDataFetched(this)
            return
        }

        val isDownloadedContentPresent = downloadTracker?.isDownloaded(inputContent) == true
        if (isDownloadedContentPresent) {
            contents = UmaContentList()
            // The download's request data is decoded with the default charset as JSON
            // DownloadData, and its name becomes the title. If no download is returned, the list
            // stays empty but success is still reported.
            downloadTracker?.getDownload(inputContent)?.also { download ->
                val data = gson.fromJson(
                    String(download.request.data, Charset.defaultCharset()),
                    DownloadData::class.java
                )
                requireNotNull(contents).add(DownloadedContent(download, data.name))
            }
            callback.onProviderDataFetched(this)
            return
        }

        this.callback = callback
        // Resets any lock error left over from an earlier load.
        this.error = null
        optionId = inputContent.id

        umaInteractor.setProviderConfig(config)
        umaInteractor.getOption(optionId)
    }

    /**
     * A lock ends the load as a success that carries the error, after the streams job has been
     * stopped.
     */
    override fun onLockFetched(error: UserError?) {
        release()
        this.error = error
        callback?.onProviderDataFetched(this)
    }

    /**
     * release runs before the error callback, so no streams job outlives a failed load.
     */
    override fun onFetchError(error: UmaErrorType) {
        release()
        callback?.onProviderDataFetchError(error)
    }

    /**
     * Передаёт полученный уровень логирования через [componentEventManager].
     */
    override fun onLogLevelFetched(logLevel: Int) {
        componentEventManager.notify(10032, EventBundle().apply { put(18, logLevel) })
    }

    /**
     * Only the latest stream is kept, and hasExoPlayerErrorBeenProcessed applies it later.
     */
    override fun onStreamsFetched(stream: Stream) {
        this.stream = stream
    }

    override fun hasExoPlayerErrorBeenProcessed(): Boolean {
        // Returns true only when a stream was pending, in which case contents switch to it and the
        // data is reported again. The right operand runs afterwards and clears stream in either
        // case, so each stream is used once.
        return stream?.apply {
            contents?.changeContentToStream(this)
            callback?.onProviderDataFetched(this@UmaProvider)
        } != null.also {
            stream = null
        }
    }

    /**
     * Метод, позволяющий освобождать ресурсы, используемые этим Provider'ом. Следует вызывать тогда, когда они уже не нужны.
     *
     *
     * В данном случае - останавливает задачу получения потоков.
     */
    override fun release() {
        // Only the streams job is stopped; contents, callback and error stay as they are.
        umaInteractor.releaseStreamsJob()
    }

    companion object {
        private const val STATS_UPDATE_INTERVAL_MS = 300 * 1000L
    }

    override fun getQualityName(quality: Quality): String? = null
}
