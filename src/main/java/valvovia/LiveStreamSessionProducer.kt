/*
 * Fetches a live stream session from the url and falls back to the provider's fetchHlsSession when
 * the session is blank or the request throws. HTTP and JSON parse failures are first sent to the
 * channel as results, while other exceptions and blank sessions are only logged.
 */
package valvovia

import com.google.gson.stream.MalformedJsonException
import kotlinx.coroutines.channels.ProducerScope
import ru.welsavia.channelone.tv1player.api.StreamInfoProvider
import ru.welsavia.channelone.tv1player.api.entries.LiveStreamSession
import ru.welsavia.channelone.tv1player.api.model.LiveStreamResult
import ru.welsavia.channelone.tv1player.util.HttpRequestException
import ru.welsavia.channelone.tv1player.util.Loggi

private suspend fun LiveStreamSessionProducer(
    streamInfoProvider: StreamInfoProvider,
    url: String,
    scope: ProducerScope<LiveStreamResult>
): LiveStreamSession? {
  try {
    val session = streamInfoProvider.api.getLiveStreamSession(url)
    // A null response and a null or blank session string both take the fallback.
    return if (session?.session.isNullOrBlank()) {
      Loggi.w(
        "GET_HLS_SESSION_ERROR, url is: $url"
      )
      streamInfoProvider.fetchHlsSession(scope)
    } else {
      session
    }
  } catch (e: HttpRequestException) {
    scope.send(LiveStreamResult.SecondaryApiRequestHttpError(e.code, url, e))
    return streamInfoProvider.fetchHlsSession(scope)
  } catch (e: MalformedJsonException) {
    scope.send(LiveStreamResult.SecondaryApiParseResponseError(url, e))
    return streamInfoProvider.fetchHlsSession(scope)
  } catch (e: Exception) {
    Loggi.w(
      "GET_HLS_SESSION_ERROR, url is: $url"
    )
    return streamInfoProvider.fetchHlsSession(scope)
  }
}
