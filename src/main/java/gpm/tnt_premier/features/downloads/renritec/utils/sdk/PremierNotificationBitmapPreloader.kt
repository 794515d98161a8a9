/*
 * Resolves the notification image address from the thumbUrl of the download's deserialized
 * metadata.
 */
package gpm.tnt_premier.features.downloads.renritec.utils.sdk

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import gpm.tnt_premier.features.downloads.renritec.utils.PremierDownloadVideoMetadataSerializer
import ru.renritec.player.offline.core.PlayerDownloadContent
import ru.renritec.player.offline.impls.notifications.RemoteNotificationBitmapPreloader

class PremierNotificationBitmapPreloader(private val serializer: PremierDownloadVideoMetadataSerializer) :
    RemoteNotificationBitmapPreloader() {

    @OptIn(UnstableApi::class)
    override suspend fun resolveRemoteUrl(content: PlayerDownloadContent): String? {
        return serializer.deserialize(content.data)?.thumbUrl
    }


}
