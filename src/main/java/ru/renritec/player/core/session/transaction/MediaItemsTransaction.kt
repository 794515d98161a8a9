package ru.renritec.player.core.session.transaction

import androidx.media3.common.MediaItem
import com.google.common.util.concurrent.ListenableFuture

/**
 * Транзакция по получению данных для нового плейлиста плеера
 */
public interface MediaItemsTransaction {

    /**
     * Сигнал окончания данной транзакции
     */
    public val future: ListenableFuture<List<MediaItem>>

    /**
     * Отмена результирующего future [future]
     */
    public fun cancel()

    /**
     * Добавляет слушатель для уведомления в момент окончания обрабатываемой транзакции.
     *
     * @param block слушатель-колбэк
     */
    public fun onTerminate(block: (MediaItemsTransaction) -> Unit): MediaItemsTransaction
}
