/*
 * Adapts a suspend pointer-input lambda to PointerInputEventHandler, taking equality and hash code
 * from the wrapped lambda, so that two adapters around the same lambda compare equal.
 */
package valvovia

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class PointerInputHandlerAdapter(
    private val handler: suspend PointerInputScope.() -> Unit,
) : PointerInputEventHandler, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // The other object must implement both interfaces, so a raw lambda is never equal to this
        // adapter.
        if (other is PointerInputEventHandler && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = handler

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override suspend fun PointerInputScope.invoke() {
        handler(this)
    }
}
