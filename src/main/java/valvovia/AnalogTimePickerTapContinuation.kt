/*
 * Resumes the suspending onTap routine of the analog time picker, re-entering it with this object
 * as the continuation and all other arguments zero, false or null.
 */
package valvovia

import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.TimePickerKt

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AnalogTimePickerTapContinuation(
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var pressed: Boolean = false

    var pickerState: AnalogTimePickerState? = null

    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // OR-ing in the sign bit makes label negative, e.g. 1 becomes Int.MIN_VALUE + 1.
        this.label = this.label or Int.MIN_VALUE
        return TimePickerKt.`_access$onTap_uYHVD98`(null,
            0f, 0f, 0f, false, 0L, null, this)
    }
}
