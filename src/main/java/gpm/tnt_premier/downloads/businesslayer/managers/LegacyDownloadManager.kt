package gpm.tnt_premier.downloads.businesslayer.managers

import android.content.Context
import com.google.gson.Gson
import gpm.premier.component.businesslayer.managers.AbstractManager
import gpm.tnt_premier.R
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.data.mappers.toTvSeriesInfo
import one.premier.features.handheld.domain.entity.ifEmpty
import one.premier.features.handheld.domain.entity.ifNullOrBlank
import one.premier.features.handheld.domain.entity.nullIfBlank
import gpm.tnt_premier.domain.entity.download.content.DraftDownloadableContent
import one.premier.features.handheld.domain.entity.error.ErrorDownload
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.domain.usecase.SettingsInteractor
import gpm.tnt_premier.downloads.businesslayer.DownloadError
import gpm.tnt_premier.downloads.businesslayer.DownloadTaskStates
import gpm.tnt_premier.downloads.businesslayer.providers.LegacyDownloadProvider
import gpm.tnt_premier.featureDownloads.ILegacyDownloaderProvider
import gpm.tnt_premier.featureDownloads.downloads.common.models.AbstractDownloadTask
import gpm.tnt_premier.featureDownloads.list.mapper.toDownloadableContent
import gpm.tnt_premier.featureDownloads.list.presenter.CacheDirSpaceHelper
import gpm.tnt_premier.featureDownloads.umaDownloader.DownloadHelper
import gpm.tnt_premier.featureDownloads.umaDownloader.mapper.DownloadableContentMapper
import gpm.tnt_premier.features.download.businesslayer.UmaDownloaderHolder
import gpm.tnt_premier.features.video.businesslayer.managers.VideoManager
import gpm.tnt_premier.handheld.businesslayer.analytics.events.CardDownloadSuccess
import gpm.tnt_premier.logger.AbstractLog
import gpm.tnt_premier.logger.Logger
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.tnt_premier.objects.DownloadMetaInfo
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.FilmInfo
import gpm.tnt_premier.objects.FilmTypeInfo
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.PictureType
import gpm.tnt_premier.objects.account.subscriptions.SubscriptionsPurchaseResponse
import gpm.tnt_premier.systemdata.device.DeviceData
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.text.Charsets
import tech.galvatix.player.downloader.UmaDownloadRequest
import tech.galvatix.player.downloader.pub.UmaDownloadListener
import tech.galvatix.player.downloader.pub.UmaDownloader
import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.downloader.pub.model.DownloadableContent
import tech.galvatix.player.downloader.pub.model.QualitySize
import toothpick.Scope
import toothpick.Toothpick

@Singleton
class LegacyDownloadManager @Inject constructor() : AbstractManager(), ILegacyDownloaderProvider {

    /**
     * All lazy dependencies below are resolved from this scope, so the scope must already provide
     * each of them when first accessed.
     */
    val appScope: Scope = Toothpick.openScope("app scope")

    val context: Context by lazy { appScope.getInstance(Context::class.java) }

    val provider: LegacyDownloadProvider by lazy { appScope.getInstance(LegacyDownloadProvider::class.java) }
    val videoManager: VideoManager by lazy { appScope.getInstance(VideoManager::class.java) }

    val configInteractor: ConfigInteractor by lazy { appScope.getInstance(ConfigInteractor::class.java) }

    val settingsInteractor: SettingsInteractor by lazy { appScope.getInstance(SettingsInteractor::class.java) }

    val downloadContentMapper: DownloadableContentMapper by lazy {
        appScope.getInstance(DownloadableContentMapper::class.java)
    }

    val downloadHelper: DownloadHelper by lazy { appScope.getInstance(DownloadHelper::class.java) }

    val gson: Gson by lazy { appScope.getInstance(Gson::class.java) }

    val credentials: CredentialHolder by lazy { appScope.getInstance(CredentialHolder::class.java) }

    val deviceData: DeviceData by lazy { appScope.getInstance(DeviceData::class.java) }

    /**
     * This initializer runs during construction and forces the context and settingsInteractor
     * lazies early. The Wi-Fi rule is read from the settings once, here.
     */
    val downloader: UmaDownloader = UmaDownloaderHolder.getDownloader(context).apply {
        setAllowWan(settingsInteractor.getSettings().downloadOnMobileData)
    }

