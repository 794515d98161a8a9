/*
 * When resumed, stores the result, flags the label and calls saveMetadata on the held repository
 * again with this object, whose spilled fields keep that function's values between suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import gpm.tnt_premier.features.downloads.impl.data.database.DownloadMetadataRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state of DownloadMetadataRepository.saveMetadata.
internal class SaveMetadataContinuation(
    @JvmField val repository: DownloadMetadataRepository,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    @JvmField var spilled0: Any? = null
    @JvmField var spilled1: Any? = null
    @JvmField var spilled2: Any? = null
    @JvmField var spilled3: Any? = null
    /**
     * Holds a repository reference saved across a suspension, separate from the repository used
     * for re-entry.
     */
    @JvmField var spilledRepository: DownloadMetadataRepository? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The top bit marks a resumption rather than a fresh call.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters saveMetadata with this continuation as its state.
        return (repository::saveMetadata as (Any?, Continuation<Any?>) -> Any?).invoke(null, this)
    }
}
