/*
 * Keeps one shared record of which item is being prepared and which is being downloaded, so that
 * error reports can carry that context. Each event method replaces the whole record through
 * MutableStateFlow.update with a modified copy, and readers take a copy through
 * getDownloadAnalyticsDataSnapshot. A preparing item starts with only a videoId, gains a
 * balancerUrl when its data arrives, and is cleared on completion. A downloading item is set on
 * start and cleared only when the completing videoId matches it.
 */
package gpm.tnt_premier.features.downloads.impl.analytics

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.features.downloads.domain.entity.downloaditem.DownloadItem
import gpm.tnt_premier.features.downloads.impl.analytics.entity.DownloadAnalyticsData
import gpm.tnt_premier.features.downloads.impl.analytics.entity.DownloadPreparingAnalyticsData
import gpm.tnt_premier.features.downloads.impl.analytics.renritec.RenritecAnalyticsDownloadData
import gpm.tnt_premier.features.downloads.impl.domain.entity.DownloadableContentItem

import java.util.UUID

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

import one.premier.feature.renritec.analytics.api.RenritecAnalyticsFeature

@OptIn(UnstableApi::class)
class DownloadAnalyticsDataHolder(
    renritecAnalyticsFeature: RenritecAnalyticsFeature,
    val credentialHolder: CredentialHolder
) {

    // Generated once per holder instance
    val cid: String by lazy {
        UUID.randomUUID().toString()
    }

    /**
     * Starts with no preparing or downloading item. The Renritec app data is read once from the
     * feature at construction, and every later update carries it forward unchanged.
     */
    private val state = MutableStateFlow(
        DownloadAnalyticsData(
            renritecAnalyticsDownloadData = RenritecAnalyticsDownloadData(
                renritecAnalyticsAppData = renritecAnalyticsFeature.appData
            )
        )
    )

    fun getDownloadAnalyticsDataSnapshot() : DownloadAnalyticsData {
        // Later updates replace state.value instead of mutating it, so the returned object keeps
        // its values even as events arrive. The copy is shallow.
        return state.value.copy()
    }

    fun onDownloadCompleted(videoId: String) {
        state.update { current ->
            current.copy(
                currentDownloadingItem = if (current.currentDownloadingItem?.videoId == videoId) {
                    null
                } else {
                    current.currentDownloadingItem
                }
            )
        }
    }

    fun onDownloadItemPreparingCompleted() {
        state.update {
            // Clears whatever item is being prepared, because no videoId is checked here.
            it.copy(currentPreparingItem = null)
        }
    }

    fun onDownloadItemPreparingStarted(videoId: String) {
        state.update {
            // Any earlier balancerUrl is dropped, since the new item has only its videoId.
            it.copy(currentPreparingItem = DownloadPreparingAnalyticsData(videoId = videoId))
        }
    }

    fun onItemDownloadingStarted(download: DownloadItem) {
        state.update {
            it.copy(currentDownloadingItem = download)
        }
    }

    fun onItemPreparingDataReceived(preparingData: DownloadableContentItem) {
        state.update {
            // Replaces the whole preparing item with the payload's videoId, even if it differs
            // from the videoId set at start.
            it.copy(
                currentPreparingItem = DownloadPreparingAnalyticsData(
                    videoId = preparingData.videoId,
                    balancerUrl = preparingData.balancerUrl
                )
            )
        }
    }
}