    /**
     * Creating this adapter also forces the gson lazy during construction.
     */
    val metaInfoAdapter = MetaInfoAdapter(gson)

    val scope = CoroutineScope(Dispatchers.IO)

    val downloaderListener = DownloaderListener()

    /**
     * Runs after the property initializers above, so downloaderListener already exists when it is
     * registered.
     */
    init {
        downloader.addCallback(downloaderListener)
    }

    /**
     * Resumes whichever download nextDownloadInfo selects; if it returns null, nothing happens.
     */
    fun checkAndContinueDownload() {
        val downloadInfo = nextDownloadInfo("")
        if (downloadInfo != null) {
            downloader.resume(downloadInfo.id)
        }
    }

    override fun downloader(): UmaDownloader {
        return downloader
    }

    fun getAnyPaySubscriptions(callback: (List<SubscriptionsPurchaseResponse>?, Throwable?) -> Unit) {
        provider.getAnyPaySubscriptions(callback)
    }

    fun getDownloadableContents(
        videoId: String,
        isTvSeries: Boolean,
        callback: (List<DraftDownloadableContent>?, Throwable?) -> Unit,
    ) {
        provider.getDownloadableContents(videoId, isTvSeries, callback)
    }

    /**
     * The pair comes straight from CacheDirSpaceHelper.getBusyPair for the downloader's path, and
     * downloadWithQuality destructures it as (used, total).
     */
    fun getStorageInfo(): Pair<Long, Long> {
        return CacheDirSpaceHelper.getBusyPair(downloadHelper.getDownloadPath())
    }

    /**
     * Builds a DownloadTask for one video. The profile list holds the given profile, or is empty
     * when profileId is null. filmVideo.id must be non-null, or the !! throws before the task
     * exists.
     */
    fun getTask(film: Film, filmVideo: FilmVideo, profileId: String?): AbstractDownloadTask {
        val metaInfo = createDownloadMetaInfo(
            film = film,
            filmVideo = filmVideo,
            profileList = listOfNotNull(profileId),
        )

        return DownloadTask(
            scope = scope,
            metaInfoAdapter = metaInfoAdapter,
            profileId = profileId,
            itemId = filmVideo.id!!,
            filmType = film.type?.name,
            canDownload = film.canDownload,
            info = metaInfo,
        )
    }

    /**
     * Saves the setting and also applies it to the live downloader. The constructor reads this
     * setting only once, so the saved value covers later sessions while setAllowWan covers the
     * current one.
     */
    fun disableWifiSettings() {
        val settings = settingsInteractor.getSettings().copy(
            downloadOnMobileData = true,
        )
        settingsInteractor.saveSettings(settings)
        downloader.setAllowWan(true)
    }

    /**
     * Picks the download to resume after [currentId], or null if none should be started.
     */
    fun nextDownloadInfo(currentId: String): DownloadInfo? {
        // The download named by currentId is dropped first, so a download that has just changed
        // state is never picked again.
        val downloads = downloader.getDownloads().filter { it.id != currentId }
        if (downloads.isEmpty()) return null
        // Any remaining download in state 2 blocks a new start. Otherwise the order of preference
        // is state 0, then state 1 unless its stopReason is 2, then state 4. Example: [A state 1
        // with stopReason 2, B state 4] skips A and returns B.
        if (downloads.any { it.state == 2 }) return null
        return downloads.firstOrNull { it.state == 0 }
            ?: downloads.firstOrNull { it.state == 1 && it.stopReason != 2 }
            ?: downloads.firstOrNull { it.state == 4 }
    }

