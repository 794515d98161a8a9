/*
 * Drives one season's episode list and each episode's download button: it pages episodes from
 * FilmsInteractor, tags each with its download state, and turns a download click into a resume, a
 * stop or a fresh download. A fresh download fetches the downloadable contents and builds
 * DownloadMetaInfo. It then either uses the stored quality or opens the quality screen, whose
 * result comes back through onQualitySelected. requestEnoughSpace queues the contents per content
 * id and asks DownloadHelper for byte sizes, and the listener's onDownloadSizeFetched starts the
 * queued downloads in one batch. seasonInfo must be set before paging, and the listener lives from
 * first attach to onDestroy.
 */
package gpm.tnt_premier.featureFilmDetail.details.seasons.presenters

import android.os.Handler
import android.os.Parcelable
import android.util.ArrayMap
import android.util.SparseLongArray
import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.domain.entity.download.content.DraftDownloadableContent
import one.premier.features.handheld.domain.entity.error.ErrorDownload
import gpm.tnt_premier.domain.entity.error.ErrorNetworkConnection
import one.premier.features.handheld.domain.entity.error.ErrorPayment
import gpm.tnt_premier.domain.entity.orFalse
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.domain.usecase.DownloadInteractor
import gpm.tnt_premier.domain.usecase.FilmsInteractor
import gpm.tnt_premier.domain.usecase.FreemiumInteractor
import gpm.tnt_premier.domain.usecase.SettingsInteractor
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureBase.pagination.presenters.PagingPresenter
import gpm.tnt_premier.featureDownloads.list.mapper.toDownloadableContent
import gpm.tnt_premier.featureDownloads.umaDownloader.DownloadHelper
import gpm.tnt_premier.featureDownloads.umaDownloader.DownloadListener
import gpm.tnt_premier.featureDownloads.umaDownloader.mapper.DownloadsStateMapper
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadInfo
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadMetaInfo
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadStateModel
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadableContent
import gpm.tnt_premier.featureFilmDetail.details.videos.mappers.VideosDetailsMapper
import gpm.tnt_premier.featureFilmDetail.details.videos.models.VideosItem
import gpm.tnt_premier.featureFilmDetail.main.mappers.FilmMapper
import gpm.tnt_premier.featureFilmDetail.main.mappers.toTvSeriesInfo
import gpm.tnt_premier.featureFilmDetail.sections.model.SeasonInfo
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.logger.AbstractLog
import gpm.tnt_premier.logger.Logger
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.objects.ApiException
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.paging.NextPageInfo
import gpm.premier.component.ui.resources.ResourceManager
import io.reactivex.Single
import io.reactivex.exceptions.CompositeException
import java.io.IOException
import javax.inject.Inject

/**
 * downloadStateMapper and downloadHelper are internal so LoadItemsDownloadStateUpdater can look up
 * and map each loaded episode's current-profile download.
 */
