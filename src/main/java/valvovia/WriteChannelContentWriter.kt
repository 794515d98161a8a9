/*
 * Adapts write-channel outgoing content into a writer-scope block by passing the scope's channel
 * to the content's writeTo.
 */
package valvovia

import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.WriterScope

public class WriteChannelContentWriter(
  private val content: OutgoingContent.WriteChannelContent
) : suspend (WriterScope) -> Unit {
    // Streams the content into the writer's channel.
    public override suspend operator fun invoke(scope: WriterScope) {
       content.writeTo(scope.channel)
    }

}
