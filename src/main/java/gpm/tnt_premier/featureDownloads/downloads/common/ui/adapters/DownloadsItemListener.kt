/*
 * Callbacks that download rows invoke when the user deletes, pauses or resumes, or plays an item.
 */
package gpm.tnt_premier.featureDownloads.downloads.common.ui.adapters

import gpm.tnt_premier.featureDownloads.downloads.common.models.DownloadsItem

interface DownloadsItemListener {

    fun onDelete(item: DownloadsItem)

    fun onControl(item: DownloadsItem, controlState: DownloadsItem.ControlState)

    fun onPlay(item: DownloadsItem)
}
