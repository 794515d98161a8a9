package gpm.tnt_premier.domain.entity.download.device

/**
 * The name the download-device responses use for the device model of the renritec download data
 * layer.
 */
typealias DownloadableDevice = gpm.tnt_premier.features.downloads.renritec.data.model.DownloadableDeviceResponse
