/*
 * Provides DownloadManager instances built from the injected Context.
 */
package gpm.tnt_premier.di.providers

import android.content.Context
import com.huawei.download.DownloadManager
import javax.inject.Inject
import javax.inject.Provider

class DownloadManagerProvider @Inject constructor(
    private val context: Context
) : Provider<DownloadManager> {

    /**
     * Each call creates a new manager, so callers that want one shared instance must cache it.
     */
    override fun get(): DownloadManager {
        return DownloadManager(context)
    }
}
