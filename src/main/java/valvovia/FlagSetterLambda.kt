/*
 * A suspend callback that, when invoked, sets the shared boolean flag to true.
 */
package valvovia

import kotlin.jvm.internal.Ref

class FlagSetterLambda(
    val updated: Ref.BooleanRef
) : suspend () -> Unit {
    override suspend fun invoke() =
        Unit.also { updated.element = true }
}
