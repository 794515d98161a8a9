/*
 * Installs a pointer input handler whose gesture loop is chosen by `variant`. Variants 1 and 4 run
 * a custom per-gesture lambda, and every other value runs tap detection with a ClickLambda built
 * from the callback and a fixed code.
 */
package valvovia

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class PointerGestureHandler2(
    @JvmField val callback: () -> Unit,
    @JvmField val variant: Int
) : PointerInputEventHandler {

    /**
     * The chosen detector loops over gestures until the scope is cancelled, so the `when` is
     * entered only once per pointer input session.
     */
    override suspend fun PointerInputScope.invoke() {
        when (variant) {
            0 -> detectTapGestures(onTap = ClickLambda(callback, 2))
            1 -> awaitEachGesture(EachGestureLambda(callback, null))
            2 -> detectTapGestures(onTap = ClickLambda(callback, 18))
            3 -> detectTapGestures(onTap = ClickLambda(callback, 19))
            4 -> awaitEachGesture(DragGestureLambda2(1, callback, null))
            5 -> detectTapGestures(onTap = ClickLambda(callback, 23))
            6 -> detectTapGestures(onTap = ClickLambda(callback, 24))
            else -> detectTapGestures(onTap = ClickLambda(callback, 25))
        }
    }
}
