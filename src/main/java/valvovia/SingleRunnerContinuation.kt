@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import androidx.paging.SingleRunner
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Продолжение для [SingleRunner.runInIsolation]: хранит исполнителя, результат и метку состояния.
 */
internal class SingleRunnerContinuation(
    val runner: SingleRunner,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    /**
     * savedRunner and result survive suspension so runInIsolation can continue from label.
     */
    var savedRunner: SingleRunner? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The top bit marks a resume rather than a fresh call. The lower bits keep the state
        // index.
        label = label or Int.MIN_VALUE
        // повторный вход в runInIsolation с приоритетом 0 и без блока, состояние берётся из этого продолжения
        val runInIsolation: suspend (Int, suspend () -> Unit) -> Unit = runner::runInIsolation
        // If the call suspends again, it returns COROUTINE_SUSPENDED.
        return (runInIsolation as (Int, (suspend () -> Unit)?, Continuation<Any?>) -> Any?)(0, null, this)
    }
}
