/*
 * Builds Media3 media items for video ids and routes content transitions to subclasses.
 * getMediaItem reports that loading started, fetches the content, passes any advert playlist to
 * the ads observer, converts the content and reports the manifest URI. onContentTransition calls
 * the subclass hook only for this plugin's own sources.
 */
package one.premier.features.player.plugins.content.video

import androidx.annotation.CallSuper
import androidx.media3.common.MediaItem
import one.premier.features.player.analytics.common.PlayerLoadingEventsAnalyticsHandler
import one.premier.features.player.plugins.content.VideoContent
import one.premier.features.player.plugins.content.utils.toMediaItem
import one.premier.features.player.provider.UmaProvider
import one.premier.features.player.provider.info.player.ManifestInfoProvider
import one.premier.features.player.utils.AdsObserver
import org.koin.java.KoinJavaComponent
import ru.renritec.player.merging.plugins.MergingPlayerPluginIdentifier
import ru.renritec.player.merging.plugins.content.MergingPlayerContentPlugin
import ru.renritec.player.merging.plugins.content.MergingPlayerContentSource

abstract class BaseUmaContentProviderPlugin<T : MergingPlayerContentSource>(
    pluginIdentifier: MergingPlayerPluginIdentifier,
    contentClass: Class<T>,
) : MergingPlayerContentPlugin<T>(
    pluginIdentifier,
    contentClass,
) {
    /**
     * Koin resolves these lazily on first access, so they must be registered before then.
     */
    val provider: UmaProvider by KoinJavaComponent.getKoin().inject()
    val adsObserver: AdsObserver by KoinJavaComponent.getKoin().inject()
    private val analyticsHandler : PlayerLoadingEventsAnalyticsHandler by KoinJavaComponent.getKoin().inject()
    val manifestInfoProvider : ManifestInfoProvider by KoinJavaComponent.getKoin().inject()

    suspend fun getMediaItem(videoId: String): MediaItem {
        analyticsHandler.onContentLoadingStarted(videoId)
        val videoContent = provider.getVideoContent(videoId)
        (videoContent as? VideoContent.Success)?.advert?.let {
            adsObserver.setAdvertPlaylist(it)
        }

        val mediaItem = videoContent.toMediaItem()

        // localConfiguration is null when the item has no playback URI, so null is reported then.
        manifestInfoProvider.onMediaItemManifestChanged(
            mediaItem.localConfiguration?.uri,
        )

        return mediaItem
    }

    open fun handlePluginContentTransition(source: T) {
        // no ops
    }

    /**
     * Overrides must call super, or the hook below is never reached.
     */
    @CallSuper
    override fun onContentTransition(source: T?) {
        if (source != null) {
            // Null sources and sources of other plugins are ignored.
            if (source.pluginId == pluginId) {
                handlePluginContentTransition(source)
            }
        }
    }
}