    fun createDownloadMetaInfo(
        profileList: List<String>,
        film: Film,
        filmVideo: FilmVideo
    ): DownloadMetaInfo {
        // Null genre entries and null names are dropped. Example: year "2020" with genres Drama,
        // null, Comedy gives "2020, Drama, Comedy".
        val genresString = film.genres?.mapNotNull { it?.name }?.joinToString(", ")
        val yearAndGenres = (film.year ?: "") + (genresString?.let { ", $it" } ?: "")
        val filmInfo = map(film, configInteractor.config.titleShowSettings)
        val tvSeriesInfo = filmInfo.toTvSeriesInfo()
        val seasonNumber = filmVideo.season
        val seasonStr = seasonNumber?.let {
            context.getString(
                R.string.film_season,
                it
            )
        }
        val episodeNumber = filmVideo.episode
        val seriesStr = episodeNumber?.let { context.getString(R.string.film_episode, it) }
        // The exclusive and trailer types take precedence over the season and episode strings.
        // Otherwise the title combines season and episode, uses whichever one exists, or is empty.
        val title = if (filmVideo.typeInfo?.id == FilmVideo.Type.EXCLUSIVE.id) {
            getExclusiveTitle(filmVideo, episodeNumber, seasonNumber)
        } else if (filmVideo.typeInfo?.id == FilmVideo.Type.TRAILER.id) {
            getTrailerTitle(filmVideo, seasonNumber)
        } else if (seasonStr != null && seriesStr != null) {
            context.getString(R.string.film_season_episode, seasonStr, seriesStr)
        } else if (seasonStr != null) {
            seasonStr
        } else if (seriesStr != null) {
            seriesStr
        } else {
            ""
        }

        val metaInfo = DownloadMetaInfo(
            filmVideo.thumbnailUrl,
            yearAndGenres,
            tvSeriesInfo,
            profileList,
            title,
            filmType = film.type?.name,
        )

        return metaInfo
    }

    /**
     * A non-blank video title always wins. The season and episode format is used only when both
     * numbers are present; in every other case the default exclusive string is returned.
     */
    fun getExclusiveTitle(
        filmVideo: FilmVideo,
        episodeNumber: Int?,
        seasonNumber: Int?
    ): String {
        return if (!filmVideo.title.isNullOrBlank()) {
            filmVideo.title!!
        } else if (episodeNumber != null && seasonNumber != null) {
            context.getString(
                R.string.film_exclusive_season_episode,
                seasonNumber,
                episodeNumber,
            )
        } else {
            context.getString(R.string.film_exclusive_default)
        }
    }

    /**
     * Season 0 or a negative season falls through to the default trailer string, just like a null
     * season.
     */
    fun getTrailerTitle(filmVideo: FilmVideo, seasonNumber: Int?): String {
        return if (!filmVideo.title.isNullOrBlank()) {
            filmVideo.title!!
        } else if (seasonNumber != null && seasonNumber > 0) {
            context.getString(
                R.string.film_trailer_season,
                seasonNumber,
            )
        } else {
            context.getString(R.string.film_trailer_default)
        }
    }

    fun currentProfileId(): String? {
        return credentials.getProfileID()
    }

    /**
     * Produces the FilmInfo that createDownloadMetaInfo turns into tvSeriesInfo. Null strings
     * become empty strings, an empty description is passed through ifEmpty with the resource text,
     * and externalIds is always null here.
     */
    fun map(film: Film, titleShowSettings: AppConfig.TitleShowSettings?): FilmInfo {
        val type = mapNameToType(film.type?.name)

        return FilmInfo(
            id = film.id.orEmpty(),
            name = film.name.orEmpty(),
            originalTitle = film.originalTitle.orEmpty(),
            picture = film.picture,
            description = film.description.ifEmpty(
                context.resources.getString(
                    R.string.film_details_description_empty,
                ),
            ).orEmpty(),
            ageRestriction = film.ageRestriction,
            years = mapYears(film),
            genres = mapGenres(film),
            slogan = film.slogan.orEmpty(),
            type = type,
            content = film.content,
            canDownload = film.canDownload,
            isNeedEnumerateEpisodes = map(type, film, titleShowSettings),
            externalIds = null,
        )
    }

    /**
     * Blank genre names are removed before joining with the resource delimiter. A null genre list
     * gives "".
     */
    fun mapGenres(film: Film) =
        film.genres
            ?.mapNotNull { it?.name?.nullIfBlank() }
            ?.joinToString(context.resources.getString(R.string.film_details_list_delimiter))
            ?: ""

    /**
     * Matching is exact and case-sensitive, so "Series" or any other spelling maps to Unknown.
     */
    fun mapNameToType(name: String?): FilmTypeInfo {
        if (name == null) return FilmTypeInfo.Unknown
        return when (name) {
            "series" -> FilmTypeInfo.Series(name)
            "movie" -> FilmTypeInfo.Movie(name)
            "show" -> FilmTypeInfo.Show(name)
            else -> FilmTypeInfo.Unknown
        }
    }

