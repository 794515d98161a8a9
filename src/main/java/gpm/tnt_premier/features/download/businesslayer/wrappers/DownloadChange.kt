/*
 * Pairs a download item with its state model, and the nested sealed State wraps such a pair in one
 * of four outcome cases so a when over State can handle each one.
 */
package gpm.tnt_premier.features.download.businesslayer.wrappers

import gpm.tnt_premier.featureDownloads.list.model.DownloadItem
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadStateModel

data class DownloadChange(val item: DownloadItem, val state: DownloadStateModel) {
    /**
     * Each subclass overrides change, so the pair can be read from the base type without a cast.
     */
    sealed class State(open val change: DownloadChange) {
        data class Done(override val change: DownloadChange) : State(change)
        data class NoNetwork(override val change: DownloadChange) : State(change)
        data class CannotDownloadOnMobileData(override val change: DownloadChange) : State(change)
        data class Other(override val change: DownloadChange) : State(change)
    }
}
