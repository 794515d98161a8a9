/*
 * Gives the download notification its content name, which is the human-readable title from the
 * download's deserialized content data.
 */
package gpm.tnt_premier.features.downloads.renritec.utils.sdk

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import gpm.tnt_premier.features.downloads.renritec.utils.PremierDownloadVideoMetadataSerializer
import ru.renritec.player.offline.core.PlayerDownloadContent
import ru.renritec.player.offline.impls.notifications.SimpleDownloadNotificationFactory

@OptIn(UnstableApi::class)
class PremierDownloadNotificationFactory(
    private val serializer: PremierDownloadVideoMetadataSerializer
) : SimpleDownloadNotificationFactory() {

    /**
     * The name is empty when deserializing the content data yields null.
     */
    override fun getDownloadContentName(content: PlayerDownloadContent): String {
        return serializer.deserialize(content.data)?.getHumanTitle().orEmpty()
    }
}
