/*
 * Pairs a download id with whether the user set its pause.
 */
package gpm.tnt_premier.domain.entity.download

data class ActiveDownloadState(val downloadId: String, val isUserSetPause: Boolean)
