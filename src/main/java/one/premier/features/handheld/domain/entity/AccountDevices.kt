package one.premier.features.handheld.domain.entity

/**
 * The account's download devices as the download API returns them; the same response stands in the
 * renritec download model, which this name joins.
 */
typealias AccountDevices = gpm.tnt_premier.features.downloads.renritec.data.model.DownloadableDevicesResponse
