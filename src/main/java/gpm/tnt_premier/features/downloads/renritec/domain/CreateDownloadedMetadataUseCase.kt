/*
 * Builds the metadata saved with an offline video download, running on the IO dispatcher. It first
 * reads metadata already stored for the same video so that its profile ids carry over. It then
 * fills series info, description, title, content type, licence URL and age rating from the film,
 * the film video and the downloadable content. Private extension helpers format the genres, years
 * and titles through resource strings.
 */
package gpm.tnt_premier.features.downloads.renritec.domain

import gpm.premier.component.ui.resources.ResourceManager
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.features.downloads.renritec.PremierDownloadedVideoMetadata
import gpm.tnt_premier.features.downloads.renritec.R
import gpm.tnt_premier.features.downloads.renritec.domain.model.DownloadableContent
import gpm.tnt_premier.features.downloads.impl.domain.facades.toDownloadKey
import gpm.tnt_premier.features.downloads.renritec.utils.PremierDownloadVideoMetadataSerializer
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.getFullContentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.premier.features.handheld.domain.entity.ifNullOrBlank
import one.premier.features.handheld.domain.entity.nullIfBlank
import ru.renritec.player.offline.core.PlayerDownloadManager

class CreateDownloadedMetadataUseCase(
	private val serializer: PremierDownloadVideoMetadataSerializer,
	private val downloadManager: PlayerDownloadManager,
	private val resourceManager: ResourceManager,
	private val credentialHolder: CredentialHolder,
) : suspend (String, Film, FilmVideo, DownloadableContent) -> PremierDownloadedVideoMetadata {

	override suspend fun invoke(
		videoId: String,
		film: Film,
		filmVideo: FilmVideo,
		downloadableContent: DownloadableContent,
	): PremierDownloadedVideoMetadata = withContext(Dispatchers.IO) {
		// This is null when no download exists for this key or when its data does not deserialize;
		// the ids found here are merged below so other profiles keep the download.
		val existedProfileIds = downloadManager.getDownloadContent(videoId.toDownloadKey())?.let { content ->
			serializer.deserialize(content.data)?.getProfileIds()
		}

		val tvSeriesInfo = PremierDownloadedVideoMetadata.TvSeriesInfo(
			id = film.id.orEmpty(),
			title = film.name.orEmpty(),
			imageUrl = film.picture ?: film.posterUrl,
			year = film.getYears(),
			genres = film.getGenres(),
		)

		PremierDownloadedVideoMetadata(
			thumbUrl = filmVideo.thumbnailUrl,
			description = film.getDescription(),
			tvSeriesInfo = tvSeriesInfo,
			attachedProfileIds = listOfNotNull(
				credentialHolder.profileID,
				*existedProfileIds.orEmpty().toTypedArray(),
			),
			title = filmVideo.getTitle(filmVideo.episode, filmVideo.season),
			filmThumbUrl = film.picture,
			filmType = getFullContentType(film.type?.name, filmVideo.typeInfo),
			licenseUrl = downloadableContent.licenseUrl,
			ageRestriction = film.getAgeRestriction(),
		)
	}

	/**
	 * Joins the year and the genre names with commas, skipping null genres: year 2020 with Drama
	 * and Comedy gives "2020, Drama, Comedy"; with no genre list it is just "2020", and with no
	 * year the result starts with ", ".
	 */
	private fun Film.getDescription(): String {
		val genresText = genres?.mapNotNull { it?.name }?.joinToString(separator = ", ")
		return year.orEmpty() + genresText?.let { ", $it" }.orEmpty()
	}

	/**
	 * Unlike the description, this also skips blank genre names and takes its delimiter from
	 * resources.
	 */
	private fun Film.getGenres(): String {
		val join = genres
			?.mapNotNull { it?.name?.nullIfBlank() }
			?.joinToString(separator = resourceManager.getString(R.string.film_details_list_delimiter))

		return join.orEmpty()
	}

	private fun FilmVideo.getTitle(
		episode: Int?,
		season: Int?,
	): String {
		val seasonText = season?.let { resourceManager.getString(R.string.film_season, it) }
		val episodeText = episode?.let { resourceManager.getString(R.string.film_episode, it) }

		// Exclusive and trailer videos prefer their own title, then a season-based string, then a
		// default; any other type ignores the title, combining season and episode text or falling
		// back to whichever exists, else an empty string.
		return when (typeInfo) {
			FilmVideo.Type.EXCLUSIVE.code -> {
				when {
					title.isNullOrBlank().not() -> title.orEmpty()
					episode != null && season != null -> resourceManager.getString(
						R.string.downloads_renritec_film_exclusive_season_episode, season, episode
					)

					else -> resourceManager.getString(R.string.downloads_renritec_film_exclusive_default)
				}
			}

			FilmVideo.Type.TRAILER.code ->
				when {
					title.isNullOrBlank().not() -> title.orEmpty()
					season != null && season > 0 ->
						resourceManager.getString(R.string.downloads_renritec_film_trailer_season, season)

					else -> resourceManager.getString(R.string.downloads_renritec_film_trailer_default)
				}

			else ->
				if (seasonText != null && episodeText != null) resourceManager.getString(R.string.film_season_episode, seasonText, episodeText)
				else seasonText ?: episodeText ?: ""
		}
	}

	@Suppress("LocalVariableName")
	private fun Film.getYears(): String {
		// The locals shadow the properties, so later references use the normalized values: year
		// overrides yearStart, and blanks become null. Year 2019 with end 2021 gives the years
		// string for both, a single value is returned as is, and none gives an empty string.
		val yearEnd: String? = yearEnd.nullIfBlank()
		val yearStart: String? = year.ifNullOrBlank(yearStart).nullIfBlank()
		return when {
			yearEnd != null && yearStart != null -> resourceManager.getString(R.string.film_details_years, yearStart, yearEnd)

			else -> yearStart ?: yearEnd.orEmpty()
		}
	}
}
