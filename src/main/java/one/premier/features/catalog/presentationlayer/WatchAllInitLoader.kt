/*
 * Initializes the WatchAll state and then supplies its content. It dispatches Init with the
 * subscription flags first, then reads the controller's state. Existing tv-program or content
 * flows are reused after deduplication. Otherwise page info is loaded by slug, or by resource id
 * alongside a newly built flow, and the result is dispatched as Update.
 */
package one.premier.features.catalog.presentationlayer

import gpm.tnt_premier.features.video.businesslayer.sources.filterDuplicatesByKey
import gpm.tnt_premier.objects.feed.CardgroupInfo
import gpm.tnt_premier.objects.feed.WatchAllData
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Loads page info and content/tvPrograms for WatchAll screen based on [WatchAllData].
 */
class WatchAllInitLoader(
    private val controller: WatchAllController,
    private val data: WatchAllData,
    private val info: CardgroupInfo,
) {

    /**
     * The branches are tried in order: existing tv programs, existing content, a slug for non-tv
     * data, and finally fresh flows.
     */
    suspend fun load() {
        controller.dispatcher.handle(WatchAllCatalogAction.Init(
            data = data,
            hasAnyPremierSubscription = controller.subscriptionStore.hasAnyPremierSubscription(),
            hasStartSubscription = controller.subscriptionStore.hasStartSubscription(),
        ))

        val slug = data.slug
        val isTvProgramsContent = controller.isTvProgramsContent(data)

        val currentState = controller.currentValue
        // Tv programs win when both flows exist, and content is then sent as null.
        if (currentState.tvProgramsContent != null) {
            // The flow is keyed on videoContent.id, and distinctUntilChanged drops consecutive
            // equal emissions.
            val tvProgramsFlow = currentState.tvProgramsContent
                ?.filterDuplicatesByKey { it.videoContent.id }
                ?.distinctUntilChanged()
            // The title comes only from data, and the constructor's info is not used here.
            val cardgroupInfo = CardgroupInfo(title = data.title)
            controller.dispatcher.handle(
                WatchAllCatalogAction.Update(data, null, tvProgramsFlow, cardgroupInfo),
            )
        } else if (currentState.content != null) {
            val contentFlow = currentState.content
                ?.filterDuplicatesByKey { it.video.id }
                ?.distinctUntilChanged()
            val cardgroupInfo = CardgroupInfo(title = data.title)
            controller.dispatcher.handle(
                WatchAllCatalogAction.Update(data, contentFlow, null, cardgroupInfo),
            )
        } else if (!slug.isNullOrBlank() && !isTvProgramsContent) {
            // This path dispatches no Update itself and passes info on.
            controller.loadPageInfoFromSlug(slug, info)
        } else {
            // A null resourceId skips page info but still builds a flow.
            data.resourceId?.let { controller.loadPageInfoFromId(it) }

            val catalogQuery = controller.state().value.catalogQuery
            // For example, tv data yields null to createTvProgramsFlow(data), and catalogQuery is
            // used only for content.
            val (content, tvProgramsContent) = if (isTvProgramsContent) {
                null to controller.createTvProgramsFlow(data)
            } else {
                controller.createContentFlow(data, catalogQuery) to null
            }
            val cardgroupInfo = CardgroupInfo(title = data.title)
            controller.dispatcher.handle(
                WatchAllCatalogAction.Update(data, content, tvProgramsContent, cardgroupInfo),
            )
        }
    }
}
