/*
 * Shows the zoom indicator while the zoom state holds a non-null value and hides it otherwise. It
 * then launches a coroutine in scope that sets the indicator to false after 2000 ms.
 */
package valvovia

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ZoomIndicatorCoroutine(
    private val zoomState: State<Any?>,
    private val zoomVisible: MutableState<Boolean>
) {
    suspend fun run(scope: CoroutineScope) {
        val visible = zoomState.value != null
        zoomVisible.value = visible

        // run returns right after launching, so repeated calls each schedule their own hide.
        scope.launch {
            delay(2000)
            zoomVisible.value = false
        }
    }
}
