package tech.galvatix.player.pub.view

import android.os.Bundle

/**
 * Java callers must pass pipShow's bundle explicitly; the default null applies only from Kotlin.
 */
interface PipController {

    /**
     * request to open pip-window
     */
    fun pipShow(bundle: Bundle? = null)

    /**
     * If the pip-screen service is disabled,
     * but the video content still needs to be loaded in order to continue it's playback
     * (in-stream advert, for example).
     */
    fun pipHide()

    /**
     * If the window and Pip-screen need to be closed.
     */
    fun pipClose()
}
