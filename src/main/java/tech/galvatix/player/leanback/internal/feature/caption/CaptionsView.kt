/*
 * The view the presenter fills: caption rows with the active title, and the background switch
 * state.
 */
package tech.galvatix.player.leanback.internal.feature.caption

internal interface CaptionsView {
    fun fillCaption(captionItems: List<CaptionItem>, activeCaption: String?)
    fun initCaptionBackgroundState(isCaptionBackgroundEnable: Boolean)
}
