/*
 * Three required strings, named like their DownloadExtras counterparts but with no defaults.
 */
package gpm.tnt_premier.domain.entity.download

data class DownloadLicense(
    val licenceUrl: String,
    val customData: String,
    val jSessionId: String,
)
