/*
 * Service-side half of the Uma content plugin, turning UmaContent into media3 MediaItems. A URL
 * source becomes a single item with a title and captions. A Premier source first tries a
 * downloaded copy, renewing an expired offline license if needed, and otherwise falls back to the
 * provider's online video content. If neither yields an item, an error is logged and an empty list
 * is returned.
 */
package one.premier.features.player.plugins.content.video

import android.util.Log
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import gpm.tnt_premier.features.downloads.renritec.PremierVideoDownloadManager
import gpm.tnt_premier.objects.uma.PlayOptions
import gpm.tnt_premier.objects.uma.TrackInfo
import one.premier.base.injector.Injector
import one.premier.features.player.data.content.MediaContentSource
import one.premier.features.player.data.content.UmaContent
import one.premier.features.player.plugins.content.VideoContent
import one.premier.features.player.plugins.content.utils.setCaptions
import one.premier.features.player.plugins.content.utils.toMediaItem
import one.premier.features.player.plugins.content.utils.toRequestMetadata
import one.premier.features.player.provider.UmaProvider
import ru.renritec.player.core.plugin.content.PlayerContentProviderPluginForService
import ru.renritec.player.core.plugin.content.PlayerContentProviderPluginIdentifier

internal class UmaContentProviderServicePlugin(
    identifier: PlayerContentProviderPluginIdentifier,
) : PlayerContentProviderPluginForService<UmaContent>(
    pluginIdentifier = identifier,
    contentClass = UmaContent::class.java,
) {

    /**
     * Both dependencies are resolved on first use, so a plugin that only plays URL sources never
     * touches the Injector.
     */
    private val umaProvider: UmaProvider by lazy {
        Injector.inject(null, UmaProvider::class.java)
    }

    private val downloadManager: PremierVideoDownloadManager by lazy {
        Injector.inject(null, PremierVideoDownloadManager::class.java)
    }

    /**
     * Returns null when the source has no film video id, the video is not downloaded, or its
     * license has expired and cannot be renewed.
     */
    private suspend fun loadDownloadedMediaItem(source: MediaContentSource.Premier): MediaItem? {
        val premierOfflineId = source.videoData.filmVideoId ?: return null
        val downloadedContent = downloadManager.getDownloadedContent(premierOfflineId) ?: return null

        if (downloadedContent.metadata.isLicenseExpired()
            && !downloadManager.updateOfflineLicense(premierOfflineId)
        ) {
            return null
        }
        // Reads the record again after a possible license update, so the item is built from the
        // stored record as it is now.
        val actualDownloadedContent = downloadManager.getDownloadedContent(premierOfflineId) ?: return null

        return actualDownloadedContent.asMediaItem(
            metadata = VideoContent.Success(
                trackInfo = TrackInfo(
                    id = actualDownloadedContent.videoId,
                    title = actualDownloadedContent.metadata.title,
                    description = actualDownloadedContent.metadata.description,
                    posterUrl = actualDownloadedContent.metadata.thumbUrl
                        ?: actualDownloadedContent.metadata.filmThumbUrl,
                    ageRestriction = actualDownloadedContent.metadata.ageRestriction?.toString(),
                ),
                playOptions = PlayOptions(
                    initialPosition = -1L,
                    endPosition = -1L,
                    nextEpisodeId = actualDownloadedContent.videoId,
                    forbiddenLevel = 0L,
                ),
                videoId = actualDownloadedContent.videoId,
            ).toRequestMetadata(actualDownloadedContent.content.uri),
        )
    }

    private suspend fun loadPremierMediaItems(source: MediaContentSource.Premier): List<MediaItem> {
        // A downloaded copy takes priority over the provider, so the provider is queried only when
        // no offline item is available.
        return listOfNotNull(
            loadDownloadedMediaItem(source) ?: loadProviderMediaItem(source)
        ).ifEmpty {
            Log.e(javaClass.simpleName, "Failed to provide a media item")
            return emptyList()
        }
    }

    private suspend fun loadProviderMediaItem(source: MediaContentSource.Premier): MediaItem? {
        val premierOfflineId = source.videoData.filmVideoId ?: return null
        // Uses the same film video id as the offline lookup to fetch online content.
        return umaProvider.getVideoContent(premierOfflineId).toMediaItem()
    }

    /**
     * Never returns null, although the override allows it, and the isReload flag does not change
     * the result.
     */
    override suspend fun provideMediaItemsBySource(
        source: UmaContent,
        isReload: Boolean,
    ): List<MediaItem>? {
        return when (val mediaContentSource = source.mediaContentSource) {
            is MediaContentSource.Premier -> {
                loadPremierMediaItems(mediaContentSource)
            }
            is MediaContentSource.Url -> {
                // A URL source skips both loaders and always yields exactly one item, built from
                // its URL, title and captions.
                MediaItem.Builder()
                    .setUri(mediaContentSource.url)
                    .setMediaMetadata(MediaMetadata.Builder().setTitle(mediaContentSource.title).build())
                    .setCaptions(mediaContentSource.captions)
                    .build()
                    .let(::listOf)
            }
        }
    }
}
