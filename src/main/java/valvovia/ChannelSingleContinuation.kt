package valvovia

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consume

internal suspend fun <E> ReceiveChannel<E>.single(): E {
    // The library's single is hidden, so its steps are spelled out here: one element, else throw.
    return consume {
        val iterator = iterator()
        if (!iterator.hasNext()) throw NoSuchElementException("ReceiveChannel is empty.")
        val single = iterator.next()
        if (iterator.hasNext()) throw IllegalArgumentException("ReceiveChannel has more than one element.")
        single
    }
}
