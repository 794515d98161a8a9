/*
 * Wraps text and block as one function whose mode picks the work: modes 0 to 4 load text into a
 * Ktor request URL and then run block on the builder, mode 5 adds a click handler to a Modifier,
 * mode 6 hashes, and any other mode, including the default 7, runs block on text.
 */
package valvovia

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.port
import io.ktor.http.URLProtocol
import io.ktor.http.takeFrom
import java.security.MessageDigest

internal class UrlConfigLambda(
    private val text: String,
    private val block: (Any?) -> Any?,
    private val mode: Int = 7,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (mode) {
        // serverSentEventsSession request
        0 -> {
            val builder = value as HttpRequestBuilder
            builder.url.takeFrom(text)
            block(builder)
            Unit
        }

        // webSocket request
        1 -> {
            val builder = value as HttpRequestBuilder
            builder.url.protocol = URLProtocol.WS
            builder.url.port = builder.port
            builder.url.takeFrom(text)
            block(builder)
            Unit
        }

        // wss request
        2 -> {
            val builder = value as HttpRequestBuilder
            builder.url.takeFrom(text)
            block(builder)
            Unit
        }

        // serverSentEvents request
        3 -> {
            val builder = value as HttpRequestBuilder
            builder.url.takeFrom(text)
            block(builder)
            Unit
        }

        // webSocketSession request
        4 -> {
            val builder = value as HttpRequestBuilder
            builder.url.takeFrom(text)
            block(builder)
            Unit
        }

        5 -> {
            val m = value as Modifier
            m.clickable(
                onClick = ClickLambda(text, block, 1),
            )
        }

        6 -> {
            val s = value as String
            // Here text names the digest algorithm; getInstance throws NoSuchAlgorithmException
            // when no provider supports it.
            val md = MessageDigest.getInstance(text)
            md.update(((block(s) as String).toByteArray()))
            // digest(input) adds s before finishing, so the hash covers the UTF-8 bytes of
            // block(s) followed by those of s.
            md.digest(s.toByteArray())
        }

        else -> {
            // Returns Unit, discarding whatever block returns.
            block(text)
            Unit
        }
    }
}
