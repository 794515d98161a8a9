/*
 * Callback through which the history adapter reports a tapped item.
 */
package gpm.tnt_premier.featureHistory.details.ui.adapters

import gpm.tnt_premier.objects.history.VideoViewHistory

interface AdapterListener {
    fun onClick(item : VideoViewHistory)
}
