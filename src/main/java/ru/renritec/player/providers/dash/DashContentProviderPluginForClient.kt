/*
 * Typed client entry points for DASH playback. Each method forwards DashContent items, together
 * with their play and position options, to the matching internal method inherited from the generic
 * content client plugin. That plugin is bound to DashPlayerContentProviderPlugin as its identifier
 * and to DashContent as its source class.
 */
package ru.renritec.player.providers.dash

import ru.renritec.player.mediasession.plugins.content.player.MediaSessionPlayerContentClientPlugin

class DashContentProviderPluginForClient :
    MediaSessionPlayerContentClientPlugin<DashContent>(
        identifier = DashPlayerContentProviderPlugin,
        sourceClazz = DashContent::class.java,
    ) {

    fun startVideo(content: DashContent, playWhenReady: Boolean = true) = startVideoInternal(
        source = content,
        playWhenReady = playWhenReady,
    )

    fun startVideos(content: List<DashContent>, playWhenReady: Boolean = true) =
        startVideosInternal(
            sources = content,
            playWhenReady = playWhenReady,
        )

    /**
     * playWhenReady has a default but comes before a required parameter. A caller relying on that
     * default must therefore pass startPositionMs by name, which also tells this overload apart
     * from the resetPosition one.
     */
    fun startVideo(content: DashContent, playWhenReady: Boolean = true, startPositionMs: Long) =
        startVideoInternal(content, playWhenReady, startPositionMs)

    fun startVideo(content: DashContent, playWhenReady: Boolean = true, resetPosition: Boolean) =
        startVideoInternal(content, playWhenReady, resetPosition)

    fun startVideos(
        content: List<DashContent>,
        playWhenReady: Boolean = true,
        resetPosition: Boolean,
    ) = startVideosInternal(content, playWhenReady, resetPosition)

    fun startVideos(
        content: List<DashContent>,
        playWhenReady: Boolean = true,
        startIndex: Int,
        startPositionMs: Long,
    ) = startVideosInternal(content, playWhenReady, startIndex, startPositionMs)

    /**
     * When no index is given, -1 is handed on unchanged, here and in addVideos.
     */
    fun addVideo(content: DashContent, index: Int = -1) = addVideoInternal(content, index)

    fun addVideos(content: List<DashContent>, index: Int = -1) = addVideosInternal(content, index)
}
