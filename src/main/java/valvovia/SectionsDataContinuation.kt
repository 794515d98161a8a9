/*
 * Resumes VideoManager.loadSectionsData. The sections field holds loaded data across suspension,
 * and invokeSuspend stores the raw result, sets label's sign bit and calls loadSectionsData again
 * with itself.
 */
package valvovia

import gpm.tnt_premier.features.video.businesslayer.managers.VideoManager

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SectionsDataContinuation(
    private val manager: VideoManager,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var sections: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return manager.loadSectionsData(null, this)
    }
}
