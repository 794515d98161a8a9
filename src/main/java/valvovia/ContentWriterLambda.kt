/*
 * Wraps write-channel content as a WriterScope block that writes the content into the scope's
 * channel.
 */
package valvovia

import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.WriterScope

private class ContentWriterLambda(
    private val content: OutgoingContent.WriteChannelContent
) : suspend (WriterScope) -> Unit {

    override suspend operator fun invoke(scope: WriterScope) =
        content.writeTo(scope.channel)
}
