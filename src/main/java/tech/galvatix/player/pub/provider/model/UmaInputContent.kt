package tech.galvatix.player.pub.provider.model

import tech.galvatix.player.downloader.pub.model.DownloadableContent
import tech.galvatix.player.pub.config.ProviderConfig

/**
 * A video of the UMA service, known by its video id; the UMA provider fetches its streams. The id
 * also identifies its download. A null providerConfig means the default one.
 */
class UmaInputContent(val videoId: String) : InputContent, DownloadableContent {

    override val id: String
        get() = videoId

    var providerConfig: ProviderConfig? = null
}
