/*
 * Sets up tap detection for a pointer input scope by passing four handler objects, built from the
 * constructor's callbacks, a shared state and a long-press flag, to detectTapGestures.
 */
package valvovia

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref

class TapGestureHandler(
    @JvmField val onDoubleTap: Function1<Offset, Unit>,
    @JvmField val onDoubleTapSecondary: Function1<Offset, Unit>,
    @JvmField val state: MutableState<*>,
    @JvmField val longPressed: Ref.BooleanRef,
    @JvmField val onLongPress: Function1<Offset, Unit>,
    @JvmField val onPress: Function1<Offset, Unit>,
    @JvmField val onTap: Function1<Offset, Unit>,
    @JvmField val onTapSecondary: Function1<Offset, Unit>
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // The arguments follow detectTapGestures' order: double tap, long press, press, tap. The
        // two OnPressInteractionHandler objects differ by their first number, 0 for double tap and
        // 1 for tap, and each gets its own pair of callbacks. The long-press and press handlers
        // share the same longPressed Ref, so a value set through one is seen by the other.
        detectTapGestures(
            OnPressInteractionHandler(0, state, onDoubleTap, onDoubleTapSecondary),
            TapGestureLongPressHandler(longPressed, onLongPress, 0),
            OnDismissLongPressedHandler(longPressed, onPress, null),
            OnPressInteractionHandler(1, state, onTap, onTapSecondary)
        )
    }
}
