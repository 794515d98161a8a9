/*
 * Restartable composable body that calls RectListDebugger again with the captured modifier and
 * flags. Or-ing 1 into changedFlags forces that call to recompose rather than skip.
 */
package valvovia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.spatial.RectListDebugger

class RectListDebuggerLambda(
    val modifier: Modifier,
    val changedFlags: Int,
    val debugFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) {
        RectListDebugger(modifier, p1, updateChangedFlags(changedFlags or 1), debugFlags)
    }
}
