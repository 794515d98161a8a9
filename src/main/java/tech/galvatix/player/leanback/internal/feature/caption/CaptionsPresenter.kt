/*
 * Builds the caption rows: the disable row first, then one row per caption in input order. It
 * reads the active caption and the background flag from PlayerPreferences and pushes both to the
 * view. Selections and switch changes are written back to the same preferences.
 */
package tech.galvatix.player.leanback.internal.feature.caption

import android.content.Context

import tech.galvatix.player.R
import tech.galvatix.player.internal.core.PlayerPreferences
import tech.galvatix.player.internal.core.PlayerPreferencesImpl
import tech.galvatix.player.internal.feature.caption.Caption

internal class CaptionsPresenter(private val view: CaptionsView?, private val context: Context) {

    private val preferences: PlayerPreferences = PlayerPreferencesImpl.newInstance(context)

    fun onFragmentCreated(captions: Array<Caption>?) {
        val items = mutableListOf<CaptionItem>()
        val activeCaption = preferences.activeCaption?.title
        val disableCaption = context.resources.getString(R.string.uma_captions_disable_no_dot)
        // This flag is true, but rows get their check mark from activeCaption in
        // CaptionItemPresenter.
        items.add(CaptionItem(disableCaption, true))
        // Inserting at index 1 keeps the disable row at the top. A null array leaves only that
        // row.
        captions?.map { itemTitle -> CaptionItem(itemTitle.title, false) }?.let { items.addAll(1, it) }
        view?.initCaptionBackgroundState(preferences.isCaptionBackgroundEnable)
        view?.fillCaption(items, activeCaption)
    }

    fun setActiveCaption(title: String?) {
        // A null title stores no active caption, which later checks the disable row.
        preferences.activeCaption = title?.let { Caption(it) }
    }

    fun onCaptionBackgroundClick(checked: Boolean) {
        preferences.isCaptionBackgroundEnable = checked
    }
}
