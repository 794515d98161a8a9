/*
 * The branch fixed at construction decides how invoke treats its argument, so one class can act as
 * both the value callback and the error callback of a continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import kotlinx.coroutines.CancellableContinuationImpl

import kotlin.jvm.internal.Lambda

/**
 * Возобновляет [continuation]: в ветке 0 полученным значением,
 * в остальных случаях значением [Unit], не пробрасывая полученную ошибку.
 */
class ResumeContinuationLambda(
    val branch: Int,
    val continuation: CancellableContinuationImpl<Any?>
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (branch) {
            0 -> {
                continuation.resumeWith(Result.success(o))
                return Unit
            }

            else -> {
                // An argument that is not a Throwable throws ClassCastException before the
                // continuation resumes.
                o as Throwable
                continuation.resumeWith(Result.success(Unit))
                return Unit
            }
        }
    }
}
