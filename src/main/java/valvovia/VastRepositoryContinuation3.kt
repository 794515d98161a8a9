/*
 * Keeps the state of VastRepositoryImpl.followWrappers across suspension, with ids, VAST data and
 * the repository held in fields. invokeSuspend stores the result, sets the sign bit on stateFlags
 * and calls followWrappers with nulls, 0 and itself.
 */
package valvovia

import kotlin.coroutines.Continuation

import ru.renritec.adsdk.sdk.internal.core.vast.repository.VastRepositoryImpl
import ru.renritec.adsdk.sdk.internal.core.vast.repository.model.Vast

class VastRepositoryContinuation3 (
    private val repository: VastRepositoryImpl,
    continuation: Continuation<kotlin.Any?>?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(continuation) {

    var stateFlags = 0

    var ids: Set<String>? = null
    var vastData: Vast.VastData? = null
    var repositoryResult: VastRepositoryImpl? = null

    var label: Int = 0
    var result: Any? = null


    override fun invokeSuspend(result: kotlin.Any?): kotlin.Any? {
        this.result = result
        // The flag goes into stateFlags, and label keeps its value.
        this.stateFlags = this.stateFlags or kotlin.Int.Companion.MIN_VALUE
        return repository.followWrappers(null, null, null, 0, this)
    }
}
