/*
 * Parcelable record of one downloadable item: id and title, with optional balancer URL, encrypt
 * type and license URL.
 */
package gpm.tnt_premier.features.downloads.businesslayer.objects.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class DownloadableContent(
    val id: String,
    val title: String,
    val balancerUrl: String?,
    val encryptType: String?,
    val licenseUrl: String?
) : Parcelable
