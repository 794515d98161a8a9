/*
 * Shortcut checks for a prepare state that is still in progress or not downloadable.
 */
package one.premier.features.downloads.ui_handheld.content_card.domain.entity

fun DownloadPrepareState.isPendingOrPreparing() = this is DownloadPrepareState.Pending || this is DownloadPrepareState.Preparing

fun DownloadPrepareState.isDownloadNotAvailable() = this is DownloadPrepareState.Error.DownloadNotAvailable
