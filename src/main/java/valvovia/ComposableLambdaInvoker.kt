/*
 * Adapts a two-argument call to a composable lambda. The first argument must be a Composer and the
 * second a number that becomes the changed flags, or the cast fails. The call returns Unit.
 */
package valvovia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import kotlin.jvm.internal.AdaptedFunctionReference

class ComposableLambdaInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        (receiver as ComposableLambdaImpl).invoke(composer, changed)
        return Unit
    }
}
