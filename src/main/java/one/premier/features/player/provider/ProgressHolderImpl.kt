/*
 * Keeps a per-video playback position in memory, written in milliseconds and read back in
 * microseconds.
 */
package one.premier.features.player.provider

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util

@OptIn(UnstableApi::class)
class ProgressHolderImpl : ProgressProvider {

    /**
     * Values are stored already converted to microseconds.
     */
    private val progressByVideoId = mutableMapOf<String, Long>()

    fun clear() {
        progressByVideoId.clear()
    }

    override fun getProgress(videoId: String?): Long {
        // A null or unknown id yields zero microseconds.
        return progressByVideoId[videoId] ?: Util.msToUs(0)
    }

    /**
     * A null id is ignored. An input of 1500 ms is stored as 1,500,000 µs.
     */
    fun setProgress(videoId: String?, progress: Long) {
        videoId?.apply {
            progressByVideoId[this] = Util.msToUs(progress)
        }
    }
}
