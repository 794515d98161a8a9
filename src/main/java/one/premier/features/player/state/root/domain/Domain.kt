package one.premier.features.player.state.root.domain

import gpm.tnt_premier.objects.video.VideoData
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf

/**
 * The map is keyed by String and starts empty, so a default Domain holds no video data.
 */
data class Domain(
    val videoDataMap: ImmutableMap<String, VideoData> = persistentMapOf()
) {
    /** Returns this instance when the map is the same object, otherwise a new domain. */
    fun smartCopy(newVideoDataMap: ImmutableMap<String, VideoData>): Domain =
        if (this.videoDataMap !== newVideoDataMap)
            /**
             * Decided by identity: an equal map in a new instance still makes a new Domain.
             */
            Domain(newVideoDataMap)
        else this
}
