package gpm.tnt_premier.features.downloads.impl.domain.utils

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.features.downloads.domain.entity.PremierDownloadContentMetadata
import gpm.tnt_premier.features.downloads.impl.domain.entity.DownloadableContentItem
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.getFullContentType

class PremierDownloadContentMetadataBuilder(
    private val credentialHolder: CredentialHolder
) {

    fun build(
        film: Film,
        filmVideo: FilmVideo,
        downloadableContentItem: DownloadableContentItem,
        dbMetadata: PremierDownloadContentMetadata?
    ): PremierDownloadContentMetadata {
        // A missing film id or name becomes an empty string, and seriesId and seasonId are always
        // empty.
        val tvSeriesInfo = PremierDownloadContentMetadata.TvSeriesInfo(
            id = film.id ?: "",
            name = film.name ?: "",
            portraitUrl = film.pictures?.banner,
            seriesId = "",
            seasonId = ""
        )

        // Profile ids already stored are kept after the current one. Current "p2" with stored
        // ["p1"] gives ["p2", "p1"]. A null current id is dropped, and repeats are not removed.
        val attachedProfileIds = dbMetadata?.profileIds.orEmpty().toTypedArray()

        return PremierDownloadContentMetadata(
            title = filmVideo.title,
            fullContentType = film.type?.name.getFullContentType(filmVideo.typeInfo),
            thumbnailUrl = filmVideo.thumbnailUrl,
            thumbnailSquareUrl = film.pictures?.banner,
            thumbnailLandscapeUrl = "",
            drmLicenseUrl = downloadableContentItem.licenseUrl,
            profileIds = listOfNotNull(credentialHolder.profileID, *attachedProfileIds),
            ageRatingSymbol = film.ageRestriction,
            tvSeriesInfo = tvSeriesInfo,
            episodeNumber = filmVideo.episode,
            seasonNumber = filmVideo.season
        )
    }

}
