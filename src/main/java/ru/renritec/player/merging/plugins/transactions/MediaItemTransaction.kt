package ru.renritec.player.merging.plugins.transactions

import androidx.media3.common.MediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.renritec.player.merging.plugins.content.MergingPlayerContentPlugin
import ru.renritec.player.merging.plugins.utils.requireRequestTransactionId

class MediaItemTransaction(
    scope: CoroutineScope,
    private val plugin: MergingPlayerContentPlugin<*>,
    private val mediaItem: MediaItem,
    private val onTransactionEnded: (transactionId: String, list: List<MediaItem>) -> Unit,
) {
    /**
     * Created lazily, so nothing is fetched until start(). A failed fetch is dropped without
     * calling onTransactionEnded. On success the callback gets the item's transaction id and the
     * fetched list on the main thread, where the player is used; the fetch runs on the scope's
     * dispatcher.
     */
    private val job =
        scope.launch(start = CoroutineStart.LAZY) {
            runCatching { plugin.restrictedFetchContent(mediaItem) }.fold(
                onFailure = {},
                onSuccess = { withContext(Dispatchers.Main) { onTransactionEnded(mediaItem.requireRequestTransactionId, it) } })
        }

    fun start() {
        job.start()
    }

    fun cancel() = job.cancel()

    /**
     * Throws if the item carries no transaction id.
     */
    val id: String
        get() = mediaItem.requireRequestTransactionId
}
