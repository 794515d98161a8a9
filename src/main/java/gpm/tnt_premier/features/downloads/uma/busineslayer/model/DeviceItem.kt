package gpm.tnt_premier.features.downloads.uma.busineslayer.model

import gpm.tnt_premier.objects.PostModel

/**
 * @see DownloadableDevice
 * */
data class DeviceItem(
    val id: String,
    val deviceName: String
) : PostModel
