/*
 * Implements the downloads contract for a build without downloads. The list flow stays empty. The
 * status flow has no emitter in this class, and every interactor getter throws on each read. All
 * operations keep the interface's no-op defaults, and offline playback gets a plain HTTP data
 * source factory.
 */
package gpm.tnt_premier.features.downloads

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import gpm.tnt_premier.features.downloads.domain.entity.downloaditem.DownloadItem
import gpm.tnt_premier.features.downloads.domain.interactors.DownloadSettingsInteractor
import gpm.tnt_premier.features.downloads.domain.interactors.DownloadStorageInteractor
import gpm.tnt_premier.features.downloads.domain.interactors.DownloadVideoQualityInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DownloadFeatureStub: DownloadFeature {
    /**
     * No reference to the mutable flow is kept, so nothing can change the list and it stays empty.
     */
    override val downloadItemsListFlow: StateFlow<List<DownloadItem>> =
        MutableStateFlow(emptyList())
    private val downloadItemsStatusUpdates =
        MutableSharedFlow<DownloadItem?>()
    override val downloadItemsStatusUpdateFlow: Flow<DownloadItem?> =
        downloadItemsStatusUpdates
    /**
     * The throw sits in the getter, so creating the stub succeeds and only code that reads this
     * property fails.
     */
    override val downloadSettingsManager: DownloadSettingsInteractor
        get() = throw UnsupportedOperationException("Downloads not available on TV")
    override val downloadVideoQualityManager: DownloadVideoQualityInteractor
        get() = throw UnsupportedOperationException("Downloads not available on TV")
    override val downloadStorageInteractor: DownloadStorageInteractor
        get() = throw UnsupportedOperationException("Downloads not available on TV")

    /**
     * This getter has no backing field, so each read builds a new factory.
     */
    override val offlineDataSourceFactory: DataSource.Factory
        get() = DefaultHttpDataSource.Factory()
}