@InjectViewState
class EpisodesDetailsPresenter @Inject constructor(
	private val filmsInteractor: FilmsInteractor,
	private val mapper: VideosDetailsMapper,
	internal val downloadStateMapper: DownloadsStateMapper,
	private val configInteractor: ConfigInteractor,
	private val authInteractor: AuthInteractor,
	private val freemiumInteractor: FreemiumInteractor,
	private val downloadInteractor: DownloadInteractor,
	internal val downloadHelper: DownloadHelper,
	private val filmMapper: FilmMapper,
	private val settingsInteractor: SettingsInteractor,
	private val credentialHolder: CredentialHolder,
	resourceManager: ResourceManager,
	errorHandler: ErrorHandler,
	router: RouterWrapper
) : PagingPresenter<VideosItem, NextPageInfo.Url, EpisodesDetailsView>(
	resourceManager,
	errorHandler,
	router
) {

	/**
	 * lateinit: onDownloadClick reads it, so it must be injected before the first click or the
	 * read throws.
	 */
	@Inject
	lateinit var accountManager: AccountManager

	init {
		// Binds DownloadHelper to the signed-in profile before any download lookup; with no
		// profile id nothing is set.
		val currentProfileId = getProfileId()

		if (currentProfileId != null) {
			downloadHelper.setCurrentProfileId(currentProfileId)
		}

	}

	// checker to know should we launch checking download info job or not
	private var isDownloadStuffTaskLaunched: Boolean = false

	/**
	 * Ids of episodes with a download click in progress: added in onDownloadClick and removed on
	 * errors, on lack of space, or in callDownload for any state other than null, 4 or 5.
	 */
	private val downloadVideosIds: MutableList<String> by lazy {
		mutableListOf<String>()
	}

	var seasonInfo by updating<SeasonInfo?>()

	/**
	 * This map and the next two are keyed by the first content's id; requestEnoughSpace fills
	 * them, and the size batch in onDownloadSizeFetched empties them.
	 */
	private val currentDownloadsMap: ArrayMap<String, List<DownloadableContent>> by lazy {
		ArrayMap()
	}

	private val currentMetaInfoMap: ArrayMap<String, DownloadMetaInfo> by lazy {
		ArrayMap()
	}

	private val currentQualityTypeMap: ArrayMap<String, Int> by lazy {
		ArrayMap()
	}

	/**
	 * handler delays the refresh after a Done event, and downloadQueueHandler delays the size
	 * batch; both are created on the constructing thread's looper and cleared in onDestroy.
	 */
	private val handler = Handler()
	private val downloadQueueHandler: Handler by lazy {
		android.os.Handler()
	}

	/**
	 * Its keys are the content ids whose sizes arrived since the batch was scheduled; the batch
	 * starts exactly those downloads.
	 */
	private val downloadStuffMap: ArrayMap<String, SparseLongArray?> by lazy {
		ArrayMap<String, SparseLongArray?>()
	}

	private val freemiumFilmVideoTag: String? by lazy {
		configInteractor.config.freemium?.filmVideoTag
	}

	private val tryDownloadIdMap: ArrayMap<String, Any> by lazy {
		ArrayMap()
	}

	/**
	 * Per-video toggle: the first not-enough-space error only marks the row, and the next one
	 * opens the storage screen and resets it.
	 */
	private val isShowNotEnoughSpaceScreenMap: ArrayMap<String, Boolean> by lazy {
		ArrayMap()
	}
	/**
	 * Repeated by onErrorAction when the "retry" action fires.
	 */
	var lastClickedDownloadItem: VideosItem? = null

	/**
	 * Held while the quality screen is open; onQualitySelected and onQualityFetchError read them.
	 */
	private var savedDownloads: List<DownloadableContent>? = null
	private var savedMetaInfo: DownloadMetaInfo? = null

	/**
	 * Last control state, from the listener or setPlayerError. The listener opens a network or
	 * Wi-Fi error screen only when the error differs from this value; setPlayerError when it repeats.
	 */
	private var lastState: DownloadStateModel.ControlState? = null
	/**
	 * Mirrors whether the download rows were made unclickable, so setSomeDownloadClicked calls the
	 * view only on a change.
	 */
	private var isSomeDownloadClicked = false

	private var downloadListener = object : DownloadListener {
		override fun onDownloadChange(info: DownloadInfo) {
			val stateModel = downloadStateMapper.map(info)
			// The first OnlyWiFi or NoNetwork error opens its screen. The same error arriving again
			// falls to the else branch and only updates the row.
			if (stateModel.controlState is DownloadStateModel.ControlState.OnlyWiFiError && lastState !is DownloadStateModel.ControlState.OnlyWiFiError) {
				router.navigateTo(FeatureScreen.OnlyWifiNotificationFeatureScreen)
			} else if (stateModel.controlState is DownloadStateModel.ControlState.NoNetworkError && lastState !is DownloadStateModel.ControlState.NoNetworkError) {
				openErrorNetworkScreen()
			} else if (stateModel.controlState is DownloadStateModel.ControlState.Done) {
				viewState.updateItemsDownloadStates(mapOf(info.id to stateModel))
				handler.postDelayed({
					viewState.updateItemsDownloadStates(
						mapOf(info.id to downloadStateMapper.map(downloadHelper.getDownloadCurrentProfile(info.id)))
					)
				}, 1500)
			} else {
				viewState.updateItemsDownloadStates(mapOf(info.id to stateModel))
			}
			// Recorded after every event so the error branches above can tell a repeat from a new
			// error.
			lastState = stateModel.controlState
		}

		override fun onDownloadSizeFetched(
			id: String,
			sparseLongArray: SparseLongArray?
		) {
			downloadStuffMap[id] = sparseLongArray
			if (!isDownloadStuffTaskLaunched) {
				isDownloadStuffTaskLaunched = true
				// handles all sizes fetched in the meantime in one batch
				downloadQueueHandler.postDelayed({
					downloadStuffMap.keys.forEach { contentId ->
						val downloads = currentDownloadsMap.remove(contentId)
						val metaInfo = currentMetaInfoMap.remove(contentId)
						currentQualityTypeMap.remove(contentId)
						if (downloads != null) {
							downloadHelper.download(downloads, metaInfo)
						}
						changeLoading(contentId, false)
					}
					downloadStuffMap.clear()
					isDownloadStuffTaskLaunched = false
				}, 500)
			}
		}

		// Puts the row into the mapper's error state; setDownloadError and UnknownError reach it.
		fun onError(contentId: String) {
			viewState.updateItemsDownloadStates(mapOf(contentId to downloadStateMapper.errorState))
		}
	}

	//region Presenter methods
	override fun onFirstViewAttach() {
		super.onFirstViewAttach()
		// reload episodes when the cached episodes change
		bind(filmsInteractor.filmEpisodesCacheObservable.subscribe {
			onRefresh()
		})
		downloadHelper.addListener(downloadListener)
	}

	override fun onDestroy() {
		super.onDestroy()

		downloadHelper.removeListener(downloadListener)
		// Drops the pending Done refresh and size batch so neither touches the view after
		// destruction.
		handler.removeCallbacksAndMessages(null)
		downloadQueueHandler.removeCallbacksAndMessages(null)
	}
	//endregion

	fun getProfileId(): String? {
		// Each call also syncs DownloadHelper with the current profile, so a later call picks up a
		// profile switch.
		val id = credentialHolder.profileID
		if (id != null) {
			downloadHelper.setCurrentProfileId(id)
		}
		return id
	}

	fun setDownloadError(downloads: List<DownloadableContent>?) {
		// Only the first content's id is used, as it is the row's id; an empty or null list does
		// nothing.
		downloads?.firstOrNull()?.id?.let {
			downloadListener?.onError(it)
		}
	}

	fun requestEnoughSpace(
		downloads: List<DownloadableContent>,
		qualityType: Int,
		metaInfo: DownloadMetaInfo
	) {
		// An empty list returns here before anything is queued.
		val contentId =
			downloads.firstOrNull()?.id ?: return//TODO need to work with only one download :(

		currentMetaInfoMap[contentId] = metaInfo
		currentDownloadsMap[contentId] = downloads
		currentQualityTypeMap[contentId] = qualityType
		// The size is requested for the first content only; the answer arrives in
		// onDownloadSizeFetched, which starts the queued list.
		downloads.firstOrNull()?.let { downloadHelper.requestByteSize(it, qualityType) }
	}

	//region Callbacks
	fun onQualitySelected() {
		// The chosen quality is read back from DownloadHelper.qualityType; if it or either saved
		// value is missing, the row goes to the error state.
		val downloads = savedDownloads
		val metaInfo = savedMetaInfo
		val quality = downloadHelper.qualityType

		if (downloads != null && metaInfo != null && quality != null) {
			requestEnoughSpace(downloads, quality, metaInfo)
		} else {
			setDownloadError(downloads)
		}
	}

	fun onQualityFetchError() {
		// A failed quality lookup returns the row to Available and stops its spinner.
		savedDownloads?.firstOrNull()?.let { content ->
			viewState.updateItemsDownloadStates(mapOf(content.id to downloadStateMapper.availableState))
			changeLoading(content.id, false)
		}
	}

	fun changeLoading(itemId: String, isLoading: Boolean) {
		viewState.changeLoading(itemId, isLoading)
	}

	/**
	 * Token errors refresh the token and repeat the whole click; device-limit errors open their
	 * screen; unknown errors mark the row by error.videoId.
	 */
	private fun onDownloadableContentError(item: VideosItem, error: Throwable) {
		downloadVideosIds.remove(item.id)
		setSomeDownloadClicked(false)
		if (error is ErrorDownload.TokenError) {
			authInteractor.updateTokenThenFunc { onDownloadClick(item) }
		} else if (error is ErrorDownload.DeviceLimitError) {
			router.navigateTo(FeatureScreen.DeviceLimitNotificationFeatureScreen)
		} else if (error is ErrorDownload.UnknownError) {
			downloadListener?.onError(error.videoId)
		} else {
			downloadListener?.onPreDownloadError()
		}
	}

	private fun onDownloadableContentLoaded(
		initialContents: List<DraftDownloadableContent>, tvSeriesInfo: DownloadMetaInfo.TvSeriesInfo?, item: VideosItem, userInfo: List<String>
	) {
		val name = item.title
		val videoId = item.id
		val downloadableContents = initialContents.map { content ->
			content.toDownloadableContent(
				contentId = videoId,
				isTvSeriesEpisode = true,
				name = name
			)
		}
		val imageUrl = item.imageUrl
		// Without series info the description is empty; otherwise year and genres are joined with
		// ", ".
		val description = tvSeriesInfo?.let {
			"${tvSeriesInfo.year}, ${tvSeriesInfo.genres}"
		} ?: ""
		val metaInfo = DownloadMetaInfo(
			imageUrl = imageUrl,
			description = description,
			tvSeriesInfo = tvSeriesInfo,
			profileIds = userInfo
		)
		// With one quality for all downloads the size check starts at once, and no stored quality
		// means an error row. Otherwise the contents are saved and the quality screen opens for a
		// result with request code 0.
		if (settingsInteractor.settings.useQualitySettingsForAllDownloads) {
			setSomeDownloadClicked(false)
			downloadHelper.qualityType?.let {
				requestEnoughSpace(downloads = downloadableContents, qualityType = it, metaInfo = metaInfo)
			} ?: setDownloadError(downloadableContents)

		} else {
			savedDownloads = downloadableContents
			savedMetaInfo = metaInfo
			router.navigateToForResult(
				FeatureScreen.QualitySelectFutureScreen(
					downloads = downloadableContents.toTypedArray<Parcelable>(),
					filmId = item.id,
					isTvSeriesEpisode = true,
					title = item.title
				), 0
			)
			setSomeDownloadClicked(false)
		}
	}

	/**
	 * Returns true when DownloadHelper already has a download with this id, including one from
	 * another profile. The current profile id goes first in profileIds and existing ids follow
	 * without duplicates: existing ["p2"] with current "p1" gives ["p1", "p2"]. States 0, 1 and 4
	 * resume; 200 refetches the contents and downloads them with the merged meta; 2 and 100 only
	 * refresh the row. Any other state does nothing yet still returns true.
	 */
	private fun checkDownloadFromOtherProfile(item: VideosItem): Boolean {
		val videoId = item.id
		val download = downloadHelper.getDownload(videoId)

		return if (download != null) {
			setSomeDownloadClicked(false)
			val userInfo = mutableListOf<String>()
			getProfileId()?.let { id ->
				userInfo.add(id)
			}
			download.metaInfo?.profileIds?.forEach { id ->
				if (id !in userInfo) userInfo.add(id)
			}
			val metaInfo = download.metaInfo?.copy(profileIds = userInfo)
			metaInfo?.let {
				downloadHelper.updateDownloadData(
					id = download.id,
					downloadMetaInfo = metaInfo
				)
			}
			when (download.state) {
				0, 1, 4 -> {
					setSomeDownloadClicked(false)
					downloadHelper.resume(download.id)
				}

				200 -> {
					downloadInteractor.getDownloadableContents(
						filmId = download.id,
						isVideo = true,
						successCallback = { content, _ ->
							val isTvSeriesEpisode = metaInfo?.tvSeriesInfo != null
							downloadHelper.download(
								content.map { value ->
									value.toDownloadableContent(
										contentId = download.id,
										isTvSeriesEpisode = isTvSeriesEpisode,
										name = download.title
									)
								}, downloadMetaInfo = metaInfo
							)
							viewState.changeLoading(download.id, false)
						},
						errorCallback = { error ->
							onDownloadableContentError(item, error)
						}
					)
				}

				2, 100 -> {
					viewState.changeLoading(download.id, false)
					val model = downloadStateMapper.map(download)
					viewState.updateItemsDownloadStates(mapOf(download.id to model))
				}
			}
			true
		} else
			false
	}

	/**
	 * For null, 4 or 5 the id stays in downloadVideosIds and the contents are fetched, with series
	 * info built only when the element is a Film. 1 resumes, 2 stops, 100 opens the downloads
	 * screen, and other states only drop the id.
	 */
	private fun callDownload(state: Int?, item: VideosItem) {
		if (state != null && state != 4 && state != 5) downloadVideosIds.remove(item.id)
		when (state) {
			null, 4, 5 -> {
				downloadInteractor.getDownloadableContents(
					filmId = item.id,
					isVideo = true,
					successCallback = { initialContents, elementStructModel ->
						val tvSeriesInfo = (elementStructModel as? Film)?.let {
							filmMapper.map(it, null)
						}?.toTvSeriesInfo()

						val userInfo = getProfileId()?.let { id -> listOf(id) } ?: emptyList()
						onDownloadableContentLoaded(initialContents, tvSeriesInfo, item, userInfo)
					},
					errorCallback = { error ->
						onDownloadableContentError(item, error)
					}
				)
			}

			1 -> {
				val id = item.id
				setSomeDownloadClicked(false)
				downloadHelper.resume(id)
			}

			2 -> {
				setSomeDownloadClicked(false)
				downloadHelper.stop(item.id)
			}

			100 -> {
				router.navigateTo(FeatureScreen.DownloadsFeatureScreen)
				viewState.changeLoading(item.id, false)
				setSomeDownloadClicked(false)
			}
		}

	}

	/**
	 * If mobile data is allowed the failure is shown as a network error state; otherwise the
	 * Wi-Fi-only screen opens.
	 */
	private fun openErrorNetworkScreen() {
		if (settingsInteractor.settings.downloadOnMobileData)
			viewState.setEmptyState(errorHandler.mapInitError(ErrorNetworkConnection()))
		else
			router.navigateTo(FeatureScreen.OnlyWifiNotificationFeatureScreen)
	}
	//endregion

	fun onDownloadClick(item: VideosItem) {
		lastClickedDownloadItem = item
		// Unauthorized users are sent to auth. Authorized ones first load the subscription, and an
		// empty subscription list opens the subscription screen.
		if (credentialHolder.isAuthorized) {
			accountManager.getUmaSubscription { subscription, error ->
				if (subscription?.isEmpty().orFalse()) {
					router.navigateTo(FeatureScreen.SingleSubscriptionScreen(null, fromAction = false))
					setSomeDownloadClicked(false)
				} else {
					viewState.changeLoading(item.id, true)
					if (!downloadVideosIds.contains(item.id)) {
						downloadVideosIds.add(item.id)
					}
					// Rows are locked only when an Available or not-enough-storage item will go
					// through the quality screen.
					val isStopImplicitly =
						item.downloadState?.controlState == DownloadStateModel.ControlState.Available ||
							item.downloadState?.controlState is DownloadStateModel.ControlState.NotEnoughStorageError
					val isStop2 = !settingsInteractor.settings.useQualitySettingsForAllDownloads
					if (isStopImplicitly && isStop2) {
						setSomeDownloadClicked(true)
					}

					// Another profile's download takes priority; then lack of space for resuming
					// blocks the click; then the current-profile state picks the action, and no
					// record means a null state, which callDownload treats as a fresh download.
					if (!checkDownloadFromOtherProfile(item)) {
						val download = downloadHelper.getDownloadCurrentProfile(item.id)
						//если недостаточно памяти, то пользователь не сможет продолжить закачку
						if (!downloadHelper.isEnoughSpaceToResumeDownload(item.id)) {
							setNotEnoughSpaceError(
								item.id,
								downloadHelper.getDownloadCurrentProfile(item.id)?.percent
							)
							setSomeDownloadClicked(false)
							downloadVideosIds.remove(item.id)
						} else if (download == null) {
							val downloadCurrentProfile = downloadHelper.getDownloadCurrentProfile(item.id)
							callDownload(downloadCurrentProfile?.state, item)
						} else {
							callDownload(download.state, item)
						}
					}

				}
				// Checked after either branch above: 1401 logs out internally and repeats the
				// click, 1402 refreshes the token and repeats it, other codes unlock the rows and
				// report the code.
				if (error is ApiException) {
					when (error.code) {
						1401 -> {
							authInteractor.innerLogoutThenFunc { onDownloadClick(item) }
						}

						1402 -> {
							authInteractor.updateTokenThenFunc { onDownloadClick(item) }
						}

						else -> {
							downloadVideosIds.remove(item.id)
							setSomeDownloadClicked(false)
							viewState.changeLoading(item.id, false)
							setPlayerError(item.id, Throwable(error.code.toString()))
							logger.message(error.message + " code: " + error.code)
						}
					}
				}
			}
		} else {
			viewState.startAuth {}
			setSomeDownloadClicked(false)
		}
	}

	//region Paging stuff
	override fun loadItems(
		nextPageInfo: NextPageInfo.Url?,
		allowCache: Boolean
	): Single<Pair<List<VideosItem>, NextPageInfo.Url>> {
		// A next-page URL loads the next page; otherwise the first page loads under allowCache.
		// Every mapped item gets its download state before it is returned, and the call throws if
		// seasonInfo is unset.
		val seasonInfo = this.seasonInfo
		val videosRequest: Single<Pair<List<VideosItem>, NextPageInfo.Url>>? = if (seasonInfo != null) {
			val singleByUrl = if (nextPageInfo != null)
				filmsInteractor.getFilmEpisodesNext(seasonInfo.filmId, seasonInfo.number, nextPageInfo.nextUrl)
			else null
			val single = singleByUrl ?: filmsInteractor.getFilmEpisodes(
				seasonInfo.filmId,
				seasonInfo.number,
				allowCache
			)
			single.map { response ->
				mapper.map(response).also { result ->
					result.first.forEach(LoadItemsDownloadStateUpdater(this))
				}
			}
		} else null
		return videosRequest ?: throw Exception("Season has not been set")
	}

	private fun setPlayerError(itemId: String, error: Throwable) {
		// Counts as network trouble if the error, or any part of a CompositeException, is an
		// IOException.
		val isIoException =
			error is IOException || ((error is CompositeException) && error.exceptions.filterIsInstance(
				IOException::class.java
			).firstOrNull() != null)
		if (isIoException) {
			// The first network error only marks the row and records NoNetworkError; a second one
			// opens the network error handling.
			if (lastState is DownloadStateModel.ControlState.NoNetworkError) {
				openErrorNetworkScreen()
				return
			} else {
				val stateModel = downloadStateMapper.networkErrorState
				viewState.updateItemsDownloadStates(mapOf(itemId to stateModel))
				lastState = stateModel.controlState
			}
		}
		// Paid-access errors, direct or wrapped, are only logged.
		if (error is CompositeException) {
			(error.exceptions.filterIsInstance(ErrorPayment.ErrorPaidAccess::class.java).firstOrNull())?.let {
				logger.message(it.description)
			}
		} else if (error is ErrorPayment.ErrorPaidAccess) {
			logger.message(error.description)
		}
	}

	fun onPlayClick(item: VideosItem) {
		// Does nothing until seasonInfo is set; opens the season's film with this episode as
		// trailerId.
		seasonInfo?.let { seasonInfo: SeasonInfo ->
			router.navigateTo(
				FeatureScreen.VideoDetailFeatureScreen(
					filmId = seasonInfo.filmId,
					trailerId = item.id,
					villageId = 0L,
					from = "other",
					additionalAnalytics = false
				)
			)
		}
	}

	/**
	 * true makes the download rows unclickable, and false restores them.
	 */
	private fun setSomeDownloadClicked(value: Boolean) {
		if (value != isSomeDownloadClicked) {
			viewState.setDownloadItemsClickable(!value)
			isSomeDownloadClicked = value
		}
	}
	//endregion

	override fun onRefresh() {
		// After a reload the first not-enough-space error for an episode only marks its row again.
		isShowNotEnoughSpaceScreenMap.clear()
		super.onRefresh()
	}

	override fun onErrorAction(action: ProcessingState.Error.Action) {
		// "retry" clears the empty state and repeats the last download click; other actions go to
		// the base presenter.
		if (action.tag == "retry") {
			viewState.setEmptyState(ProcessingState.None)
			lastClickedDownloadItem?.let(::onDownloadClick)
		} else {
			super.onErrorAction(action)
		}
	}

	fun setNotEnoughSpaceError(videoId: String, percent: Float?) {
		// For video "e1": the first call marks the row and stores true, the second opens the
		// storage screen and stores false, and the third only marks the row again.
		val stateModel = downloadStateMapper.getNotEnoughSpaceState(percent)

		viewState.updateItemsDownloadStates(mapOf(videoId to stateModel))
		isShowNotEnoughSpaceScreenMap[videoId] =
			if (isShowNotEnoughSpaceScreenMap[videoId] == true) {
				router.navigateTo(FeatureScreen.NotEnoughStorageNotificationFeatureScreen)
				false
			} else {
				true
			}
	}

	fun release() {
		downloadInteractor.release()
	}


	fun downloadAfterAuth() = Unit

	companion object {

		val logger: AbstractLog = Logger.createLogger("EpisodesDetailsPresenter")

		object DialogTags {

			const val DOWNLOAD = "download"
			const val PLAYBACK = "playback"
		}
	}
}
