/*
 * Converts a download streams response into one DownloadableContent per balancer entry, tagging
 * each with the requested video id.
 */
package gpm.tnt_premier.features.downloads.renritec.data.utils

import gpm.tnt_premier.features.downloads.renritec.data.model.DownloadableContentsResponse
import gpm.tnt_premier.features.downloads.renritec.domain.model.DownloadableContent
import gpm.tnt_premier.features.downloads.renritec.domain.model.EncryptType

internal fun DownloadableContentsResponse.toDownloadableContents(videoId: String): List<DownloadableContent>? {
    // A missing extendedBalancers gives null rather than an empty list, so callers can tell an
    // absent field from one with no entries.
    return extendedBalancers?.let {
        // Each entry is destructured into its remote encrypt type, mapped through
        // EncryptType.fromRemoteType, and its balancer with the license and balancer URLs.
        it.map { (encryptType, balancer) ->
            DownloadableContent(
                videoId = videoId,
                encryptType = EncryptType.fromRemoteType(encryptType),
                licenseUrl = balancer.licenseUrl,
                balancerUrl = balancer.balancerUrl,
            )
        }
    }
}
