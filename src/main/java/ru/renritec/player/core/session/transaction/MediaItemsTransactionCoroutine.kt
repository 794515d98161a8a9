/*
 * Starts a coroutine in the receiver scope that builds a new media item list, and returns that
 * coroutine as the transaction.
 */
package ru.renritec.player.core.session.transaction

import androidx.media3.common.MediaItem
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.newCoroutineContext

/**
 * Создание МедиаИтемовТразакшн.
 * Корутина транзакции сразу запускается и выполняет [block] для получения списка МедиаИтемов.
 */
internal fun CoroutineScope.mediaItemsTransaction(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> @JvmSuppressWildcards List<MediaItem>
): MediaItemsTransaction {
    // Merges the scope's context with context, and elements of context win.
    val newContext = newCoroutineContext(context)
    val coroutine = CoroutineMediaItemsTransaction(newContext)
    // DEFAULT start schedules block at once, with the coroutine itself as the receiver of block.
    coroutine.start(CoroutineStart.DEFAULT, coroutine, block)
    return coroutine
}
