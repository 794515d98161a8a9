/*
 * Holds the suspended state of the toolbar scroll connection's onPostFling call. It keeps four
 * saved Long fields, the resume label and the last result. On resume it records the result and
 * re-enters onPostFling with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.composeatomic.mobile.widgets.`CustomToolbarScrollBehavior$nestedScrollConnection$1`

class NestedScrollFlingContinuation(
    val connection: `CustomToolbarScrollBehavior$nestedScrollConnection$1`,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var savedX: Long = 0
    var savedY: Long = 0
    var savedVelocityX: Long = 0
    var savedVelocityY: Long = 0
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks this entry as a resumption, so onPostFling continues from its
        // saved label instead of starting over.
        this.label = this.label or Int.MIN_VALUE
        return connection.onPostFling_RZ2iAVY(0L, 0L, this)
    }
}
