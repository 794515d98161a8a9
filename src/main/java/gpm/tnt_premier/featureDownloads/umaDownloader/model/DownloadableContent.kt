/*
 * Parcelable description of downloadable content; @Parcelize generates the parceling code for
 * every constructor property.
 */
package gpm.tnt_premier.featureDownloads.umaDownloader.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class DownloadableContent(
    val id: String,
    val isTvSeries: Boolean,
    val title: String,
    val balancerUrl: String?,
    val encryptType: String?,
    val licenseUrl: String?
) : Parcelable
