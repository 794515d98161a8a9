/*
 * Gives clients typed entry points for starting or queuing HlsContent, each forwarding its
 * arguments unchanged to the matching internal method inherited from
 * MediaSessionPlayerContentClientPlugin. The overloads differ only in which start options they
 * pass: none, a start position, a reset flag, or a start index with a position.
 */
package ru.renritec.providers.hls

import ru.renritec.player.mediasession.plugins.content.player.MediaSessionPlayerContentClientPlugin

/**
 * Uses the same identifier object that HlsContent reports as its pluginId, and is typed to
 * HlsContent through sourceClazz.
 */
class HlsContentProviderPluginForClient :
    MediaSessionPlayerContentClientPlugin<HlsContent>(
        identifier = HlsPlayerContentProviderPlugin,
        sourceClazz = HlsContent::class.java
    ) {

    fun startVideo(
        content: HlsContent,
        playWhenReady: Boolean = true,
    ) {
        startVideoInternal(content, playWhenReady)
    }

    fun startVideos(
        content: List<HlsContent>,
        playWhenReady: Boolean = true,
    ) {
        startVideosInternal(content, playWhenReady)
    }

    /**
     * startPositionMs has no default and comes after a defaulted parameter, so a caller that omits
     * playWhenReady must pass it by name; a Long third argument picks this overload over the
     * Boolean resetPosition one.
     */
    fun startVideo(
        content: HlsContent,
        playWhenReady: Boolean = true,
        startPositionMs: Long,
    ) {
        startVideoInternal(content, playWhenReady, startPositionMs)
    }

    fun startVideos(
        content: List<HlsContent>,
        playWhenReady: Boolean = true,
        resetPosition: Boolean,
    ) {
        startVideosInternal(content, playWhenReady, resetPosition)
    }

    fun startVideo(
        content: HlsContent,
        playWhenReady: Boolean = true,
        resetPosition: Boolean,
    ) {
        startVideoInternal(content, playWhenReady, resetPosition)
    }

    fun startVideos(
        content: List<HlsContent>,
        playWhenReady: Boolean = true,
        startIndex: Int,
        startPositionMs: Long,
    ) {
        startVideosInternal(content, playWhenReady, startIndex, startPositionMs)
    }

    /**
     * The default index of -1 is passed through unchanged; what it means is decided by
     * addVideoInternal.
     */
    fun addVideo(
        content: HlsContent,
        index: Int = -1,
    ) {
        addVideoInternal(content, index)
    }

    fun addVideos(
        content: List<HlsContent>,
        index: Int = -1,
    ) {
        addVideosInternal(content, index)
    }
}
