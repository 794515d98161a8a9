/*
 * Keeps the content plugin in step with the player. On each media item change, it stores the
 * item's source in the plugin's cachedCurrentSource and passes that value to onContentTransition.
 */
package valvovia;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import ru.renritec.player.mediasession.plugins.content.player.MediaSessionPlayerContentClientPlugin;

public final class MediaItemTransitionListener implements Player.Listener {
    public final MediaSessionPlayerContentClientPlugin plugin;

    public MediaItemTransitionListener(MediaSessionPlayerContentClientPlugin mediaSessionPlayerContentClientPlugin) {
        this.plugin = mediaSessionPlayerContentClientPlugin;
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onMediaItemTransition(MediaItem mediaItem, int i) {
        MediaSessionPlayerContentClientPlugin mediaSessionPlayerContentClientPlugin = this.plugin;
        // A null item yields a null source, and that null is still forwarded; the transition
        // reason is ignored.
        mediaSessionPlayerContentClientPlugin.cachedCurrentSource = mediaItem != null ? MediaSessionPlayerContentClientPlugin._access$extractSource(mediaSessionPlayerContentClientPlugin, mediaItem) : null;
        mediaSessionPlayerContentClientPlugin.onContentTransition(mediaSessionPlayerContentClientPlugin.cachedCurrentSource);
    }
}
