/*
 * Supplies one LegacyDownloadManager per provider instance. The manager is created on the first
 * get, and every later call returns that same manager.
 */
package gpm.tnt_premier.downloads.businesslayer.managers

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Provider

@StabilityInferred(parameters = 0)
class DownloadManagerProvider : Provider<LegacyDownloadManager> {

    val manager: LegacyDownloadManager by lazy {
        LegacyDownloadManager()
    }

    override fun get(): LegacyDownloadManager {
        return manager
    }
}
