/*
 * Loads the byte size of each download quality for a film video and publishes it as a States
 * LiveData, together with storage info. It also saves the user's quality choices into the
 * settings. load checks its input, then either takes the supplied contents or asks DownloadManager
 * for them, and hands them to requestSizes. requestSizes asks DownloaderProvider for the size of
 * the first item. The answer arrives asynchronously in onDownloadSizeFetched, because the view
 * model registers itself as a listener in init and unregisters in onCleared. Every update goes
 * through postValue, so callbacks may come from any thread.
 */
package gpm.tnt_premier.handheld.presentationlayer.models

import android.util.SparseLongArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.InvalidData
import gpm.premier.component.presnetationlayer.States
import gpm.premier.component.presnetationlayer.Success
import gpm.tnt_premier.features.downloads.businesslayer.listeners.DownloadListener
import gpm.tnt_premier.features.downloads.businesslayer.managers.DownloadManager
import gpm.tnt_premier.features.downloads.businesslayer.objects.mappers.QualityMapper
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadableContent
import gpm.tnt_premier.features.downloads.businesslayer.providers.DownloaderProvider
import java.util.ArrayDeque
import java.util.Queue
import one.premier.features.handheld.domain.usecase.SettingsInteractor
import toothpick.Scope
import toothpick.Toothpick

class QualityViewModel : ViewModel(), DownloadListener {
    data class Data(
        val itemId: String,
        val title: String,
        val filmType: String,
    )

    /**
     * Holds the data of the last accepted load request; it is reset to null at the start of each
     * load and stays null when the input is invalid.
     */
    protected var currentData: Data? = null

    protected val appScope: Scope = Toothpick.openScope("app scope")

    protected val downloaderProvider: DownloaderProvider by lazy {
        appScope.getInstance(DownloaderProvider::class.java)
    }
    protected val qualityMapper: QualityMapper by lazy {
        appScope.getInstance(QualityMapper::class.java)
    }
    protected val settingsInteractor: SettingsInteractor by lazy {
        appScope.getInstance(SettingsInteractor::class.java)
    }
    protected val downloadManager: DownloadManager by lazy {
        appScope.getInstance(DownloadManager::class.java)
    }

    /**
     * This is the quality-to-size map carried by the download listener callback, wrapped in
     * Success, Fail or InvalidData.
     */
    protected val state = MutableLiveData<States<SparseLongArray>>()
    protected val storage = MutableLiveData<Pair<Long, Long>>()

    init {
        // The listener is registered at construction, before any size request is made, so the size
        // result cannot be missed; the storage info is fetched once here and never refreshed.
        downloaderProvider.addListener(this)
        storage.postValue(downloadManager.getStorageInfo())
    }

    override fun onCleared() {
        // The listener is removed so the provider stops calling into this cleared view model.
        downloaderProvider.removeListener(this)

        super.onCleared()
    }

    override fun onDownloadSizeFetched(contentId: String, qualityToSizeMap: SparseLongArray?) {
        // A null or empty map becomes Fail with no cause; a map with two entries, for example,
        // becomes Success. The contentId is not checked against currentData.
        val st = if (qualityToSizeMap == null || qualityToSizeMap.size() == 0) {
            Fail<SparseLongArray>(null)
        } else {
            Success(qualityToSizeMap)
        }

        state.postValue(st)
    }

    fun download4AllChange(isDownload4All: Boolean) {
        // The current settings are copied with only the apply-to-all-downloads flag changed.
        val settings = settingsInteractor.getSettings().copy(
            useQualitySettingsForAllDownloads = isDownload4All
        )

        settingsInteractor.saveSettings(settings)
    }

    fun onQualitySelected(qualityType: Int) {
        // The UMA quality type is mapped to a settings quality and converted to Int; when the
        // mapper returns null, nothing is saved.
        qualityMapper.getSettingsQualityByUma(qualityType)
            ?.toInt()
            ?.let { settingsQuality ->
                val settings = settingsInteractor.getSettings().copy(
                    downloadsVideoQuality = settingsQuality
                )

                settingsInteractor.saveSettings(settings)
            }
    }

    fun load(filmVideoId: String?, title: String?, filmType: String?, downloads: List<DownloadableContent>?) {
        currentData = null

        // A missing id or type posts InvalidData, while a null title only becomes an empty string.
        if (filmVideoId == null || filmType == null) {
            state.postValue(InvalidData())

            return
        }

        val data = Data(
            itemId = filmVideoId,
            title = title.orEmpty(),
            filmType = filmType,
        )

        if (data == currentData) {
            return
        }

        currentData = data

        if (downloads.isNullOrEmpty()) {
            // Only a filmType exactly equal to "series" is treated as a TV series; with no
            // supplied downloads, the contents are fetched first.
            getDownloads(data.itemId, data.filmType == "series", data.title)
        } else {
            requestSizes(ArrayDeque(downloads))
        }
    }

    protected fun getDownloads(videoId: String, isTvSeries: Boolean, title: String) {
        // A null list posts Fail with the callback's error. An empty list posts Success with an
        // empty array, so no qualities is not treated as a failure. Otherwise each model becomes a
        // DownloadableContent sharing this videoId and title.
        downloadManager.getDownloadableContents(videoId, isTvSeries) { downloads, error ->
            if (downloads != null) {
                val items = downloads.map { model ->
                    DownloadableContent(
                        videoId,
                        title,
                        model.balancerUrl,
                        model.encryptType,
                        model.licenseUrl,
                    )
                }

                if (items.isEmpty()) {
                    state.postValue(Success(SparseLongArray()))
                } else {
                    requestSizes(ArrayDeque(items))
                }
            } else {
                state.postValue(Fail(error))
            }
        }
    }

    protected fun requestSizes(downloads: Queue<DownloadableContent>) {
        // An empty queue posts Fail with no cause instead of asking the provider.
        if (downloads.isEmpty()) {
            state.postValue(Fail(null))
        } else {
            // The !! holds because the queue was just checked as non-empty. Only the head is
            // requested, and the sizes come back through onDownloadSizeFetched.
            val item = downloads.poll()!!
            downloaderProvider.requestByteSize(item, null)
        }
    }

    /**
     * The mutable LiveData is exposed only as read-only LiveData, so observers cannot post into
     * it.
     */
    fun state(): LiveData<States<SparseLongArray>> = state

    fun storage(): LiveData<Pair<Long, Long>> {
        return storage
    }
}
