/*
 * Returns one DRM session manager for every media item, ignoring the item.
 */
package valvovia

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider

class DrmSessionManagerSelector(
    val drmSessionManager: DrmSessionManager,
    val variant: Int
) : DrmSessionManagerProvider {
    /**
     * For any variant but 0 the manager is cast first, so get throws ClassCastException if it is
     * not a DefaultDrmSessionManager.
     */
    override fun get(mediaItem: MediaItem): DrmSessionManager =
        when (variant) {
            0 -> drmSessionManager
            // every other variant expects the default DRM session manager
            else -> drmSessionManager as DefaultDrmSessionManager
        }
}
