/*
 * Converts the devices response into domain devices, keeping only complete entries.
 */
package gpm.tnt_premier.features.downloads.renritec.data.utils

import gpm.tnt_premier.features.downloads.renritec.data.model.DownloadableDevicesResponse
import gpm.tnt_premier.features.downloads.renritec.domain.model.DownloadableDevice

internal fun DownloadableDevicesResponse.toDownloadableDevices(): List<DownloadableDevice> {
    return result.items.mapNotNull {
        // Items lacking an id or a device name are dropped, so the result may be shorter than
        // result.items or empty.
        if (it.id == null || it.deviceName == null) {
            null
        } else {
            DownloadableDevice(
                id = it.id,
                deviceName = it.deviceName.toString(),
            )
        }
    }
}
