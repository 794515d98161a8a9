/*
 * Supplies the image URL for a download notification by looking up the stored metadata of the
 * content's video and taking its thumbnail URL; when no metadata is found, the URL is null.
 */
package gpm.tnt_premier.features.downloads.impl.domain.sdk

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadMetadataInteractor
import ru.renritec.player.offline.core.PlayerDownloadContent
import ru.renritec.player.offline.impls.notifications.RemoteNotificationBitmapPreloader

class PremierNotificationBitmapPreloader(
    private val downloadMetadataInteractor: DownloadMetadataInteractor,
) : RemoteNotificationBitmapPreloader() {

    @OptIn(UnstableApi::class)
    override suspend fun resolveRemoteUrl(content: PlayerDownloadContent): String? {
        return downloadMetadataInteractor.findMetadata(content.videoId)?.thumbUrl
    }
}
