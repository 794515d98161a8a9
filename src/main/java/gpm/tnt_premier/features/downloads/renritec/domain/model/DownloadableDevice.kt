/*
 * Pairs a device id with its deviceName as a plain record compared by value.
 */
package gpm.tnt_premier.features.downloads.renritec.domain.model

data class DownloadableDevice(val id: String, val deviceName: String)
