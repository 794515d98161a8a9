/*
 * Parses each non-null raw string with WebApiEventParser, logs the result and emits it to the
 * downstream collector.
 */
package tech.jalveno.sdk.videoplatform.obfuscated

import kotlinx.coroutines.flow.FlowCollector
import tech.jalveno.sdk.videoplatform.feed.impl.webview.bridge.events.WebApiEvent
import tech.jalveno.sdk.videoplatform.feed.impl.webview.bridge.events.WebApiEventParser

internal class WebApiEventParsingCollector(
    private val downstream: FlowCollector<WebApiEvent?>
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A null input skips both parsing and logging and sends null downstream.
        val evenString = value?.let { e ->
            WebApiEventParser.parse(e).also {
                Logger2.logTagFirst("Parsed Event: $it", "FEATURE_VIEW_MODEL")
            }
        }
        downstream.emit(evenString)
    }
}
