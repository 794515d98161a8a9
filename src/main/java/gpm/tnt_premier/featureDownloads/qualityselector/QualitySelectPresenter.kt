/*
 * Drives the download quality picker: it loads the downloadable variants of a video, asks
 * DownloadHelper for the byte size of a queued variant, and sends the view the quality-to-name map
 * built from the reported sizes. The presenter registers as a DownloadListener on first attach and
 * unregisters on destroy, so size results reach onDownloadSizeFetched only while it lives. Picking
 * a quality or toggling the apply-to-all flag writes to settings, and picking also closes the
 * screen with an OK result.
 */
package gpm.tnt_premier.featureDownloads.qualityselector

import android.os.Parcelable
import android.util.SparseLongArray
import com.arellomobile.mvp.InjectViewState
import one.premier.features.handheld.domain.entity.error.ErrorDownload
import gpm.tnt_premier.domain.entity.settings.Settings
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.DownloadInteractor
import gpm.tnt_premier.domain.usecase.SettingsInteractor
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.featureDownloads.list.mapper.toDownloadableContent
import gpm.tnt_premier.featureDownloads.umaDownloader.DownloadHelper
import gpm.tnt_premier.featureDownloads.umaDownloader.DownloadListener
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadInfo
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadableContent
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import java.util.ArrayDeque
import java.util.Queue
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import javax.inject.Inject

@InjectViewState
internal class QualitySelectPresenter @Inject constructor(
    private val router: RouterWrapper,

    private val downloadHelper: DownloadHelper,

    private val qualityMapper: QualityMapper,

    private val settingsInteractor: SettingsInteractor,

    private val downloadInteractor: DownloadInteractor,

    private val authInteractor: AuthInteractor,
) : BasePresenter<QualitySelectView>(), DownloadListener {

    /**
     * Replaced on each fetch, either from the passed parcelables or from the interactor result.
     */
    var downloads: List<DownloadableContent>? = null

    /**
     * Video id used by download(); when it is null, download() leaves the screen instead of
     * loading.
     */
    var id: String? = null

    var isTvSeries = false

    var title: String = ""

    private val scope = MainScope()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        downloadHelper.addListener(this)
    }

    override fun onDestroy() {
        downloadHelper.removeListener(this)
        // Cancelling the scope abandons a pending contents request after the presenter is
        // destroyed.
        scope.cancel()
        super.onDestroy()
    }

    fun onQualitySelected(qualityType: Int) {
        // A null mapping leaves settings untouched, yet the screen still exits with an OK result.
        qualityMapper.getSettingsQualityByUma(qualityType)?.let { resultQuality ->
            settingsInteractor.saveSettings(
                settingsInteractor.getSettings().copy(
                    quality = resultQuality.toInt(),
                ),
            )
        }
        router.exitWithResultOk()
    }

    fun onBackPressed() {
        router.exit()
    }

    fun onDownloadsFetch(parcelableDownloads: Array<Parcelable>) {
        // Items that are not DownloadableContent are dropped; an empty result makes getSize fall
        // back to a network load.
        downloads = parcelableDownloads.mapNotNull { it as? DownloadableContent }
        getSize(ArrayDeque(downloads))
    }

    private fun download() {
        val id = id ?: run {
            router.exit()
            return
        }
        // On TokenError the token is refreshed and download() runs again; a device limit opens its
        // notification screen; other failures are ignored.
        scope.launch {
            runCatching { downloadInteractor.getDownloadableContents(videoId = id) }
                .onSuccess { list ->
                    downloads = list.map { it.toDownloadableContent(id, isTvSeries, title) }
                    // An empty list stops here, so getSize's empty-queue fallback cannot start
                    // another load.
                    if (list.isNotEmpty()) getSize(ArrayDeque(downloads))
                }
                .onFailure { e ->
                    when (e) {
                        is ErrorDownload.DeviceLimitError -> router.navigateTo(
                            FeatureScreen.DeviceLimitNotificationFeatureScreen,
                        )

                        is ErrorDownload.TokenError -> authInteractor.updateTokenThenFunc { download() }

                        else -> Unit
                    }
                }
        }
    }

    fun download4AllChange(isDownload4All: Boolean) {
        settingsInteractor.saveSettings(
            settingsInteractor.getSettings().copy(
                useQualitySettingsForAllDownloads = isDownload4All,
            ),
        )
    }

    /**
     * Only the head of the queue is sent per call: with three queued items, the first is requested
     * and the other two remain in the queue.
     */
    fun getSize(downloadQueue: Queue<DownloadableContent>) {
        // Nothing left in the queue: refresh the token and load the contents again
        downloadQueue.poll()?.let { download ->
            downloadHelper.requestByteSize(download, null)
        } ?: authInteractor.updateTokenThenFunc { download() }
    }

    override fun onPreDownloadError() {
        super.onPreDownloadError()
    }

    override fun onDownloadChange(info: DownloadInfo) {
        super.onDownloadChange(info)
    }

    /**
     * Nothing reaches the view when the map is null or the mapper returns null; contentId is not
     * used.
     */
    override fun onDownloadSizeFetched(contentId: String, qualityToSizeMap: SparseLongArray?) {
        qualityToSizeMap?.let { map ->
            qualityMapper.getQualityToNameMap(map)?.let {
                viewState.onQualityToSizeMapFetched(it)
            }
        }
    }
}
