/*
 * Either configures a WebSocket request or filters text-field edits, chosen by kind. Kind 0
 * switches the URL to WSS and, when limit is set, uses limit as the port. Any other kind treats
 * limit as a maximum text length.
 */
package valvovia

import androidx.compose.ui.text.input.TextFieldValue

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.URLProtocol

internal class RequestOrTextLambda(private val limit: Int?, private val block: (Any) -> Unit, private val kind: Int) : Function1<Any?, Any?> {
    override operator fun invoke(default: Any?): Any? {
        when (kind) {
            0 -> {
                val default = default as HttpRequestBuilder

                default.url.protocol = URLProtocol.WSS
                if (limit != null) {
                    default.url.port = limit
                }
                // block runs after protocol and port are set, so it can still override them.
                block(default)

                return Unit
            }
            else -> {}
        }

        val default = default as TextFieldValue
        // Text longer than the limit is not passed on
        if (limit != null && limit < default.text.length) return Unit

        block(default)
        return Unit
    }
}
