package gpm.tnt_premier.domain.entity.download.content

/**
 * One downloadable stream of a video as the server offers it: where to fetch it, how it is
 * encrypted and where its licence is served.
 */
data class DraftDownloadableContent(
    val balancerUrl: String,
    val encryptType: String,
    val licenseUrl: String,
)
