/*
 * Wraps a ready item list, or a caller's future, as a transaction with no pending work: cancelling
 * does nothing and terminate handlers run at once.
 */
package ru.renritec.player.mediasession.session.transaction

import androidx.media3.common.MediaItem
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/**
 * Транзакция с уже применённым состоянием
 */
@JvmInline
public value class MediaItemsTransactionImmediate(
    override val future: ListenableFuture<List<MediaItem>>,
) : MediaItemsTransaction {

    /**
     * The future is already complete, so reading it returns mediaItems without blocking.
     */
    public constructor(mediaItems: List<MediaItem>) : this(Futures.immediateFuture(mediaItems))

    override fun cancel() {
        // nothing to cancel
    }

    override fun onTerminate(block: (MediaItemsTransaction) -> Unit): MediaItemsTransactionImmediate {
        // Runs block synchronously on the calling thread before returning, because nothing is
        // pending.
        block(this)
        return this
    }
}