    /**
     * When yearEnd is blank the result is the start year, or "". Example: year blank, yearStart
     * "2010", yearEnd "2015" formats film_details_years with "2010" and "2015".
     */
    fun mapYears(film: Film): String {
        val yearStartOrYear = film.year.ifNullOrBlank(film.yearStart).nullIfBlank()
        val yearT = film.yearEnd.nullIfBlank() ?: return yearStartOrYear ?: ""
        return if (yearStartOrYear == null) yearT
        else context.resources.getString(
            R.string.film_details_years,
            yearStartOrYear,
            yearT
        )
    }

    /**
     * Only Show titles with a configured seasonsExternalCode are affected. The external id whose
     * code matches is parsed with toBoolean, so only "true" (ignoring case) gives true. A missing
     * match or missing value gives true.
     */
    fun map(type: FilmTypeInfo, film: Film, titleShowSettings: AppConfig.TitleShowSettings?): Boolean = when {
        titleShowSettings == null || type !is FilmTypeInfo.Show -> true
        titleShowSettings.seasonsExternalCode != null -> {
            film.externalIds
                ?.find { it?.code == titleShowSettings.seasonsExternalCode }
                ?.externalId
                ?.toBoolean()
                ?: true
        }

        else -> true
    }

    /**
     * Stores the meta info as UTF-8 JSON bytes in the downloader's data field. Null passes through
     * unchanged in both directions.
     */
    inner class MetaInfoAdapter(val gson: Gson) : AbstractDownloadTask.IMetaInfoAdapater {
        override fun serializeMetaInfo(metaInfo: DownloadMetaInfo?): ByteArray? {
            return if (metaInfo == null) null else gson.toJson(metaInfo).toByteArray(Charsets.UTF_8)
        }

        override fun deserializeMetaInfo(data: ByteArray?): DownloadMetaInfo? {
            if (data == null) return null
            return gson.fromJson(data.toString(Charsets.UTF_8), DownloadMetaInfo::class.java)
        }
    }

