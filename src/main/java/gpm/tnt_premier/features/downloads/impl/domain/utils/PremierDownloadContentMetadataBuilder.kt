/*
 * Assembles the metadata stored with a downloaded video from the film, the chosen video, the
 * downloadable item's license URL and any metadata already saved. The series block repeats
 * film-level data, while the profile list merges the current profile with profiles attached
 * earlier.
 */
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
        // A missing film id, name or year becomes an empty string; genre names are joined with
        // ", ".
        val tvSeriesInfo = PremierDownloadContentMetadata.TvSeriesInfo(
            id = film.id ?: "",
            title = film.name ?: "",
            imageUrl = film.pictures?.banner,
            year = film.year.orEmpty(),
            genres = film.genres?.mapNotNull { it?.name }?.joinToString(separator = ", ").orEmpty()
        )

        // Profiles saved earlier are kept; with no saved metadata the array is empty.
        val attachedProfileIds = dbMetadata?.profileIds.orEmpty().toTypedArray()

        return PremierDownloadContentMetadata(
            title = filmVideo.title,
            filmType = getFullContentType(film.type?.name, filmVideo.typeInfo),
            thumbUrl = filmVideo.thumbnailUrl,
            filmThumbUrl = film.pictures?.banner,
            licenseUrl = downloadableContentItem.licenseUrl,
            attachedProfileIds = listOfNotNull(credentialHolder.profileID, *attachedProfileIds),
            ageRestriction = film.getAgeRestriction(),
            tvSeriesInfo = tvSeriesInfo,
            episodeNumber = filmVideo.episode,
            seasonNumber = filmVideo.season
        )
    }

}
