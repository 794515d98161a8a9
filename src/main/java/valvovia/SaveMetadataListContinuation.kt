// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import gpm.tnt_premier.features.downloads.impl.data.database.DownloadMetadataRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspension state for DownloadMetadataRepository.saveMetadataList. Four object slots keep locals
 * across suspension points, label marks the resume point, and repository is the instance the call
 * continues on.
 */
public class SaveMetadataListContinuation(
    repository: DownloadMetadataRepository,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField
    var firstObject: Any? = null
    @JvmField
    var secondObject: Any? = null
    @JvmField
    var thirdObject: Any? = null
    @JvmField
    var fourthObject: Any? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0
    @JvmField
    val repository: DownloadMetadataRepository = repository

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit on label separates a resumption from a fresh call, so saveMetadataList
        // takes its data from this object instead of the null argument.
        this.label = this.label or Int.MIN_VALUE
        return this.repository.saveMetadataList(null, this)
    }
}
