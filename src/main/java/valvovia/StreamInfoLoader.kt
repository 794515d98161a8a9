/*
 * Loads the stream list for a URL, either directly through the provider's live stream API or
 * through the provider itself. The two direct paths log the URL on any exception and rethrow it as
 * a network-type StreamFormatInfoException, so callers see one error type; they differ only in
 * printing the stack trace.
 */
package valvovia

import ru.welsavia.channelone.tv1player.api.StreamInfoProvider
import ru.welsavia.channelone.tv1player.exceptions.StreamFormatInfoException
import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.util.Loggi

class StreamInfoLoader(
    val provider: StreamInfoProvider,
    val url: String,
    // 0 and 1 query the API directly (0 also prints the stack trace), anything else delegates to the provider
    val kind: Int
) {
    suspend fun load(): Any {
        return when (kind) {
            0 -> {
                try {
                    provider.liveStreamApi.getStreamList(url)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Loggi.e("GET_STREAM_INFO_ERROR, url is: $url")
                    throw StreamFormatInfoException(
                        ErrorId.API1NW,
                        "Network exception"
                    )
                }
            }
            1 -> {
                try {
                    provider.liveStreamApi.getStreamList(url)
                } catch (e: Exception) {
                    Loggi.e("GET_STREAM_INFO_ERROR, url is: $url")
                    throw StreamFormatInfoException(
                        ErrorId.API1NW,
                        "Network exception"
                    )
                }
            }
            else -> provider.getStreamList(url)
        }
    }
}
