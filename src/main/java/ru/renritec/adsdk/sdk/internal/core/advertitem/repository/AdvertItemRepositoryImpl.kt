/*
 * Stores ad playlists per video in a local data source. A write picks a parser by the live flag
 * and parses the advert items against the content duration. Only a non-null result is saved, with
 * the live flag, as VideoParams under the id. Reads return whatever the data source holds for that
 * id.
 */
package ru.renritec.adsdk.sdk.internal.core.advertitem.repository

import androidx.annotation.AnyThread
import ru.renritec.adsdk.api.playoptions.AdvertItem
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.id.VideoId
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.time.Ms
import ru.renritec.adsdk.sdk.internal.core.advertitem.datasource.AdvertItemDataSource
import ru.renritec.adsdk.sdk.internal.core.advertitem.internal.parser.AdvertItemParserFactory
import ru.renritec.adsdk.sdk.internal.core.advertitem.repository.model.VideoParams

internal class AdvertItemRepositoryImpl(
    private val localDataSource: AdvertItemDataSource,
) : AdvertItemMutableRepository {
    companion object {
        @Deprecated("Check why it is really needed")
        const val TAG = "AdvertItemRepository"
    }

    @AnyThread
    override fun getVideoParams(id: VideoId): VideoParams? = localDataSource.getVideoParams(id)

    override fun setAdPlaylistIfPossible(
        id: VideoId,
        advertItems: Collection<AdvertItem>?,
        contentDuration: Ms?,
        isLive: Boolean
    ): Boolean {
        // The parser is chosen again on every call, so one repository serves both live and
        // non-live videos.
        val parser = AdvertItemParserFactory.createParser(isLive)
        val playlist = parser.parse(id, advertItems, contentDuration)
        // On a failed parse the method returns false before any write, so a playlist already
        // stored for this id stays in place.
        if (playlist == null) {
            "[$id]: не получен рекламный плейлист"
            return false
        }
        run {
            "[$id]: получен рекламный плейлист: $playlist"
        }
        val videoParams = VideoParams(
            playlist,
            isLive
        )
        localDataSource.setVideoParams(id, videoParams)
        return true
    }

}
