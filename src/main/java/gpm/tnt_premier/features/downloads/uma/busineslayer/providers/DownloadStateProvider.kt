/*
 * Forwards download state calls to one of two implementations, chosen by the new-player flag.
 * Callers register a listener for DownloadChange.State updates, resume or stop downloads by id,
 * and unregister when they are done. The lazy block reads the flag once, so a later change to the
 * flag does not switch this instance's implementation.
 */
package gpm.tnt_premier.features.downloads.uma.busineslayer.providers

import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadItem
import gpm.tnt_premier.features.downloads.uma.NewPlayerFlag
import gpm.tnt_premier.features.downloads.uma.busineslayer.providers.wrappers.DownloadChange

class DownloadStateProvider {

    /**
     * The new-player flag picks the implementation once, on first use. Every public method below
     * delegates to it.
     */
    private val playerStateProvider: PlayerDownloadStateProvider by lazy {
        if (NewPlayerFlag.isActive()) {
            DownloadStateProviderRenritec()
        } else {
            DownloadStateProviderUma()
        }
    }

    fun registerDownloadChangeListener(onDownloadItemChanged: (DownloadChange.State) -> Unit) {
        playerStateProvider.registerDownloadChangeListener(onDownloadItemChanged)
    }

    fun unregisterDownloadChangeListener() {
        playerStateProvider.unregisterDownloadChangeListener()
    }

    /**
     * isDownloadFailed is passed through unchanged, and the chosen implementation decides how a
     * failed download is resumed.
     */
    fun resume(id: String, isDownloadFailed: Boolean) {
        playerStateProvider.resume(id, isDownloadFailed)
    }

    fun stop(id: String) {
        playerStateProvider.stop(id)
    }

    fun isDownloadAvailable(item: DownloadItem): Boolean {
        return playerStateProvider.isDownloadAvailable(item)
    }

    /**
     * Both implementations meet this contract. Registration takes a single listener, and
     * unregistering takes no argument.
     */
    interface PlayerDownloadStateProvider {
        fun registerDownloadChangeListener(onDownloadItemChanged: (DownloadChange.State) -> Unit)
        fun unregisterDownloadChangeListener()
        fun resume(id: String, isDownloadFailed: Boolean)
        fun stop(id: String)
        fun isDownloadAvailable(item: DownloadItem): Boolean
    }
}
