/*
 * Suspend lambda that reveals the backdrop scaffold when mode is 0 and conceals it for any other
 * mode value.
 */
package valvovia

import androidx.compose.material.BackdropScaffoldState
import kotlinx.coroutines.CoroutineScope

class BackdropToggleLambda(val scaffoldState: BackdropScaffoldState, val mode: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> scaffoldState.reveal()
            else -> scaffoldState.conceal()
        }
    }
}
