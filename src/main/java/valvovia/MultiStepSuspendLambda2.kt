/*
 * Suspend helpers for downloads and requests. They pair a value with options, keep the downloads
 * that belong to a profile, join stored metadata with player downloads by video id, and wrap
 * request content for upload progress.
 */
package valvovia

import gpm.tnt_premier.features.downloads.domain.entity.PremierDownloadContent
import gpm.tnt_premier.features.downloads.impl.data.database.mappers.DbToDomainMetadataMapper
import io.ktor.client.content.ObservableContent
import io.ktor.client.plugins.UploadProgressListenerAttributeKey
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.content.OutgoingContent
import one.premier.database.downloads.model.DownloadedVideoMetadata
import ru.renritec.player.offline.core.PlayerDownloadContent

/**
 * The first element of the pair is dropped; the map is passed through unchanged.
 */
internal suspend fun pairWithMap(
    value: Pair<*, *>,
    options: Map<*, *>
): Pair<Any?, Map<*, *>> = Pair(value.second, options)

internal suspend fun filterByProfileId(
    contents: List<PremierDownloadContent>,
    profileId: String?
): List<PremierDownloadContent> {
    // A null or blank profile id matches nothing, so the result is empty rather than the full
    // list.
    if (profileId.isNullOrBlank()) return emptyList()
    val result = mutableListOf<PremierDownloadContent>()

    for (content in contents) {
        if (profileId in content.metadata.profileIds) result.add(content)
    }

    return result
}

internal suspend fun mergeDownloads(
    metadataList: List<DownloadedVideoMetadata>,
    contents: List<PlayerDownloadContent>
): List<PremierDownloadContent> {
    // If several contents share a videoId, associateBy keeps the last one.
    val contentsMap = contents.associateBy { it.videoId }

    // Metadata with no matching player content is skipped, and the output keeps the order of
    // metadataList.
    return metadataList.mapNotNull { meta ->
        contentsMap[meta.videoId]?.let { playerContent ->
            PremierDownloadContent(
                meta.videoId,
                DbToDomainMetadataMapper.toDomain(meta),
                playerContent
            )
        }
    }
}

internal suspend fun httpClient(
    builder: HttpRequestBuilder,
    outgoingContent: OutgoingContent
): ObservableContent? {
    // Without an upload progress listener on the request, the content is not wrapped and null is
    // returned.
    val listener = builder.attributes.getOrNull(UploadProgressListenerAttributeKey) ?: return null
    return ObservableContent(outgoingContent, builder.executionContext, listener)
}
