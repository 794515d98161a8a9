/*
 * Runs inside a pointer event scope and uses the mode number given at construction to choose
 * between waiting on events forever and waiting until every pointer is lifted.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.gestures.awaitAllPointersUp
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

class PointerGestureLambda2(private val mode: Int) {
    suspend operator fun AwaitPointerEventScope.invoke() {
        // Every mode other than 0, negative ones included, takes the wait-for-release branch.
        when (mode) {
            // Keeps receiving pointer events and never finishes.
            0 -> while (true) {
                awaitPointerEvent()
            }
            else -> awaitAllPointersUp()
        }
    }
}
