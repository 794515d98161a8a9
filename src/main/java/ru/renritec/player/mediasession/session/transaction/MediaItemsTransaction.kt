package ru.renritec.player.mediasession.session.transaction

import androidx.media3.common.MediaItem
import com.google.common.util.concurrent.ListenableFuture

/**
 * Транзакция применения очереди
 */
public interface MediaItemsTransaction {

    /**
     * Future для отслеживания результата транзакции
     */
    public val future: ListenableFuture<List<MediaItem>>

    /**
     * Отмена транзакции
     */
    public fun cancel()

    /**
     * Добавление обработчика действия при завершении транзакции
     *
     * @param block действие при завершении транзакции
     * @return this
     */
    public fun onTerminate(block: (MediaItemsTransaction) -> Unit): MediaItemsTransaction
}
