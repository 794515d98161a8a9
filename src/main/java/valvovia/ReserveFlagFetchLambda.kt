/*
 * Fetches a reserve lock flag with a GET to the config's vlunbeat URL. It parses the JSON body
 * with Gson and returns true only when result.lock parses to the integer 1.
 */
package valvovia

import com.google.gson.Gson
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import ru.welsavia.channelone.tv1player.api.RetrofitSimpleClient
import ru.welsavia.channelone.tv1player.entities.VLightConfig
import ru.welsavia.channelone.tv1player.api.entries.VLightUnBeatEntry
import ru.welsavia.channelone.tv1player.util.Loggi

suspend fun fetchReserveFlag(config: VLightConfig?): Boolean {
    return try {
        // A missing config or URL, a missing body and a missing lock field all return false.
        val vlunbeat = config?.vlunbeat ?: return false
        val request: Request = Request.Builder()
            .url(vlunbeat)
            .build()
        // execute runs the request synchronously on the calling thread and does not suspend.
        val response: Response = RetrofitSimpleClient
            .getOkHttpClient()
            .newCall(request)
            .execute()
        val responseBody: ResponseBody = response.body ?: return false
        val responseBodyString: String = responseBody.string()
        val vLightUnBeatEntry: VLightUnBeatEntry? = Gson().fromJson(responseBodyString, VLightUnBeatEntry::class.java)
        // For example, "1" gives true, while "0", "01x" or "yes" give false.
        val lockString = vLightUnBeatEntry?.result?.lock ?: return false
        (lockString.toIntOrNull() == 1)
    } catch (e: Exception) {
        // Any Exception, such as a malformed URL, a network error or a parse error, is logged and
        // turns into false.
        Loggi.e(
            "GET_RESERVE_FLAG",
            "Cannot getting lock flag",
            e
        )
        false
    }
}
