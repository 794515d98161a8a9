/*
 * Pairs a download item with its state model, and wraps such a pair in one of six sealed state
 * kinds, which a Kotlin `when` over State can match exhaustively.
 */
package gpm.tnt_premier.features.downloads.uma.busineslayer.providers.wrappers

import gpm.tnt_premier.features.downloads.businesslayer.objects.DownloadStateModel
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadItem

data class DownloadChange(
    val item: DownloadItem,
    val state: DownloadStateModel
) {
    /**
     * Each subclass redeclares change as its own data-class property, so two states are equal only
     * when both the subclass and the wrapped change match.
     */
    sealed class State(open val change: DownloadChange) {
        data class Done(override val change: DownloadChange) : State(change)
        data class NoNetwork(override val change: DownloadChange) : State(change)
        data class UnknownError(override val change: DownloadChange) : State(change)
        data class CannotDownloadOnMobileData(override val change: DownloadChange) : State(change)
        data class Removing(override val change: DownloadChange) : State(change)
        data class Other(override val change: DownloadChange) : State(change)
    }
}
