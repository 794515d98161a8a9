/*
 * Wraps an ExoPlayer Download as Content. The id and uri come from its request, the title is
 * supplied separately, and it never reports itself as live.
 */
package tech.galvatix.player.uma

import android.net.Uri
import com.google.android.exoplayer2.offline.Download
import tech.galvatix.player.pub.provider.model.Content

class DownloadedContent(
    download: Download,
    title: String?
) : Content() {
    override val id: String = download.request.id
    override val uri: Uri = download.request.uri
    override var title: String? = title
    override fun isLive(): Boolean = false
}
