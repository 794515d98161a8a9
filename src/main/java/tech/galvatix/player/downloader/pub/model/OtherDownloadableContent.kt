package tech.galvatix.player.downloader.pub.model

import android.net.Uri

/**
 * Downloadable content located by a URI, with editable title and numeric type.
 */
class OtherDownloadableContent(
    val uri: Uri,
    override val id: String,
    var title: String?,
    var type: Int
) : DownloadableContent
