/*
 * Writes a readable ExoPlayer media source error into a LogStringBuilder in two steps, using the
 * same captured load info, load data and IO error.
 */
package valvovia

import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import java.io.IOException
import one.premier.base.player.utils.LogStringBuilder
import one.premier.base.player.utils.appendExoIoError
import one.premier.base.player.utils.appendLoadEventInfo
import one.premier.base.player.utils.appendMediaLoadData

/**
 * Lambda for readable Exoplayer error logger.
 */
class MediaSourceErrorLogger(
    val loadEventInfo: LoadEventInfo,
    val mediaLoadData: MediaLoadData,
    val ioError: IOException,
    val caseIndex: Int
) : Function1<LogStringBuilder, Unit> {
    override operator fun invoke(block: LogStringBuilder): Unit {
        when (caseIndex) {
            0 -> {
                // Case 0 adds the header and hands over a copy with caseIndex 1, which appends
                // load data, event info, then the IO error in that order.
                block.paramsHeader("MediaSourceError", MediaSourceErrorLogger(loadEventInfo, mediaLoadData, ioError, 1))
            }
            else -> {
                block.appendMediaLoadData(mediaLoadData)
                block.appendLoadEventInfo(loadEventInfo)
                block.appendExoIoError(ioError)
            }
        }
    }
}
