/*
 * Property reference whose get and set reach one of several fields picked by receiverKind: kind 0
 * is a ComposeViewAdapter's clock, kinds 1 and 2 a RealSink's closed flag, kinds 3 and 4 a
 * RealSource's closed flag, and every other kind a MutableState's value. The receiver and any
 * assigned value are cast on each access, so a receiver that does not match its kind fails with
 * ClassCastException then, not at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.runtime.MutableState
import androidx.compose.ui.tooling.ComposeViewAdapter
import androidx.compose.ui.tooling.animation.PreviewAnimationClock
import kotlin.jvm.internal.MutablePropertyReference0Impl
import kotlinx.io.RealSink
import kotlinx.io.RealSource

class MutablePropertyAccessor(flags: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, val receiverKind: Int)
    : MutablePropertyReference0Impl(receiver, owner, name, signature, flags)
{
    /**
     * Describes MutableState.value; kind 5 matches no explicit branch, so both get and set take
     * the MutableState path.
     */
    constructor(receiver: Any?) : this(0, receiver, MutableState::class.java, "value", "getValue()Ljava/lang/Object;", 5)

    override fun get(): Any? {
        when (receiverKind) {
            0 ->
                return (receiver as ComposeViewAdapter).clock
            1 ->
                return (receiver as RealSink).closed
            2 ->
                return (receiver as RealSink).closed
            3 ->
                return (receiver as RealSource).closed
            4 ->
                return (receiver as RealSource).closed
        }
        return (receiver as MutableState<*>).value
    }

    override fun set(value: Any?) {
        when (receiverKind) {
            0 -> {
                (receiver as ComposeViewAdapter).clock = value as PreviewAnimationClock
                return
            }
            1 -> {
                (receiver as RealSink).closed = value as Boolean
                return
            }
            2 -> {
                (receiver as RealSink).closed = value as Boolean
                return
            }
            3 -> {
                (receiver as RealSource).closed = value as Boolean
                return
            }
            4 -> {
                (receiver as RealSource).closed = value as Boolean
                return
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (receiver as MutableState<Any?>).value = value
                return
            }
        }
    }
}
