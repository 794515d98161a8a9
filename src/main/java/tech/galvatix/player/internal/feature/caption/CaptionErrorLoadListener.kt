/*
 * Callback that receives the title of a failed caption load; the title may be null.
 */
package tech.galvatix.player.internal.feature.caption

internal interface CaptionErrorLoadListener {
    fun onCaptionLoadError(captionTitle: String?)
}