    inner class DownloadTask(
        scope: CoroutineScope,
        metaInfoAdapter: AbstractDownloadTask.IMetaInfoAdapater,
        profileId: String?,
        itemId: String,
        filmType: String?,
        canDownload: Boolean,
        info: DownloadMetaInfo,
    ) : AbstractDownloadTask(
        scope,
        metaInfoAdapter,
        profileId,
        itemId,
        filmType,
        canDownload,
        info,
    ), UmaDownloadListener {

        /**
         * forProfileId is not used. The lookup is by itemId only, and the result is returned only
         * when checkDownloadProfile accepts it.
         */
        override fun downloadInfo(forProfileId: String?): DownloadInfo? {
            val info = downloader.getDownload(itemId)
            return if (checkDownloadProfile(info)) info else null
        }

        /**
         * activate and deactivate must be called in pairs. Until deactivate runs, the downloader
         * keeps calling this task.
         */
        override fun activate() {
            downloader.addCallback(this)
        }

        override fun deactivate() {
            downloader.removeCallback(this)
        }

        /**
         * The Prepare state is set synchronously. The checks and the download request then run on
         * the IO scope.
         */
        override fun start() {
            updateState(DownloadTaskStates.Prepare)

            scope.launch {
                if (!deviceData.isConnectedToNetwork) {
                    updateState(DownloadError.NoNetworkError(0f))
                    return@launch
                } else {
                    // The three checks short-circuit in this order: attachToOtherDownload,
                    // checkSubscription, then checkDownloadStream. Each failing or attaching check
                    // has already set its own state. All three run before the Wi-Fi check below.
                    val shouldNotContinue = attachToOtherDownload() ||
                            !checkSubscription() ||
                            !checkDownloadStream()

                    if (!(settingsInteractor.getSettings().downloadOnMobileData || deviceData.connectionInfo.isWifiConnected)) {
                        updateState(DownloadTaskStates.NeedWiFi)
                        return@launch
                    }

                    if (shouldNotContinue) return@launch

                    // A failed film lookup is swallowed, so the thumbnail update is best-effort
                    // only.
                    runCatching { getFilm() }.getOrNull()?.let { info.filmThumbUrl = it.picture }

                    val useExistQuality =
                        settingsInteractor.getSettings().useQualitySettingsForAllDownloads
                    if (useExistQuality) {
                        val quality = settingsInteractor.getSettings().quality
                        // The saved quality is used directly. A size of -1 disables the storage
                        // check in downloadWithQuality.
                        downloadWithQuality(quality, -1)
                    } else {
                        // Without a saved quality choice, the task stops here with the prepared
                        // contents. A later call to downloadWithQuality continues it.
                        updateState(
                            DownloadTaskStates.NeedQuality(
                                itemId,
                                info.tvSeriesInfo?.title,
                                filmType,
                                downloableContent
                            )
                        )
                    }
                }
            }
        }

        /**
         * Reports no network before checking Wi-Fi, because isNeedWifi is only true while a
         * network is connected.
         */
        override fun resume() {
            if (deviceData.isConnectedToNetwork) {
                if (isNeedWifi()) {
                    updateState(DownloadTaskStates.NeedWiFi)
                } else {
                    downloader.resume(itemId)
                }
            } else {
                updateState(DownloadError.NoNetworkError(0f))
            }
        }

        override fun pause() {
            downloader.stop(itemId)
        }

        /**
         * Every registered callback receives events for all downloads, so events for other item
         * ids are ignored.
         */
        override fun onDownloadChange(download: DownloadInfo) {
            if (download.id != itemId) return
            if (checkDownloadProfile(download)) updateState(download)
        }

        override fun onDownloadSizeFetched(
            content: DownloadableContent,
            qualitySizes: List<QualitySize>?,
        ) {
            if (content.id != itemId) return
            this.qualitySizes = qualitySizes
        }

        /**
         * Turns the callback API into a suspend call; an error from the callback is rethrown and
         * handled by the catch. A null or empty list sets Unavailable. Otherwise downloableContent
         * is filled for downloadWithQuality to use.
         */
        suspend fun checkDownloadStream(): Boolean {
            return try {
                val sizes = suspendCoroutine<List<DraftDownloadableContent>?> { cont ->
                    getDownloadableContents(itemId, filmType == "series") { result, error ->
                        error?.let { cont.resumeWithException(it) } ?: cont.resume(result)
                    }
                }

                if (!sizes.isNullOrEmpty()) {
                    downloableContent = sizes.map {
                        it.toDownloadableContent(
                            itemId,
                            filmType == "series",
                            info.tvSeriesInfo?.title ?: ""
                        )
                    }
                    true
                } else {
                    updateState(DownloadTaskStates.Unavailable)
                    false
                }
            } catch (error: Throwable) {
                // A device-limit error gets its own state; every other failure is wrapped as
                // UnknownError.
                if (error is ErrorDownload.DeviceLimitError) {
                    updateState(DownloadError.DeviceLimitExhaustedError)
                } else {
                    updateState(DownloadError.UnknownError(error))
                }

                false
            }
        }

        /**
         * If a download already exists for this item, the task mirrors its state and adds this
         * profile to its stored profile ids. It then returns true so start goes no further. When
         * the stored data cannot be deserialized, null is written back as the data.
         */
        fun attachToOtherDownload(): Boolean {
            val otherDownload = downloadInfo(null)
            if (otherDownload == null) return false
            updateState(otherDownload)
            val metaInfo = metaInfoAdapter.deserializeMetaInfo(otherDownload.data)
            if (metaInfo != null) {
                metaInfo.profileIds = metaInfo.profileIds.withNewProfile(profileId)
            }
            val meta = metaInfoAdapter.serializeMetaInfo(metaInfo)
            downloader.updateDownloadData(itemId, meta)
            // An attached download in state 4 is resumed through this task's resume, so the
            // network and Wi-Fi checks still apply.
            if (otherDownload.state == 4) {
                resume()
            }
            logger.message("DownloadTask -> attached to old DownloadInfo")
            return true
        }

        /**
         * contentId() must be non-null, or the !! throws inside start's runCatching and the
         * thumbnail is simply not updated.
         */
        suspend fun getFilm(): Film? {
            return suspendCoroutine<Film?> { cont ->
                videoManager.getFilm(
                    contentId()!!,
                    PictureType.CARD_GROUP
                ) { result, error ->
                    error?.let { cont.resumeWithException(it) } ?: cont.resume(result)
                }
            }
        }

        /**
         * A non-empty list of purchases counts as a valid subscription and is stored in
         * subscriptionList. An empty or null list sets NeedSubscription.
         */
        suspend fun checkSubscription(): Boolean {
            return try {
                val list = suspendCoroutine<List<SubscriptionsPurchaseResponse>?> { cont ->
                    getAnyPaySubscriptions { subscriptionsPurchaseResponses, error ->
                        error?.let { cont.resumeWithException(it) }
                            ?: cont.resume(subscriptionsPurchaseResponses)
                    }
                }
                if (!list.isNullOrEmpty()) {
                    subscriptionList = list
                    true
                } else {
                    updateState(DownloadTaskStates.NeedSubscription)
                    false
                }
            } catch (error: Throwable) {
                updateState(DownloadError.UnknownError(error))
                false
            }
        }


        override fun downloadWithQuality(qualityType: Int, downloadSize: Long) {
            // Example: downloadSize 500 with used 600 and total 1000 gives 500 >= 400, so the
            // not-enough-storage error is set. A size of 0 or less skips this check.
            val (used, total) = getStorageInfo()
            if (downloadSize > 0 && downloadSize >= total - used) {
                updateState(DownloadError.NotEnoughStorageError(0f))
                return
            }

            // Only the first prepared content is downloaded; any further entries are ignored.
            val content = downloableContent?.firstOrNull()
            if (content == null) {
                updateState(DownloadError.NotPreparedError("downloableContent is not prepared"))
                return
            }

            val drmContent =
                downloadContentMapper.getUmaDownloadableContentFrom(content)
            if (drmContent == null) {
                updateState(DownloadError.NotPreparedError("drmContent is null"))
                return
            }

            // The current meta info travels with the request. This is how DownloaderListener and
            // attachToOtherDownload can read it back later.
            val meta = metaInfoAdapter.serializeMetaInfo(info)
            val requestBuilder = UmaDownloadRequest.Builder(drmContent).apply {
                setThumbUrl(info.thumbUrl)
                setQualityType(qualityType)
                setData(meta)
            }

            updateState(DownloadTaskStates.ReadyForDownload)

            downloader.download(requestBuilder.build())
        }

        /**
         * True only when mobile data is disallowed, a network is up, and that network is not
         * Wi-Fi.
         */
        override fun isNeedWifi(): Boolean {
            return !settingsInteractor.getSettings().downloadOnMobileData &&
                    deviceData.isConnectedToNetwork &&
                    !deviceData.connectionInfo.isWifiConnected
        }
    }

