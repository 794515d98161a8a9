/*
 * Lists the downloads actions a presenter must handle: per-item control, play and delete, bulk
 * delete, resume and pause, swipe delete, and both dialog button clicks keyed by tag.
 */
package gpm.tnt_premier.featureDownloads.downloads.common.presenters

import gpm.tnt_premier.featureDownloads.downloads.common.models.DownloadsItem

interface DownloadsPresenterInterface {
	fun onControlClick(item: DownloadsItem, controlState: DownloadsItem.ControlState)
	fun onPlayClick(item: DownloadsItem)
	fun onDeleteClick(item: DownloadsItem)
	fun onDeleteAllClick()
	fun onResumeAllClick()
	fun onPauseAllClick()
	fun onSwipeDelete(item: DownloadsItem)
	fun onClickPositiveBtnDialog(tag: String, transitData: Any?)
	fun onClickNegativeBtnDialog(tag: String, transitData: Any?)
}
