/*
 * Supplies download notification titles. It looks up the metadata for the content's videoId
 * through DownloadMetadataInteractor and formats it with getPlayerTitle. The rest of the
 * notification is left to SimpleDownloadNotificationFactory.
 */
package gpm.tnt_premier.features.downloads.impl.domain.sdk

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi

import gpm.tnt_premier.features.downloads.domain.utils.getPlayerTitle
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadMetadataInteractor

import ru.renritec.player.offline.core.PlayerDownloadContent
import ru.renritec.player.offline.impls.notifications.SimpleDownloadNotificationFactory

/**
 * Фабрика для отрисовки нотификаций при загрузке из плейера.
 */
@OptIn(UnstableApi::class)
class PremierDownloadNotificationFactory(
    private val downloadMetadataInteractor: DownloadMetadataInteractor
) : SimpleDownloadNotificationFactory() {

    override fun getDownloadContentName(content: PlayerDownloadContent): String {
        // Content with no metadata found gets an empty title instead of failing.
        return downloadMetadataInteractor.findMetadata(content.videoId)?.getPlayerTitle(context) ?: ""
    }

}
