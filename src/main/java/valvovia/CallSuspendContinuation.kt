/*
 * Invokes a callable as a suspend call, spreading the array as its arguments.
 */
package valvovia

import kotlin.reflect.KCallable
import kotlin.reflect.full.callSuspend

internal suspend fun KCallable<*>.callSuspendCallable(args: Array<Any?>): Any? {
    return callSuspend(*args)
}
