/*
 * Resuming records the passed value as lastResult and sets the top bit of state. It then calls the
 * owner's handle with two null arguments.
 */
package valvovia

import coil3.compose.b_2
import coil3.request.ImageRequest

class ImageRequestContinuation(
    val owner: b_2
) {
    var savedValue: Any? = null
    var request: ImageRequest? = null
    var lastResult: Any? = null
    var state: Int = 0

    suspend fun invokeSuspend(x: Any?): Any? {
        lastResult = x
        state = state or Int.MIN_VALUE
        return owner.handle(null, null)
    }
}
