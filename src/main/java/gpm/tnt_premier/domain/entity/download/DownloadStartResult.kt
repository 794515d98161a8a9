/*
 * Pairs the identifier of a started download with whether the start succeeded.
 */
package gpm.tnt_premier.domain.entity.download

data class DownloadStartResult(
    val downloadId: String,
    val isSuccess: Boolean,
)
