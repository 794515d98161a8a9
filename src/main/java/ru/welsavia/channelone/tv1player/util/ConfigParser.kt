/*
 * Declares a suspend parser of remote config, given its URL and an ApiMustacheResolver, that
 * yields Finish with the JsonRpcResult or a network, parse or incorrect-URL error.
 */
package ru.welsavia.channelone.tv1player.util

import ru.welsavia.channelone.tv1player.api.entries.JsonRpcResult
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver

interface ConfigParser {

    sealed class ParserResult {
        object NetworkError : ParserResult()
        object ParserError : ParserResult()
        object IncorrectUrlError : ParserResult()

        data class Finish(val config: JsonRpcResult) : ParserResult() {
            override fun toString() = "Finish(config=$config)"
        }
    }

    suspend fun parse(
        remoteConfigUrl: String,
        apiMustacheResolver: ApiMustacheResolver,
    ): ParserResult
}
