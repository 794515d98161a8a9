/*
 * Names what to download: either a Vod with three ids or an Uma id alone.
 */
package gpm.tnt_premier.featureDownloads.add.models

import java.io.Serializable

sealed class AddDownloadId : Serializable {
    data class Vod(val umaId: String, val vodId: String, val mediaId: String) : AddDownloadId()
    data class Uma(val umaId: String) : AddDownloadId()
}
