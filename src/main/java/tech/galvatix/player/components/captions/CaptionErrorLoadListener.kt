package tech.galvatix.player.components.captions

/**
 * Caption download error listener.
 */
internal fun interface CaptionErrorLoadListener {

    /**
     * Handle captionsError callback.
     */
    fun onCaptionLoadError(captionTitle: String?)

}
