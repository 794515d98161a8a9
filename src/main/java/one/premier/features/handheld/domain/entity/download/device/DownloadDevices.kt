package one.premier.features.handheld.domain.entity.download.device

/**
 * The names the handheld download domain uses for the download-device models of the renritec
 * download data layer.
 */
typealias DownloadableDevice = gpm.tnt_premier.features.downloads.renritec.data.model.DownloadableDeviceResponse
typealias DisallowDeviceDownloadResponse = gpm.tnt_premier.features.downloads.renritec.data.model.DisallowDeviceDownloadResponse
typealias DisallowDeviceRequestBody = gpm.tnt_premier.features.downloads.renritec.data.model.DisallowDeviceRequestBody
