/*
 * Drives a suspended moveCursor call: invokeSuspend saves the outcome, sets label's sign bit and
 * calls the controller again with this continuation, keeping type and key for the resumed call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex
import one.premier.ui_tv.organisms.keyboard.helper.KeyboardController

class MoveCursorContinuation(
    val controller: KeyboardController,
    compile: Continuation<Any?>?,
) : ContinuationImpl(
    compile
) {
    var type = 0
    var key: Mutex? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Integer.MIN_VALUE
        // The first argument is always 0 here; the state needed on resumption travels in this
        // object.
        return controller.moveCursor(0, this)
    }
}
