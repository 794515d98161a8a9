/*
 * Holds the current and previous ContentMode and turns the current one into a
 * VideoPlayer.ContentType. Each setMode call moves the current mode into the previous slot.
 */
package ru.welsavia.channelone.tv1player.ui

class ContentModeManager {

    internal var currentMode: ContentMode = ContentMode.Idle

    private var modeBefore: ContentMode = ContentMode.Idle

    /**
     * After this call, getModeBefore reports the mode that this call replaced.
     */
    @Synchronized
    fun setMode(mode: ContentMode) {
        modeBefore = currentMode
        currentMode = mode
    }

    @Synchronized
    fun getCurrentMode(): ContentMode = currentMode

    @Synchronized
    fun getModeBefore(): ContentMode = modeBefore

    /**
     * The state, PREPARING unless given, reaches every content type except Idle's NULL.
     */
    fun toPlayerContentType(
        state: VideoPlayer.State = VideoPlayer.State.PREPARING,
    ): VideoPlayer.ContentType {
        return when (currentMode) {
            is ContentMode.Live -> VideoPlayer.ContentType.MAIN(state)
            is ContentMode.Vod -> VideoPlayer.ContentType.VOD(state)
            is ContentMode.Dvr -> VideoPlayer.ContentType.DVR(state)

            is ContentMode.Idle -> VideoPlayer.ContentType.NULL()
        }
    }
}
