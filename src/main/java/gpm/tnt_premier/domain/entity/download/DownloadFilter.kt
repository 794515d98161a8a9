/*
 * Four optional identifiers, each null unless the caller sets it.
 */
package gpm.tnt_premier.domain.entity.download

data class DownloadFilter(
    val userId: String? = null,
    val umaId: String? = null,
    val vodId: String? = null,
    val mediaId: String? = null,
)
