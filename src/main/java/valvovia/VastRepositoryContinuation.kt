@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import ru.renritec.adsdk.sdk.internal.core.vast.repository.VastRepositoryImpl
import ru.renritec.adsdk.sdk.internal.core.vast.repository.model.Vast

/**
 * Holds the suspended state of VastRepositoryImpl.loadVast, keeping the repository, a string, a
 * set, Vast data and a flag in its spilled fields across suspension. On resume it re-enters
 * loadVast with itself as the continuation.
 */
class VastRepositoryContinuation(
    val repositoryImpl: VastRepositoryImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var spilledRepository: VastRepositoryImpl? = null
    var spilledString: String? = null
    var spilledSet: Set<*>? = null
    var spilledVastData: Vast.VastData? = null
    var spilledFlag: Boolean = false
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the resumed call to restore its saved state.
        label = label or Int.MIN_VALUE
        // Nulls, 0 and false are passed because, with the sign bit set, loadVast restores its
        // values from the spilled fields.
        return repositoryImpl.loadVast(null, null, null, 0, false, this)
    }
}