    /**
     * A single listener is registered in init for the manager's lifetime. It advances the queue
     * through nextDownloadInfo whenever a download reaches state 3 or state 1.
     */
    inner class DownloaderListener : UmaDownloadListener {
        override fun onDownloadChange(download: DownloadInfo) {
            when (download.state) {
                3 -> {
                    // The seriesId falls back to "" when the data cannot be deserialized or has no
                    // tvSeriesInfo.
                    val metaInfo = metaInfoAdapter.deserializeMetaInfo(download.data)
                    CardDownloadSuccess(
                        id = download.id,
                        seriesId = metaInfo?.tvSeriesInfo?.id ?: ""
                    ).send()

                    nextDownloadInfo(download.id)?.also {
                        downloader.resume(it.id)
                    }
                }

                // State 2 returns early, so that change is not logged. Any state not listed is
                // only logged.
                2 -> return
                1 -> {
                    nextDownloadInfo(download.id)?.also {
                        downloader.resume(it.id)
                    }
                }
            }

            logger.message("LegacyDownloadManager.onDownloadChange(${download.id}) -> ${download.state}")
        }

        override fun onDownloadSizeFetched(
            content: DownloadableContent,
            qualitySizes: List<QualitySize>?,
        ) {
            logger.message("LegacyDownloadManager.onDownloadSizeFetched(${content.id})")
        }
    }

    companion object {
        const val TAG = "LegacyDownloadManager"
        /**
         * The logger lives in the companion object, so the manager, its tasks and its listener all
         * write to one logger instance.
         */
        val logger: AbstractLog = Logger.createLogger("LegacyDownloadManager")
    }

}
