package valvovia

import one.premier.features.downloads.ui_handheld.shared.domain.providers.DownloadsListUpdateEventsProvider

/**
 * Delegates coroutine continuation for mapping to update events.
 */
internal class DownloadsListMapContinuation(private val provider: DownloadsListUpdateEventsProvider) {

    suspend fun resume(result: Any?): Any? {
        // The resumed result is ignored; mapping always gets a null argument.
        return provider.mapToUpdateEvent(null)
    }
}
