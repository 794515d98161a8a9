/*
 * Holds a compile-time switch for deleting downloads by swipe, set to false.
 */
package gpm.tnt_premier.featureDownloads.downloads.common.models

object DownloadsParams {
	const val IS_DELETE_BY_SWIPE_ENABLED = false
}
