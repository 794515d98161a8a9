/*
 * Hands the holder's channel to its collector as a flow and throws unless that flow ran to
 * completion; it returns at once when back is disabled.
 */
package valvovia

import kotlinx.coroutines.channels.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion

internal suspend fun ActionHolder.collectProgress() {
    if (!isBackEnabled) return

    var progressCollected = false

    collector(
        channel!!.consumeAsFlow().onCompletion { progressCollected = true }
    )

    if (!progressCollected) {
        throw IllegalStateException("You must collect the progress flow")
    }
}
