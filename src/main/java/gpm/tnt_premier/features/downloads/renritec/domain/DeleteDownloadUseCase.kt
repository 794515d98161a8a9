/*
 * Deletes a downloaded video for all profiles or only detaches the current profile from it,
 * running on the IO dispatcher.
 */
package gpm.tnt_premier.features.downloads.renritec.domain

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.features.downloads.renritec.PremierDownloadedVideo
import gpm.tnt_premier.features.downloads.renritec.utils.PremierDownloadVideoMetadataSerializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.renritec.player.offline.core.PlayerDownloadManager

class DeleteDownloadUseCase(
	private val serializer: PremierDownloadVideoMetadataSerializer,
	private val downloadManager: PlayerDownloadManager,
	private val credentialHolder: CredentialHolder,
) : suspend (String, List<PremierDownloadedVideo>, Boolean) -> Unit {

	override suspend fun invoke(
		videoId: String,
		downloads: List<PremierDownloadedVideo>,
		forAllProfiles: Boolean,
	): Unit = withContext(Dispatchers.IO) {
		// A video id that is absent from the given list makes the call do nothing.
		val vod = downloads.find { it.videoId == videoId } ?: return@withContext
		val vodMetadata = vod.metadata

		// With one attached profile or fewer, no other profile shares the download, so the
		// download itself is removed.
		if (forAllProfiles || vodMetadata.getProfileIds().size <= 1) {
			downloadManager.removeDownload(PlayerDownloadManager.DownloadKey.Video(videoId))
		} else {
			val localProfileId = credentialHolder.profileID
			// Otherwise only the metadata is rewritten: profiles [A, B] with current profile A
			// become [B], while a null current profile removes nothing but still rewrites the
			// data.
			vodMetadata
				.copy(attachedProfileIds = vodMetadata.getProfileIds().filter { it != localProfileId })
				.let(serializer::serialize)
				.also { serialized -> downloadManager.updateDownloadData(PlayerDownloadManager.DownloadKey.Video(videoId), serialized) }
		}
	}
}
