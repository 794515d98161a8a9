/*
 * Returns the receiver's current State value on each call, and a receiver that is not a State
 * throws ClassCastException.
 */
package valvovia

import androidx.compose.runtime.State

// ссылка на значение State
internal class StateValueReference(private val arg: Int, val receiver: Any) :
    Function0<Any> {
    override fun invoke(): Any {
        return (receiver as State<Any>).value
    }
}
