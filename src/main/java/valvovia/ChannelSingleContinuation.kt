package valvovia

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.single as singleElement

internal suspend fun <E> ReceiveChannel<E>.single(): E {
    // Calls the library single through its alias, so this function does not call itself.
    return singleElement()
}
