/*
 * Turns a UmaContent into media items for the player. A Url source always becomes one item built
 * from its URL, title and captions. A Premier source first tries the online item from the base
 * class's getMediaItem, which needs a film video id, a type other than DOWNLOAD and a live
 * network. If that fails it falls back to a downloaded copy, renewing an expired offline license
 * on the way. startVideo wraps any source in UmaContent and passes it to startVideoInternal, and
 * connectivity and Context are injected lazily from Koin.
 */
package one.premier.features.player.plugins.content.video

import android.content.Context
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import gpm.tnt_premier.features.downloads.DownloadFeature
import gpm.tnt_premier.objects.uma.AppearanceDto
import gpm.tnt_premier.objects.uma.PlayOptionsDto
import gpm.tnt_premier.objects.uma.TrackInfoDto
import kotlin.collections.emptyList
import one.premier.core.connectivity.ConnectivityStateFeature
import one.premier.features.player.data.content.MediaContentSource
import one.premier.features.player.data.content.MediaType
import one.premier.features.player.data.content.UmaContent
import one.premier.features.player.logger.playerLogger
import one.premier.features.player.plugins.content.VideoContent
import one.premier.features.player.plugins.content.utils.setCaptions
import one.premier.features.player.plugins.content.utils.toRequestMetadata
import org.koin.java.KoinJavaComponent.getKoin
import ru.renritec.player.merging.plugins.MergingPlayerPluginIdentifier

class UmaContentProviderPlugin(
    private val downloadFeature: DownloadFeature,
) : BaseUmaContentProviderPlugin<UmaContent>(
    pluginIdentifier = PluginIdentifier,
    contentClass = UmaContent::class.java
) {
    /**
     * Both are resolved lazily through Koin on first access, so Koin must already hold these
     * bindings when a Premier source is first fetched.
     */
    private val connectivityFeature: ConnectivityStateFeature by getKoin().inject<ConnectivityStateFeature>()
    private val context: Context by getKoin().inject<Context>()

    /**
     * Each branch returns at most one item: Url always yields exactly one, and Premier yields one
     * or an empty list.
     */
    override suspend fun fetchContent(
        source: UmaContent,
        forceReload: Boolean,
    ): List<MediaItem> =
        when (val mediaContentSource = source.mediaContentSource) {
            is MediaContentSource.Premier -> fetchPremierMediaItems(mediaContentSource)
            is MediaContentSource.Url ->
            listOf(
                MediaItem.Builder()
                    .setUri(mediaContentSource.url)
                    .setMediaMetadata(
                        MediaMetadata.Builder()
                            .setTitle(mediaContentSource.title)
                            .build()
                    )
                    .setCaptions(mediaContentSource.captions)
                    .build()
            )
        }

    private suspend fun fetchPremierMediaItems(
        source: MediaContentSource.Premier,
    ): List<MediaItem> {
        // Пытаемся сформировать MediaItem для онлайн-версии контента
        val onlineMediaItem = providePremierOnlineMediaItem(source)
        // The online item always wins when it can be built; the downloaded copy is consulted only
        // after the online path returns null.
        if (onlineMediaItem != null) {
            return listOf(onlineMediaItem)
        }

        // Если онлайн-версию получить не удалось,
        // пытаемся сформировать MediaItem для офлайн-версии по скачанному контенту
        val offlineMediaItem = getDownloadedMediaItem(source)
        if (offlineMediaItem == null) {
            playerLogger.w { "Can't create Media Item." }
            // An empty list is returned only when neither an online nor an offline item could be
            // built.
            return emptyList()
        }
        return listOf(offlineMediaItem)
    }

    private suspend fun providePremierOnlineMediaItem(source: MediaContentSource.Premier): MediaItem? {
        // Without a film video id neither the online nor the offline path can run, so both methods
        // return null here.
        val filmVideoId = source.mediaInfo.filmVideoId ?: return null

        // воспроизведение не скачанного контента и есть доступ к сети
        // пытаемся сформировать MediaItem для рилов по онлайн-версии контента (через манифест)
        return if (source.mediaInfo.type != MediaType.DOWNLOAD
            && connectivityFeature.isNetworkConnected()
        ) {
            getMediaItem(filmVideoId)
        } else {
            null
        }
    }

    suspend fun getDownloadedMediaItem(source: MediaContentSource.Premier): MediaItem? {
        val filmVideoId = source.mediaInfo.filmVideoId ?: return null
        val savedContent = downloadFeature.getDownloadedContent(filmVideoId) ?: return null

        // If the license has not expired this is true and needs no network. If it has expired, the
        // result of updateDownloadOfflineLicense decides, and false makes the method return null.
        val isLicenseValid =
            if (savedContent.metadata.isLicenseExpired()) {
                // для валидации/обновления лицензии нужен доступ в сеть
                downloadFeature.updateDownloadOfflineLicense(filmVideoId)
            } else {
                true
            }

        val downloadedContent = if (!isLicenseValid) {
            // не удалось обновить лицензию для скачанного видео.
            return null
        } else {
            // The record is read again rather than reusing savedContent, so the item is built from
            // the stored record after any license renewal.
            downloadFeature.getDownloadedContent(filmVideoId)
        }

        if (downloadedContent == null) {
            return null
        }

        val uri = downloadedContent.playerDownloadContent.uri
        val videoId = downloadedContent.videoId

        // thumbUrl is preferred, and filmThumbUrl is used only when thumbUrl is null; the result
        // is null if both are.
        val thumbUrl = (downloadedContent.metadata.thumbUrl ?: downloadedContent.metadata.filmThumbUrl)
        val contentData = VideoContent.Success(
            trackInfo = TrackInfoDto(
                id = downloadedContent.videoId,
                title = downloadedContent.metadata.title,
                description = downloadedContent.metadata.description,
                thumbnailUrl = thumbUrl,
            ),
            // A downloaded item has no track, viewer or referer of a play-options response.
            playOptions = PlayOptionsDto(
                trackId = 0L,
                videoId = downloadedContent.videoId,
                viewer = 0L,
                referer = "",
                appearanceDto = AppearanceDto(),
            ),
            advert = emptyList(),
            videoId = videoId,
        )
        // The local download uri is placed in the request metadata.
        return downloadedContent.toMediaItem(
            context,
            contentData.toRequestMetadata(uri)
        )
    }

    fun startVideo(
        mediaContentSource: MediaContentSource,
        playWhenReady: Boolean = true,
        startPositionMs: Long?,
    ) {
        // A null start position becomes C.TIME_UNSET, which Media3 treats as the default start
        // position.
        startVideoInternal(
            UmaContent(mediaContentSource = mediaContentSource),
            playWhenReady,
            startPositionMs ?: C.TIME_UNSET,
        )
    }

    data object PluginIdentifier : MergingPlayerPluginIdentifier {
        override val pluginId: String = "UmaPlayerContentProviderPlugin"
    }

}
