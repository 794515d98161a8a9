package valvovia

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

/** Sends items from [channel] as long as [predicate] holds; stops at the first item that fails it. */
suspend fun <T> ProducerScope<T>.sendUntilFailed(
    channel: ReceiveChannel<T>,
    predicate: suspend (T) -> Boolean,
) {
    for (item in channel) {
        if (predicate(item)) {
            send(item)
        } else {
            // The failing item is not sent, and any items still in the channel are left unread.
            break
        }
    }
}

/** Sends only the items from [channel] that pass [predicate]. */
suspend fun <T> ProducerScope<T>.sendWhenPassed(
    channel: ReceiveChannel<T>,
    predicate: suspend (T) -> Boolean,
) {
    for (item in channel) {
        if (predicate(item)) {
            send(item)
        }
    }
}

/** Skips items while [predicate] holds, then sends the first failing item and everything after it. */
suspend fun <T> ProducerScope<T>.sendAllAfterFailure(
    channel: ReceiveChannel<T>,
    predicate: suspend (T) -> Boolean,
) {
    var passing = true
    for (item in channel) {
        // Once an item fails, predicate is never called again, so every later item is sent.
        if (passing) passing = predicate(item)
        if (!passing) send(item)
    }
}
