/*
 * Treats a list or future given up front as a transaction of one step, with nothing to cancel.
 */
package ru.renritec.player.core.session.transaction

import androidx.media3.common.MediaItem
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/**
 * Транзакция, состоящая из единственной операции
 */
@JvmInline
internal value class MediaItemsTransactionImmediate(
    override val future: ListenableFuture<List<MediaItem>>,
) : MediaItemsTransaction {

    /**
     * Wraps a ready list in a future that is already complete.
     */
    constructor(mediaItems: List<MediaItem>) : this(Futures.immediateFuture(mediaItems))

    override fun cancel() {
        // нечего отменять
    }

    /**
     * Calls block before returning and hands back this, so calls can be chained.
     */
    override fun onTerminate(block: (MediaItemsTransaction) -> Unit): MediaItemsTransaction {
        // выполняем единственную операцию, больше ничего нет
        block(this)
        return this
    }
}
