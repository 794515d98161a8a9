/*
 * Picks the info-action string resource for a content type name; "movie" and "show" have their own
 * texts, and any other value, including null, gets the series text.
 */
package one.premier.handheld.presentationlayer.compose.organisms.showcases

import gpm.tnt_premier.R

internal fun getAboutContentTextId(typeName: String?): Int {
    return when (typeName) {
        "movie" ->
            R.string.main_view_progress_popup_action_info_movie

        "show" ->
            R.string.main_view_progress_popup_action_info_show

        else ->
            R.string.main_view_progress_popup_action_info_series
    }
}
