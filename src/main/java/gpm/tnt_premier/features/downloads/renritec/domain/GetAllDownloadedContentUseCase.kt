/*
 * Builds a shared, continuously updated list of downloaded videos visible to the current profile.
 * The download manager's content list is mapped into videos, dropping entries whose request data
 * does not deserialize into metadata. It is then combined with the profile id flow, so the list is
 * recomputed whenever either source changes. The result is held as a StateFlow in the caller's
 * scope, started eagerly with an empty list.
 */
package gpm.tnt_premier.features.downloads.renritec.domain

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.features.downloads.renritec.PremierDownloadedVideo
import gpm.tnt_premier.features.downloads.renritec.utils.PremierDownloadVideoMetadataSerializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import ru.renritec.player.offline.core.PlayerDownloadContent
import ru.renritec.player.offline.core.PlayerDownloadManager

class GetAllDownloadedContentUseCase(
    private val serializer: PremierDownloadVideoMetadataSerializer,
    private val downloadManager: PlayerDownloadManager,
    private val credentialHolder: CredentialHolder,
) : (CoroutineScope) -> StateFlow<List<PremierDownloadedVideo>> {
    override fun invoke(scope: CoroutineScope): StateFlow<List<PremierDownloadedVideo>> {
        return downloadManager.downloadContentList
            .map { list ->
                list.mapNotNull { content -> toPremierDownloadedVideo(content) }
            }
            .combine(credentialHolder.profileIdAsStateFlow) { videos, profileId ->
                filterByProfile(videos, profileId)
            }
            .flowOn(Dispatchers.IO) // Guarantee that all operations with list will run inside Dispatchers.IO
            .stateIn(scope, SharingStarted.Eagerly, emptyList())
    }

    /**
     * A null or blank profile id hides every video. Otherwise a video is kept only if its metadata
     * lists this profile id. For example, profile "a" keeps a video with ids ["a","b"] and drops
     * one with ["b"].
     */
    private fun filterByProfile(
        list: List<PremierDownloadedVideo>?,
        profileId: String?,
    ): List<PremierDownloadedVideo> {
        if (profileId.isNullOrBlank()) {
            return emptyList()
        }

        return list?.filter { premierDownloadedVideo ->
            (profileId in premierDownloadedVideo.metadata.getProfileIds())
        }.orEmpty()
    }

    /**
     * Returns null when the request data cannot be deserialized into metadata, so mapNotNull
     * leaves that download out of the list.
     */
    private fun toPremierDownloadedVideo(content: PlayerDownloadContent): PremierDownloadedVideo? {
        val metadata = serializer.deserialize(content.request.data) ?: return null
        return PremierDownloadedVideo(content.id, content, metadata)
    }
}
