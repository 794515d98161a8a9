/*
 * Coordinates plugins and the loading of preliminary content items. The playlist change handlers
 * create, cancel or drop MediaItemTransaction objects, kept in a map keyed by transaction id. Each
 * transaction gets a supervisor scope on the content loader dispatcher and reports back to
 * handleTransactionResult, which swaps the preliminary item for the loaded items. With the
 * scheduler enabled, transactions are only registered here and the scheduler looks them up by an
 * item's request transaction id; otherwise they start at once. initialize must run before any
 * handler, because all handlers read the player.
 */
package ru.renritec.player.merging.plugins

import androidx.media3.common.MediaItem
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import ru.renritec.player.merging.MergingPlayer
import ru.renritec.player.merging.listener.helpers.PlayerPrepareStateHolder
import ru.renritec.player.merging.plugins.content.MergingPlayerContentPlugin
import ru.renritec.player.merging.plugins.transactions.MediaItemTransaction
import ru.renritec.player.merging.plugins.transactions.MediaTransactionsScheduler
import ru.renritec.player.merging.plugins.utils.findSupportedPlugin
import ru.renritec.player.merging.plugins.utils.getRequestTransactionId
import ru.renritec.player.merging.utils.isPreliminaryContentItem

internal class MergingPlayerPluginsManager(
    val plugins: Set<MergingPlayerPlugin>,

    private val prepareStateHolder: PlayerPrepareStateHolder,

    contentLoaderDispatcher: CoroutineDispatcher,
    private val isMediaTransactionsSchedulerEnabled: Boolean,
    private val schedulerPositionDeltaForStartFetchingMs: Long,
) {

    private var player: MergingPlayer by Delegates.notNull()

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings; release cancels the whole
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + contentLoaderDispatcher)

    private val transactions = HashMap<String, MediaItemTransaction>()

    /**
     * Only content plugins can produce transactions; the other plugins are only initialized and
     * released.
     */
    private val contentPlugins = plugins
        .filterIsInstance<MergingPlayerContentPlugin<*>>()

    /**
     * The scheduler resolves an item to its transaction through the same map, so removing an entry
     * here hides it from the scheduler.
     */
    private val scheduler = MediaTransactionsScheduler(
        isMediaTransactionsSchedulerEnabled,
        schedulerPositionDeltaForStartFetchingMs,
        { mediaItem -> mediaItem.getRequestTransactionId()?.let { transactions[it] } },
    )

    private fun handleTransactionResult(transactionId: String?, result: List<MediaItem>) {

        // Получаем индекс медиаконтента с таким же идентификатор транзакций
        val index = when (player.mediaItemCount) {
            0 -> {
                -1
            }

            // The single-item case is a shortcut for the loop below; both yield the first index
            // whose item carries this transaction id, or -1.
            1 -> {
                val mediaItem = player.getMediaItemAt(0)
                val mediaItemTransactionId: String? = mediaItem.getRequestTransactionId()
                if (mediaItemTransactionId == transactionId) {
                    0
                } else {
                    -1
                }
            }

            else -> {
                var foundIndex = -1
                for (index in 0 until player.mediaItemCount) {
                    val mediaItem = player.getMediaItemAt(index)
                    val mediaItemTransactionId: String? = mediaItem.getRequestTransactionId()
                    if (mediaItemTransactionId == transactionId) {
                        foundIndex = index
                        break
                    }
                }
                foundIndex
            }
        }

        // The current item counts only while the player is prepared, so an unprepared player is
        // never prepared again here.
        val playerIsPrepared: Boolean = prepareStateHolder.isPlayerPrepare()
        val selectedMediaItem = if (playerIsPrepared) player.currentMediaItem else null
        val selectedMediaItemTransactionId: String? = selectedMediaItem?.getRequestTransactionId()

        // A missing item or an empty result leaves the playlist unchanged. For example, a
        // three-item result for index 2 replaces item 2 and inserts the other two at indexes 3 and
        // 4.
        if (index != -1 && result.isNotEmpty()) {
            if (result.size == 1) {
                player.replaceMediaItem(index, result.first())
            } else {
                player.replaceMediaItem(index, result.first())
                player.addMediaItems(index + 1, result.subList(1, result.size))
            }
            // prepare runs again only when the replaced item was the current one.
            if (playerIsPrepared && selectedMediaItemTransactionId == transactionId) {
                // Текущий медиаконтент заменён, подготавливаем плеер заново
                player.prepare()
            }
        }
    }

    private fun enqueueTransactions(mediaItems: List<MediaItem>) {
        // Only content items get a transaction, made with the content plugin whose id the item
        // carries. Items no plugin handles are skipped.
        val mediaTransactions = mediaItems
            .asSequence()
            .filter { it.isPreliminaryContentItem() }
            .mapNotNull { mediaItem ->
                mediaItem.findSupportedPlugin(contentPlugins)?.let { plugin ->
                    MediaItemTransaction(scope, plugin, mediaItem, ::handleTransactionResult)
                }
            }
        for (transaction: MediaItemTransaction in mediaTransactions) {
            transactions[transaction.id] = transaction
            if (!isMediaTransactionsSchedulerEnabled) {
                // Без планировщика транзакция запускается сразу
                transaction.start()
            }
        }
    }

    private fun cancelAllTransactions() {
        // Entries are not removed when a transaction delivers its result, so this also reaches
        // transactions that already finished.
        transactions.forEach { (_, transaction) -> transaction.cancel() }
        transactions.clear()
    }

    private fun getMediaItemsInRange(fromIndex: Int, toIndex: Int): ArrayList<MediaItem> {
        val mediaItems = ArrayList<MediaItem>()
        // toIndex is inclusive and clamped to the last index. With 5 items, the range 2..10 yields
        // items 2..4, and an empty playlist yields nothing.
        val lastIndex = toIndex.coerceAtMost(player.mediaItemCount - 1)
        for (index in fromIndex..lastIndex) {
            mediaItems.add(player.getMediaItemAt(index))
        }
        return mediaItems
    }

    private fun cancelTransactions(mediaItems: ArrayList<MediaItem>) {
        mediaItems.forEach { mediaItem ->
            val transactionId = mediaItem.getRequestTransactionId()
            // Items without a transaction id are skipped, and the map entry is removed even when
            // no transaction was stored for it.
            if (transactionId != null) {
                val transaction: MediaItemTransaction? = transactions[transactionId]
                transaction?.cancel()
                transactions.remove(transactionId)
            }
        }
    }

    fun handleClearMediaItems() {
        cancelAllTransactions()
    }

    fun handleOnAddMediaItems(mediaItems: List<MediaItem>) {
        enqueueTransactions(mediaItems)
    }

    fun handleOnRemoveMediaItems(fromIndex: Int, toIndex: Int) {
        val mediaItemsToRemove = getMediaItemsInRange(fromIndex, toIndex)
        cancelTransactions(mediaItemsToRemove)
    }

    fun handleOnReplaceMediaItems(
        fromIndex: Int, toIndex: Int,
        newMediaItems: List<MediaItem>
    ) {
        // Only as many old items as there are new ones are cancelled. For example, fromIndex 1,
        // toIndex 5 and two new items give the range 1..2, and no new items give an empty range.
        val mediaItemsToRemove = getMediaItemsInRange(
            fromIndex = fromIndex,
            toIndex = toIndex.coerceAtMost(fromIndex + newMediaItems.size - 1),
        )
        cancelTransactions(mediaItemsToRemove)
        enqueueTransactions(newMediaItems)
    }

    /**
     * Setting items replaces the whole playlist, so every old transaction goes first. The prepare
     * holder is then told that new media was set.
     */
    fun handleOnSetMediaItems(mediaItems: List<MediaItem>) {
        cancelAllTransactions()
        handleOnAddMediaItems(mediaItems)
        prepareStateHolder.handleMediaSourceSet()
    }

    /**
     * Plugins and then the scheduler receive the player, in that order.
     */
    fun initialize(player: MergingPlayer) {
        this.player = player
        for (plugin in plugins) {
            plugin.initialize(player)
        }
        scheduler.initialize(player)
    }

    /**
     * Once the scope is cancelled, it cannot launch new coroutines.
     */
    fun release() {
        transactions.clear()
        scope.cancel()
        for (plugin in plugins) {
            plugin.release()
        }
        scheduler.release()
    }
}
