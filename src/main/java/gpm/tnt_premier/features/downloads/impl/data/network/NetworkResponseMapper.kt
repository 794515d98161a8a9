/*
 * Turns network DTOs into domain items: device entries become DownloadDeviceItem values, and each
 * encryption entry of a contents response becomes a DownloadableContentItem tagged with the
 * requested videoId.
 */
package gpm.tnt_premier.features.downloads.impl.data.network

import gpm.tnt_premier.features.downloads.domain.entity.DownloadDeviceItem
import gpm.tnt_premier.features.downloads.impl.data.network.entity.DownloadableContentsResponseDto
import gpm.tnt_premier.features.downloads.impl.data.network.entity.DownloadableDeviceResponseDto
import gpm.tnt_premier.features.downloads.impl.data.network.entity.DownloadableDevicesResponseDto
import gpm.tnt_premier.features.downloads.impl.domain.entity.DownloadableContentItem
import gpm.tnt_premier.features.downloads.renritec.domain.model.EncryptType

internal fun DownloadableDevicesResponseDto.toDownloadableDevices(): List<DownloadDeviceItem> =
    result.items.mapNotNull { dto ->
        if (dto.id == null || dto.deviceName == null) return@mapNotNull null

        DownloadDeviceItem(
            id = dto.id,
            deviceName = dto.deviceName.toString()
        )
    }

/**
 * Returns null when extendedBalancers is null, otherwise one item per map entry; the encrypt type
 * comes from the map key, not from EncryptionRules.encryptType.
 */
internal fun DownloadableContentsResponseDto.toDownloadableContents(videoId: String) =
    extendedBalancers?.map { (encryptType, drmRules) ->
        DownloadableContentItem(
            videoId = videoId,
            encryptType = EncryptType.fromRemoteType(encryptType),
            licenseUrl = drmRules.licenseUrl,
            balancerUrl = drmRules.balancerUrl
        )
    }
