/*
 * Moves config parsing onto the IO dispatcher and hands the work to a ConfigUrlParser built from
 * the URL, this parser and the resolver.
 */
package ru.welsavia.channelone.tv1player.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver

internal class ConfigParserImpl(
        internal val httpClient: OkHttpClient
) : ConfigParser {

    override suspend fun parse(
        remoteConfigUrl: String,
        apiMustacheResolver: ApiMustacheResolver
    ): ConfigParser.ParserResult = withContext(Dispatchers.IO) {
        // The parser object is invoked at once, and its result becomes the coroutine's result.
        ConfigUrlParser(remoteConfigUrl, this@ConfigParserImpl, apiMustacheResolver)()
    }
}
