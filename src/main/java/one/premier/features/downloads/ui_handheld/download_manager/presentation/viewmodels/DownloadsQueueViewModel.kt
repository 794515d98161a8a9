/*
 * Exposes one action that asks the lazily Koin-injected DownloadFeature to resume all downloads.
 */
package one.premier.features.downloads.ui_handheld.download_manager.presentation.viewmodels

import androidx.lifecycle.ViewModel
import gpm.tnt_premier.features.downloads.DownloadFeature
import org.koin.java.KoinJavaComponent.getKoin

class DownloadsQueueViewModel : ViewModel() {

    private val downloadFeature: DownloadFeature by getKoin().inject()

    fun resumeAllDownloads() {
        downloadFeature.resumeAllDownloads()
    }
}
