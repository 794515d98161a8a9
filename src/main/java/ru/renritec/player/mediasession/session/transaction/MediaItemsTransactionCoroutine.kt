/*
 * Builds a MediaItemsTransaction whose item list comes from a coroutine started in the calling
 * scope, with an optional extra context merged in.
 */
package ru.renritec.player.mediasession.session.transaction

import androidx.media3.common.MediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.newCoroutineContext
import valvovia.MediaItemsTransactionImpl
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Создание [MediaItemsTransaction] с помощью корутины
 */
public fun CoroutineScope.mediaItemsTransaction(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> List<MediaItem>,
): MediaItemsTransaction {
    // Merges the scope's context with the given one, so elements passed in context override those
    // of the scope.
    val newContext: CoroutineContext = newCoroutineContext(context)
    return MediaItemsTransactionImpl(newContext).apply { start(CoroutineStart.DEFAULT, this, block) }
}
