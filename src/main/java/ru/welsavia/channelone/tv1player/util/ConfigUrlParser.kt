/*
 * Downloads a JSON-RPC config from a URL, stores its SHA-256 checksum with the mustache resolver,
 * then parses it with Gson. Each failure stage maps to its own ParserResult: an invalid URL, an
 * exception or non-2xx status (NetworkError), and a missing body or bad JSON (ParserError).
 */
package ru.welsavia.channelone.tv1player.util

import android.webkit.URLUtil
import com.google.gson.Gson
import okhttp3.Request
import ru.welsavia.channelone.tv1player.api.entries.JsonRpcResult
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver
import ru.welsavia.channelone.tv1player.util.ConfigParser.ParserResult

internal class ConfigUrlParser(
    private val url: String,
    private val parser: ConfigParserImpl,
    private val resolver: ApiMustacheResolver,
) {
    suspend operator fun invoke(): ParserResult {
        if (!URLUtil.isValidUrl(url)) return ParserResult.IncorrectUrlError
        val config: String = try {
            val request = Request.Builder()
                .url(url)
                .build()
            val response = parser.httpClient.newCall(request).execute()
            if (!response.isSuccessful) {
                response.close()
                return ParserResult.NetworkError
            }
            response.body?.string() ?: return ParserResult.ParserError
        } catch (e: Exception) {
            e.printStackTrace()
            return ParserResult.NetworkError
        }
        // The checksum is stored before parsing, so a body that later fails to parse still
        // replaces the stored checksum.
        resolver.setConfigCheckSum(with(StringUtils) { config.sha256() })
        return try {
            // Gson returns null for an empty body, and the !! turns that into an exception, which
            // the catch below reports as ParserError.
            val result = Gson().fromJson(config, JsonRpcResult::class.java)!!
            ParserResult.Finish(result)
        } catch (e: Exception) {
            ParserResult.ParserError
        }
    }
}
