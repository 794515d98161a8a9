/*
 * Builds the shared download lists for the current profile from two sources: the metadata
 * repository and the download manager's content list. Data flows down a chain of properties: the
 * two sources are joined by videoId, then filtered to the current profile. Each kept entry becomes
 * a flow that rebuilds its DownloadItem when bytes or state change, and these are merged into one
 * item list. That list is then compared with its previous value so that only status changes are
 * emitted. The StateFlows start eagerly in the background scope, and each initializer reads the
 * property declared above it, so their order must stay as it is.
 */
package gpm.tnt_premier.features.downloads.impl.domain.providers

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.features.downloads.domain.entity.PremierDownloadContent
import gpm.tnt_premier.features.downloads.domain.entity.downloaditem.DownloadItem
import gpm.tnt_premier.features.downloads.impl.data.database.DownloadMetadataRepository
import gpm.tnt_premier.features.downloads.impl.data.database.mappers.DbToDomainMetadataMapper.toDomain
import gpm.tnt_premier.features.downloads.impl.domain.mappers.PremierDownloadContentToDownloadItemMapper.toDownloadItem
import gpm.tnt_premier.features.downloads.impl.domain.facades.PremierDownloadManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

/**
 * The scope, manager and repository are used only while the properties are initialized;
 * credentialHolder alone is kept as a field.
 */
public class PremierDownloadsFlowProvider(
    backgroundScope: CoroutineScope,
    downloadManager: PremierDownloadManager,
    downloadMetadataRepository: DownloadMetadataRepository,
    private val credentialHolder: CredentialHolder,
) {
    /**
     * Pairs each metadata entry with the manager content of the same videoId, in the metadata
     * order; metadata without content is dropped. Starts eagerly with an empty list until both
     * sources have emitted.
     */
    public val downloadContentListFlow: StateFlow<List<PremierDownloadContent>> =
        downloadMetadataRepository.getMetadataListFlow().combine(
            downloadManager.getDownloadContentListFlow(),
        ) { metadataList, downloadContentList ->
            // If several contents share a videoId, the last one is kept.
            val contentsMap = downloadContentList.associateBy { it.videoId }
            // For metadata A, B and contents B, C the result holds only B, so content without
            // metadata is left out as well.
            metadataList.mapNotNull { meta ->
                contentsMap[meta.videoId]?.let { playerContent ->
                    PremierDownloadContent(meta.videoId, meta.toDomain(), playerContent)
                }
            }
        }.stateIn(
            scope = backgroundScope,
            started = SharingStarted.Eagerly,
            initialValue = emptyList(),
        )

    /**
     * Keeps content whose metadata lists the current profile. A null or blank profile id matches
     * no download, so the list is empty rather than every download.
     */
    public val profileDownloadContentListFlow: StateFlow<List<PremierDownloadContent>> = downloadContentListFlow.combine(
        credentialHolder.profileIdAsStateFlow,
    ) { downloadContentList: List<PremierDownloadContent>, profileId: String? ->
        if (profileId.isNullOrBlank()) return@combine emptyList()
        // A download whose profileIds lists two profiles appears in the list of whichever of them
        // is current.
        downloadContentList.filter { profileId in it.metadata.profileIds }
    }.stateIn(
        scope = backgroundScope,
        started = SharingStarted.Eagerly,
        initialValue = emptyList(),
    )

    /**
     * transformLatest cancels the combine built for the previous list whenever the content list
     * changes, so items from removed downloads stop updating. The combine emits only after every
     * item flow has emitted once. With no flows it would emit nothing, which is why the empty case
     * emits a single empty list instead.
     */
    public val profileDownloadItemsListFlow: StateFlow<List<DownloadItem>> = CreateDownloadItemsListFlowMap(
        flow = profileDownloadContentListFlow,
        provider = this
    )
        .transformLatest { downloadItemsFlow: List<Flow<DownloadItem>> ->
            emitAll(if (downloadItemsFlow.isEmpty()) flowOf(emptyList<DownloadItem>())
                else combine(downloadItemsFlow) { downloadItems: Array<DownloadItem> -> downloadItems.toList() }
            )
        }
        .distinctUntilChanged()
        .stateIn(
            scope = backgroundScope,
            started = SharingStarted.Eagerly,
            initialValue = emptyList(),
        )

    /**
     * scan pairs each videoId map with the map before it, and drop(1) removes the (null, null)
     * seed. The first real pair therefore has a null previous map, and every item of the first
     * list is emitted. For example, previous {A: queued} and current {A: done, B: queued} emit A
     * and then B. The flow is cold, so each collector starts from the current list.
     */
    public val profileDownloadItemsStatusUpdateFlow: Flow<DownloadItem> = profileDownloadItemsListFlow
        .createDownloadItemsStatusUpdateFlow()
        .scan<Map<String, DownloadItem>, Pair<Map<String, DownloadItem>?, Map<String, DownloadItem>?>>(null to null) { a, b -> a.second to b }
        .drop(1)
        .flatMapConcat { pair: Pair<Map<String, DownloadItem>?, Map<String, DownloadItem>?> ->
            pair.getDownloadItemsStatusUpdateFlow()
        }
        .onEach { }

    /**
     * Items of the new map that are new or whose status differs from the previous map, in the new
     * map's order.
     */
    private fun Pair<Map<String, DownloadItem>?, Map<String, DownloadItem>?>.getDownloadItemsStatusUpdateFlow(): Flow<DownloadItem> {
        // An item absent from the previous map, or any item when previous is null, is compared
        // against a null status.
        val (previous, current) = this
        return current.orEmpty().values
            .filter { item -> previous?.get(item.videoId)?.status != item.status }
            .asFlow()
    }

    /**
     * If two items share a videoId, the later one replaces the earlier one, so only one of them is
     * compared.
     */
    private fun Flow<List<DownloadItem>>.createDownloadItemsStatusUpdateFlow(): Flow<Map<String, DownloadItem>> =
        map { downloadItems: List<DownloadItem> -> downloadItems.associateBy { it.videoId } }

    private fun toFlowsList(downloadContentList: List<PremierDownloadContent>): List<Flow<DownloadItem>> {
        return if (downloadContentList.isEmpty())
            emptyList()
        else
            downloadContentList.map { premierDownloadContent: PremierDownloadContent ->
                // A new item is built whenever the downloaded bytes or the state change.
                combine(
                    premierDownloadContent.playerDownloadContent.getBytesDownloadedAsFlow().distinctUntilChanged(),
                    premierDownloadContent.playerDownloadContent.getStateOfDownloadAsFlow().distinctUntilChanged(),
                ) { _, _ ->
                    premierDownloadContent.toDownloadItem()
                }.distinctUntilChanged()
            }
    }

    /**
     * Works like map over the source flow: each emitted content list is replaced by its item flows
     * from toFlowsList, and every collect wraps the downstream collector in a new Collector.
     */
    private inner class CreateDownloadItemsListFlowMap(
        private val flow: Flow<List<PremierDownloadContent>>,
        private val provider: PremierDownloadsFlowProvider,
    ) : Flow<List<Flow<DownloadItem>>> {
        override suspend fun collect(collector: FlowCollector<List<Flow<DownloadItem>>>) {
            return flow.collect(Collector(collector, provider))
        }

        private inner class Collector(
            private val collector: FlowCollector<List<Flow<DownloadItem>>>,
            private val provider: PremierDownloadsFlowProvider,
        ) : FlowCollector<List<PremierDownloadContent>> {
            override suspend fun emit(value: List<PremierDownloadContent>) {
                collector.emit(provider.toFlowsList(value))
            }
        }
    }

    public companion object
}
