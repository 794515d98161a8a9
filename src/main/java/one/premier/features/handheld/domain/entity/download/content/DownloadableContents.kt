package one.premier.features.handheld.domain.entity.download.content

/**
 * The names the handheld download domain uses for the downloadable-content models of the renritec
 * download data layer and of the download domain.
 */
typealias DownloadableContentsResponse = gpm.tnt_premier.features.downloads.renritec.data.model.DownloadableContentsResponse
typealias EncryptionRules = gpm.tnt_premier.features.downloads.renritec.data.model.DownloadableContentsResponse.EncryptionRules
typealias DraftDownloadableContent = gpm.tnt_premier.domain.entity.download.content.DraftDownloadableContent
