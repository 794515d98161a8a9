/*
 * Wraps a FocusRequester in a suspend block that takes a coroutine scope, ignores it and requests
 * focus.
 */
package valvovia

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

class FocusRequestLambda(
    val focusRequester: FocusRequester
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        focusRequester.requestFocus()
    }
}
