package gpm.tnt_premier.features.downloads.renritec.presentation.devices.adapter

import java.io.Serializable

/**
 * An item representing a downloadable device.
 *
 * @property id The unique identifier of the item.
 * @property deviceName The name of the device.
 */
data class DownloadableDeviceItem(
    val id: String,
    val deviceName: String,
) : Serializable
