package valvovia

import io.ktor.client.plugins.internal.ByteChannelReplay
import io.ktor.utils.io.WriterJob
import kotlinx.coroutines.CompletableDeferred

// Holds the replay source, the deferred saved response and the writer job.
class SavedResponseHolder(val replay: ByteChannelReplay) {
    /**
     * Completes at most once. Later complete calls return false and are ignored.
     */
    val savedResponse = CompletableDeferred<Any?>()
    var writerJob: WriterJob? = null
}
