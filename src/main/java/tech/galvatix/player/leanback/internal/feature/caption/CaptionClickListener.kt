/*
 * Callbacks for a picked caption row, either a named track or the disable row.
 */
package tech.galvatix.player.leanback.internal.feature.caption

internal interface CaptionClickListener {
    fun onCaptionClick(title: String?)
    fun onDisableCaptionClick()
}
